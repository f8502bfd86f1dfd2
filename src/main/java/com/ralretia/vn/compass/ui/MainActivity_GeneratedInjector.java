/*
 * Single-method interface for injecting a MainActivity's dependencies into it.
 */
package com.ralretia.vn.compass.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
