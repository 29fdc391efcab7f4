/*
 * Builds a CreationExtras supplier that prefers the caller's provider and otherwise uses the host
 * activity's default extras.
 */
package app.labelling

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

fun activityCreationExtrasFallback(provider: (() -> CreationExtras)?, fragment: Fragment): () -> CreationExtras = {
        provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
