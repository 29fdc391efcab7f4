package app.checklist

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.preference.PreferenceManager
import app.database.RealmManager
import com.bridabex.subops.R
import com.bridabex.checklist.persistence.database.entity.md5
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Shared checklist rules (which dates take input, date patterns, execution keys) and the
 * background/main-thread hand-offs used by the checklist screens, view models and sync.
 */
object ChecklistHelper {

    /**
     * One background thread, so database work queued by the checklist runs in the order it was
     * queued. As NamedThread does, each task opens the thread's realm (the current store's) before
     * it runs and closes it after, so a store picked in between is the one read.
     */
    @JvmStatic
    val executor: Executor = Executors.newSingleThreadExecutor().let { thread ->
        Executor { task ->
            thread.execute {
                val tid = Thread.currentThread().id
                try {
                    RealmManager.getInstance().openRealm(tid)
                    task.run()
                } finally {
                    RealmManager.getInstance().closeRealm(tid)
                }
            }
        }
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * A day's tasks take input on that day and, as its session runs to the end of the next day,
     * on the day after; past days before that and future days are read-only.
     */
    @JvmStatic
    fun isDateEditable(date: LocalDate): Boolean {
        val today = LocalDate.now()
        return !date.isAfter(today) && !date.isBefore(today.minusDays(1))
    }

    fun isSameDay(date: LocalDate): Boolean = date == LocalDate.now()

    /**
     * Drops the stored checklist filter list (ChecklistPrefs' filter settings), so it reads as its
     * default again: every filter, as a fresh install has it.
     */
    fun resetFilters(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .remove(context.getString(R.string.filterSettingsChecklist)).apply()
    }

    fun execute(action: () -> Unit) {
        executor.execute(action)
    }

    /** Runs the action on the main thread. */
    fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    @JvmStatic
    fun runInBackground(task: () -> Unit) {
        executor.execute(task)
    }

    /** Runs the task in the background, then onComplete on the main thread. */
    fun runInBackground(task: () -> Unit, onComplete: () -> Unit) {
        executor.execute {
            task()
            post(onComplete)
        }
    }

    /**
     * Runs the task in the background, then hands the callback on the main thread whether the
     * task finished without an exception.
     */
    fun runWithCallback(task: () -> Unit, callback: (Boolean) -> Unit) {
        executor.execute {
            val success = try {
                task()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            post { callback(success) }
        }
    }

    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun generateUuid(): String = UUID.randomUUID().toString()

    // Device and app details sent as request headers.

    fun isDebugBuild(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The device's name, led by its manufacturer when withManufacturer is set. */
    fun getDeviceName(withManufacturer: Boolean): String =
        if (withManufacturer) "${Build.MANUFACTURER} ${Build.DEVICE}" else Build.DEVICE

    fun getSystemName(): String = "Android"

    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getDeviceModel(): String = Build.MODEL ?: ""

    fun getLocalizedModel(): String = Build.PRODUCT ?: ""

    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Suppress("DEPRECATION")
    fun getAppBuild(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()

    /** One execution per checklist, task, user and day. */
    fun executionKey(checklistKey: String, taskKey: String, userId: String, date: LocalDate): String {
        return "$checklistKey|$taskKey|$userId|${DateTimeFormatter.ISO_LOCAL_DATE.format(date)}".md5()
    }

    fun getReportDirectory(context: Context): String {
        return File(context.getExternalFilesDir(null) ?: context.filesDir, "Reports").absolutePath
    }

    /** The locale's full date pattern, without the weekday when withoutWeekday is set. */
    fun getDatePattern(withoutWeekday: Boolean = false, locale: Locale): String {
        return getStyledDatePattern(withoutWeekday, locale, DateFormat.FULL)
    }

    /** The locale's date pattern for a java.text.DateFormat style (SHORT to FULL). */
    fun getStyledDatePattern(withoutWeekday: Boolean, locale: Locale, style: Int): String {
        val pattern = (DateFormat.getDateInstance(style, locale) as SimpleDateFormat).toPattern()
        if (!withoutWeekday) return pattern
        return pattern.replace(Regex("E+[,.]?\\s*"), "").trim(' ', ',')
    }
}
