/*
 * Keeps one lazily created AppSession for the process and writes the given sign-in type and
 * subventory token into the preference and token stores on request.
 */
package app.state

import android.content.Context
import app.util2.AppPreferences
import app.util2.AppPreferences.UserSignInType
import app.util2.TokenStore

class AppSession {

    companion object {
        private var instance : AppSession? = null

        @JvmStatic
        fun getInstance() : AppSession {
            // The instance is created on first access with no locking, and every later call
            // returns that same object.
            if (instance == null) {
                instance = AppSession()
            }

            return instance!!
        }
    }

    // Stores the sign-in type as both current and last, then saves the subventory token.
    fun clearCaches(context: Context, userSignInType: UserSignInType?, subventoryToken: String?) {
        AppPreferences.getInstance(context).setUserSignInType(context, userSignInType)
        AppPreferences.getInstance(context).setLastUserSignInType(context, userSignInType)
        // Null arguments go to the stores as they are.
        TokenStore.loadSubventoryToken(context).saveSubventoryToken(context, subventoryToken)
    }
}
