package com.bridabex.goops.views.activities

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters.HomeGridPagerAdapter
import app.adapters.PriceAdapter
import app.callback2.PrinterResultCallback
import app.compliance.UsersComplianceDialogFragment
import app.device2.DeviceIdHelper
import app.inventory.printed.ReportConfigProvider
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.callback2.BatchPrintCallback
import app.labelling.FillUserInputDialogFragment
import app.labelling.LabelPreviewDialogFragment
import app.labelling.MediaItemDialogFragment
import app.labelling.RecipeFragment
import app.labelling.ReprintDialogFragment
import app.preferences.AppPreferences
import com.bridabex.goops.subventory.leftMenu.StoreActivity
import app.util4.BrandFlags
import app.prepping.ConfigurationRepository.ConfigurationManager
import app.prepping.LicensingConfigManager
import app.prepping.ModuleRegistry
import app.prepping.OfflineDataManager
import app.prepping.PortalDataManager
import app.prepping.PurgeAlarmScheduler
import app.prepping.StoreManager
import app.prepping.SyncAlarmScheduler
import app.prepping.TenantGoOpsLoader
import app.prepping.UnregisterDeviceCallback
import app.events.EventBus
import app.printer3.PrintRequest
import app.prepping2.BarcodeScanDialog
import app.prepping2.ChecklistView
import app.prepping2.DateSelectionListener
import app.prepping2.ErrorReportingFragment
import app.prepping2.LabelExportDialogFragment
import app.prepping2.PreppingBarcodeScanDialog
import app.prepping2.SignOutDialogFragment
import app.prepping2.UnregisterDeviceDialogFragment
import app.printer.PrinterDeviceCallback
import app.scale.db.ScaleViewModel
import app.scale.db.ScaleViewModelFactory
import app.scale.ui.SelectScaleDialogFragment
import app.timerdialog.CustomTimerDialogFragment
import app.timerdialog.TimerDialogFragment
import app.timerdialog.TimerTemplateDialogFragment2
import app.ui.brirobex.BriroBexPickerDialog
import app.util2.AppLogger
import app.util2.TokenStore
import app.util4.PreppingStatus
import app.format.LabelFormats
import app.weather3.WeatherDialogFragment
import batchdialog.BatchPrintingManagerDialog
import batchdialog.BatchPrintingProgressDialog
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.entity.PastaModel
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.entity.HomeGridItem
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.interfaces.DataInspectorInterface
import com.bridabex.goops.interfaces.SyncListener
import com.bridabex.goops.nomeMediaModule.MediaModuleMainFragment
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.subventory.services.SignInService
import com.bridabex.goops.subventory.signinviews.LaunchViewActivity
import com.bridabex.goops.views.fragments.ChecklistParentFragment
import com.bridabex.goops.views.fragments.CustomLabelsFragment
import com.bridabex.goops.views.fragments.KioskFragment
import com.bridabex.goops.views.fragments.NotificationsFragment
import com.bridabex.goops.views.fragments.OrderDetailsFragment
import com.bridabex.goops.views.fragments.PdfViewerFragment
import com.bridabex.goops.views.fragments.PreppingFragment
import com.bridabex.goops.views.fragments.PreppingSchedulesForCountsFragment
import com.bridabex.goops.views.fragments.PreppingThawingDailyScheduleFragment
import com.bridabex.goops.views.fragments.PreppingThawingWeeklyScheduleFragment
import com.bridabex.goops.views.fragments.TemperatureLogsFragment
import com.bridabex.goops.views.fragments.VideoPlayerFragment
import com.bridabex.goops.views.fragments.VideosFragment
import com.bridabex.goops.views.fragments.brirobex.BriroBexReportFragment
import com.bridabex.goops.views.fragments.timers.TimersParentFragment
import com.bridabex.goops.reports.ReportFragment
import com.bridabex.goops.sync.GetInventorySyncData
import com.bridabex.subops.R
import location.LocationProvider
import media.MediaItem
import java.util.Calendar
import java.util.Date
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors

/**
 * The logged-in home screen: the grid of the store's modules, each of which opens its screen in
 * main_frame (Back returns to the grid). It hosts the module screens and their dialogs, shows the
 * operator session's remaining time, and runs the configuration and licensing sync.
 */
class SubOpsMainActivity : BluetoothPrinterActivity(), DateSelectionListener, ErrorReportingFragment.ActionListener,
    HomeGridPagerAdapter.PagerListener, PreppingFragment.PreppingFragmentListener, PreppingSchedulesForCountsFragment.Listener,
    PdfViewerFragment.PdfViewerFragmentListener, TemperatureLogsFragment.TemperatureLogsFragmentListener, ChecklistView,
    MediaModuleMainFragment.MediaModuleCallback, SyncListener, VideosFragment.VideosListener,
    RecipeFragment.ActionListener, RecipeFragment.BlockListener, RecipeFragment.DismissListener, RecipeFragment.RefreshListener,
    RecipeFragment.PrintPreviewListener, BatchPrintingManagerDialog.BatchManagerListener,
    BatchPrintingProgressDialog.BatchPrintingCancelListener, DataInspectorInterface,
    SelectPrinterDialogFragment.PrinterSelectionListener, BarcodeScanDialog.ScanResultListener, PreppingBarcodeScanDialog.Host,
    TimerTemplateDialogFragment2.TimerTemplateListener, SelectScaleDialogFragment.ScaleSelectionListener,
    BriroBexPickerDialog.ProductionReportPickerListener, UsersComplianceDialogFragment.UsersComplianceDialogFragmentListener,
    SignOutDialogFragment.Listener, UnregisterDeviceDialogFragment.UnregisterConfirmListener,
    UnregisterDeviceDialogFragment.SyncResultListener, LabelExportDialogFragment.LabelExportListener {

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
    private var rightButton: TextView? = null
    private var loadingView: View? = null
    private var homePager: ViewPager? = null
    private var normalTimerColors: ColorStateList? = null
    /** The action the screen in main_frame gave the toolbar's right button (onCountChanged). */
    private var rightButtonAction = 0
    /** The label the screen gave the right button, shown again when its selection mode ends. */
    private var rightButtonLabel = ""
    /** Whether the checklist screen is on show (not covered by its scanner). */
    private var checklistShown = false
    private val databaseExecutor = Executors.newSingleThreadExecutor()
    /** The timer screens hand their labels over as PrintRequest events; this screen prints them (PrintJobAction). */
    private var printRequests: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_ops_main)
        // The screens' options menus (e.g. the daily production report's Edit, Review and Submit)
        // show as actions on this toolbar.
        setSupportActionBar(findViewById(R.id.sub_ops_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        syncTimerIcon = findViewById(R.id.sub_ops_session_icon)
        syncTimerText = findViewById(R.id.timerText)
        syncTimerLabel = findViewById(R.id.sub_ops_session_label)
        selectedDate = findViewById(R.id.sub_ops_session)
        pageTitle = findViewById(R.id.sub_ops_page_title)
        pageIcon = findViewById(R.id.sub_ops_page_icon)
        rightButton = findViewById(R.id.toolbar_right_button)
        loadingView = findViewById(R.id.sub_ops_loading)
        homePager = findViewById(R.id.sub_ops_home_pager)
        normalTimerColors = syncTimerText?.textColors
        findViewById<View>(R.id.sub_ops_help).setOnClickListener {
            (supportFragmentManager.findFragmentById(R.id.main_frame) as? Callback)?.onAction()
        }
        rightButton?.setOnClickListener { onRightButtonClicked(it) }
        // On the home screen the title switches the store (store selection, which Cancel leaves).
        pageTitle?.setOnClickListener {
            if (supportFragmentManager.backStackEntryCount == 0) startActivity(Intent(this, StoreActivity::class.java))
        }
        supportFragmentManager.addOnBackStackChangedListener { showHomeWhenEmpty() }
        showModules()
        showHomeWhenEmpty()
        // Coming from sign-in, the store's configuration and licences are fetched once.
        if (intent.getBooleanExtra("SIGN_IN_SYNC", false)) {
            requestRefresh()
        }
        updateSessionDisplay()
        // As at boot: the periodic sync is armed when none ran lately, and the weekly purge.
        SyncAlarmScheduler.resyncIfStale()
        PurgeAlarmScheduler.schedulePurgeAlarm()
        printRequests = EventBus.getInstance()?.events?.ofType(PrintRequest::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { PrintJobAction(it)() }
    }

    override fun onDestroy() {
        printRequests?.dispose()
        sessionTimer?.cancel()
        databaseExecutor.shutdown()
        super.onDestroy()
    }

    /** One tile per enabled module section of the stored configuration, in the registry's order. */
    private fun showModules() {
        val items = moduleSections(ConfigurationManager.getStoredConfiguration(this)).filter { it.third == true }
            .map { HomeGridItem(it.first, 0, null, false, it.second) }
            .sortedBy { ModuleRegistry.getModuleSortOrder(it.position ?: 0) }
        homePager?.adapter = HomeGridPagerAdapter(this, supportFragmentManager, ArrayList(items), this, 6, resources.displayMetrics.widthPixels)
    }

    /** With no module screen open, the grid shows and the toolbar is the home screen's. */
    private fun showHomeWhenEmpty() {
        val home = supportFragmentManager.backStackEntryCount == 0
        homePager?.visibility = if (home) View.VISIBLE else View.GONE
        findViewById<View>(R.id.main_frame).visibility = if (home) View.GONE else View.VISIBLE
        if (home) {
            pageTitle?.text = getString(R.string.app_name)
            pageIcon?.visibility = View.GONE
            // On the home screen the right button signs out.
            rightButton?.text = getString(R.string.sign_out)
            rightButton?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
        }
    }

    /**
     * The screen of a module, as a licensed tile opens it (the licence is checked by the grid).
     * Module 11 (bread baking) has no screen.
     */
    fun openModule(moduleId: Int) {
        AppLogger.logScreenEvent("Click on ${ModuleRegistry.getModuleName(moduleId)}", "Home Screen", "")
        val fragment: Fragment = when (moduleId) {
            1 -> PreppingThawingDailyScheduleFragment.newInstance(Date())
            2 -> PreppingSchedulesForCountsFragment()
            3 -> CustomLabelsFragment()
            4 -> ReportFragment()
            5 -> ChecklistParentFragment.create()
            6 -> PdfViewerFragment.newInstance(null, LabelFormats.FormType.FORMS, false)
            7 -> VideosFragment.createInstance(this)
            8 -> KioskFragment()
            12 -> TimersParentFragment()
            18 -> MediaModuleMainFragment.newInstance(null, false)
            20 -> NotificationsFragment()
            21 -> BriroBexReportFragment.newInstance(ReportConfigProvider().getNextJob()).also { GetInventorySyncData.setUpInventoryModule(this) }
            else -> return
        }
        showScreen(fragment, true)
    }

    override fun onPageSelected(position: Int) {
        openModule(position)
    }

    override fun onUpgradeRequired() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.premium_feature))
            .setMessage(getString(R.string.prep_lite_message, getString(R.string.app_name)))
            .setPositiveButton(getString(R.string.ok), null)
            .show()
    }

    /** The right toolbar button runs the action the screen in main_frame gave it. */
    private fun onRightButtonClicked(button: View) {
        when (val screen = supportFragmentManager.findFragmentById(R.id.main_frame)) {
            null -> if (BrandFlags.isDeviceRegistrationEnabled()) {
                UnregisterDeviceDialogFragment.newInstance(AppPreferences.getInstance(this).syncDbErrorCount == 0).show(supportFragmentManager, "UnregisterDevice")
            } else {
                SignOutDialogFragment.newInstance().show(supportFragmentManager, "SignOut")
            }
            is PreppingFragment -> if (rightButtonAction == 3) screen.showCountsDialog(true) else screen.onClick(button)
            is PreppingThawingDailyScheduleFragment -> if (rightButtonAction == 9) screen.showUnscheduled()
            // The weekly's Add opens the prepping schedule settings, the page whose Add/Edit dialog saves into it.
            is PreppingThawingWeeklyScheduleFragment -> if (rightButtonAction == 10) startActivity(Intent(this, SettingsNestedActivity::class.java)
                .putExtra("EXTRA_NESTED_SETTING", "USER_DEFAULTS_QUICK_START_STARTUP_PREPPING_SCHEDULE"))
            is TemperatureLogsFragment -> if (rightButtonAction == 4) screen.toggleSelectionMode()
            is ReportFragment -> if (rightButtonAction == 4) (screen.getContainedFragment() as? TemperatureLogsFragment)?.toggleSelectionMode()
            is PdfViewerFragment, is VideoPlayerFragment -> if (rightButtonAction == 5) onBackPressed()
            is TimersParentFragment -> if (rightButtonAction == 16) TimerTemplateDialogFragment2().show(supportFragmentManager, TimerTemplateDialogFragment2::class.java.simpleName)
            is View.OnClickListener -> screen.onClick(button)
        }
    }

    private fun showScreen(fragment: Fragment, addToBackStack: Boolean) {
        // Hidden until the screen sets it (onSubmitPressed in its onResume); screens that set none keep it hidden.
        rightButton?.visibility = View.GONE
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.main_frame, fragment)
            if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
        }.commitAllowingStateLoss()
    }

    /** Fetches the configuration, then the licences; see ConfigSyncCallback. */
    fun requestRefresh() {
        scheduleManager.loadConfiguration(ConfigSyncCallback(this, labelTemplate, this) { showModules() })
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
        if (!isSessionActive()) {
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

    // The screens report their title, icon and right toolbar button here; the other reports set
    // toolbar parts this screen does not have.
    override fun onCodeEntered(code: String) {
        pageTitle?.text = code
    }

    override fun onLabelChanged(label: String) {
        rightButtonLabel = label
        rightButton?.text = label
    }

    override fun onIconChanged(icon: Drawable?) {
        pageIcon?.setImageDrawable(icon)
        pageIcon?.visibility = View.VISIBLE
    }

    override fun onSubmitPressed() {
        rightButton?.visibility = View.VISIBLE
    }

    override fun onPrintStarted() {
        rightButton?.visibility = View.GONE
    }

    /**
     * The action of the right toolbar button. PreppingFragment also reports its weather banner's
     * top here (any value but its button action 3), which opens the weather at that height.
     */
    override fun onCountChanged(count: Int) {
        if (supportFragmentManager.findFragmentById(R.id.main_frame) is PreppingFragment && count != 3) {
            WeatherDialogFragment(count).show(supportFragmentManager, WeatherDialogFragment::class.java.simpleName)
        } else {
            rightButtonAction = count
        }
    }

    /** The notifications list opens an order here; other screens name their page. */
    override fun onNameChanged(name: String) {
        if (supportFragmentManager.findFragmentById(R.id.main_frame) is NotificationsFragment) {
            showScreen(OrderDetailsFragment.newInstance(name), true)
        } else {
            pageTitle?.text = name
        }
    }

    /** The batch dialog's Printer Settings button, on the menu (labelling) page. */
    override fun onRefreshRequested() {
        if (supportFragmentManager.findFragmentById(R.id.main_frame) is KioskFragment) {
            showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.SETTINGS, null)
        }
    }

    override fun onSelectAllPressed() {}
    override fun onMoveToPrintPressed() {}
    override fun onRepairPressed() {}
    override fun onResetPressed() {}
    // The user dialog asks this once it deleted the signed-in operator: that session ends. The daily
    // production report asks it for a toolbar part this screen does not have.
    override fun onDismissRequested() {
        if (supportFragmentManager.findFragmentById(R.id.main_frame) !is BriroBexReportFragment) resetSession()
    }
    override fun onLoadStarted() {}
    override fun onNextPressed() {}
    override fun onClearPressed() {}
    override fun onFinishRequested() {}
    override fun onDeletePressed() {}
    override fun onEditPressed() {}
    override fun onToggleEnabled(enabled: Boolean) {}
    override fun onCancelPressed() {}
    override fun onRetryPressed() {}
    override fun onHideDetails() {}
    override fun onNoteAdded() {}
    override fun onTitleChanged() {}
    override fun onRowsChanged(rows: Int) {}
    override fun onStopPressed() {}
    override fun onOpenSettings() {}
    override fun onIndexChanged(index: Int) {}
    override fun onShowDetails() {}
    override fun onPreviousPressed() {}
    override fun onSizeChanged(width: Int, height: Int) {}
    override fun onCopyPressed() {}
    override fun onSharePressed() {}
    override fun onFlagChanged(flagged: Boolean) {}
    override fun onSearchChanged(query: String) {}
    override fun onLevelChanged(level: Int) {}
    override fun onTemplateAdded(labelTemplate: LabelTemplateModel, numberOfAddedViews: Int?) {}
    override fun onItemRemoved(index: Int) {}
    override fun onWidthChanged(width: Int) {}

    // Prepping, counts, forms and temperature logs.
    override fun onLoadingChanged(isLoading: Boolean) {
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** Location is now allowed: the weather banner of the prepping screen reloads. */
    override fun onDataChanged() {
        getLocation(true) {}
    }

    override fun setLoadingState(isLoading: Boolean) {
        onLoadingChanged(isLoading)
    }

    override fun setLoadingVisible(shouldBeVisible: Boolean) {
        onLoadingChanged(shouldBeVisible)
    }

    /** This screen has no bottom bar: the viewer's Dismiss is the right toolbar button. */
    override fun setBottomBarVisible(shouldBeVisible: Boolean) {}

    /** The viewer asks to close: it leaves main_frame if it is still there, and its loading ends. */
    override fun onClose() {
        onLoadingChanged(false)
        if (supportFragmentManager.findFragmentById(R.id.main_frame) is PdfViewerFragment) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onSelectionModeChanged(selectionMode: Boolean) {
        rightButton?.text = if (selectionMode) getString(R.string.cancel) else rightButtonLabel
        if (!selectionMode) onSelectionCountChanged(0)
    }

    override fun onSelectionCountChanged(count: Int) {
        pageTitle?.text = if (count > 0) "${getString(R.string.temp_logs_module_name)} ($count)" else getString(R.string.temp_logs_module_name)
    }

    // Checklists.
    override fun clearChecklist() {
        getLocation(true) {}
    }

    override fun submitChecklist() {
        onLoadingChanged(true)
    }

    override fun hideChecklistEditModeButton(fromDestroyMethod: Boolean?) {
        onLoadingChanged(false)
    }

    override fun reloadChecklist() {
        supportFragmentManager.beginTransaction().replace(R.id.main_frame, ChecklistParentFragment.create()).commitAllowingStateLoss()
    }

    override fun showChecklist() {
        checklistShown = true
    }

    override fun isChecklistShown(): Boolean = checklistShown && supportFragmentManager.findFragmentById(R.id.main_frame) is ChecklistParentFragment

    override fun closeChecklist() {
        checklistShown = false
    }

    override fun hideChecklistPerEmployeeButton(fromDestroyMethod: Boolean?) {
        onPrintStarted()
    }

    override fun setChecklistStep(step: Int) {
        pageTitle?.setTextColor(step)
    }

    /**
     * Keeps the device's last known position where the checklist reads it; a forced update also
     * asks for a fresh fix, kept as it arrives.
     */
    override fun getLocation(forceUpdate: Boolean, callback: () -> Unit) {
        val last = LocationProvider.getInstance().getLastLocation()
        if (!last.isFailed) saveLocation(last.latitude, last.longitude)
        if (forceUpdate) {
            LocationProvider.getInstance().requestLocationUpdates(
                LocationProvider.LocationRequestConfig(120000L, 60000L, 240000L, LocationProvider.Priority.PRIORITY_BALANCED_POWER_ACCURACY),
                object : location.LocationUpdatesCallback() {
                    override fun onLocationsReceived(locations: List<android.location.Location>) {
                        val fix = locations.lastOrNull() ?: return
                        LocationProvider.getInstance().removeLocationUpdates()
                        saveLocation(fix.latitude, fix.longitude)
                    }
                })
        }
        callback()
    }

    private fun saveLocation(latitude: Double, longitude: Double) {
        val prefs = AppPreferences.factory.get(this)
        prefs.lastKnownLatitude = latitude.toString()
        prefs.lastKnownLongitude = longitude.toString()
        prefs.lastKnownTimeLocation = System.currentTimeMillis()
    }

    // Media, videos, sync.
    override fun onMediaSelected(selectedMedia: ArrayList<MediaItem>?) {
        startActivity(Intent(this, com.bridabex.media.MediaModuleMainActivity::class.java).putParcelableArrayListExtra("MEDIA_ITEMS", selectedMedia))
    }

    override fun onVideoClicked(url: String, title: String) {
        showScreen(VideoPlayerFragment.createInstance(url, title), true)
    }

    override fun triggerSync(userInitiated: Boolean) {
        OfflineDataManager.runAutoSync(this, show_loading = userInitiated, forceSync = userInitiated, isManualSync = userInitiated) { _: Boolean, _: String? -> }
    }

    /** The data inspector shows the foreign key check of the portal data a sync brings. */
    override fun onAction() {
        triggerSync(true)
    }

    // Labelling (the menu page and its dialogs).
    override fun onPrintRequested(mode: LabelPreviewDialogFragment.ModeChoice, printableBox: PrintableBox?, itemName: String, printAddonsOnASeparateLabel: Boolean?) {
        LabelPreviewDialogFragment.newInstance(mode, printableBox, itemName, printAddonsOnASeparateLabel)
            .show(supportFragmentManager, LabelPreviewDialogFragment::class.java.simpleName)
    }

    /** Printing is blocked by an overdue daily production report: the report opens. */
    override fun onItemChosen(mode: StoreConfig, config: BriroBexReport) {
        showScreen(BriroBexReportFragment.newInstanceForReport(mode, config), true)
    }

    override fun onReportSelected(storeConfig: StoreConfig, report: BriroBexReport) {
        onItemChosen(storeConfig, report)
    }

    // The picker dismisses itself; the report screen under it stays as it was.
    override fun onPickerCancelled() {}
    override fun onPickerDestroyed() {}

    /** A box is ready: a template loaded (the open labelling dialog takes it) or a print chosen on its reprint dialog (printed again). */
    override fun onBoxReady(box: PrintableBox?) {
        val recipe = findShown<RecipeFragment>() ?: return
        if (recipe.childFragmentManager.fragments.any { it is ReprintDialogFragment }) recipe.reprintItem(box) else recipe.onPrintableBoxChanged(box)
    }

    /** The price choice of the item on the labelling dialog; the chosen price goes back to it. */
    override fun onPricesLoaded(price: List<PriceResult>, categoryId: String?, modifiedSelection: String?, previewImage: String?) {
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@SubOpsMainActivity) }
        val dialog = AlertDialog.Builder(this).setTitle(modifiedSelection).setView(list).setNegativeButton(getString(R.string.cancel), null).create()
        list.adapter = PriceAdapter(this, ArrayList(price), categoryId, Locale.getDefault().toLanguageTag(), object : PriceAdapter.PriceSelectionListener {
            override fun onPriceSelected(price: PriceResult) {
                findShown<RecipeFragment>()?.onPriceResult(price)
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    // A cancelled scale choice leaves the labelling dialog as it is; nothing reports a saved label.
    override fun onCancelled() {}
    override fun onLabelSaved(previewImagePath: String, image: String) {}

    /** How-to and media of an item open over the labelling dialog. */
    override fun onItemSelected(menuItems: NomeItem?, image: String?, os: NomeMedia?) {
        MediaItemDialogFragment().apply {
            arguments = bundleOf("nome_item" to menuItems, "tenant_id" to TenantGoOpsLoader.loadTenantGoOps(this@SubOpsMainActivity)?.key, "media_item" to os)
        }.show(supportFragmentManager, MediaItemDialogFragment::class.java.simpleName)
    }

    override fun dismissLabelling() {
        findShown<RecipeFragment>()?.dismissAllowingStateLoss()
    }

    /**
     * The printer is ready for a label filled at print time: the fill dialog asks the values of each
     * copy and prints them through the screen's callback; the menu page follows a batch's progress.
     */
    override fun onPrintChoice(printed: Boolean, labelFormCallback: FillUserInputDialogFragment.FillDialogListener, labelBox: PrintableBox) {
        val copies = ArrayList(List(labelBox.copies) { PastaModel(labelBox.uuid.toString(), labelBox.entity, (labelBox.entity as? NomeItem)?.displayName, labelBox.labelTemplate) })
        val progress = supportFragmentManager.findFragmentById(R.id.main_frame) as? BatchPrintCallback ?: return
        FillUserInputDialogFragment.newInstance(false, copies, labelBox, progress).apply { setActionListener(labelFormCallback) }
            .show(supportFragmentManager, FillUserInputDialogFragment::class.java.simpleName)
    }

    /** Change scale on the labelling dialog. */
    override fun onRefresh() {
        SelectScaleDialogFragment().show(supportFragmentManager, SelectScaleDialogFragment::class.java.simpleName)
    }

    override fun onPrintPreview(isPreview: Boolean, listener: FillUserInputDialogFragment.FillDialogListener?, box: PrintableBox?) {
        if (listener != null && box != null) onPrintChoice(isPreview, listener, box)
    }

    override fun dismissBatch() {
        findShown<BatchPrintingProgressDialog>()?.dismissAllowingStateLoss()
    }

    override fun onCancel() {
        findShown<BatchPrintingManagerDialog>()?.closeBatchDialog()
    }

    private inline fun <reified T : DialogFragment> findShown(): T? = supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    // Printer and label size choice.
    override fun onLabelSizeSelected(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?) {
        onPrinterSelected(mode, printableBox)
    }

    override fun onSelectPrinterCancelled(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?) {
        findShown<SelectPrinterDialogFragment>()?.dismissAllowingStateLoss()
    }

    /** The chosen printer prints the box for the screen that asked. */
    override fun onPrinterSelected(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?) {
        findShown<SelectPrinterDialogFragment>()?.dismissAllowingStateLoss()
        val box = printableBox ?: return
        val screen = supportFragmentManager.findFragmentById(R.id.main_frame)
        if (screen is TimersParentFragment) {
            screen.onPrintLabelRequested(mode, box)
        } else {
            findShown<RecipeFragment>()?.let { recipe -> box.printerDevice?.let { recipe.applyPrinter(it) } }
        }
    }

    override fun openSelectPrinterDialog(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?) {
        databaseExecutor.execute {
            val printers = AppDatabase.getAppDatabase(this).opsPrinterDeviceDao().getAll()
            runOnUiThread {
                if (printers?.isNotEmpty() == true) {
                    SelectPrinterDialogFragment.newInstance(printableBox, mode, true).show(supportFragmentManager, SelectPrinterDialogFragment::class.java.simpleName)
                } else {
                    // A printer set up here is taken as if picked from the list: the screen that asked gets it.
                    showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                        override fun onPrintDialogConnectClicked(printer: OpsPrinterDevice) =
                            onPrinterSelected(mode, printableBox?.apply { printerDevice = printer; tray = printer.trays.firstOrNull() })
                        override fun onPrintDialogCancelClicked() = onSelectPrinterCancelled(mode, printableBox)
                    })
                }
            }
        }
    }

    override fun openLabelSizeDialog(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?) {
        LabelSizeDialogFragment.newInstance(mode, printableBox).show(supportFragmentManager, LabelSizeDialogFragment::class.java.simpleName)
    }

    // Timers and scales.
    override fun onTemplateSelected(template: TimerTemplate) {
        // The custom timer template starts a timer of the user's own name and length; any other
        // template opens the new-timer dialog of that template.
        if (template.isCustomTimerTemplate) return CustomTimerDialogFragment.newInstance(template).show(supportFragmentManager, CustomTimerDialogFragment::class.java.simpleName)
        TimerDialogFragment.newTemplateInstance(template).show(supportFragmentManager, TimerDialogFragment::class.java.simpleName)
    }

    override fun onAddNewScale() {
        popupConnectToBluetoothScale()
    }

    override fun onScaleSelected(scale: Scale?) {
        findShown<RecipeFragment>()?.refreshScale(this, scale)
    }

    override fun onScaleDeleteRequested(address: String?) {
        androidx.lifecycle.ViewModelProvider(this, ScaleViewModelFactory(application))[ScaleViewModel::class.java].updateConnection(address, true)
    }

    // Compliance, export, sign-out and unregistering.
    /** The compliance choice goes to the screen that asked for it. */
    override fun onUsersConfirmed(checkedUserKeys: List<String>, uncheckedUserKeys: List<String>, checklistKey: String?, selectedUserKey: String?, dateString: String?) {
        (supportFragmentManager.findFragmentById(R.id.main_frame) as? UsersComplianceDialogFragment.UsersComplianceDialogFragmentListener)
            ?.onUsersConfirmed(checkedUserKeys, uncheckedUserKeys, checklistKey, selectedUserKey, dateString)
    }

    /** The export settings are saved; the label screen that asked exports with them. */
    override fun onExportConfirmed() {
        (supportFragmentManager.findFragmentById(R.id.main_frame) as? LabelExportDialogFragment.LabelExportListener)?.onExportConfirmed()
    }

    override fun onSignOutConfirmed() {
        SignInService().signOutFromViewController(this)
        startActivity(Intent(this, LaunchViewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onUnregisterConfirmed() {
        val portal = PortalDataManager(this, AppDatabase.getAppDatabase(this)).getPortalService()
        if (portal == null) {
            onSyncFailed(getString(R.string.error_unregister_device))
        } else {
            portal.unregisterDevice(DeviceIdHelper.getSerialNumber(this), "Bearer " + TokenStore.loadToken(this).valueData)
                .enqueue(UnregisterDeviceCallback(this, this))
        }
    }

    override fun onSuccess() {
        onSignOutConfirmed()
    }

    override fun onSyncFailed(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Each module section of the configuration as (module id, licensed, enabled). Module 2
         * (on-hand count) counts the prepping section's schedules, so it follows that section; module
         * 21 (daily production) follows the store's licences instead of a section.
         */
        @JvmStatic
        fun moduleSections(model: ConfigurationModel): List<Triple<Int, Boolean?, Boolean?>> = listOf(
            Triple(1, model.prepping?.licensed, model.prepping?.enabled),
            Triple(2, model.prepping?.licensed, model.prepping?.enabled),
            Triple(11, model.bread?.licensed, model.bread?.enabled),
            Triple(3, model.customLabels?.licensed, model.customLabels?.enabled),
            Triple(12, model.timers?.licensed, model.timers?.enabled),
            Triple(5, model.checklist?.licensed, model.checklist?.enabled),
            Triple(4, model.temperatureLogs?.licensed, model.temperatureLogs?.enabled),
            Triple(8, model.kiosk?.licensed, model.kiosk?.enabled),
            Triple(6, model.formsAndProcedures?.licensed, model.formsAndProcedures?.enabled),
            Triple(7, model.videos?.licensed, model.videos?.enabled),
            Triple(18, model.mediaModule?.licensed, model.mediaModule?.enabled),
            Triple(20, model.notifications?.licensed, model.notifications?.enabled),
            Triple(21, LicensingInfo.hasBridaBexModels(), LicensingInfo.hasBridaBexModels())
        )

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
