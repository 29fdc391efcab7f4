/*
 * Fuller, editable user record. Like NomeUserStub's, its get_id applies removeDashes to the id
 * only for app-created users; as a data class, its equality covers every constructor field,
 * including the private id.
 */
package app.user

import app.checklist.removeDashes

data class NomeUserStubExtended(
    private var mId: String,
    var firstName: String?,
    var lastName: String?,
    var role: String?,
    var employeeId: String?,
    var pin: String?,
    val isAppCreatedUser : Boolean?,
    var serialNumber : String?,
    var isRemoved : Boolean,
    var storeNumber: String?,
    var createdDate: org.threeten.bp.LocalDateTime?,
    var updatedDate: org.threeten.bp.LocalDateTime?,
    var idDash : String?
) {
    private var currentId: String

    init {
        currentId = mId
    }

    /**
     * A null isAppCreatedUser is treated like false and returns mId as stored.
     */
    fun get_id():String{
        return if(isAppCreatedUser == true)
        {
            mId.removeDashes()
        }else{
            mId
        }

    }
}
