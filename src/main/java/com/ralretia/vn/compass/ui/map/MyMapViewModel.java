/*
 * A map screen view model that adds nothing to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.map;

import base.BaseViewModel;

public final class MyMapViewModel extends BaseViewModel {
}
