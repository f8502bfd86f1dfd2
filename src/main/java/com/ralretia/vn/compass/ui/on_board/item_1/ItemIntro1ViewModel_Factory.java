/*
 * Dagger factory for ItemIntro1ViewModel: get() delegates to newInstance(), so every call builds a
 * new view model with no dependencies.
 */
package com.ralretia.vn.compass.ui.on_board.item_1;

import dagger.internal.Factory;

public final class ItemIntro1ViewModel_Factory implements Factory<ItemIntro1ViewModel> {
  @Override
  public ItemIntro1ViewModel get() {
    return newInstance();
  }

  public static ItemIntro1ViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemIntro1ViewModel newInstance() {
    return new ItemIntro1ViewModel();
  }

  /**
   * The holder class creates the single shared factory, thread-safely, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ItemIntro1ViewModel_Factory INSTANCE = new ItemIntro1ViewModel_Factory();
  }
}
