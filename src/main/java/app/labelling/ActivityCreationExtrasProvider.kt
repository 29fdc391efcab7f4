/*
 * Returns a CreationExtras supplier that uses the given provider when present and otherwise uses
 * the activity defaults.
 */
package app.labelling

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

fun activityCreationExtrasProvider(provider: (() -> CreationExtras)?, fragment: Fragment): () -> CreationExtras {
    return {
        // requireActivity throws if the fragment is detached.
        provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
