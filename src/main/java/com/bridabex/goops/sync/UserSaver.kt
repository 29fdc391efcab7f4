/*
 * Passes the User list directly to the repository's saveUsers method.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.User
import java.util.ArrayList

fun UserSaver(repo: SyncRepository, items: ArrayList<User>) {
	repo.saveUsers(items)
}
