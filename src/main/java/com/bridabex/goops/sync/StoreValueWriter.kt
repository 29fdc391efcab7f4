/*
 * Callable that saves the given string as lastSyncVersionError in app.preferences.AppPreferences,
 * imported as AppSettings; the fetchers use a different AppPreferences class, from app.util2.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.preferences.AppPreferences as AppSettings

class StoreValueWriter(private val context: Context, private val value: String) : () -> Unit {
    override fun invoke() {
        AppSettings.getInstance(context).lastSyncVersionError = value
    }
}
