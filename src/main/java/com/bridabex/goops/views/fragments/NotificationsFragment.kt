/*
 * Shows a store's delivery orders in a RecyclerView and lets the user filter them into pending,
 * snoozed or all, and change an order's status. Two LiveData streams from DeliveryOrderViewModel
 * fill allOrders and the statuses map. Each emission re-runs applyFilter, which rebuilds the
 * visible list, the three button counts and the adapter contents. Status changes from the adapter
 * go through promptEmployeeName, which reuses an unexpired session operator or asks for a name.
 * The change is then written through DeliveryOrderRepository, and status 3 also schedules a
 * five-minute snooze alarm. The host activity must implement ActionListener, and onAttach enforces
 * this.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.DeliveryOrderViewModel
import com.bridabex.goops.Loading.LoadingFragment
import com.bridabex.goops.database.entity.DeliveryOrder
import com.bridabex.goops.database.entity.DeliveryOrderStatus
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import app.viewmodel.factory.ViewModelFactoryB
import app.adapters.DeliveryOrderAdapter
import permission.SessionTimeout
import app.prepping.DeliveryOrderRepository
import app.prepping.UserDefaultManager
import app.prepping2.ErrorReportingFragment.ActionListener
import app.util2.AppLogger
import app.util2.AppPreferences
import app.util2.ProgressDialogManager
import app.util4.BrandFlags
import app.util2.Utilities
import app.ui.AlarmScheduler

class NotificationsFragment : LoadingFragment(), DeliveryOrderAdapter.OrderActionListener,
    SessionTimeout.TimeoutProvider {
    /**
     * Null until onViewCreated, so every use goes through a safe call.
     */
    private var ordersViewModel: DeliveryOrderViewModel? = null
    private var adapter: DeliveryOrderAdapter? = null

    /**
     * Assigned in onAttach, so it is ready before onCreate, onViewCreated or onResume use it.
     */
    private lateinit var parentListener: ActionListener
    /**
     * Built in onCreate with this fragment as TimeoutProvider, so its expiry follows
     * getTimeoutSeconds.
     */
    private lateinit var sessionManager: SessionTimeout
    private lateinit var filterPending: Button
    private lateinit var filterSnoozed: Button
    private lateinit var filterAll: Button

    /**
     * setOrders replaces this list as a whole. The initial empty instance is the one handed to the
     * adapter constructor.
     */
    private var allOrders: MutableList<DeliveryOrder> = mutableListOf()
    /**
     * Keyed by orderId. The same map instance is given to the adapter, so clearing and refilling
     * it in updateStatuses is seen there too. An order with no entry here counts as pending.
     */
    private val statuses: HashMap<String, DeliveryOrderStatus> = hashMapOf()
    /**
     * Expected to be "pending", "snoozed" or "all". Any other value leaves filteredOrders as it
     * was but still refreshes the counts.
     */
    private var filter = "all"
    private var filteredOrders: MutableList<DeliveryOrder> = mutableListOf()

    /**
     * Both queries use the store number read at call time. LiveData delivers only while the
     * fragment is started, so the filter buttons assigned later in onViewCreated exist before
     * setOrders or updateStatuses run.
     */
    private fun observeOrders() {
        ordersViewModel?.getOrders(AppPreferences.getInstance(context).storeNumber)
            ?.observe(this, { orders -> setOrders(orders) })
        ordersViewModel?.getOrderStatuses(AppPreferences.getInstance(context).storeNumber)
            ?.observe(this, { statuses -> updateStatuses(statuses) })
    }

    /**
     * nextAction receives the operator name, or null when the dialog input is blank or the dialog
     * is cancelled.
     */
    private fun promptEmployeeName(nextAction: (String?) -> Unit) {
        if (sessionManager.isExpired().not()) {
            nextAction(sessionManager.getOperatorName())
            return
        }

        val dialog = AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(R.string.prompt_employee_name)
            .setView(R.layout.dialog_prompt_session_employee)
            .setPositiveButton(R.string.ok) { di, _ ->
                val input = (di as? AlertDialog)?.findViewById<EditText>(R.id.employeeNameTextView)
                val text = input?.text.toString()
                if (text.isNotBlank()) {
                    // Expiring first ensures startSession replaces any old operator with the newly
                    // typed name.
                    sessionManager.expire()
                    sessionManager.startSession(text)
                    (requireActivity() as? SubOpsMainActivity)?.updateSessionDisplay()
                    nextAction(text)
                } else {
                    nextAction(null)
                }
            }
            .create()
        // Dismissing with back or an outside tap still reports null, so the caller's callback
        // always runs.
        dialog.setOnCancelListener {
            nextAction(null)
        }
        dialog.show()
        // The dialog is sized after show() to the unit_400 width with wrapped height, then
        // centered.
        dialog.window?.setLayout(
            requireContext().resources.getDimensionPixelOffset(R.dimen.unit_400),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setGravity(Gravity.CENTER)
    }

    /**
     * Example: A has no status, B has status 3 and C has status 1. Pending gives [A], snoozed
     * gives [B] and all gives [A, B, C]. The labels then read all 3, snoozed 1 and pending 1, so C
     * appears only under all.
     */
    private fun applyFilter(newFilter: String) {
        filter = newFilter
        when (filter) {
            "pending" -> filteredOrders = allOrders.filter {
                statuses[it.orderId]?.status == null
            }.toMutableList()
            // status 3 marks a snoozed order
            "snoozed" -> filteredOrders = allOrders.filter {
                statuses[it.orderId]?.status == 3
            }.toMutableList()
            "all" -> filteredOrders = allOrders
        }
        // Counts are always taken from allOrders, whatever the current filter. The labels are not
        // updated while the fragment is detached.
        context?.apply {
            filterAll.text = String.format(getString(R.string.notifications_filter_all, allOrders.size))

            val snoozedC = allOrders.filter {
                statuses[it.orderId]?.status == 3
            }.size
            filterSnoozed.text = String.format(getString(R.string.notifications_filter_snoozed, snoozedC))

            val pendingC = allOrders.filter {
                statuses[it.orderId]?.status == null
            }.size
            filterPending.text = String.format(getString(R.string.notifications_filter_pending, pendingC))
        }
        adapter?.orders = filteredOrders.toMutableList()
        adapter?.notifyDataSetChanged()
    }

    /**
     * A null list is ignored. An empty list keeps the previous orders, but the filter is still
     * reapplied.
     */
    private fun setOrders(orders: List<DeliveryOrder>?) {
        if (orders != null) {
            if (orders.isNotEmpty()) {
                val list = mutableListOf<DeliveryOrder>()
                list.addAll(orders)
                allOrders = list
            }
            // Re-points the adapter at the shared map so it shows the latest statuses alongside
            // the new orders.
            adapter?.orderStatuses = statuses
            applyFilter(filter)
        }
    }

    /**
     * Rebuilds the map from scratch. A null list leaves it empty, which makes every order pending.
     * A status with a null orderId is stored under "", and a later duplicate orderId overwrites an
     * earlier one.
     */
    private fun updateStatuses(statuses: List<DeliveryOrderStatus>?) {
        this.statuses.clear()
        statuses?.forEach { status ->
            this.statuses[status.orderId ?: ""] = status
        }
        adapter?.orderStatuses = this.statuses
        applyFilter(filter)
    }

    /**
     * Passes the tapped order id to the host through onNameChanged.
     */
    override fun openDetails(orderId: String) {
        parentListener.onNameChanged(orderId)
    }

    /**
     * The timeout source depends on whether a user is logged in.
     */
    override fun getTimeoutSeconds(): Int? {
        return if (BrandFlags.isUserLoggedIn()) {
            Utilities.getSessionTimeoutSeconds()
        } else {
            UserDefaultManager.sessionTimeoutOps
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at once with a clearer message when the host activity lacks ActionListener.
        try {
            // Try to do a cast of the activity an assign to our listener variable
            parentListener = activity as ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${activity.toString()} must implement MvvmFragmentListener")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Needs a context, which is available once the fragment is attached.
        sessionManager = SessionTimeout(requireContext(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Changes the host activity's window so the layout resizes when the soft keyboard appears.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    /**
     * On every resume, sets the host's icon, runs a fixed series of listener calls and ends by
     * passing the notifications string to onCodeEntered.
     */
    override fun onResume() {
        super.onResume()
        context?.apply {
            parentListener.onIconChanged(ContextCompat.getDrawable(this, R.drawable.ic_notifications))
        }
        parentListener.onShowDetails()
        parentListener.onTitleChanged()
        parentListener.onPrintStarted()
        parentListener.onPreviousPressed()
        parentListener.onTitleChanged()
        parentListener.onCodeEntered(resources.getString(R.string.notifications))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The view model is scoped to this fragment and built by a factory given the settings
        // repository.
        ordersViewModel = ViewModelProviders
            .of(this, ViewModelFactoryB(SubWayApplication.getSettingsRepo()))
            .get(DeliveryOrderViewModel::class.java)

        // The adapter starts with the current orders and the shared statuses map. Later,
        // applyFilter replaces its orders list.
        adapter = DeliveryOrderAdapter(
            context,
            allOrders,
            statuses,
            this
        )
        val rv = view.findViewById<RecyclerView>(R.id.delivery_orders_list)

        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        observeOrders()
        context?.apply {
            // Starts observing new orders for this fragment with an empty completion callback.
            DeliveryOrderRepository(this).observeNewOrders(this@NotificationsFragment) {}
        }

        filterPending = view.findViewById(R.id.delivery_orders_filter_pending)
        filterSnoozed = view.findViewById(R.id.delivery_orders_filter_snoozed)
        filterAll = view.findViewById(R.id.delivery_orders_filter_all)
        val refreshBtn = view.findViewById<ImageView>(R.id.delivery_orders_refresh)

        // The initial highlight matches the default "all" filter.
        context?.let {
            filterPending.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
            filterSnoozed.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
            filterAll.setBackgroundColor(ContextCompat.getColor(it, R.color.app_button_enabled))
        }

        // Each filter button logs the event, applies its filter and highlights itself while
        // clearing the other two.
        filterPending.setOnClickListener {
            AppLogger.logScreenEvent(
                "Displaying pending notifications...",
                "Notifications",
                ""
            )
            applyFilter("pending")

            context?.let {
                filterPending.setBackgroundColor(ContextCompat.getColor(it, R.color.app_button_enabled))
                filterSnoozed.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
                filterAll.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
            }
        }
        filterSnoozed.setOnClickListener {
            AppLogger.logScreenEvent(
                "Displaying snoozed notifications...",
                "Notifications",
                ""
            )
            applyFilter("snoozed")

            context?.let {
                filterPending.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
                filterSnoozed.setBackgroundColor(ContextCompat.getColor(it, R.color.app_button_enabled))
                filterAll.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
            }
        }
        filterAll.setOnClickListener {
            AppLogger.logScreenEvent(
                "Displaying all notifications...",
                "Notifications",
                ""
            )
            applyFilter("all")

            context?.let {
                filterPending.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
                filterSnoozed.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
                filterAll.setBackgroundColor(ContextCompat.getColor(it, R.color.app_button_enabled))
            }
        }

        refreshBtn.setOnClickListener {
            context?.apply {
                AppLogger.logScreenEvent(
                    "Click on refresh button [refreshOrders]",
                    "Notifications",
                    ""
                )
                // The shared progress dialog stays up until the repository's completion callback
                // dismisses it.
                ProgressDialogManager.getSharedInstance().show(
                    parentFragmentManager,
                    getString(R.string.notifications_reloading)
                )
                val r = DeliveryOrderRepository(this)
                r.observeNewOrders(this@NotificationsFragment) {
                    ProgressDialogManager.getSharedInstance().dismiss()
                    AppLogger.logScreenEvent(
                        "Finished retrieving new orders",
                        "Notifications",
                        ""
                    )
                }
            }
        }
    }

    /**
     * A status change goes ahead only after an operator name is known. With no name,
     * nextAction(false) is reported and the repository is never called.
     */
    override fun updateOrderStatus(orderId: String, status: Int, nextAction: (Boolean) -> Unit) {
        promptEmployeeName {
            if (it == null) {
                nextAction(false)
            } else {
                context?.apply {
                    // Status 3 means snooze. It passes 5 to the repository, formats 5 into the
                    // toast and schedules a 5-minute alarm for the order.
                    if (status == 3) {
                        DeliveryOrderRepository(this).updateOrderStatus(
                            orderId,
                            it,
                            status,
                            5
                        ) { nextActionRes ->
                            Toast.makeText(
                                this@NotificationsFragment.context,
                                String.format(getString(R.string.order_snooze_toast), 5),
                                Toast.LENGTH_LONG
                            ).show()
                            val alarmScheduler = AlarmScheduler
                            alarmScheduler.scheduleOrderSnooze(this@NotificationsFragment.context, orderId, 5)
                            // Reapplying the current filter refreshes the list and counts as soon
                            // as the update completes.
                            applyFilter(filter)
                            nextAction(nextActionRes)
                        }
                    } else {
                        DeliveryOrderRepository(this).updateOrderStatus(
                            orderId,
                            it,
                            status
                        ) { nextActionRes ->
                            applyFilter(filter)
                            // The repository's result is passed straight back to the adapter's
                            // callback.
                            nextAction(nextActionRes)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only calls super, so nothing fragment-specific is released when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
