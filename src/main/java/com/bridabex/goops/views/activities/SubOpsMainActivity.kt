package com.bridabex.goops.views.activities

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import app.prepping.LicensingConfigManager
import app.prepping.StoreManager
import app.prepping2.DateSelectionListener
import app.prepping2.ErrorReportingFragment
import app.printer.PrinterDeviceCallback
import app.util2.AppLogger
import app.util4.PreppingStatus
import app.format.LabelFormats
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.views.fragments.PdfViewerFragment
import com.bridabex.goops.views.fragments.PreppingFragment
import com.bridabex.goops.views.fragments.PreppingThawingDailyScheduleFragment
import com.bridabex.goops.views.fragments.PreppingThawingWeeklyScheduleFragment
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executors

/**
 * Main screen of the operations module, opened once a store is signed in. It hosts the daily and
 * weekly prepping and thawing schedules and the screens they open, shows the operator session's
 * remaining time, and runs the configuration and licensing sync.
 */
class SubOpsMainActivity : BluetoothPrinterActivity(), DateSelectionListener, ErrorReportingFragment.ActionListener {

    /**
     * Implemented by a screen that answers the toolbar's help button.
     */
    interface Callback {
        fun onAction()
    }

    /**
     * True while the labelling screen runs the sync itself; the sync then leaves its progress open
     * instead of posting the sync error event that closes it.
     */
    var labelTemplate = false

    val scheduleManager: LicensingConfigManager by lazy { LicensingConfigManager(this) }

    private var syncTimerIcon: ImageView? = null
    private var syncTimerText: TextView? = null
    private var syncTimerLabel: TextView? = null
    private var selectedDate: View? = null
    private var pageTitle: TextView? = null
    private var pageIcon: ImageView? = null
    private var normalTimerColors: ColorStateList? = null
    private val databaseExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_ops_main)
        syncTimerIcon = findViewById(R.id.sub_ops_session_icon)
        syncTimerText = findViewById(R.id.timerText)
        syncTimerLabel = findViewById(R.id.sub_ops_session_label)
        selectedDate = findViewById(R.id.sub_ops_session)
        pageTitle = findViewById(R.id.sub_ops_page_title)
        pageIcon = findViewById(R.id.sub_ops_page_icon)
        normalTimerColors = syncTimerText?.textColors
        findViewById<View>(R.id.sub_ops_help).setOnClickListener {
            (supportFragmentManager.findFragmentById(R.id.main_frame) as? Callback)?.onAction()
        }
        if (savedInstanceState == null) {
            showScreen(PreppingThawingDailyScheduleFragment.newInstance(Date()), false)
        }
        // Coming from sign-in, the store's configuration and licences are fetched once.
        if (intent.getBooleanExtra("SIGN_IN_SYNC", false)) {
            requestRefresh()
        }
        updateSessionDisplay()
    }

    override fun onDestroy() {
        sessionTimer?.cancel()
        databaseExecutor.shutdown()
        super.onDestroy()
    }

    private fun showScreen(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.main_frame, fragment)
            if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
        }.commitAllowingStateLoss()
    }

    /** Fetches the configuration, then the licences; see ConfigSyncCallback. */
    fun requestRefresh() {
        scheduleManager.loadConfiguration(ConfigSyncCallback(this, labelTemplate, this, null))
    }

    /** Counts down the operator session that is open now, in the session view. */
    fun updateSessionDisplay() {
        sessionTimer?.cancel()
        syncTimerText?.setTextColor(normalTimerColors)
        syncTimerLabel?.setTextColor(normalTimerColors)
        syncTimerIcon?.let { ImageViewCompat.setImageTintList(it, null) }
        val remaining = nomeSession?.getRemainingMillis() ?: 0L
        selectedDate?.visibility = if (remaining > 0) View.VISIBLE else View.GONE
        if (remaining > 0) {
            sessionTimer = SubOpsCountdownTimer(1000L, this, remaining).apply { start() }
        }
    }

    /** Shows a tick of the session countdown and passes it on to the session listeners. */
    fun showSyncTime(timerTime: String, millisUntilFinished: Long) {
        syncTimerText?.text = timerTime
        postSessionTime(timerTime, millisUntilFinished)
    }

    /** The session countdown reached zero: the session ends and its view goes back to normal. */
    fun resetSession() {
        endSession()
        updateSessionDisplay()
    }

    /** Runs the action now when an operator session is open, otherwise after one is started. */
    fun runWhenSessionReady(action: () -> Unit) {
        if (isSessionActive()) {
            action()
        } else {
            showSessionDialog(action)
        }
    }

    fun showPrinterDialog(mode: PrinterDialogParentFragment.Mode, deviceCallback: PrinterDeviceCallback) {
        popupConnectToBluetoothPrinter(mode, deviceCallback)
    }

    /** Opens the prepping (action "Prepping") or thawing screen of a schedule. */
    fun showPreppingFragment(action: String, model: PreppingThawingScheduleModel, status: PreppingStatus, calendar: Calendar) {
        AppLogger.logScreenEvent("Opening $action", SubOpsMainActivity::class.java.simpleName, "[ID = ${model.uniqueId}] $status")
        showScreen(PreppingFragment.create2(action, model, status, calendar), true)
    }

    /**
     * A schedule that has not started yet is started only once the user confirms it: a row for it
     * is stored first. Any other schedule opens directly.
     */
    fun openPreppingThawing(action: String, model: PreppingThawingScheduleModel, status: PreppingStatus, calendar: Calendar) {
        val onConfirmed = ScheduleConfirmCallback(model, this, status, calendar)
        if (status != PreppingStatus.Started) {
            onConfirmed(true)
            return
        }
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.sub_ops_start_schedule_format, action))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val database = AppDatabase.getAppDatabase(this)
                val insert = ThawingScheduleInserter(model, this, database.preppingRevisionDao(), database.preppingThawingScheduleDao(), calendar)
                databaseExecutor.execute {
                    insert()
                    runOnUiThread { onConfirmed(true) }
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onConfirmed(false) }
            .show()
    }

    fun openWeeklySchedule(date: Date) {
        showScreen(PreppingThawingWeeklyScheduleFragment.newInstance(date), true)
    }

    override fun onDateSelected(date: Date) {
        showScreen(PreppingThawingDailyScheduleFragment.newInstance(date), true)
    }

    fun showPdfViewer(tempLogId: Int?, savePdf: Boolean) {
        showScreen(PdfViewerFragment.newInstance(tempLogId, LabelFormats.FormType.TEMP_LOGS, savePdf), true)
    }

    // The screens report their title and icon here; the other reports need nothing of this screen.
    override fun onCodeEntered(code: String) {
        pageTitle?.text = code
    }

    override fun onLabelChanged(label: String) {
        pageTitle?.text = label
    }

    override fun onIconChanged(icon: Drawable?) {
        pageIcon?.setImageDrawable(icon)
        pageIcon?.visibility = View.VISIBLE
    }

    override fun onSelectAllPressed() {}
    override fun onMoveToPrintPressed() {}
    override fun onRepairPressed() {}
    override fun onResetPressed() {}
    override fun onDismissRequested() {}
    override fun onLoadStarted() {}
    override fun onSubmitPressed() {}
    override fun onNextPressed() {}
    override fun onClearPressed() {}
    override fun onFinishRequested() {}
    override fun onDeletePressed() {}
    override fun onEditPressed() {}
    override fun onToggleEnabled(enabled: Boolean) {}
    override fun onCancelPressed() {}
    override fun onRetryPressed() {}
    override fun onHideDetails() {}
    override fun onRefreshRequested() {}
    override fun onNoteAdded() {}
    override fun onTitleChanged() {}
    override fun onCountChanged(count: Int) {}
    override fun onRowsChanged(rows: Int) {}
    override fun onPrintStarted() {}
    override fun onStopPressed() {}
    override fun onOpenSettings() {}
    override fun onIndexChanged(index: Int) {}
    override fun onShowDetails() {}
    override fun onPreviousPressed() {}
    override fun onSizeChanged(width: Int, height: Int) {}
    override fun onCopyPressed() {}
    override fun onSharePressed() {}
    override fun onNameChanged(name: String) {}
    override fun onFlagChanged(flagged: Boolean) {}
    override fun onSearchChanged(query: String) {}
    override fun onLevelChanged(level: Int) {}
    override fun onTemplateAdded(labelTemplate: LabelTemplateModel, numberOfAddedViews: Int?) {}
    override fun onItemRemoved(index: Int) {}
    override fun onWidthChanged(width: Int) {}

    companion object {
        @JvmStatic
        fun labelTemplate(activity: SubOpsMainActivity): Boolean = activity.labelTemplate

        /** The signed-in store's number. */
        @JvmStatic
        fun menuAdapter(activity: SubOpsMainActivity): String = StoreManager.getStoreNumber(activity) ?: ""

        @JvmStatic
        fun syncTimerIcon(activity: SubOpsMainActivity): ImageView? = activity.syncTimerIcon

        @JvmStatic
        fun syncTimerText(activity: SubOpsMainActivity): TextView? = activity.syncTimerText

        @JvmStatic
        fun syncTimerLabel(activity: SubOpsMainActivity): TextView? = activity.syncTimerLabel

        @JvmStatic
        fun requestRefresh(activity: SubOpsMainActivity) = activity.requestRefresh()

        /** The session view; its timerText shows the remaining time too. */
        @JvmStatic
        fun selectedDate(activity: SubOpsMainActivity): View? = activity.selectedDate
    }
}
