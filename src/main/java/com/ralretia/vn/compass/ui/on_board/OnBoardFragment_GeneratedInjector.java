package com.ralretia.vn.compass.ui.on_board;

/**
 * Entry point used by Hilt to inject {@link OnBoardFragment}.
 */
public interface OnBoardFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; pass the fragment instance itself.
   */
  void injectOnBoardFragment(OnBoardFragment onBoardFragment);
}
