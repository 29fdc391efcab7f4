/*
 * Shows one sales report, either a manual report (type 1) or an hourly bread usage report, as an
 * editable list, then saves it and resyncs prepping data with the server. onCreate reads the
 * report and flags from the intent. setupViews then builds the phone or tablet header, the title,
 * and either the units/percent toggle or the date range, and finally fills the day headers and
 * creates the adapter. Either save button goes through attemptSave to performSave, which saves the
 * report locally and then chains upload, fetch and store-settings requests before rebuilding the
 * prep schedule. salesReport is the shared state: it is read while building the views and replaced
 * by the adapter's edited copy on save.
 */
package com.bridabex.goops.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SalesReportAdapter2
import app.preferences.AppPreferences
import app.prepping.PreppingScheduler
import app.prepping.RolePermissionChecker
import app.prepping.SalesReportManager
import app.prepping.StoreManager
import app.util2.ProgressDialogManager
import app.util2.Utilities
import app.util4.HaccpReportSettings
import util.parseDateJ
import app.ui.util.setOnClick
import com.google.gson.Gson
import com.bridabex.goops.customviews.KeyboardDismissingRecyclerView
import com.bridabex.goops.entity.SalesReportModel
import com.bridabex.subops.R
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

/**
 * Hosts the report screen. The lateinit adapter is only assigned at the end of setupViews, so
 * nothing may touch breadUsageReportAdapter before onCreate has run setupViews.
 */
class HourlyBreadUsageReportActivity : OpsBaseActivity() {
    private lateinit var breadUsageReportAdapter: SalesReportAdapter2

    /**
     * Copied from salesReport.enabled in setupViews, after the intent's report is known.
     */
    private var enabled: Boolean? = true
    /**
     * Starts as the report passed in the intent and is replaced by the adapter's updatedReport
     * when the user saves.
     */
    private lateinit var salesReport: SalesReportModel
    private var fileName: String? = null
    private var editMode: Boolean = false
    /**
     * Set only when salesReport.from is non-null and parseDateJ returns a date; otherwise it stays
     * null.
     */
    private var fromDateText: String? = null
    private var toDateText: String? = null
    /**
     * Picks the phone header when true; otherwise the tablet leftButton and rightButton are used.
     */
    private var phoneVersion: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        portraitAllowed = false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hourly_bread_usage_report)

        // The cast throws if the extra is missing or of another type. Both companion factories
        // always put this extra.
        salesReport = intent.getSerializableExtra("BREAD_REPORT_MODEL") as SalesReportModel
        // The other three extras are put only by createEditIntent. With createIntent they fall
        // back to false, null and false.
        editMode = intent.getBooleanExtra("IS_EDIT_MODE", false)
        fileName = intent.getStringExtra("FILENAME")
        phoneVersion = intent.getBooleanExtra("EXTRA_PHONE_VERSION", false)

        // Must run after salesReport is assigned, because every branch in setupViews reads it.
        setupViews()
    }

    private fun cancelAndFinish() {
        // RESULT_CANCELED lets the caller tell this apart from a completed save, which returns
        // RESULT_FIRST_USER.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Shows a progress dialog, stores the edited report locally, then runs three nested server
     * callbacks. Any failure dismisses the dialog and returns, which leaves the screen open while
     * the local save has already been done. Only when all three steps succeed is the schedule
     * rebuilt and the activity finished.
     */
    private fun performSave() {
        ProgressDialogManager.sharedInstance.show(supportFragmentManager, getString(R.string.loading_))

        // Taking the report from the adapter means the values edited in the list rows are what
        // gets saved.
        val updatedReport = breadUsageReportAdapter.updatedReport
        this.salesReport = updatedReport

        SalesReportManager.saveReport(this, updatedReport)
        Gson()

        // The upload reports failure only through the string "error". Any other value continues to
        // the fetch step.
        PreppingScheduler.uploadPreppingSettings(this, null, null) { v ->
            if (v == "error") {
                ProgressDialogManager.sharedInstance.dismiss()
                return@uploadPreppingSettings
            }
            // The etag and the latest settings from this fetch are used inside the innermost
            // callback, so that callback depends on this step succeeding.
            PreppingScheduler.fetchPreppingSettings(false, null, true, this) { error, etag, latestPrepSettings ->
                if (error != null) {
                    ProgressDialogManager.sharedInstance.dismiss()
                    return@fetchPreppingSettings
                }
                PreppingScheduler.requestStoreSettings(this) { storeError, storeSettings ->
                    if (storeError != null) {
                        ProgressDialogManager.sharedInstance.dismiss()
                        return@requestStoreSettings
                    }
                    // A null etag keeps the previously stored one, but the last-check time is
                    // updated on every successful pass.
                    if (etag != null) {
                        AppPreferences.get(this).prepSettingsEtag = etag
                    }
                    AppPreferences.get(this).setEtagLastCheckDate(System.currentTimeMillis())
                    // The schedule is built from the freshly fetched prep settings plus the store
                    // settings and then applied, before the dialog closes.
                    val schedule = PreppingScheduler.buildPrepSchedule(latestPrepSettings, JSONArray(storeSettings), this)
                    PreppingScheduler.applyPrepSchedule(this, schedule)

                    ProgressDialogManager.sharedInstance.dismiss()

                    // RESULT_FIRST_USER is the only result code that signals a completed save to
                    // the caller.
                    setResult(Activity.RESULT_FIRST_USER)
                    finish()
                }
            }
        }
    }

    /**
     * Only manual reports (type 1) are checked for a non-unit total. On OK the adapter's
     * percentages are refreshed and the save runs after a 500 ms delay. Cancel closes the dialog
     * without saving. Every other report type is saved at once.
     */
    private fun attemptSave() {
        if (salesReport.type == 1) {
            if (breadUsageReportAdapter.hasNonUnitTotal()) {
                AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(getString(R.string.sales_data_needs_normalization))
                    .setPositiveButton(R.string.ok, { _, _ ->
                        breadUsageReportAdapter.refreshPercentages()
                        // Handler() is bound to the looper of the thread that creates it, here the
                        // main thread from the dialog callback, so the delayed save runs on the UI
                        // thread.
                        Handler().postDelayed({
                            runOnUiThread { performSave() }
                        }, 500)
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show()
                // Returning here stops the immediate save. The save happens only through the
                // dialog's OK path.
                return
            }
        }
        performSave()
    }

    private fun setupViews() {
        // The phone lookups use safe calls, so a layout without these views is tolerated. The
        // tablet branch below assumes its buttons exist.
        if (phoneVersion == true) {
            findViewById<View>(R.id.phoneHeader)?.visibility = View.VISIBLE
            findViewById<View>(R.id.tabletHeader)?.visibility = View.GONE

            findViewById<TextView>(R.id.phoneCancelButton)?.setOnClickListener { cancelAndFinish() }
            findViewById<TextView>(R.id.phoneSaveButton)?.setOnClickListener { attemptSave() }

            // INVISIBLE hides the save button while keeping its layout space for users without
            // full access.
            findViewById<TextView>(R.id.phoneSaveButton)?.visibility =
                if (RolePermissionChecker.hasFullAccess(false)) View.VISIBLE else View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.leftButton).setText(resources.getString(R.string.cancel))
            findViewById<TextView>(R.id.leftButton).setOnClick { cancelAndFinish() }
            findViewById<TextView>(R.id.rightButton).setText(resources.getString(R.string.save))
            findViewById<TextView>(R.id.rightButton).setOnClick { attemptSave() }
            findViewById<TextView>(R.id.rightButton).visibility =
                if (RolePermissionChecker.hasFullAccess(false)) View.VISIBLE else View.INVISIBLE
        }

        findViewById<TextView>(R.id.titleText).setText(
            if (salesReport.type == 1) {
                resources.getString(R.string.manual_sales_report)
            } else {
                resources.getString(R.string.hourly_bread_usage_report)
            }
        )

        // The subtitle always shows the store's display number, whatever the report type.
        findViewById<TextView>(R.id.subtitleText).setText(StoreManager.getDisplayNumber(this))

        // The units/percent toggle exists only for manual reports. Hourly reports hide it and show
        // a date range instead.
        if (salesReport.type == 1) {
            findViewById<Button>(R.id.btn_hourly_bread_usage_units).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_hourly_bread_usage_percent).visibility = View.VISIBLE
            // Highlights Units first. If the adapter has a non-unit total, a dialog opens; both OK
            // and Cancel restore the Percent highlight, and OK also refreshes the percentages. So
            // units mode is only entered through disablePercentMode, when no such total exists.
            findViewById<Button>(R.id.btn_hourly_bread_usage_units).setOnClick {
                findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_units).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_units).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                // rightButton is used only as the view to hide the keyboard from.
                Utilities.hideKeyboard(this, findViewById<TextView>(R.id.rightButton))

                if (breadUsageReportAdapter.hasNonUnitTotal()) {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.warning)
                        .setMessage(getString(R.string.sales_data_needs_normalization))
                        .setPositiveButton(R.string.ok, { _, _ ->
                            findViewById<Button>(R.id.btn_hourly_bread_usage_units).setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.white
                                )
                            )
                            findViewById<Button>(R.id.btn_hourly_bread_usage_units).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorPrimary
                                )
                            )
                            findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorPrimary
                                )
                            )
                            findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.white
                                )
                            )
                            breadUsageReportAdapter.refreshPercentages()
                        })
                        .setNegativeButton(R.string.cancel, { _, _ ->
                            findViewById<Button>(R.id.btn_hourly_bread_usage_units).setBackgroundColor(
                                ContextCompat.getColor(this, R.color.white)
                            )
                            findViewById<Button>(R.id.btn_hourly_bread_usage_units).setTextColor(
                                ContextCompat.getColor(this, R.color.colorPrimary)
                            )
                            findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setBackgroundColor(
                                ContextCompat.getColor(this, R.color.colorPrimary)
                            )
                            findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setTextColor(
                                ContextCompat.getColor(this, R.color.white)
                            )
                        })
                        .show()
                } else {
                    breadUsageReportAdapter.disablePercentMode()
                }
            }

            // Switching to percent mode needs no confirmation; it highlights Percent and calls
            // enablePercentMode directly.
            findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setOnClick {
                findViewById<Button>(R.id.btn_hourly_bread_usage_units).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_units).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                Utilities.hideKeyboard(this, findViewById<TextView>(R.id.rightButton))
                breadUsageReportAdapter.enablePercentMode()
            }

            // viewMode 0 highlights Units, and any other value highlights Percent. setupAdapter
            // treats only viewMode 1 as percent mode.
            if (salesReport.viewMode == 0) {
                findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_units).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_units).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            } else {
                findViewById<Button>(R.id.btn_hourly_bread_usage_units).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_units).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                findViewById<Button>(R.id.btn_hourly_bread_usage_percent).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            }

            // Manual reports show their name where hourly reports show a date range.
            findViewById<TextView>(R.id.reportPeriodText).setText(salesReport.name)
            findViewById<TextView>(R.id.manualReportLabel).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btn_hourly_bread_usage_units).visibility = View.GONE
            findViewById<Button>(R.id.btn_hourly_bread_usage_percent).visibility = View.GONE

            // Both dates are reformatted as MM/dd/yyyy with Locale.US, so the digits do not depend
            // on the device locale.
            salesReport.from?.let { raw ->
                parseDateJ(raw)?.let {
                    val fmt = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                    fromDateText = fmt.format(it)
                }
            }
            val toPrefix = resources.getString(R.string.to)
            salesReport.to?.let { raw ->
                parseDateJ(raw)?.let {
                    val fmt = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                    toDateText = fmt.format(it)
                }
            }
            // Concatenates from-text, the localized "to" word and to-text, separated by single
            // spaces. A date that could not be parsed is still null when it is joined into the
            // string.
            findViewById<TextView>(R.id.reportPeriodText).setText(
                StringBuilder(fromDateText + " " + toPrefix + " " + toDateText)
            )
            findViewById<TextView>(R.id.manualReportLabel).visibility = View.GONE
        }

        this.enabled = salesReport.enabled

        // A vertical, non-reversed list, so rows appear top to bottom in adapter order.
        findViewById<KeyboardDismissingRecyclerView>(R.id.reportRecyclerView).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        // setupAdapter runs last, so the adapter exists before the user can press any button wired
        // above.
        setupDayLabels()
        setupAdapter()
    }

    /**
     * Fills the seven day headers in week order. The list is rotated by -(goopsWeekStartIndex -
     * 1). With index 1 there is no rotation and Sun stays first. With index 2 the rotation is -1,
     * giving Mon, Tue, Wed, Thu, Fri, Sat, Sun. rotate works modulo the list size, so any index
     * gives a valid order.
     */
    private fun setupDayLabels() {
        val days = mutableListOf(
            getString(R.string.sun),
            getString(R.string.mon),
            getString(R.string.tue),
            getString(R.string.wed),
            getString(R.string.thu),
            getString(R.string.fri),
            getString(R.string.sat)
        )

        // Start the week on the configured first day
        Collections.rotate(days, -(HaccpReportSettings.goopsWeekStartIndex - 1))

        val views = listOf(
            findViewById<TextView>(R.id.dayHeader1),
            findViewById<TextView>(R.id.dayHeader2),
            findViewById<TextView>(R.id.dayHeader3),
            findViewById<TextView>(R.id.dayHeader4),
            findViewById<TextView>(R.id.dayHeader5),
            findViewById<TextView>(R.id.dayHeader6),
            findViewById<TextView>(R.id.dayHeader7)
        )

        // zip pairs each label with one header by position. Both lists have seven entries, so
        // every header gets a label.
        days.zip(views).forEach { pair ->
            pair.second.setText(pair.first)
        }
    }

    /**
     * Percent mode is turned on only for a manual report whose viewMode is 1. Hourly bread usage
     * reports always open in units mode.
     */
    private fun setupAdapter() {
        if (salesReport.type == 1) {
            val inPercentMode = salesReport.viewMode == 1
            breadUsageReportAdapter = SalesReportAdapter2(salesReport, inPercentMode)
            findViewById<KeyboardDismissingRecyclerView>(R.id.reportRecyclerView).setAdapter(breadUsageReportAdapter)
        } else {
            breadUsageReportAdapter = SalesReportAdapter2(salesReport, false)
            findViewById<KeyboardDismissingRecyclerView>(R.id.reportRecyclerView).setAdapter(breadUsageReportAdapter)
        }
    }

    companion object {
        /**
         * Puts only the report, so the screen opens with edit mode off, no file name and the
         * tablet header.
         */
        fun createIntent(activity: Activity, salesReport: SalesReportModel): Intent {
            return Intent(activity, HourlyBreadUsageReportActivity::class.java).apply {
                // Intent.putExtra returns Intent, not Unit
                this.putExtra("BREAD_REPORT_MODEL", salesReport)
            }
        }

        /**
         * phoneVersion may be null; it is stored as false in that case, so onCreate always reads a
         * plain boolean.
         */
        fun createEditIntent(
            activity: Activity,
            salesReport: SalesReportModel,
            isEditMode: Boolean,
            fileName: String,
            phoneVersion: Boolean?
        ): Intent {
            return Intent(activity, HourlyBreadUsageReportActivity::class.java).apply {
                this.putExtra("BREAD_REPORT_MODEL", salesReport)
                this.putExtra("IS_EDIT_MODE", isEditMode)
                this.putExtra("FILENAME", fileName)
                this.putExtra("EXTRA_PHONE_VERSION", phoneVersion ?: false)
            }
        }
    }
}
