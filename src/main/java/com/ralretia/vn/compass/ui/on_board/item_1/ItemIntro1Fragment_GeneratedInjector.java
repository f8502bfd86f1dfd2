package com.ralretia.vn.compass.ui.on_board.item_1;

/**
 * Entry point used by Hilt to inject {@link ItemIntro1Fragment}.
 */
public interface ItemIntro1Fragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; pass the fragment instance itself.
   */
  void injectItemIntro1Fragment(ItemIntro1Fragment itemIntro1Fragment);
}
