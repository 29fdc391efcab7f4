/*
 * Logging utilities. log formats a message and passes it to Crashlytics while debugEnabled is
 * true. listSortedFilePaths returns log file paths ordered by name. setLogLevelByName maps a level
 * name to an android.util.Log priority, saves it to preferences, then reads it back and applies it
 * to both Logger2 and AppLogger.
 */
package com.bridabex.goops.subventory.services

import android.content.Context
import android.util.Log
import app.backup.LogFileManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bridabex.subops.R
import resources.ResourceHelper
import app.util2.AppLogger
import app.util2.AppPreferences
import app.util2.Logger2

object LogHelper {

        private var debugEnabled = false

        @JvmStatic
        fun log(stringFormat: String?, vararg arguments: Any?) {
            try {
                // If formatting fails, for example through a mismatched argument, the raw format
                // string is passed on instead.
                val formatted = String.format(stringFormat ?: "", *arguments)
                if (debugEnabled)
                    FirebaseCrashlytics.getInstance().c(formatted)
            } catch (ex: Exception) {
                if (debugEnabled)
                    FirebaseCrashlytics.getInstance().c(stringFormat ?: "")
            }

        }

        @JvmStatic
        fun listSortedFilePaths(context: Context?, numberOfFiles: Int?): List<String> {
            val paths = arrayListOf<String>()

            val files = LogFileManager().listLogFiles(numberOfFiles)
            // Sorted by file name, descending and ignoring case. For example, "log-2" comes before
            // "log-1".
            files.sortWith(Comparator { o1, o2 -> o2.name.compareTo(o1.name, ignoreCase = true) })
            for (f in files)
                paths.add(f.path)

            return paths
        }

        // Helper Region
        private fun saveLogLevel(context: Context?, level: Int) {
            // The level is stored first because applyLogLevel reads it back from preferences
            // rather than taking the parameter.
            AppPreferences.getInstance(context).setLogLevel(context, level)
            applyLogLevel(context)

        }

        @JvmStatic
        fun setLogLevelByName(context: Context?, name: String) {
            // Names are matched against the English strings, so a localized label does not affect
            // the match. Off stores 9999, which is above every Log priority, where ASSERT is 7, so
            // no level passes.
            if (name.equals(ResourceHelper.getStringInEnglish(context, R.string.off), ignoreCase = true))
                saveLogLevel(context, 9999)
            else if (name.equals(ResourceHelper.getStringInEnglish(context, R.string.str_error), ignoreCase = true))
                saveLogLevel(context, Log.ERROR)
            else if (name.equals(ResourceHelper.getStringInEnglish(context, R.string.warn), ignoreCase = true))
                saveLogLevel(context, Log.WARN)
            else if (name.equals(ResourceHelper.getStringInEnglish(context, R.string.info), ignoreCase = true))
                saveLogLevel(context, Log.INFO)
            else if (name == ResourceHelper.getStringInEnglish(context, R.string.debug))
                saveLogLevel(context, Log.DEBUG)
            else if (name == ResourceHelper.getStringInEnglish(context, R.string.verbose))
                saveLogLevel(context, Log.VERBOSE)
            else
                Logger2.error("Invalid LogLevel name: %s", name)

        }

        private fun applyLogLevel(context: Context?) {
            val logLevel = AppPreferences.getInstance(context).getLogLevel()
            Logger2.setLevel(logLevel)
            AppLogger.setLevel(logLevel)

        }


    }
