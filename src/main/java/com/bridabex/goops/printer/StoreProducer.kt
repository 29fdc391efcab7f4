package com.bridabex.goops.printer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of a lazily resolved [ViewModelStoreOwner].
 */
internal class StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The first call resolves the lazy owner, and later calls reuse it.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
