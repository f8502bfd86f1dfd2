/*
 * Declares the single method through which QuiblaFinderFragment receives its injected
 * dependencies.
 */
package com.ralretia.vn.compass.ui.qibla;

public interface QuiblaFinderFragment_GeneratedInjector {
  void injectQuiblaFinderFragment(QuiblaFinderFragment quiblaFinderFragment);
}
