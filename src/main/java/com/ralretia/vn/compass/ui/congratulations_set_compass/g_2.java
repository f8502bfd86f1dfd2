/*
 * Declares a final view model subclass of BaseViewModel that adds no members.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass;

import base.BaseViewModel;

public final class g_2 extends BaseViewModel {
}
