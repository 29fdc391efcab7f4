/*
 * create hands the nullable repository unchanged to a new DeliveryOrderViewModel when that class,
 * or a supertype of it, is requested; every other class throws IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.DeliveryOrderRepository
import app.viewmodel.DeliveryOrderViewModel

/**
 * Builds DeliveryOrderViewModel over the delivery order repository.
 */
class ViewModelFactoryB(private val repository: DeliveryOrderRepository?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DeliveryOrderViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DeliveryOrderViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
