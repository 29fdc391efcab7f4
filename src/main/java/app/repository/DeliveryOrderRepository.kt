/*
 * Gives read-only LiveData views of a store's delivery orders, their statuses and its pending
 * order count, each passed straight from the dao. A null dao makes every getter return null.
 */
package app.repository

import androidx.lifecycle.LiveData
import com.bridabex.goops.database.entity.DeliveryOrder
import com.bridabex.goops.database.entity.DeliveryOrderStatus
import com.bridabex.goops.database.interfaces.MainDao

class DeliveryOrderRepository(private val dao: MainDao?) {
    fun getDeliveryOrders(storeNumber: String): LiveData<List<DeliveryOrder>>? {
        return dao?.getAllDeliveryOrders(storeNumber)
    }

    /**
     * The LiveData itself may hold a null value, so observers must check both the LiveData and
     * each emitted order.
     */
    fun getDeliveryOrderById(storeNumber: String, orderId: String): LiveData<DeliveryOrder?>? {
        return dao?.getDeliveryOrderById(storeNumber, orderId)
    }

    fun getDeliveryOrderStatusById(storeNumber: String, orderId: String): LiveData<DeliveryOrderStatus?>? {
        return dao?.getDeliveryOrderStatusById(storeNumber, orderId)
    }

    fun getDeliveryOrderStatuses(storeNumber: String): LiveData<List<DeliveryOrderStatus>>? {
        return dao?.getDeliveryOrderStatuses(storeNumber)
    }

    /**
     * The count arrives as LiveData, so it is read by observing.
     */
    fun getPendingOrderCount(storeNumber: String): LiveData<Int>? {
        return dao?.getNumberOfPendingOrders(storeNumber)
    }
}
