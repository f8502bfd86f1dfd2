/*
 * Exposes the map view model's fully qualified name as a public static, non-final string.
 */
package com.ralretia.vn.compass.ui.map;

public abstract class MyMapViewModelClassName {
    public static String className = "com.ralretia.vn.compass.ui.map.MyMapViewModel";
}
