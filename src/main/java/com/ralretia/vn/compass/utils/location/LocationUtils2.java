/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package com.ralretia.vn.compass.utils.location;

public abstract class LocationUtils2 {}
