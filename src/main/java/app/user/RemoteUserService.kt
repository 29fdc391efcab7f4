/*
 * Contract for fetching and syncing users with a remote service and storing a token. Results
 * arrive through the passed Resource or callbacks, with fetch errors as strings and sync errors as
 * exceptions.
 */
package app.user

import android.content.Context
import app.checklist3.Resource
import com.bridabex.checklist.service.retrofit.SyncWrapper

interface RemoteUserService {

    fun fetchUsers(
        context: Context,
        result: Resource<Unit>,
        onError: (String) -> Unit
    )

    fun syncUsers(
        context: Context,
        forceSync: Boolean,
        storeNumber: String,
        userPublicId: String,
        wrapper: SyncWrapper,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    )

    fun saveToken(token: String)

}
