/*
 * Holds the same home view model class name string in a public static, non-final field.
 */
package com.ralretia.vn.compass.ui.home;

public abstract class HomeViewModelClassRef {
    public static String className = "com.ralretia.vn.compass.ui.home.HomeViewModel";
}
