/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.android.fullhd.adssdk.utils;

public abstract class AbstractAdDisplay {
}
