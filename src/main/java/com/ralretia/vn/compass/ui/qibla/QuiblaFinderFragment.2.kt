package com.ralretia.vn.compass.ui.qibla

/**
 * Private to this file, so it cannot clash with other files' TAG.
 */
private const val TAG = "QuiblaFinderFragment"
