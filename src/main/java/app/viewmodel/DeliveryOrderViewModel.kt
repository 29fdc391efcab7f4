/*
 * Read-only view model that passes store-scoped delivery order queries straight through to
 * DeliveryOrderRepository as LiveData. Each getter returns null instead of LiveData when no
 * repository was supplied.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.DeliveryOrderRepository
import com.bridabex.goops.database.entity.DeliveryOrder
import com.bridabex.goops.database.entity.DeliveryOrderStatus

class DeliveryOrderViewModel(private val repository: DeliveryOrderRepository?) : ViewModel() {

    fun getOrders(storeNumber: String): LiveData<List<DeliveryOrder>>? {
        return repository?.getDeliveryOrders(storeNumber)
    }

    /**
     * Single-order lookups are keyed by both store number and order id, and the returned LiveData
     * may hold null.
     */
    fun getOrder(storeNumber: String, orderId: String): LiveData<DeliveryOrder?>? {
        return repository?.getDeliveryOrderById(storeNumber, orderId)
    }

    fun getOrderStatus(storeNumber: String, orderId: String): LiveData<DeliveryOrderStatus?>? {
        return repository?.getDeliveryOrderStatusById(storeNumber, orderId)
    }

    fun getOrderStatuses(storeNumber: String): LiveData<List<DeliveryOrderStatus>>? {
        return repository?.getDeliveryOrderStatuses(storeNumber)
    }

    fun getOrderCount(storeNumber: String): LiveData<Int>? {
        return repository?.getPendingOrderCount(storeNumber)
    }
}
