/*
 * Fetches delivery orders for the configured store from a remote API, maps them to DeliveryOrder
 * rows stored through MainDao, and sends order status changes back. observeNewOrders reads the
 * latest stored order once and requests a date window asynchronously. syncOrders builds the same
 * window from the latest sync record but blocks on the call. FetchOrdersCallback and
 * StatusCallback handle asynchronous responses and write through the repository's dao. Results are
 * reported through an optional Boolean callback, though some early exits return without calling
 * it.
 */
package app.prepping

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.api.ApiClientFactory
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.AppPreferences
import app.util2.TokenStore
import app.device2.DeviceIdHelper
import app.util4.addDaysCopy
import app.util4.addToField
import app.util4.formatDateMdyHm
import app.util4.observeOnce
import util.parseEpochMillisUtc
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.DeliveryOrder
import com.bridabex.goops.database.entity.DeliveryOrderStatus
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.entity.delivery.DeliveryOrderModel
import com.bridabex.goops.entity.delivery.DeliveryOrderStatusRequest
import com.bridabex.goops.entity.delivery.DeliveryOrderStatusResponse
import com.bridabex.goops.entity.delivery.DeliveryOrdersModel
import java.util.Calendar
import java.util.Date
import java.util.Random

class DeliveryOrderRepository(val context: Context) {

    /**
     * The nested callback classes use this dao to write their results.
     */
    private val dao: MainDao = AppDatabase.getAppDatabase(context).agendaDao()

    companion object {
        // Shared by all instances, and used only by randomDeliveryName.
        private val random = Random()
    }

    /**
     * The request window runs from one day before the latest stored order's received time to one
     * day after now. If no order is stored, or its time string doesn't parse, the window starts
     * seven days before now instead.
     */
    fun observeNewOrders(lifecycleOwner: LifecycleOwner, callback: ((Boolean) -> Unit)?) {
        AppLogger.logScreenEvent("Retrieving new orders...","Notifications", "")
        val apiClient = ApiClientFactory(context, AppMode.MOCKPOSAGENT).getApi()

        val storeNumber = AppPreferences.getInstance(context).storeNumber ?: ""


        val lastOrder = dao.getLatestOrder(storeNumber)
        // If getLatestOrder returns null, no request is made and callback is never invoked.
        lastOrder?.observeOnce(lifecycleOwner) { order ->


            val lastOrderDate = order?.receivedTimeString?.parseEpochMillisUtc()?.let {
                Date(it) // Convert back to a Date object
            }

            // A failed parse of receivedTimeString leaves lastOrderDate null, which selects the
            // seven-day fallback.
            val fromDateString = if (lastOrderDate != null) lastOrderDate.addDaysCopy(-1).formatDateMdyHm()
                else Date().addDaysCopy(-7).formatDateMdyHm()
            val toDateString = Date().addDaysCopy(1).formatDateMdyHm()

            // If apiClient is null, call is null and callback is never invoked.
            val call = apiClient?.getOrdersForPeriod(
                storeNumber,
                fromDateString ?: toDateString,
                toDateString,
                TokenStore.loadSubventoryToken(context).valueData ?: "",
                DeviceIdHelper.getSerialNumber(context) ?: "",
                false
            )

            // The same storeNumber is passed to the callback, so the stored rows carry the store
            // that was asked for.
            call?.enqueue(FetchOrdersCallback(callback, this, storeNumber))

        }

    }

    /**
     * Blocks the calling thread on the network call. If no store number is set, it returns without
     * invoking callback.
     */
    fun syncOrders(callback: ((Boolean) -> Unit)?) {

        val storeNumber = AppPreferences.getInstance(context).storeNumber
        if (storeNumber == null) return

        val apiClient = ApiClientFactory(context, AppMode.MOCKPOSAGENT).getApi()

        // This is read directly instead of being observed, which gives syncOrders its own starting
        // point for the window.
        val lastOrderSync = dao.getLatestOrderSync(storeNumber)
        val lastOrderDate = lastOrderSync?.receivedTimeString?.parseEpochMillisUtc()?.let {
            Date(it) // Convert back to a Date object
        }

        val fromDateString = if (lastOrderDate != null) lastOrderDate.addDaysCopy(-1).formatDateMdyHm()
            else Date().addDaysCopy(-7).formatDateMdyHm()
        val toDateString = Date().addDaysCopy(1).formatDateMdyHm()

        val call = apiClient?.getOrdersForPeriod(
            storeNumber,
            fromDateString ?: toDateString,
            toDateString,
            TokenStore.loadSubventoryToken(context).valueData ?: "",
            DeviceIdHelper.getSerialNumber(context) ?: "",
            false
        )

        try {
            val response = call?.execute()

            // Orders whose providerName equals the excluded call-center string are dropped. Each
            // remaining order takes the response-level orderNotificationURL.
            val orders = response?.body()?.orders?.filter { it.providerName != "Subway Catering Call Center" }?.map {
                mapToDeliveryOrder(it, storeNumber).apply {
                    orderNotificationURL = response?.body()?.orderNotificationURL
                }
            }

            // orders is null when the response, its body or its order list is null. An empty list
            // is still passed to the dao and reported as success.
            if (orders != null) {
                dao.insertAndUpdateDeliveryOrders(orders)
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
            }

        } catch (_: Throwable) {
            // Any exception, from the network call, the mapping or the dao write, reports false.
            callback?.invoke(false)
        }

    }

    // Mapping function between DeliveryOrderModel and DeliveryOrder
    private fun mapToDeliveryOrder(deliveryOrderModel: DeliveryOrderModel, storeNumber: String): DeliveryOrder {
        return DeliveryOrder().apply {
            orderId = deliveryOrderModel.orderId ?: ""
            confirmationNumber = deliveryOrderModel.confirmationNumber
            // Both time strings are parsed as UTC epoch millis. The raw receivedTime is also kept
            // in receivedTimeString, which both fetch methods parse to build the next window.
            pickupDeliveryTime = deliveryOrderModel.pickupDeliveryTime?.parseEpochMillisUtc()
            receivedTime = deliveryOrderModel.receivedTime?.parseEpochMillisUtc()
            receivedTimeString = deliveryOrderModel.receivedTime
            shippingMethod = "Delivery"
            customerFirstName = deliveryOrderModel.settings?.customerFirstName
            customerLastName = deliveryOrderModel.settings?.customerLastName
            totalPrice = deliveryOrderModel.totalPrice
            orderNum = deliveryOrderModel.orderNum
            htmlPath = deliveryOrderModel.htmlPath
            pdfPath = deliveryOrderModel.pdfPath
            // Two of the listed provider values get a random display name, the third keeps its own
            // name, and any other value, including null, becomes "Catering".
            providerName = when (deliveryOrderModel.providerName) {
                "ZP Center" -> randomDeliveryName()
                "DoorDash" -> randomDeliveryName()
                "Grub Hub" -> "Grub Hub"
                else -> "Catering"
            }

            providerIcon = deliveryOrderModel.providerSettings?.icon
            // The store the orders were asked for, not taken from the response.
            this.storeNumber = storeNumber
        }
    }

    /**
     * snoozeDuration is in minutes and is used only by StatusCallback. It defaults to 5 when null.
     */
    fun updateOrderStatus(orderId: String, employeeName: String, orderStatus: Int, snoozeDuration: Int? = null, callback: ((Boolean) -> Unit)?) {

        val apiClient = ApiClientFactory(context, AppMode.MOCKPOSAGENT).getApi()

        val body = DeliveryOrderStatusRequest(employeeName, orderId)
        val storeNumber = AppPreferences.getInstance(context).storeNumber ?: ""

        val call = apiClient?.updateProviderOrders(storeNumber, orderStatus, TokenStore.loadSubventoryToken(context).valueData ?: "", DeviceIdHelper.getSerialNumber(context) ?: "", true, body)

        // If apiClient is null, no request is sent and callback is never invoked.
        call?.enqueue(StatusCallback(callback, orderStatus, orderId, this, snoozeDuration, employeeName, storeNumber))
    }

    /**
     * As a nested class it can reach the repository's private dao and mapToDeliveryOrder. It
     * applies the same filter and mapping as syncOrders.
     */
    class FetchOrdersCallback(private val callback: ((Boolean) -> Unit)?, private val repository: DeliveryOrderRepository, private val storeNumber: String) : retrofit2.Callback<DeliveryOrdersModel> {

        override fun onResponse(call: retrofit2.Call<DeliveryOrdersModel>, response: retrofit2.Response<DeliveryOrdersModel>?) {

            val orders = response?.body()?.orders?.filter { it.providerName != "Subway Catering Call Center" }?.map {
                repository.mapToDeliveryOrder(it, storeNumber).apply {
                    orderNotificationURL = response?.body()?.orderNotificationURL
                }
            }

            if (orders != null) {
                repository.dao.insertAndUpdateDeliveryOrders(orders)
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
            }
        }

        /**
         * Only this failure path writes a log entry. The response path reports results through
         * callback only.
         */
        override fun onFailure(call: retrofit2.Call<DeliveryOrdersModel>, throwable: Throwable) {
            AppLogger.logScreenEvent("Failed to retrieve new orders...","Notifications", "")
            callback?.invoke(false)
        }

    }

    class StatusCallback(private val callback: ((Boolean) -> Unit)?, private val orderStatus: Int, private val orderId: String, private val repository: DeliveryOrderRepository, private val snoozeDuration: Int?, private val employeeName: String, private val storeNumber: String) : retrofit2.Callback<DeliveryOrderStatusResponse> {
        override fun onResponse(call: retrofit2.Call<DeliveryOrderStatusResponse>, apiResponse: retrofit2.Response<DeliveryOrderStatusResponse>?) {

            val response = apiResponse?.body()

            // Only a body with status 0 is processed. Any other status, or a null body, reports
            // false.
            if (response != null && response.status == 0) {

                response.data.forEach { order ->

                    val updatedStatus = DeliveryOrderStatus()

                    // For status 3, every row uses the requested orderId, and the check below
                    // writes it whatever the response entry's status is. For other statuses, each
                    // entry keeps its own orderId and is written only if its status is 0.
                    if (orderStatus == 3) {
                        updatedStatus.orderId = orderId
                    } else {
                        updatedStatus.orderId = order.orderId
                    }

                    updatedStatus.storeNumber = storeNumber
                    updatedStatus.status = orderStatus
                    // The expiry is now plus snoozeDuration minutes, or 5 if it is null; for
                    // example, 10 expires ten minutes after the response arrives. It is set for
                    // every status, not only snoozes.
                    updatedStatus.snoozeExpiryDate = Date().addToField(field = Calendar.MINUTE, value = snoozeDuration ?: 5).time
                    updatedStatus.employeeName = employeeName
                    updatedStatus.updatedDateLong = Date().time


                    if (orderStatus == 3 || order.status == 0) {
                        repository.dao.insertOrUpdateDeliveryOrderStatus(updatedStatus)
                    }

                }

                // Reports true even when no row is written, for example when data is empty.
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
            }

        }

        override fun onFailure(call: retrofit2.Call<DeliveryOrderStatusResponse>, throwable: Throwable) {
            callback?.invoke(false)
        }

    }

    private fun randomDeliveryName(): String {
        // nextInt(4) returns 0 to 3, so each outcome has a 1 in 4 chance. The else branch exists
        // because when used as an expression must be exhaustive.
        return when (random.nextInt(4)) {
            0 -> "Awesomesauce Delivery"
            1 -> "Chews You Delivery"
            2 -> "Dine Time Delivery"
            3 -> "So Fresh Delivery"
            else -> ""
        }
    }

}
