/*
 * Hosts one settings screen chosen by the EXTRA_NESTED_SETTING string in the launching intent.
 * onCreate sets up the toolbar, picks a fragment for that string, sets the toolbar's title and
 * visibility for it, and adds the fragment to the container through openFragment. The isTwoPane
 * flag is fixed when the object is built; it decides the tag the fragment is added under and
 * whether onBackPressed checks that fragment before going back. fragmentManager is set only when
 * the extra is present, and until then openFragment only logs. An optional
 * EXTRA_NESTED_SETTING_MESSAGE_DIALOG string is shown in an alert over whatever screen opens.
 */
package com.bridabex.goops.views.activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.locallogs.EpcHistoryFragment
import app.locallogs.ImportedLiveIqFragment
import app.locallogs.LocalLogsFragment
import app.locallogs.StorageManagementFragment
import app.printer.PreppingSettingsFragment
import app.prepping.PreppingScheduler
import app.prepping.StoreManager
import app.prepping2.CopyPreppingScheduleFragment
import app.prepping2.ProductsConfigurationSettingsFragment
import app.timerdialog.SelectTimerSoundFragment
import app.timerdialog.TimerSettingsFragment
import app.util2.AppLogger
import app.util2.ProgressDialogManager
import com.bridabex.goops.database.entity.PreppingSettingsItem
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.utilities.CenteredTitleToolbar
import com.bridabex.goops.views.fragments.ContainersAndBottlesFragment
import com.bridabex.goops.views.fragments.EulaFragment
import com.bridabex.goops.views.fragments.LiveIQReportParsingFragment
import com.bridabex.subops.R
import support.notification.SupportNotificationFragment

class SettingsNestedActivity : OpsBaseActivity() {

    /**
     * Created with the activity and kept so that showPreppingItem reaches the same instance that
     * showPreppingSettings adds. onDestroy clears it, after which showPreppingItem does nothing.
     */
    private var settingsFragment: PreppingSettingsFragment? = PreppingSettingsFragment()
    /**
     * Stays null until onCreate finds a nested-setting extra, so no fragment can be added before
     * that.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Read once when the activity object is built, so a later change to
     * SubWayApplication.firstRunDone does not affect an instance already running.
     */
    private val isTwoPane = SubWayApplication.firstRunDone
    private val fragmentTag = "NestedActivityFragment"

    override fun onDestroy() {
        settingsFragment = null
        fragmentManager = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var name: String? = null

        val viewFilter = this.intent.extras
        if (viewFilter != null && viewFilter.getString("EXTRA_NESTED_SETTING") != null) {
            name = viewFilter.getString("EXTRA_NESTED_SETTING")
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nested_settings)
        setSupportActionBar(findCachedView(R.id.toolbar) as CenteredTitleToolbar?)
        // The page's title shows in the toolbar's titleText (setTitle below), not as the bar's own title.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).displayHomeAsUpEnabled = true
        val intent = intent
        val bundle = intent.extras

        // With no extras, the toolbar and back button are still set up, but no screen opens and no
        // dialog shows.
        if (bundle != null) {
            if (bundle.getString("EXTRA_NESTED_SETTING") != null) {
                fragmentManager = supportFragmentManager

                // A value that matches no branch opens nothing and raises no error, which leaves
                // the container empty.
                when (bundle.getString("EXTRA_NESTED_SETTING")) {
                    "SETTINGS_EULA_ID" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.eula))
                        openFragment(EulaFragment())
                    }
                    "USER_DEFAULTS_SEND_LOGS_SUPPORT" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.settings_send_logs))
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        openFragment(SupportNotificationFragment())
                    }
                    "USER_DEFAULTS_PREPPING_CONTAINERS_AND_BOTTLES" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.containers_and_bottles))
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(if (this.isTwoPane) 0 else 8)
                        openFragment(ContainersAndBottlesFragment())
                    }
                    "USER_DEFAULTS_PREPPING_PRODUCTS_CONFIGURATION" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.product_configuration))
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        openFragment(ProductsConfigurationSettingsFragment())
                    }
                    "USER_DEFAULTS_QUICK_START_STARTUP_TIMER_TEMPLATE" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.timer_settings))
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        openFragment(TimerSettingsFragment())
                    }
                    "USER_DEFAULTS_QUICK_START_STARTUP_PREPPING_SCHEDULE" -> {
                        // When prepping items cannot be shown yet, settings are refreshed first
                        // under a progress dialog. The callback ignores success and message, so
                        // the prepping screen opens after a failed refresh as well.
                        if (!PreppingScheduler.canShowPreppingItems(this)) {
                            ProgressDialogManager.getSharedInstance().show(supportFragmentManager, getString(R.string.loading_settings_cloud))

                            StoreManager.refreshPrepSettings(this) { success, message ->
                                ProgressDialogManager.getSharedInstance().dismiss()
                                showPreppingSettings()
                            }
                        } else {
                            showPreppingSettings()
                        }
                    }
                    "USER_DEFAULTS_CUSTOM_SOUND" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.select_alarm_sound))
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        openFragment(SelectTimerSoundFragment())
                    }
                    "SETTINGS_OPEN_LIVEIQ_ID" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.liveIQ))
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        openFragment(LiveIQReportParsingFragment())
                    }
                    "USER_DEFAULTS_AUTO_IMPORT_BREAD_REPORT" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.settings_imported_bread_usage_reports))
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).storeNumber = StoreManager.getDisplayNumber(this)
                        // Visibility is left unchanged in two-pane mode and set to GONE only in
                        // single-pane mode.
                        if (!this.isTwoPane)
                            (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        // This branch and the manual sales branch both open a new
                        // ImportedLiveIqFragment with no arguments; here only the toolbar title
                        // differs between them.
                        openFragment(ImportedLiveIqFragment())
                    }
                    "USER_DEFAULTS_MANUAL_SALES_DATA" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.settings_manual_sales_report))
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).storeNumber = StoreManager.getDisplayNumber(this)
                        if (!this.isTwoPane)
                            (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        openFragment(ImportedLiveIqFragment())
                    }
                    "SETTINGS_LOGS_MANAGEMENT" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        // Logs management and media management share StorageManagementFragment and
                        // differ only in the value passed to createInstance.
                        openFragment(StorageManagementFragment.createInstance(0))
                    }
                    "SETTINGS_MEDIA_MANAGEMENT" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        openFragment(StorageManagementFragment.createInstance(1))
                    }
                    "SETTINGS_COPY_PREPPING_SCHEDULE_ID" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
                        openFragment(CopyPreppingScheduleFragment())
                    }
                    "SETTINGS_DETAILS_EPC_HISTORY" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle("EPC Details & History")
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).storeNumber = StoreManager.getDisplayNumber(this)
                        openFragment(EpcHistoryFragment.create())
                    }
                    "DEV_USER_DEFAULTS_LOCAL_LOGS" -> {
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.local_logs))
                        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).visibility = View.GONE
                        openFragment(LocalLogsFragment())
                    }
                }
            }
            // Checked separately from the nested setting, so a message on its own still shows the
            // dialog, over an empty container.
            if (bundle.getString("EXTRA_NESTED_SETTING_MESSAGE_DIALOG") != null) {
                val message = bundle.getString("EXTRA_NESTED_SETTING_MESSAGE_DIALOG")

                if (message != null) {
                    val alert = AlertDialog.Builder(this)
                    alert.setTitle(getString(R.string.info))
                    alert.setMessage(message)
                    alert.setCancelable(true)
                    // The only button just closes the dialog; because it is cancelable, back also
                    // dismisses it.
                    alert.setPositiveButton(android.R.string.yes) { dialog, which -> dialog.dismiss() }
                    alert.show()
                }
            }
        }

        (findCachedView(R.id.backButton) as RelativeLayout).setOnClickListener { view ->
            onBackPressed()
        }
    }

    /**
     * Both paths of the prepping-schedule branch use this method. It applies the title, the hidden
     * toolbar and the kept settingsFragment the same way, including when it runs later from the
     * refresh callback.
     */
    private fun showPreppingSettings() {
        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setTitle(getString(R.string.settings_prepping))
        (findCachedView(R.id.toolbar) as CenteredTitleToolbar).setVisibility(View.GONE)
        openFragment(settingsFragment)
    }

    /**
     * Passes the item to the kept fragment even if showPreppingSettings has not added it yet.
     * After onDestroy it does nothing.
     */
    fun showPreppingItem(item: PreppingSettingsItem?) {
        settingsFragment?.addOrUpdateSchedule(item)
    }

    override fun onBackPressed() {
        if (this.isTwoPane) {
            super.onBackPressed()
            return
        }

        // openFragment uses fragmentTag only in single-pane mode, so two-pane mode takes the plain
        // default above and never reaches this lookup.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        // While the product configuration fragment reports a visible dialog, the back press is
        // consumed here and the activity stays open.
        if (fragment is ProductsConfigurationSettingsFragment) {
            if (!(fragment as ProductsConfigurationSettingsFragment).isDialogVisible()) {
                super.onBackPressed()
            }
        } else if (fragment is ContainersAndBottlesFragment) {
            // If closePanels() returns true, the press ends there; only a false result falls
            // through to the default back behaviour.
            if (!(fragment as ContainersAndBottlesFragment).closePanels()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sends the click to onBackPressed, so the same pane and fragment checks apply.
     */
    fun onCancelClicked(view: View) {
        onBackPressed()
    }

    private fun openFragment(fragment: Fragment?) {
        // Takes the log text from whatever titleText shows at call time, which is why branches set
        // the title before opening. A title X logs "Opening X screen".
        var screenName = (findCachedView(R.id.titleText) as TextView).text
        screenName = "Opening $screenName screen"
        // Runs before the null checks, so the event is logged even when no fragment is added.
        AppLogger.logScreenEvent(screenName, SettingsNestedActivity::class.java.simpleName, "")

        if (fragment != null) {
            val fragmentManager = this.fragmentManager
            if (fragmentManager != null) {

                val fragmentTransaction = fragmentManager.beginTransaction()
                if (fragmentTransaction != null) {

                    // The fragment is added on top of the container's contents rather than
                    // replacing them. commitAllowingStateLoss lets the add go through after state
                    // has been saved, as can happen with a late refresh callback, but such a
                    // change can be lost on restore.
                    if (this.isTwoPane) {
                        // Uses the fragment's own tag, which is null for a new instance that has
                        // not been added.
                        fragmentTransaction
                                .add(R.id.container, fragment, fragment.tag)
                                ?.commitAllowingStateLoss()
                    } else {
                        fragmentTransaction
                                .add(R.id.container, fragment, fragmentTag)
                                ?.commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Keyed by view id and kept for the activity's lifetime; entries are never removed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // Looks up a view by id once and keeps it for later calls; missing views are not cached.
    fun findCachedView(i: Int): View? {
        var view = viewCache[i]
        if (view == null) {
            view = findViewById(i)
            if (view != null) {
                viewCache[i] = view
            }
        }
        // Returns null when the layout lacks the id. The non-null casts in this class depend on
        // toolbar, titleText and backButton being present.
        return view
    }

}
