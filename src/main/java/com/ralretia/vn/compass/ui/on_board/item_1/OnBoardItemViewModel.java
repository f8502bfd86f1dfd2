/*
 * An onboarding item view model that adds nothing to BaseViewModel.
 */
package com.ralretia.vn.compass.ui.on_board.item_1;

import base.BaseViewModel;

public final class OnBoardItemViewModel extends BaseViewModel {
}
