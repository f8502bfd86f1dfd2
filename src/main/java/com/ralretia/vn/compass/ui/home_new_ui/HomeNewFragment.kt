package com.ralretia.vn.compass.ui.home_new_ui

/**
 * File-private, so it does not clash with the TAG declared in HomeFragment.kt.
 */
private const val TAG = "HomeNewFragment"
