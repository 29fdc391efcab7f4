/*
 * Once permission is granted, opens a barcode scan dialog on the activity's fragment manager and
 * registers the fragment's callbacks on it; with no activity nothing happens.
 */
package com.bridabex.goops.views.fragments

import app.prepping2.BarcodeScanDialog
import permission.PermissionRequester

class PermissionCallback(
    private val fragment: SISignInFragment
) : PermissionRequester.PermissionCallbackAdapter() {

    override fun onPermissionGranted() {
        val fm = this.fragment.activity?.supportFragmentManager
        fm?.let { fragManager ->
            BarcodeScanDialog()
                .also { dialog ->
                    dialog.show(fragManager, BarcodeScanDialog::class.simpleName)
                    fragment.setCallbacks(dialog)
                }
        }
    }
}
