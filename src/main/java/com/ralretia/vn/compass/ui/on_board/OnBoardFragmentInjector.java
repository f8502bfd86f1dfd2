/*
 * Declares the method that OnBoardFragmentHiltBase calls on its generated component to inject
 * OnBoardFragment.
 */
package com.ralretia.vn.compass.ui.on_board;

public interface OnBoardFragmentInjector {
    void inject(OnBoardFragment fragment);
}
