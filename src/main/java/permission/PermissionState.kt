package permission

/**
 * Derived from the last stored result per request code, not from a live system check.
 */
enum class PermissionState {
    GRANTED,
    DENIED, // app requested permission and it was denied
    NOT_REQUESTED // has not requested permission yet
}
