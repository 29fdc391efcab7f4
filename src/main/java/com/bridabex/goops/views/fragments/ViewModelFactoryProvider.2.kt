package com.bridabex.goops.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's default factory. Throws if the fragment is not attached.
        return this@ViewModelFactoryProvider.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
