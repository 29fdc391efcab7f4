package com.bridabex.goops.printer

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] returned by the wrapped producer.
 */
internal class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the wrapped producer each time and does not cache the owner.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
