/*
 * Supplies the host activity's ViewModelStore on each call, so ViewModels are shared with the
 * activity; requireActivity throws if the fragment is detached.
 */
package com.bridabex.goops.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return this@ActivityViewModelStoreProvider.fragment.requireActivity().viewModelStore
    }
}
