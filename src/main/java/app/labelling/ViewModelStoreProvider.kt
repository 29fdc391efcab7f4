/*
 * Supplies the lazily resolved owner's ViewModelStore, and the first call initializes the Lazy.
 */
package app.labelling

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

fun viewModelStoreProvider(owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore = {
    owner.value.viewModelStore
}
