/*
 * Returns the given extras provider's result, or, when no provider was passed, the host activity's
 * default creation extras; requireActivity throws if the fragment is detached.
 */
package com.bridabex.goops.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return this@ViewModelCreationExtrasProvider.provider?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
