/*
 * Holds a second mutable public string with the same congratulations view model class name.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass;

public abstract class CongratulationsSetCompassFragmentKey {
  public static String fragmentClassName = "com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassViewModel";
}
