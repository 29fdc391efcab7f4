/*
 * Wraps the owner producer and calls it again on every invocation.
 */
package app.labelling

import androidx.lifecycle.ViewModelStoreOwner

fun viewModelStoreOwnerProvider(ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner = {
    ownerProducer()
}
