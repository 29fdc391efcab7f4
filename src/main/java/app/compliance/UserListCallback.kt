/*
 * Callbacks a user list reports: refresh, cancel, error and dismiss.
 */
package app.compliance

interface UserListCallback {
    fun onRefresh()
    fun onCancel()
    fun onError(msg: String?)
    fun onDismiss()
}
