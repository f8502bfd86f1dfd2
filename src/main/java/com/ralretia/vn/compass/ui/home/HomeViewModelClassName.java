/*
 * Exposes the home view model's fully qualified name as a public static, non-final string.
 */
package com.ralretia.vn.compass.ui.home;

public abstract class HomeViewModelClassName {
    public static String className = "com.ralretia.vn.compass.ui.home.HomeViewModel";
}
