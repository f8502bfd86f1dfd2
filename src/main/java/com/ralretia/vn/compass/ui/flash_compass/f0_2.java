package com.ralretia.vn.compass.ui.flash_compass;

import base.BaseViewModel;

// Keeps its name: the key classes of this package refer to it by class name.
public final class f0_2 extends BaseViewModel {
}
