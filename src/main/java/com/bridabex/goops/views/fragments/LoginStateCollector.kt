/*
 * Collects view-model states and signs in with scanned data: only a BarcodeItem with non-null
 * barcodeData reaches handleSignIn, and every other value is ignored.
 */
package com.bridabex.goops.views.fragments

import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.BarcodeItem
import app.viewmodel.EmptyViewModel

internal class LoginStateCollector(
    private val fragment: SISignInFragment
) : FlowCollector<EmptyViewModel> {

    override suspend fun emit(value: EmptyViewModel) {
        if (value is BarcodeItem) {
            value.barcodeData?.let { barcode ->
                this@LoginStateCollector.fragment.handleSignIn(barcode)
            }
        }
    }
}
