/*
 * Declares the method that HomeFragmentHiltBase calls on its generated component to inject
 * HomeFragment.
 */
package com.ralretia.vn.compass.ui.home;

public interface HomeFragmentInjector {
    void inject(HomeFragment fragment);
}
