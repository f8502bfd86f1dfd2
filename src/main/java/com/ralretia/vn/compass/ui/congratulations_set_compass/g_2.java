package com.ralretia.vn.compass.ui.congratulations_set_compass;

import base.BaseViewModel;

// Keeps its name: the key classes of this package refer to it by class name.
public final class g_2 extends BaseViewModel {
}
