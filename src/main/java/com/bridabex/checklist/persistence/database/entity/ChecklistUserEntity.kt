/*
 * Serializable user record whose id getter derives its result from mId and the other properties
 * rather than from the stored value.
 */
package com.bridabex.checklist.persistence.database.entity

import app.checklist.formatUuid
import app.checklist.removeDashes

class ChecklistUserEntity(
    val mId: String,
    val firstName: String,
    val lastName: String,
    val isManager: Boolean = false,
    val isAppCreatedUser: Boolean?,
    val userIdDash: String? = null
) : java.io.Serializable {
    var id: String = mId
        get() {
            // App-created users get mId without dashes, and an mId that already contains a dash is
            // returned unchanged.
            return if (isAppCreatedUser == true) {
                mId.removeDashes()
            } else if (mId.contains('-')) {
                mId
            } else {
                // userIdDash is used only when it is non-empty and contains a dash; otherwise mId
                // goes through formatUuid.
                if (!userIdDash.isNullOrEmpty() && userIdDash.contains('-'))
                    userIdDash else mId.formatUuid()
            }
        }
}
