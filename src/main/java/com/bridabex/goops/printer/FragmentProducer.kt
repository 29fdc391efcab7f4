/*
 * Wraps a fragment as a no-argument function that returns that same fragment on each call.
 */
package com.bridabex.goops.printer

import androidx.fragment.app.Fragment

/**
 * Supplies the wrapped [Fragment] itself.
 */
internal class FragmentProducer(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
