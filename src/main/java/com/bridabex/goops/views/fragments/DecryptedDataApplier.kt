/*
 * Fills the sign-in form from a decrypted report and then continues sign-in. The report's region
 * goes into the brand field of whichever form is chosen. The access code form takes reportId as
 * its password, and the sub ID form takes reportDate and status.
 */
package com.bridabex.goops.views.fragments

import app.model2.StoreReportModel
import app.util2.AppLogger

internal class DecryptedDataApplier(
    private val report: StoreReportModel?,
    private val fragment: SISignInFragment
) : Function0<Unit> {

    override fun invoke() {
        applyDecryptedData()
    }

    private fun applyDecryptedData() {
        // A null report makes all three values null, so it takes the sub ID path with null fields.
        val storeId = report?.storeNumber
        val brandId = report?.region
        val loginKey = report?.reportId
        // Access code login needs all three values; otherwise the sub ID form is filled in
        if (storeId.isNullOrEmpty() || brandId.isNullOrEmpty() || loginKey.isNullOrEmpty()) {
            // The radio button is clicked before the fields are filled, so the values set below
            // are written after its click handling.
            fragment.radioButton?.performClick()
            AppLogger.logFormatted(
                "Decrypted data received for subID login with brand ${report?.storeName} for store number ${report?.tag}",
                this@DecryptedDataApplier.fragment.javaClass.name,
                ""
            )
            fragment.usernameField?.setText(brandId)
            fragment.codeField?.setText(report?.reportDate)
            fragment.pinField?.setText(report?.status)
        } else {
            AppLogger.logFormatted(
                "Decrypted data received for access code login with brand ${report?.storeName} for store number ${report?.tag}",
                this@DecryptedDataApplier.fragment.javaClass.name,
                ""
            )
            fragment.primaryInputField?.setText(brandId)
            fragment.passwordTextField?.setText(loginKey)
        }
        this@DecryptedDataApplier.fragment.context?.let { ctx ->
            fragment.continueSignIn(ctx)
        }
    }
}
