/*
 * Checks states for Granted; an empty list counts as all granted.
 */
package app.permission

fun PermissionState.isGranted(): Boolean = this is PermissionState.Granted

fun List<PermissionState>.allGranted(): Boolean = all { it.isGranted() }
