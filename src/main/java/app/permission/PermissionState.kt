/*
 * Models a permission request's outcome as a closed set of states, each carrying the permission
 * string.
 */
package app.permission

sealed class PermissionState(private val permission: String) {
    data class RequestRequired(val permission: String) : PermissionState(permission)
    data class Granted(val permission: String) : PermissionState(permission)
    /**
     * Denial splits into a permanent case and a rationale case.
     */
    sealed class Denied(permission: String) : PermissionState(permission) {
        data class Permanently(val permission: String) : Denied(permission)
        data class ShouldShowRationale(val permission: String) : Denied(permission)
    }
}
