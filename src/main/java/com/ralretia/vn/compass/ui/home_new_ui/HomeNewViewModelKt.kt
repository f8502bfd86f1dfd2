/*
 * Declares a TAG string constant that is private to this file.
 */
package com.ralretia.vn.compass.ui.home_new_ui

private const val TAG = "HomeNewFragment"
