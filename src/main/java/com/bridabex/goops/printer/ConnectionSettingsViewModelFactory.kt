/*
 * Builds ConnectionSettingsViewModel for ViewModelProvider and gives it a repository backed by the
 * app database, which is opened from the application context.
 */
package com.bridabex.goops.printer

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bridabex.goops.database.AppDatabase

class ConnectionSettingsViewModelFactory(private val app: Application): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(ConnectionSettingsViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return ConnectionSettingsViewModel(app, ConnectionSettingsRepository(AppDatabase.getAppDatabase(app.applicationContext))) as T
        }
        // Any other requested class is rejected, and nothing is built.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
