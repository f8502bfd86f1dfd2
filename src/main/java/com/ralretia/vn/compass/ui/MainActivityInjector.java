/*
 * Declares a single inject hook that receives a MainActivity so its members can be filled in.
 */
package com.ralretia.vn.compass.ui;

public interface MainActivityInjector {
  void inject(MainActivity mainActivity);
}
