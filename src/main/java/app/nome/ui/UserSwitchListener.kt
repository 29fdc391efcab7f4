package app.nome.ui

import com.bridabex.goops.nome.models.NomeUser

/**
 * Represents a callback interface for when a selected user is made active.
 */
interface UserSwitchListener {
    /**
     * All parameters except isNewUser are nullable, so implementers must handle missing values.
     */
    fun onUserSwitched(placeHolder_userID: String?, selectedUser: NomeUser?, existingPin: String?, isNewUser: Boolean)

    fun onCancelled()
}
