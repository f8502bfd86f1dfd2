package com.ralretia.vn.compass.utils.location;

import android.location.Geocoder;

public abstract class GeocodeListenerUtils {

  /**
   * Casts the given object to a {@link Geocoder.GeocodeListener}.
   */
  public static Geocoder.GeocodeListener cast(Object listener) {
    // Null passes through, and any other non-listener throws ClassCastException.
    return (Geocoder.GeocodeListener) listener;
  }
}
