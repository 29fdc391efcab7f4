package com.bridabex.goops.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import accounts.StoreManager
import app.adapters.CategoryScheduleAdapter
import app.adapters.FilterAdapter
import app.adapters.PreppingAdapter3
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.squareup.picasso.Callback as PicassoCallback
import com.bridabex.goops.customviews.KeyboardDismissingRecyclerView
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao
import com.bridabex.goops.subventory.SubWayApplication
import extensions.getFragmentApplication
import fragments.MvvmFragment
import app.prepping2.PreppingCountsDialog
import app.ui.PermissionRequest
import helpers.PrinterConnectionListener
import interfaces.UserSessionListener
import com.bridabex.subops.R.id as ViewIds
import managers.TaskManager
import permission.PermissionRequester
import app.email.ArrowPopup
import app.prepping.LabelPrinter
import prepping.StorePreferences
import app.prepping.UserDefaultManager
import printing.RFIDPrinterStatus
import app.util4.DayOfWeekUtils
import app.util2.Utilities
import app.viewmodel.PreppingThawingViewModel
import weather.viewmodel.WeatherViewModel
import weather.viewmodel.WeatherViewModelFactory

class PreppingFragment : MvvmFragment(), View.OnClickListener,
    PreppingAdapter3.PreppingActionListener, CategoryScheduleAdapter.CategoryScheduleListener {

    private var callback3: PicassoCallback? = null
    private var changeQuantityDialog: ArrowPopup? = null
    private var dataLoader: PreppingThawingViewModel? = null
    private var eventListener: WeatherViewModel? = null
    private var thawingSchedule: PreppingThawingScheduleModel? = null
    private var closeModeCurrentView = false
    private var locationKey: String? = null
    private var labelPrinter: LabelPrinter? = null
    private lateinit var storeNumber: String
    private var printerStatus: RFIDPrinterStatus? = null
    private var dataLoader2: FilterAdapter? = null
    private var callback5: PrinterConnectionListener? = null
    private var controller: PreppingCountsDialog? = null
    private var countFormatter: PermissionRequester? = null
    private lateinit var mView: View
    private var initialized = false

    private var thawingItemDao: com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao? = null

    private var thawingScheduleDao: com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao? = null

    private var unscheduledDao: com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao? = null
    private var allowPartial: Boolean = false

    private var mainDao: MainDao? = null
    private var callback4: UserSessionListener? = null
    private lateinit var parentListener: MvvmFragment.MvvmFragmentListener
    private var itemsAdapter: PreppingAdapter3? = null
    private var categoryAdapter: CategoryScheduleAdapter? = null
    private var callback: PreppingFragmentListener? = null
    private var hasExtraPanel = false

    private var searchQuery: String? = null
    private var disposables1: io.reactivex.disposables.CompositeDisposable? = null

    private var isReadOnly = false

    interface PreppingFragmentListener {
        fun onDataChanged()
        fun onLoadingChanged(loading: Boolean)
        fun onCountChanged(count: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement all four listener interfaces; each cast fails at attach
        // with a message naming the missing interface.
        callback = try {
            activity as PreppingFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement PreppingFragmentListener")
        }
        parentListener = try {
            activity as MvvmFragment.MvvmFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement MvvmFragmentListener")
        }
        callback4 = try {
            activity as UserSessionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement UserSessionListener")
        }
        callback5 = try {
            activity as PrinterConnectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement PrinterConnectionListener")
        }
    }

    /**
     * Taps on the header areas only dismiss the keyboard; the right toolbar button switches views
     * instead.
     */
    override fun onClick(view: View) {
        when (view.id) {
            com.bridabex.subops.R.id.header -> Utilities.hideKeyboard(activity)
            com.bridabex.subops.R.id.productLayout -> Utilities.hideKeyboard(activity)
            com.bridabex.subops.R.id.scheduleHeader -> Utilities.hideKeyboard(activity)
            com.bridabex.subops.R.id.toolbar_right_button -> toggleView()

            else -> {
                val context = view.context
                Utilities.hideSoftKeyboard(context, view)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val context = context
        val isNome = Utilities.isFlavorEnabled()
        countFormatter = PermissionRequester(context, this, null, isNome)
        // The label printer, DAOs and partial-prep flag are set only when a context is present;
        // otherwise they stay null or false.
        getContext()?.let { ctx ->
            labelPrinter = LabelPrinter(ctx)
            thawingItemDao = AppDatabase.getAppDatabase(ctx).preppingThawingItemDao()
            thawingScheduleDao = AppDatabase.getAppDatabase(ctx).preppingThawingScheduleDao()
            unscheduledDao = AppDatabase.getAppDatabase(ctx).unscheduledPreppingDao()
            allowPartial = UserDefaultManager.isPartialAllowed()
            mainDao = AppDatabase.getAppDatabase(ctx).agendaDao()
        }
        val requireActivity2 = getFragmentApplication(this)
        val weatherRepository = SubWayApplication.getApiService()
        val viewModelFactory = WeatherViewModelFactory(requireActivity2, weatherRepository)
        eventListener =
            ViewModelProviders.of(this, viewModelFactory).get(
                WeatherViewModel::class.java
            )
        // When the location permission is granted, the host is told the data changed before the
        // items are refreshed.
        countFormatter?.requestPermission(
            PermissionRequest.LOCATION_WEATHER.getPermissionInfo(),
            object : PermissionRequester.PermissionCallbackAdapter() {
                override fun onPermissionGranted() {
                    this@PreppingFragment.callback?.onDataChanged()
                    this@PreppingFragment.refreshItems()
                }
            })
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(
            com.bridabex.subops.R.layout.fragment_scheduler,
            viewGroup,
            false
        ).also { mView = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        changeQuantityDialog?.dismiss()
        // disposables1 must be assigned before the fragment is destroyed, because the !! throws
        // otherwise.
        disposables1!!.dispose()
        callback3 = null
        eventListener = null
        itemsAdapter = null
        dataLoader2 = null
        // onDestroyView has already run, so the view may be gone
        view?.findViewById<KeyboardDismissingRecyclerView>(ViewIds.schedulerRecyclerView)
            ?.adapter = null
        categoryAdapter = null
        TaskManager.getInstance().stop()
        // The printer listener is notified before its reference is dropped on the next line.
        callback5?.onPrinterConnected()
        callback5 = null
        // Any open scheduler dialog is dismissed so it does not outlive the fragment.
        findSchedulerFragment()?.dismiss()
        controller = null
        countFormatter = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The requester gets the result first, so its grant callback (refresh in onCreate) can
        // run.
        countFormatter?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        val context = context
        if (context != null) {
            parentListener.onIconChanged(
                ContextCompat.getDrawable(
                    context,
                    com.bridabex.subops.R.drawable.ic_scheduler_toolbar
                )
            )
            if (!hasExtraPanel) {
                parentListener.onItemRemoved(
                    ContextCompat.getColor(
                        context,
                        if (hasExtraPanel) com.bridabex.subops.R.color.white else com.bridabex.subops.R.color.mobile_toolbar_text_color
                    )
                )
            }
        }
        parentListener.onShowDetails()
        parentListener.onFinishRequested()
        // A schedule dated at or before the start of today counts as initialized; for example,
        // yesterday's epochDate gives true, tomorrow's gives false. With no schedule or no date,
        // the previous value is kept.
        thawingSchedule?.epochDate?.toLong()?.let {
            initialized = it <= DayOfWeekUtils.getTodayStartMillis()
        }
        // The submit action is offered only for a schedule that is not yet initialized (dated
        // after today) and only when editing is enabled; otherwise the print action is shown.
        if (!initialized && UserDefaultManager.isEditEnabled()) {
            parentListener.onSubmitPressed()
        } else {
            parentListener.onPrintStarted()
        }
        if (!isReadOnly) {
            parentListener.onCountChanged(3)
            parentListener.onLabelChanged(resources.getString(com.bridabex.subops.R.string.count))
        } else {
            parentListener.onPrintStarted()
        }
        parentListener.onCancelPressed()
        if (hasExtraPanel) {
            val headerText = if (!Utilities.isBOHA()) {
                resources.getString(com.bridabex.subops.R.string.prepping_scheduler)
            } else {
                resources.getString(com.bridabex.subops.R.string.prepping_scheduler_and_printing_labels)
            }
            parentListener.onCodeEntered(headerText)
        } else {
            parentListener.onCodeEntered("")
        }
        parentListener.onNoteAdded()
        // Falls back to an empty string when no store number is stored, so the lateinit field is
        // always assigned once the fragment has resumed.
        storeNumber = StorePreferences.getStoreNumber(getContext()) ?: ""
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so the store number is set here before it is passed to
        // getItemsForSchedule below.
        storeNumber = StorePreferences.getStoreNumber(getContext()) ?: ""
        printerStatus = activity?.let { StoreManager.getCurrentStore(it) }

        // Load thawing data for the current schedule
        thawingSchedule?.let { schedule ->
            locationKey = schedule.uniqueId
            // Filters are built only after a non-null result has been displayed; with no loader or
            // no result, neither step runs.
            dataLoader?.let { loader ->
                loader.getItemsForSchedule(schedule.uniqueId, this.storeNumber)?.let { result ->
                    displayThawingData(result)
                    setupFilters()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The shared task manager is stopped on every stop and again in onDestroy, so no task
        // keeps running while the fragment is not visible.
        TaskManager.getInstance().stop()
    }
}
