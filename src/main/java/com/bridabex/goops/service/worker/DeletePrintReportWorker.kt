/*
 * Cleans up template history tied to old print reports as a WorkManager job. It fetches qualifying
 * print reports from the app database. For each report's template history entry it removes the
 * link rows and the linked report images, and finally the history entry itself.
 */
package com.bridabex.goops.service.worker

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util2.AppLogger
import com.bridabex.goops.database.AppDatabase
import java.util.Date

class DeletePrintReportWorker(private val context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {
    override fun doWork(): Result {
        Log.d("WorkManager", "Do work :delete print report job")

        val className = DeletePrintReportWorker::class.java.simpleName
        AppLogger.logScreenEvent("Work manager, check and delete template history", className, "")
        val db = AppDatabase.getAppDatabase(context)

        // A null result skips all cleanup, and the job still reports success.
        val list = db.printReportDao().getPrintReportsOlderThan(1, Date().time)
        if (list != null) {
            for (printReportEntity in list) {
                val nomeTemplates = db.nomeTemplateHistoryDao().getTemplateHistoryForReport(printReportEntity.id)
                if (nomeTemplates != null) {
                    for (it in nomeTemplates) {
                        // Images are read before the link rows for this history id are deleted, so
                        // the list is captured first.
                        val images = db.reportImageTemplateHistoryDao().getReportImagesToDelete(it.id)
                        db.reportImageTemplateHistoryDao().deleteByTemplateHistoryId(it.id)
                        if (images != null) {
                            for (image in images) {
                                db.reportImageDao().delete(image)
                            }
                        }
                        db.nomeTemplateHistoryDao().delete(it)
                    }
                }
            }
        }

        return Result.success()
    }

}
