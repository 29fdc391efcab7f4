/*
 * Shows one store's details as a scrolling list of label/value rows under Location and
 * Configuration headers, followed by a footer with a reset button and a settings switch. onCreate
 * reads the store number, stripped number and access code from the intent extras. When the user is
 * logged in and a device serial exists, it first fetches StoreDetails through KioskDataManager;
 * setupViews then builds the rows whether or not that fetch succeeded. Which rows appear depends
 * on BrandFlags.isUserLoggedIn(): logged-in rows come from the fetched StoreDetails, the others
 * from the local Store2 record. The footer sends reset clicks to a service-based access code reset
 * or a repository-based location code reset, and the switch pushes a setting change to the service
 * on a background thread before updating the local store.
 */
package com.bridabex.goops.subventory.leftMenu

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import app.accounts.StoreManager
import app.database.NamedThread
import app.database.RealmService
import app.device2.DeviceIdHelper
import app.model.Store2
import app.prepping.KioskDataManager
import app.prepping.PortalDataManager
import app.styleable.NomeSettingsCache
import app.util2.AppMode
import app.util2.AppPreferences
import app.util2.ApiException2
import app.util2.DialogHelper
import app.util2.ProgressDialogManager
import app.util2.ServiceError
import app.util4.BrandFlags

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.nome.models.StoreDetails
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.main.BaseFragmentActivity
import com.bridabex.goops.subventory.services.SubventoryService
import com.bridabex.goops.subventory.services.SubventoryServiceFactory
import com.bridabex.goops.subventory.services.TwoArgHandler
import com.bridabex.goops.subventory.widget.MySwitch
import com.bridabex.subops.R

import app.ui.actionbar.ListHelper

import java.util.ArrayList

/**
 * Keeps the values read in onCreate as fields, so the row builders, the nested adapter and the
 * dialog callbacks can all read them directly instead of having them passed in.
 */
@Suppress("DEPRECATION")
class StoreDetailsActivity : BaseFragmentActivity() {

    /**
     * Used for two calls: the store-info fetch in onCreate and the location code reset. It is
     * created once, when the activity object is constructed, from this activity and its
     * AppDatabase.
     */
    private val storeRepository: KioskDataManager = 
        KioskDataManager(this, AppDatabase.getAppDatabase(this))
    private val storeLocationHelper = ApiException2()

    private var _listHelper: ListHelper? = null
    private var adapter: StoreLocationAdapter? = null
    private var layoutInflater: LayoutInflater? = null
    /**
     * Assigned in onCreate before any dialog or adapter uses it; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Key for every StoreManager.findStoreByNumber lookup here; several of those calls use !! and
     * throw if the number no longer resolves to a store.
     */
    private var storeNumber: String? = null
    /**
     * Copied from the found store in setupViews and later used by the switch callback to update
     * the local record; stays 0 when no store is found.
     */
    private var storeId = 0
    /**
     * Drives the store-info fetch, the title text and the location code reset; when it is null,
     * the reset click does nothing in logged-in mode.
     */
    private var storeNumberStripped: String? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Stays null until the fetch succeeds; the builders then fall back to empty-string values.
     */
    private var storeDetails: StoreDetails? = null
    private var isPartnerSignIn: Boolean = false
    /**
     * Both lists are replaced in setupViews and stay empty when the store lookup fails, which
     * leaves only the footer in the list.
     */
    private var locationItems: MutableList<StoreDetailItem> = ArrayList()
    private var configurationItems: MutableList<StoreDetailItem> = ArrayList()
    /**
     * Defaults to an empty string when the extra is absent, so the partner row and the reset call
     * never receive null.
     */
    private var accessCode: String = ""

    // Helper function to add basic location details
    private fun addBasicLocationItems(store: Store2, items: MutableList<StoreDetailItem>) {
        // The labels come from location_details_list by fixed index, so the array needs at least
        // 13 entries when the partner row is added.
        val descriptions = resources.getStringArray(R.array.location_details_list)
        items.add(StoreDetailItem(descriptions[0], store.fetchRegion(), false))
        items.add(StoreDetailItem(descriptions[1], store.fetchEmail(), false))
        items.add(StoreDetailItem(descriptions[2], store.fetchNotesText(), false))
        items.add(StoreDetailItem(descriptions[3], store.fetchLegalName(), false))
        // The access code row is shown only for partner-ID sign-ins.
        if (isPartnerSignIn) {
            items.add(StoreDetailItem(descriptions[12], accessCode, false))
        }
    }

    // Helper function to add address items
    private fun addAddressItems(store: Store2, items: MutableList<StoreDetailItem>, descriptions: Array<String>) {
        // Six rows are added in both branches, so the list keeps the same shape and position count
        // whether or not the store-info fetch succeeded.
        if (storeDetails != null) {
            items.add(StoreDetailItem(descriptions[13], storeDetails?.address?.address1, false))
            items.add(StoreDetailItem(descriptions[14], storeDetails?.address?.address2, false))
            items.add(StoreDetailItem(descriptions[1], storeDetails?.address?.city, false))
            items.add(StoreDetailItem(descriptions[2], storeDetails?.address?.state, false))
            items.add(StoreDetailItem(descriptions[3], storeDetails?.address?.country, false))
            items.add(StoreDetailItem(descriptions[4], storeDetails?.address?.zipCode, false))
        } else {
            items.add(StoreDetailItem(descriptions[13], "", false))
            items.add(StoreDetailItem(descriptions[14], "", false))
            items.add(StoreDetailItem(descriptions[1], "", false))
            items.add(StoreDetailItem(descriptions[2], "", false))
            items.add(StoreDetailItem(descriptions[3], "", false))
            items.add(StoreDetailItem(descriptions[4], "", false))
        }
    }

    // Helper function to add legacy location details
    private fun addLegacyLocationItems(store: Store2, items: MutableList<StoreDetailItem>, descriptions: Array<String>) {
        // Index 3 is skipped in this row set, and coordinates are shown through toString, so a
        // latitude of 40.5 shows as "40.5".
        items.add(StoreDetailItem(descriptions[0], store.fetchHours(), false))
        items.add(StoreDetailItem(descriptions[1], store.fetchCurrency(), false))
        items.add(StoreDetailItem(descriptions[2], store.fetchDisplayName(), false))
        items.add(StoreDetailItem(descriptions[4], store.fetchFax(), false))
        items.add(StoreDetailItem(descriptions[5], store.fetchStreet(), false))
        items.add(StoreDetailItem(descriptions[6], store.fetchLatitude().toString(), false))
        items.add(StoreDetailItem(descriptions[7], store.fetchLongitude().toString(), false))
    }

    /**
     * Rows come out as a header followed by one branch's rows. Logged in: header, 6 address rows,
     * then street, latitude and longitude, which makes 10 rows. Otherwise: header plus 7 legacy
     * rows, which makes 8, because the legacy set already contains street and coordinates.
     */
    private fun buildLocationItems(store: Store2): MutableList<StoreDetailItem> {
        val items = mutableListOf<StoreDetailItem>()
        val descriptions = resources.getStringArray(R.array.location_details_list)

        // Add Header
        items.add(StoreDetailItem(getString(R.string.Location), true))

        // If User is logged in
        if (BrandFlags.isUserLoggedIn()) {
            addAddressItems(store, items, descriptions)
        } else {
            addLegacyLocationItems(store, items, descriptions)
        }

        // Add street and coordinates, which the legacy rows already include
        if (BrandFlags.isUserLoggedIn()) {
            items.add(StoreDetailItem(descriptions[5], store.fetchStreet(), false))     // Street
            items.add(StoreDetailItem(descriptions[6], store.fetchLatitude().toString(), false))  // Latitude
            items.add(StoreDetailItem(descriptions[7], store.fetchLongitude().toString(), false)) // Longitude
        }

        return items
    }

    /**
     * Logged in, this gives header, email and phone, which is 3 rows. Otherwise it gives the
     * header plus the 4 basic rows, plus the access code row for partner sign-ins, which is 5 or 6
     * rows.
     */
    private fun buildConfigurationItems(store: Store2): MutableList<StoreDetailItem> {
        val items = mutableListOf<StoreDetailItem>()
        items.add(StoreDetailItem(getString(R.string.configuration), true))

        if (BrandFlags.isUserLoggedIn()) {
            addConfigurationItems(store, items)
        } else {
            addBasicLocationItems(store, items)
        }
        return items
    }

    private fun addConfigurationItems(store: Store2, items: MutableList<StoreDetailItem>) {
        // Labels come from a separate string array from the location rows, at indexes 0 and 1.
        val descriptions = resources.getStringArray(R.array.location_configuration_list)
        if (storeDetails != null) {
            items.add(StoreDetailItem(descriptions[0], storeDetails?.email, false)) // Email
            items.add(StoreDetailItem(descriptions[1], storeDetails?.phoneNumber, false)) // Phone
        } else {
            items.add(StoreDetailItem(descriptions[0], "", false)) // Email
            items.add(StoreDetailItem(descriptions[1], "", false)) // Phone
        }
    }


    /**
     * Shows a Cancel/Reset confirmation. Only the callback creates the service and sends
     * resetAccessCode, using the store's name and the current accessCode. The !! throws if
     * storeNumber no longer matches a stored record.
     */
    private fun showResetAccessCodeConfirmation(activity: Activity) {
        val dialogButtonListener = Handler.Callback {
            val service = SubventoryService.createJson(activity, AppMode.COMMON)
            ProgressDialogManager.getSharedInstance()
                .show(supportFragmentManager, getString(R.string.resetting_access_code_))
            service.resetAccessCode(activity, StoreManager.findStoreByNumber(storeNumber)!!.fetchName(), accessCode,
                object : TwoArgHandler() {
                    override fun onResult(response: Any?, errorMessage: Any?) {

                        // The progress dialog is dismissed before the outcome is checked, so it
                        // closes on both success and failure.
                        ProgressDialogManager.getSharedInstance().dismiss()
                        val svError = ServiceError()
                        // After a reset the screen closes: the store list reloads the codes when it
                        // shows again, with the new code.
                        if (errorMessage == null && service.buildErrorPayload(activity, response, 0, svError) != null) {
                            activity.runOnUiThread { finish() }
                            return
                        }
                        // The alert is posted to the UI thread, with the reply's error appended to
                        // the message.
                        activity.runOnUiThread { DialogHelper.showMessage(activity, getString(R.string.unable_to_reset_access_code), getString(R.string.the_access_code_was_not_reset_for_this_location_error_) + (errorMessage ?: svError.description)) }
                    }
                })
            false
        }
        DialogHelper.showWithButtons(activity, activity.getString(R.string.reset_location_access_code),
            activity.getString(R.string.are_you_sure_you_want_to_reset_the_location_access_code_this_cannot_be_undone_),
            activity.getString(R.string.cancel), activity.getString(R.string.reset), dialogButtonListener)
    }

    /**
     * The result goes only to the success or failure dialog; the error code passed to onError is
     * ignored.
     */
    private fun resetLocationCode(locationCode: String) {
        storeRepository.resetAccessCode(locationCode, object : PortalDataManager.SyncCallback {
            override fun onSuccess() {
                showResetSuccessDialog()
            }

            override fun onError(errorCode: Int?) {
                showResetFailureDialog()
            }
        })
    }

    /**
     * If the code matches the current store's short name, the dialog shows only an error message
     * and Cancel, with no Proceed button, so the code in use on this device cannot be reset here.
     * The !! throws when there is no current store.
     */
    private fun showResetLocationCodeDialog(locationCode: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.reset_location_code))
            .setNegativeButton(R.string.cancel, null)
            .apply {
                if (locationCode == StoreManager.getCurrentStore(this@StoreDetailsActivity)!!.fetchShortName()) {
                    setMessage(getString(R.string.reset_current_location_code_error))
                } else {
                    setMessage(getString(R.string.reset_location_confirmation))
                        .setPositiveButton(R.string.proceed) { _, _ ->
                            resetLocationCode(locationCode)
                        }
                }
            }.show()
    }

    /**
     * Lets the switch listener ignore one state change. The cancel handler sets it and restores
     * isChecked; the next listener call only clears it and returns, so no second confirmation
     * dialog opens.
     */
    private var settingChangeInProgress = false

    /**
     * Merges the location rows and then the configuration rows into one list, and always adds a
     * single footer after the last row.
     */
    inner class StoreLocationAdapter(
        storeLocationDetailItems: MutableList<StoreDetailItem>?,
        storeConfigurationDetailItems: MutableList<StoreDetailItem>?,
        private val allowRefreshLocationCode: Boolean
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items: MutableList<StoreDetailItem> = ArrayList()
        private val headerViewType = 0
        private val itemViewType = 1
        private val footerViewType = 2

        init {
            if (storeLocationDetailItems != null) items.addAll(storeLocationDetailItems)
            if (storeConfigurationDetailItems != null) items.addAll(storeConfigurationDetailItems)
        }

        override fun getItemCount(): Int {
            // The extra position is the footer, so two empty lists still give a count of 1.
            return items.size + 1
        }

        /**
         * The position just past the last row is the footer. For example, with 10 location rows
         * and 3 configuration rows, positions 0–12 are rows and 13 is the footer; a row's isHeader
         * flag picks between the header and item types.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == items.size) {
                footerViewType
            } else {
                if (items[position].isHeader) headerViewType else itemViewType
            }
        }

        /**
         * Each view type inflates its own layout; any type other than header or footer is treated
         * as a plain label/value row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val viewHolder: ViewHolder
            if (viewType == headerViewType) {
                val inflater = LayoutInflater.from(parent.context)
                val itemView = inflater.inflate(R.layout.item_store_detail_list_header, parent, false)
                viewHolder = HeaderViewHolder(itemView)
            } else if (viewType == footerViewType) {
                val inflater = LayoutInflater.from(parent.context)
                val itemView = inflater.inflate(R.layout.item_store_detail_list_footer, parent, false)
                viewHolder = FooterViewHolder(itemView)
            } else {
                val inflater = LayoutInflater.from(parent.context)
                val itemView = inflater.inflate(R.layout.item_store_details_list, parent, false)
                viewHolder = ItemViewHolder(itemView)
            }
            return viewHolder
        }


        /**
         * The switch container and divider line are made visible only in non-logged-in mode; the
         * reset button's text and visibility depend on the mode.
         */
        private inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val resetButton = itemView.findViewById<Button>(R.id.resetAccessCode)
            val switchContainer = itemView.findViewById<RelativeLayout>(R.id.canChangeStoreContainer)
            val canChangeSwitch = itemView.findViewById<MySwitch>(R.id.switch_can_store_change_settings)
            val dummyLine = itemView.findViewById<ImageView>(R.id.dummyLine)
        }

        private inner class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
            val textView = itemView.findViewById<TextView>(R.id.text)
        }

        inner class ItemViewHolder(itemView: View) : ViewHolder(itemView) {
            val titleView = itemView.findViewById<TextView>(R.id.title)
            val descriptionView = itemView.findViewById<TextView>(R.id.description)
        }

        /**
         * Not logged in, this starts the service-based access code reset. Logged in, it opens the
         * location code dialog for storeNumberStripped, and does nothing when that is null.
         */
        private fun onResetAccessCodeClicked(view: View) {
            if (!BrandFlags.isUserLoggedIn()) {
                showResetAccessCodeConfirmation(activity)
            } else {
                storeNumberStripped?.let {
                    showResetLocationCodeDialog(it)
                }
            }

        }


        /**
         * Headers bind only a title and items bind a title and description; the footer gets its
         * mode-specific setup plus fresh listeners on every bind.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is HeaderViewHolder) {
                holder.textView.text = items[position].title
            } else if (holder is ItemViewHolder) {
                val item = items[position]
                holder.titleView.text = item.title
                holder.descriptionView.text = item.description
            } else if (holder is FooterViewHolder) {
                val footerViewHolder = holder
                // In logged-in mode the switch container and line keep their layout-defined
                // visibility; only the button text changes, and the button's visibility follows
                // allowRefreshLocationCode.
                if (!BrandFlags.isUserLoggedIn()) {
                    footerViewHolder.dummyLine.visibility = View.VISIBLE
                    footerViewHolder.switchContainer.visibility = View.VISIBLE
                    footerViewHolder.resetButton.text = getString(R.string.reset_access_code)
                } else {
                    footerViewHolder.resetButton.text = getString(R.string.reset_location_code)
                    // Check the setting and display/hide the resetButton accordingly
                    if (allowRefreshLocationCode) {
                        footerViewHolder.resetButton.visibility = View.VISIBLE
                    } else {
                        footerViewHolder.resetButton.visibility = View.GONE
                    }

                }

                // The switch is preset from the stored enabled flag only for partner sign-ins with
                // a found store; otherwise it keeps its current state.
                val store: Store2? = StoreManager.findStoreByNumber(storeNumber)
                if (isPartnerSignIn && store != null) {
                    footerViewHolder.canChangeSwitch.isChecked = store.checkEnabled()
                }

                // The listener is attached again on each bind and replaces the previous one.
                footerViewHolder.canChangeSwitch.setOnStateChangedListener { state ->

                    if (settingChangeInProgress) {
                        settingChangeInProgress = false
                        return@setOnStateChangedListener
                    }
                    val title = getString(R.string.can_change_settings_)
                    // The current value is read from the stored record, not from the switch. If it
                    // is enabled, the dialog warns that the change will block access-code users
                    // from saving settings; otherwise it says the change will allow them.
                    val canChange = StoreManager.findStoreByNumber(storeNumber)!!.checkEnabled()
                    val message = if (canChange
                    ) getString(R.string.this_will_prevent_users_with_access_code_sign_in_to_make_save_changes_to_location_settings_proceed_) else getString(
                        R.string.this_will_allow_users_with_access_code_sign_in_to_make_save_changes_to_location_settings_proceed_
                    )
                    DialogHelper.showDialog(
                        activity, title, message,
                        getString(R.string.cancel),
                        getString(R.string.proceed),
                        {
                            // Cancel handler
                            settingChangeInProgress = true
                            // Puts the switch back to the stored value after a cancel; the flag
                            // set just before stops that change from reopening the dialog.
                            holder.canChangeSwitch.isChecked = canChange
                            false
                        },
                        setOnActionListener@{
                            // Proceed shows a progress dialog and sends the request on a
                            // NamedThread, so the network call stays off the UI thread.
                            val service: SubventoryService =
                                SubventoryService.createJson(activity, AppMode.COMMON)
                            ProgressDialogManager.getSharedInstance()
                                .show(supportFragmentManager, getString(R.string.updating_))
                            object : NamedThread("addFooter from StoreDetailsActivity") {
                                override fun execute() {
                                    // Sends the inverse of the stored value. For example, if the
                                    // stored value is true, the backend receives false.
                                    service.setNotifications(activity, storeNumber, null, !canChange,
                                        object : TwoArgHandler() {

                                            // Writes the inverted value to the local store found
                                            // by storeId; its parameter shadows the outer
                                            // canChange but receives that same value.
                                            private fun updateCanChangeSetting(canChange: Boolean) {
                                                //update locally
                                                StoreManager.getStoreById(storeId).updateEnabled(!canChange)
                                            }

                                            private fun showServiceError(svError: ServiceError) {
                                                DialogHelper.showMessage(
                                                    activity,
                                                    getString(R.string.service_error),
                                                    svError.description
                                                )
                                            }

                                            override fun onResult(response: Any?, errorMessage: Any?) {
                                                ProgressDialogManager.getSharedInstance().dismiss()
                                                val svError = ServiceError()
                                                // A non-null buildErrorPayload result counts as
                                                // success and updates the local record inside a
                                                // Realm transaction; any other result shows the
                                                // service error description on the UI thread.
                                                if (service.buildErrorPayload(
                                                        activity,
                                                        response,
                                                        0,
                                                        svError
                                                    ) != null
                                                ) {
                                                    RealmService.getInstance()
                                                        .runTransaction { updateCanChangeSetting(canChange) }
                                                } else {
                                                    activity.runOnUiThread { showServiceError(svError) }
                                                }
                                            }
                                        })
                                }
                            }.start()
                            //update backend
                            false
                        })
                }

                // Reset clicks go through onResetAccessCodeClicked, which chooses the flow at
                // click time from the logged-in state.
                footerViewHolder.resetButton.setOnClickListener(this::onResetAccessCodeClicked)
            }
        }
    }

    /**
     * One list row. Header rows use the two-argument constructor, which stores an empty
     * description.
     */
    class StoreDetailItem {
        val title: String
        val description: String?
        val isHeader: Boolean

        /**
         * Used for section headers, where only the title is bound.
         */
        constructor(title: String, isHeader: Boolean) {
            this.title = title
            description = ""
            this.isHeader = isHeader
        }

        constructor(title: String, description: String?, isHeader: Boolean) {
            this.title = title
            this.description = description
            this.isHeader = isHeader
        }
    }

    /**
     * Runs once, after the fetch finishes or right away when no fetch is needed. It builds rows
     * only when storeNumber resolves to a store, then wires up the list, the title and the back
     * button.
     */
    private fun setupViews() {
        val store: Store2? = StoreManager.findStoreByNumber(storeNumber)
        if (store != null) {
            storeId = store.fetchStoreId()
            // The casts hold because mutableListOf returns an ArrayList.
            locationItems = buildLocationItems(store) as ArrayList<StoreDetailItem>
            configurationItems = buildConfigurationItems(store) as ArrayList<StoreDetailItem>
        }
        recyclerView = findViewById(R.id.list)
        _listHelper = ListHelper(activity)
        val allowRefreshLocationCodeString = NomeSettingsCache.getSetting("allowRefreshLocationCode")
        // Missing or empty setting allows refreshing the location code
        val allowRefreshLocationCode = if (!allowRefreshLocationCodeString.isNullOrEmpty()) allowRefreshLocationCodeString.toBoolean() else true
        adapter = StoreLocationAdapter(locationItems, configurationItems, allowRefreshLocationCode)
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recyclerView?.adapter = adapter

        val storeInfo = getString(R.string.location) + " " + storeNumberStripped
        // The large title view is filled in only when SubWayApplication.firstRunDone is false; the
        // toolbar label is always set.
        if (!SubWayApplication.firstRunDone)
        {
            val textViewTitle = findViewById<TextView>(R.id.text_view_title)
            textViewTitle.text = storeInfo
        }
        val storeInfoTextView = findViewById<TextView>(R.id.toolbar_store_number)
        storeInfoTextView.text = storeInfo
        findViewById<LinearLayout>(R.id.linear_layout_back).setOnClickListener { this.onBackPressed() }

        // When the current store reports errors, the list helper is refreshed.
        val currentStore = StoreManager.getCurrentStore(this)
        if (currentStore != null && StoreManager.hasErrors(currentStore)) {
            _listHelper?.refresh()
        }
    }

    /**
     * Shared by the reset result dialogs; it has only an OK button, which dismisses it.
     */
    private fun showMessageDialog(title: String, message: String) {
        AlertDialog.Builder(this@StoreDetailsActivity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.ok, null)
            .show()
    }

    private fun showResetFailureDialog() {
        showMessageDialog(getString(R.string.reset_location_code), getString(R.string.location_code_failure))
    }

    private fun showResetSuccessDialog() {
        showMessageDialog(getString(R.string.reset_location_code), getString(R.string.location_code_success))
    }

    /**
     * setContentView runs first because setupViews looks up views in this layout. Without extras
     * the activity finishes at once, and nothing is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_details_activity)
        activity = this
        layoutInflater = getLayoutInflater()
        if (intent.extras != null) {
            val userSignInType = AppPreferences.getInstance(activity).userSignInType
            // This is an identity comparison, which is reliable for enum constants.
            isPartnerSignIn = userSignInType === AppPreferences.UserSignInType.SIUserSignInTypePartnerId
            // Retrieve accessCode from intent extras
            accessCode = intent.getStringExtra("accessCode") ?: ""
            storeNumber = intent.getStringExtra("storeNumber")
            storeNumberStripped = intent.getStringExtra("storeNumberStripped")

            // A fetch is made only when logged in and both the stripped number and device serial
            // are present; every other path builds the list right away from local data.
            if (BrandFlags.isUserLoggedIn()) {
                val deviceId = DeviceIdHelper.getSerialNumber(this)
                if (storeNumberStripped != null && deviceId != null) {
                    ProgressDialogManager.getSharedInstance()
                        .show(supportFragmentManager, getString(R.string.loading_))
                    storeRepository.getStoreInfo(deviceId, storeNumberStripped ?: "", object : PortalDataManager.StoreInfoCallback {
                        // Both callbacks dismiss the progress dialog and call setupViews, so the
                        // list appears either way; on error storeDetails stays null and the rows
                        // show empty values.
                        override fun onStoreInfo(details: StoreDetails?) {
                            ProgressDialogManager.getSharedInstance().dismiss()
                            storeDetails = details
                            setupViews()
                        }

                        override fun onError(errorCode: Int?) {
                            ProgressDialogManager.getSharedInstance().dismiss()
                            setupViews()
                        }
                    })
                } else {
                    setupViews()
                }
            } else {
                setupViews()
            }
        } else {
            finish()
        }
    }
}
