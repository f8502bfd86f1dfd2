/*
 * A home screen view model that adds nothing to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.home;

import base.BaseViewModel;

public final class HomeViewModel extends BaseViewModel {
}
