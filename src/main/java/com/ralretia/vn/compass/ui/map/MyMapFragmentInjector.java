/*
 * Declares the method that MyMapFragmentHiltBase calls on its generated component to inject
 * MyMapFragment.
 */
package com.ralretia.vn.compass.ui.map;

public interface MyMapFragmentInjector {
    void inject(MyMapFragment fragment);
}
