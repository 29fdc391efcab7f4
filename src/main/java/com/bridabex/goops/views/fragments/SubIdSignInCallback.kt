/*
 * Turns the result of an authentication step into the sub ID sign-in. On success it shows a
 * signing-in progress dialog and dispatches the username field with the shared access result and
 * service error. On failure it dismisses the dialog and shows a retry toast unless the step was
 * cancelled.
 */
package com.bridabex.goops.views.fragments

import android.widget.Toast
import kotlin.jvm.internal.Ref
import app.util2.ProgressDialogManager
import app.util2.ServiceError
import com.bridabex.goops.subventory.services.SignInService
import com.bridabex.subops.R

/**
 * Both Ref holders are read only when invoke runs, so the dispatch sees whatever was stored into
 * them before the call.
 */
internal class SubIdSignInCallback(
    private val fragment: SISignInFragment,
    private val accessResult: Ref.ObjectRef<SignInService.AccessRightsResult?>,
    private val serviceError: Ref.ObjectRef<ServiceError?>
) : Function2<Boolean, Boolean?, Unit> {

    override fun invoke(isSuccess: Boolean, isCancel: Boolean?) {
        val success = isSuccess
        if (success) {
            val progressDialog = ProgressDialogManager.instance
            val activity = fragment.mainActivity
            val fragmentManager = if (activity == null) {
                fragment.childFragmentManager
            } else {
                activity.supportFragmentManager
            }
            val message = fragment.activity?.getString(R.string.signing_in_)
            progressDialog.show(fragmentManager, message ?: "")
            fragment.dispatchSignInResult(fragment.usernameField, accessResult.element, serviceError.element)
        } else {
            ProgressDialogManager.instance.dismiss()
            // Null counts as not cancelled: (false, null) shows the toast, while (false, true)
            // only dismisses the dialog.
            val cancelled = isCancel ?: false
            if (!cancelled) {
                Toast.makeText(
                    fragment.context,
                    fragment.context?.getString(R.string.authentication_failed_try_again),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
