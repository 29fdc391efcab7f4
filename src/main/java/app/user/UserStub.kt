/*
 * Light user record whose get_id passes the id through removeDashes only when isAppCreatedUser is
 * true.
 */
package app.user

import app.checklist.removeDashes

data class NomeUserStub(
    private val mId: String,
    val firstName: String?,
    val lastName: String?,
    val isAppCreatedUser : Boolean?,
    val idDash : String?=null
) {
    private var currentId: String

    init {
        currentId = mId
    }

    fun get_id():String{
        // A null value counts as false.
        return if(isAppCreatedUser == true)
        {
            mId.removeDashes()
        }else{
            mId
        }

    }
}
