/*
 * Holds a mutable public string that names the congratulations screen's view model class.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass;

public abstract class CongratulationsSetCompassFragmentClassName {
  public static String fragmentClassName = "com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassViewModel";
}
