/*
 * Declares a file-private TAG string under the JVM class name
 * CongratulationsSetQiblaCompassFragmentKt.
 */
@file:JvmName("CongratulationsSetQiblaCompassFragmentKt")

package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass

private const val TAG = "CongratulationsSetQiblaCompassFragment"
