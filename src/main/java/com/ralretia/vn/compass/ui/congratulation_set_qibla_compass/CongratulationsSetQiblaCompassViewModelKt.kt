/*
 * Declares a file-private TAG string under the JVM class name
 * CongratulationsSetQiblaCompassViewModelKt.
 */
@file:JvmName("CongratulationsSetQiblaCompassViewModelKt")

package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass

private const val TAG = "CongratulationsSetQiblaCompassFragment"
