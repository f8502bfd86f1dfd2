/*
 * Two text helpers for place lists: one cuts an address down to its area, the other turns metres
 * into a kilometre string.
 */
package com.demo.places

import java.util.Locale

/** The area of an address line, its parts after the street: "Westminster, London, UK" of "10 Downing St, Westminster, London, UK". */
fun String.getAreaFromAddress(): String {
    val parts = split(",").map { it.trim() }.filter { it.isNotEmpty() }
    // With only one non-empty part, the whole trimmed input comes back, so "London, " gives
    // "London,".
    return if (parts.size > 1) parts.drop(1).joinToString(", ") else trim()
}

/**
 * This is named areaOfAddress on the JVM because the extension above already compiles to a static
 * getAreaFromAddress(String) in the same file class.
 */
@JvmName("areaOfAddress")
fun getAreaFromAddress(address: String): String = address.getAreaFromAddress()

/** Metres as kilometres with one decimal. */
fun Float.MetersToKm(): String = String.format(Locale.US, "%.1f", this / 1000f)
