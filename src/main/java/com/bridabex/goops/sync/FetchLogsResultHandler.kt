/*
 * Reacts to each state of a Result: Loading turns the application-wide debug logging flag on,
 * while Success and Failure turn it off. Success also writes the fileContent given at construction
 * to a file and sends it through a support email, without reading the Success payload.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.device2.DeviceIdHelper
import app.preferences.AppPreferences
import app.util4.Result
import app.util2.Utilities
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.services.SupportLogSender
import com.bridabex.subops.R

class FetchLogsResultHandler(
	private val context: Context,
	private val fileNameSuffix: String,
	private val fileContent: String?
) : (Result<String>) -> Unit {
	override fun invoke(result: Result<String>) {
		when (result) {
			is Result.Loading -> SubWayApplication.debugLogEnabled = true
			is Result.Success -> {
				SubWayApplication.debugLogEnabled = false
				AppPreferences.getInstance(context).setForeignEmailEtagSent(true)
				// A missing serial number leaves only the label text, because null becomes an
				// empty string.
				val deviceInfo = context.getString(R.string.fetch_logs_serial_number) + (DeviceIdHelper.getSerialNumber(context) ?: "")
				val supportLogDialog = SupportLogSender.create(context)
				val subject = context.getString(R.string.app_name) + " ZY Sync Foreign key issue"
				val issue = context.getString(R.string.fetch_logs_subject_field)
				val logFileName = Utilities.getLogTag() + fileNameSuffix
				// A null fileContent still yields a file, written empty, named with the log tag
				// followed by fileNameSuffix.
				val logFile = Utilities.writeTextFile(context, logFileName, fileContent ?: "")
				supportLogDialog.sendSupportEmail(subject, "", "", issue, deviceInfo, logFile)
			}
			is Result.Failure -> SubWayApplication.debugLogEnabled = false
		}
	}
}
