/*
 * Holds the same map view model class name string in a public static, non-final field.
 */
package com.ralretia.vn.compass.ui.map;

public abstract class MyMapViewModelClassRef {
    public static String className = "com.ralretia.vn.compass.ui.map.MyMapViewModel";
}
