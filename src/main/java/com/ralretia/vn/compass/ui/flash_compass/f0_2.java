/*
 * Declares a final subclass of BaseViewModel with no members of its own.
 */
package com.ralretia.vn.compass.ui.flash_compass;

import base.BaseViewModel;

public final class f0_2 extends BaseViewModel {
}
