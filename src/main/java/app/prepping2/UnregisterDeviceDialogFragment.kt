/*
 * Shows a full-screen confirmation dialog with no title. It asks about unregistering the device,
 * or about logging out when BrandFlags turns device registration off. The host must be
 * SubOpsMainActivity, which is then used as UnregisterConfirmListener. Confirm calls
 * onUnregisterConfirmed and dismisses, while Cancel or a touch outside the content only dismisses.
 * syncSucceeded, set by newInstance before the dialog is shown, picks which unregister message
 * appears.
 */
package app.prepping2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.util4.BrandFlags
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R

class UnregisterDeviceDialogFragment : DialogFragment() {

            interface UnregisterConfirmListener {
                fun onUnregisterConfirmed()
            }

            interface SyncResultListener {
                fun onSuccess()
                fun onSyncFailed(error: String)
            }

            private var unregisterListener: UnregisterConfirmListener? = null
            /**
             * The flag is stored only in this field, not in arguments, so an instance rebuilt by
             * the framework starts with the default true.
             */
            private var syncSucceeded: Boolean = true

            fun setSyncSucceeded(succeeded: Boolean) {
            syncSucceeded = succeeded
            }

            /**
             * Only SubOpsMainActivity is accepted. The cast that follows fails at runtime if that
             * activity does not implement UnregisterConfirmListener.
             */
            override fun onAttach(context: Context) {
            super.onAttach(context)
            if (context !is SubOpsMainActivity) {
                throw RuntimeException("you should implemented SubOpsMainActivity")
            }
            unregisterListener = context as UnregisterConfirmListener
            }

            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
            }

            override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_dialog_unregister, container, false)
            }

            override fun onDetach() {
            super.onDetach()
            unregisterListener = null
            }

            /**
             * The window fills the screen with a transparent background, so dialogRootLayout
             * covers the whole screen and receives touches around the content.
             */
            override fun onStart() {
            super.onStart()
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            @SuppressLint("ClickableViewAccessibility")
            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

                // With registration enabled, the message depends on syncSucceeded: the plain
                // confirmation when sync succeeded, or the sync-failed version when it did not.
                if (BrandFlags.isDeviceRegistrationEnabled()) {
                    requireView().findViewById<TextView>(R.id.unregisterMessageText)!!.text = getString(
                        if (syncSucceeded) R.string.confirm_unregister_device
                        else R.string.confirm_unregister_device_sync_failed
                    )
                } else {
                    // In the logout variant, the message changes and the body gets a minimum width
                    // taken from the unit_360 dimension.
                    requireView().findViewById<TextView>(R.id.unregisterMessageText)!!.text = getString(R.string.confirm_logout_message)
                    val editBoxContainer = requireView().findViewById<LinearLayout>(R.id.dialogBodyLayout)
                    editBoxContainer?.setMinimumWidth(resources.getDimension(R.dimen.unit_360).toInt())
                }

                // Touches outside the dialog content dismiss the dialog
                requireView().findViewById<RelativeLayout>(R.id.dialogRootLayout)?.setOnTouchListener { _, event ->
                    val outRect = Rect()
                    // getHitRect gives the content's bounds. For example, with bounds
                    // (100,200)-(500,600), a touch at (50,300) is outside them and dismisses the
                    // dialog.
                    requireView().findViewById<RelativeLayout>(R.id.dialogContentLayout)!!.getHitRect(outRect)
                    if (event != null && !outRect.contains(event.x.toInt(), event.y.toInt())) {
                        dialog?.dismiss()
                    }
                    // Returning true consumes every touch on the root, including touches inside
                    // the content bounds.
                    return@setOnTouchListener true
                }

            requireView().findViewById<Button>(R.id.confirmUnregisterButton)!!.setOnClickListener { onConfirmClicked(it) }
            requireView().findViewById<Button>(R.id.cancelUnregisterButton)!!.setOnClickListener { onCancelClicked(it) }
            }

            /**
             * The listener is called before dismissing. After onDetach it is null, so nothing is
             * called.
             */
            private fun onConfirmClicked(view: View) {
            unregisterListener?.onUnregisterConfirmed()
            dialog?.dismiss()
            }

            private fun onCancelClicked(view: View) {
            dialog?.dismiss()
            }

            companion object {
            /**
             * The sync result is set on the new instance before it is returned, so onViewCreated
             * can read it when choosing the message.
             */
            fun newInstance(isSuccess: Boolean): UnregisterDeviceDialogFragment {
            val dialog = UnregisterDeviceDialogFragment()
            dialog.setSyncSucceeded(isSuccess)
            return dialog
            }
            }
}
