package com.bridabex.goops.views.fragments

import android.widget.Toast
import app.model2.StoreReportModel
import app.util4.TerminalPrefs
import com.bridabex.subops.R

/**
 * Adapts the three-argument auth result to the fragment's two-argument sign-in callback.
 */
internal class AuthResultHandler(
    private val fragment: SISignInFragment,
    private val callback: (signedIn: Boolean, isCancel: Boolean?) -> Unit
) : Function3<Boolean, Boolean?, StoreReportModel?, Unit> {

    override fun invoke(isSuccess: Boolean, isCancel: Boolean?, error: StoreReportModel?) {
        handleAuthResult(isSuccess, isCancel, error)
    }

    private fun handleAuthResult(isSuccess: Boolean, isCancel: Boolean?, error: StoreReportModel?) {
        val signedIn = isSuccess
        if (signedIn) {
            // Records that fingerprint sign-in is set up (the login itself is kept encrypted under
            // its own key) before the caller hears of success. This is skipped when the tracker is null.
            fragment.analyticsTracker?.setString(TerminalPrefs.biometricSettingPrefKey(), "SET")
            callback(true, null)
        } else {
            // On failure the cancel flag passes through unchanged, so null still reaches the
            // callback.
            callback(false, isCancel)
        }
        // Runs after the callback in both branches. Only an explicit true shows the toast, and
        // null counts as not cancelled.
        val cancelled = isCancel == true
        if (cancelled) {
            Toast.makeText(
                this@AuthResultHandler.fragment.context,
                this@AuthResultHandler.fragment.context?.getString(R.string.authentication_cancelled),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
