/*
 * Base for synced entities, holding audit and sync fields plus companion helpers that return
 * sync-state codes and build composite keys. Each key joins its parts with '|' and a formatted
 * date, then passes the string through md5(), so the same inputs always give the same key. The
 * state helpers return fixed codes, but all of them return 2 when a non-null context reports a
 * debug build.
 */
package com.bridabex.checklist.persistence.database.entity

import android.content.Context
import app.checklist2.ChecklistModule
import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

abstract class SyncEntity(
        @Expose var createdDate: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC),
        @Expose var updatedDate: LocalDateTime? = null,
        @Expose var createdBy: String? = null,
        @Expose var locationId: String? = null,
        @Expose var isRemoved: Boolean = false,
        @Expose var mappedVersion: Int? = 0,
        var syncState: Int = 0
) {
    companion object {
        val dateTimeformatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        /**
         * Review and required-employees keys format dates as MM/dd/yyyy while execution keys use
         * yyyy-MM-dd, so the same date gives different strings in each kind of key.
         */
        val dateFormatterManagerReview: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        val dateFormatterChecklistRequiredEmployees: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

        /**
         * In debug builds every state helper below also returns 2, so all states read the same as
         * synced.
         */
        fun synced():Int{return 2}

        /**
         * A null context, or a missing module or provider, skips the debug check and gives the
         * release code: 1 here, and 0, 4 and 3 in the helpers below.
         */
        fun syncing(context:Context?):Int{
            var isDebuggable = if(context!=null) ChecklistModule.getInstance()?.sessionProvider?.isDebugBuild(context) else null
            return if(isDebuggable==true) 2 else 1
        }
        fun notSynced(context:Context?):Int{
            var isDebuggable = if(context!=null) ChecklistModule.getInstance()?.sessionProvider?.isDebugBuild(context) else null
            return if(isDebuggable==true) 2 else 0
        }
        fun uploading(context:Context?):Int{
            var isDebuggable = if(context!=null) ChecklistModule.getInstance()?.sessionProvider?.isDebugBuild(context) else null
            return if(isDebuggable==true) 2 else 4
        }
        fun upload(context:Context?):Int{
            var isDebuggable = if(context!=null) ChecklistModule.getInstance()?.sessionProvider?.isDebugBuild(context) else null
            return if(isDebuggable==true) 2 else 3
        }
        fun getExecutionKey(key1: String, key2: String, date: LocalDate): String {
            return "$key1|$key2|${dateFormatter.format(date)}".md5()
        }

        fun getManagerChecklistReviewKey(employeeKey: String, checklistKey: String, date: LocalDate, storeNumber: String): String {
            return "$employeeKey|$checklistKey|${dateFormatterManagerReview.format(date)}|$storeNumber".md5()
        }

        fun getChecklistRequiredEmployeesKey(employeeKey: String, checklistKey: String, date: LocalDate, storeNumber: String): String {
            return "$employeeKey|$checklistKey|${dateFormatterChecklistRequiredEmployees.format(date)}|$storeNumber".md5()
        }

        /**
         * Time is formatted to whole seconds, so two times that differ only below one second give
         * the same key.
         */
        fun getMetaExecKey(key: String, dateTime: LocalDateTime): String {
            return "${key}|${dateTimeformatter.format(dateTime)}".md5()
        }
        fun getMetaExecKey(key: String, dateTime: LocalDateTime, parentKey: String): String {
            return "${key}|${dateTimeformatter.format(dateTime)}|$parentKey".md5()
        }
    }
}
