/*
 * Yields CreationExtras from the given provider, or else from the lazily resolved owner.
 */
package app.labelling

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun creationExtrasProvider(
    provider: (() -> CreationExtras)?,
    owner: Lazy<ViewModelStoreOwner>
): () -> CreationExtras = {
        provider?.invoke() ?: owner.value.let {
            val owner = it as? HasDefaultViewModelProviderFactory
            // Owners without a default factory fall back to CreationExtras.Empty.
            owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
