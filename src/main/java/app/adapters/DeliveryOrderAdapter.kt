/*
 * Shows delivery orders in a RecyclerView, one row per entry of orders, with each row's status
 * text, employee, update time and button states taken from orderStatuses by the order's orderId.
 * onCreateViewHolder inflates a row and onBindViewHolder calls bind to fill it. onBindViewHolder
 * then attaches click handlers that log the click and pass a status code to
 * OrderActionListener.updateOrderStatus. When that callback reports failure, updateButtons
 * restores the buttons from whatever orderStatuses holds at that moment. Because orders and
 * orderStatuses are public vars, a replaced map is picked up by the next bind or failed-update
 * callback.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppLogger
import app.util4.formatDateMdyHm
import app.util4.prefixDollar
import com.bridabex.goops.database.entity.DeliveryOrder
import com.bridabex.goops.database.entity.DeliveryOrderStatus
import com.bridabex.subops.R
import java.util.Date

class DeliveryOrderAdapter(
    val context: Context?,
    var orders: List<DeliveryOrder>,
    var orderStatuses: Map<String, DeliveryOrderStatus>,
    private val interactionListener: OrderActionListener
) : RecyclerView.Adapter<DeliveryOrderAdapter.OrderViewHolder>() {

    /**
     * Implemented by the screen hosting the list. The adapter only forwards clicks here and never
     * changes orders or orderStatuses itself.
     */
    interface OrderActionListener {
        fun openDetails(orderId: String)
        /**
         * status is one of the codes used in bind. The callback's Boolean is read as success; only
         * false makes the row recompute its buttons.
         */
        fun updateOrderStatus(orderId: String, status: Int, callback: (Boolean) -> Unit)
    }

    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        
        private val providerIcon: ImageView = itemView.findViewById(R.id.provider_icon)
        private val providerName: TextView = itemView.findViewById(R.id.provider_name)
        private val orderType: TextView = itemView.findViewById(R.id.order_type)
        private val confirmationNumber: TextView = itemView.findViewById(R.id.order_confirmation_number)
        private val total: TextView = itemView.findViewById(R.id.order_total)
        private val deliveryDate: TextView = itemView.findViewById(R.id.order_delivery_date)
        private val status: TextView = itemView.findViewById(R.id.order_status)
        private val employee: TextView = itemView.findViewById(R.id.order_employee)
        private val lastUpdated: TextView = itemView.findViewById(R.id.order_last_updated_date)
        /**
         * Public so onBindViewHolder can set the alternating row color after bind has run.
         */
        val orderBackground: View = itemView.findViewById(R.id.order_background)

        /**
         * These buttons are public because onBindViewHolder attaches their listeners and disables
         * them on click, outside the holder.
         */
        val acceptButton: Button = itemView.findViewById(R.id.btn_accept_order)
        val rejectButton: Button = itemView.findViewById(R.id.btn_reject_order)
        val detailsButton: Button = itemView.findViewById(R.id.btn_details_order)
        val snoozeButton: Button = itemView.findViewById(R.id.btn_snooze_order)

        /**
         * Kept so updateButtons can find this row's status again when a failed update calls it
         * later without arguments.
         */
        private var order: DeliveryOrder? = null

        fun bind(order: DeliveryOrder?) {

            this.order = order

            // With a null order every text field is set to null and the fallback icon is shown.
            providerName.text = order?.providerName
            // Determine which icon will be used for the current order
            when (order?.providerName) {
                "Dine Time Delivery" ->
                    providerIcon.setImageResource(R.drawable.ic_orders_dine_time)
                "Awesomesauce Delivery" ->
                    providerIcon.setImageResource(R.drawable.ic_orders_awesomesauce)
                "Chews You Delivery" ->
                    providerIcon.setImageResource(R.drawable.ic_orders_chews_you)
                "Grub Hub" ->
                    providerIcon.setImageResource(R.drawable.ic_orders_grubhub)
                // Catch-all default icon
                else ->
                    providerIcon.setImageResource(R.drawable.ic_orders_subway_catering)
            }
            // Only the first character is title-cased, so "delivery" becomes "Delivery" and the
            // rest is left as is.
            orderType.text = order?.shippingMethod?.let { it.replaceFirstChar(Char::titlecase) }
            confirmationNumber.text = order?.confirmationNumber
            total.text = order?.totalPrice.prefixDollar()
            // A null pickupDeliveryTime becomes 0L, so the row shows the epoch moment formatted as
            // a date instead of hiding the field.
            deliveryDate.text = Date(order?.pickupDeliveryTime ?: 0L).formatDateMdyHm()

            // A null order or orderId looks up the key "", and a missing entry falls back to a
            // freshly built DeliveryOrderStatus, so the code below always has a model to read.
            val statusModel = orderStatuses[order?.orderId ?: ""] ?: DeliveryOrderStatus()
            
            // Status codes: 1 accepted, 2 rejected, 3 snoozed, 6 pending
            when (statusModel.status) {
                1 -> {
                    // With a null context the status text becomes null and the color is left
                    // unchanged. The same happens in every branch.
                    status.text = context?.getString(R.string.order_status_accepted)
                    context?.let {
                        status.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.colorPrimary
                            )
                        )
                    }
                }
                6 -> {
                    status.text = context?.getString(R.string.order_status_pending)
                    context?.let {
                        status.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.colorPrimary
                            )
                        )
                    }
                }
                3 -> {
                    status.text = context?.getString(R.string.order_status_snoozed)
                    context?.let {
                        status.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.colorPrimary
                            )
                        )
                    }
                }
                2 -> {
                    status.text = context?.getString(R.string.order_status_rejected)
                    context?.let {
                        status.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.red
                            )
                        )
                    }
                }
                else -> {}
            }

            // Hiding with GONE rather than INVISIBLE lets the row collapse the space. Both
            // branches set visibility, which is needed because holders are reused for other
            // orders.
            if (statusModel.employeeName.isNullOrEmpty()) {
                employee.visibility = View.GONE
            } else {
                employee.visibility = View.VISIBLE
                employee.text = statusModel.employeeName
            }

            // updatedDateLong is treated as epoch milliseconds by Date. A null value hides the
            // field instead of showing a 1970 date.
            if (statusModel.updatedDateLong == null) {
                lastUpdated.visibility = View.GONE
            } else {
                lastUpdated.visibility = View.VISIBLE
                lastUpdated.text = if (statusModel.updatedDateLong != null) {
                    val updateDate = statusModel.updatedDateLong
                    Date(updateDate ?: 0L).formatDateMdyHm()
                } else {
                    ""
                }
            }

            // Runs last so the enabled states match the status model that bind just read.
            updateButtons()
        }

        /**
         * Re-reads orderStatuses instead of reusing bind's model, so a map replaced after binding
         * is taken into account. For example, a status of 3 after a failed accept re-enables
         * accept and reject but not snooze. A status outside 1, 2, 3 and 6 leaves all three
         * buttons as they were. The details button is never touched.
         */
        fun updateButtons() {
            val statusModel = orderStatuses[order?.orderId ?: ""] ?: DeliveryOrderStatus()
            
            when (statusModel.status) {
                6 -> {
                    acceptButton.isEnabled = true
                    rejectButton.isEnabled = true
                    snoozeButton.isEnabled = true
                }
                1 -> {
                    acceptButton.isEnabled = false
                    rejectButton.isEnabled = false
                    snoozeButton.isEnabled = false
                }
                2 -> {
                    acceptButton.isEnabled = false
                    rejectButton.isEnabled = false
                    snoozeButton.isEnabled = false
                }
                3 -> {
                    acceptButton.isEnabled = true
                    rejectButton.isEnabled = true
                    snoozeButton.isEnabled = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the layout's params are resolved.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_delivery_order, parent, false)
        return OrderViewHolder(v)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, i: Int) {
        // get DeliveryOrder object
        val order = orders[i]
        // bind must run before the listeners below, because they disable buttons whose starting
        // state bind sets.
        holder.bind(order)

        // Everything in this block, the row color and all four click listeners, is skipped when
        // context is null, leaving the row without click handling.
        context?.let {
            holder.orderBackground.setBackgroundColor(
                ContextCompat.getColor(
                    it, when (i % 2 == 0) {
                        true -> R.color.app_list_row_background_light
                        else -> R.color.app_list_row_background_dark
                    }
                )
            )
            // Accept button behavior
            holder.acceptButton.setOnClickListener {
                // An order without an id makes the click do nothing, and it is not logged.
                order.orderId?.let { id ->
                    AppLogger.logScreenEvent(
                        "Click on Accept [acceptOrder] at order from ${order.providerName}",
                        "Notifications",
                        "Confirmation number is ${order.confirmationNumber}"
                    )

                    // Disable buttons to avoid double-click actions
                    holder.acceptButton.isEnabled = false
                    holder.rejectButton.isEnabled = false
                    holder.snoozeButton.isEnabled = false

                    // On success nothing is re-enabled here. The buttons stay disabled until the
                    // row is bound again with the new status.
                    interactionListener.updateOrderStatus(id, 1) {
                        if (!it) {
                            holder.updateButtons()
                        }
                    }
                }
            }

            // Reject button behavior
            holder.rejectButton.setOnClickListener {
                order.orderId?.let { id ->
                    AppLogger.logScreenEvent(
                        "Click on Reject [rejectOrder] at order from ${order.providerName}",
                        "Notifications",
                        "Confirmation number is ${order.confirmationNumber}"
                    )

                    // Disable buttons to avoid double-click actions
                    holder.acceptButton.isEnabled = false
                    holder.rejectButton.isEnabled = false
                    holder.snoozeButton.isEnabled = false

                    interactionListener.updateOrderStatus(id, 2) {
                        if (!it) {
                            holder.updateButtons()
                        }
                    }
                }
            }

            // Snooze button behavior
            holder.snoozeButton.setOnClickListener {
                order.orderId?.let { id ->
                    AppLogger.logScreenEvent(
                        "Click on Snooze [snoozeOrder] at order from ${order.providerName}",
                        "Notifications",
                        "Confirmation number is ${order.confirmationNumber}"
                    )

                    // Only snooze is disabled, leaving accept and reject usable, which matches
                    // what updateButtons enables for a snoozed order (status 3).
                    holder.snoozeButton.isEnabled = false

                    interactionListener.updateOrderStatus(id, 3) {
                        if (!it) {
                            holder.updateButtons()
                        }
                    }
                }
            }

            holder.detailsButton.setOnClickListener {
                // Unlike the other buttons, the click is logged before the id check, so a details
                // click on an order without an id is still logged.
                AppLogger.logScreenEvent(
                    "Click on Details [details] at order from ${order.providerName}",
                    "Notifications",
                    "Confirmation number is ${order.confirmationNumber}"
                )

                order.orderId?.let {
                    interactionListener.openDetails(it)
                }
            }
        }
    }

    /**
     * Row count follows orders directly, so after reassigning orders the RecyclerView must be told
     * of the change before it asks for new positions.
     */
    override fun getItemCount() = orders.size
}
