/*
 * Shows a full-screen transparent sign-out confirmation that only SubOpsMainActivity may host, and
 * that activity must also implement Listener. Confirm calls onSignOutConfirmed on that listener
 * and then dismisses the dialog. The dismiss button and the background view only dismiss it. The
 * listener reference is held from onAttach until onDetach clears it.
 */
package app.prepping2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import app.ui.util.setOnClick
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R

class SignOutDialogFragment() : DialogFragment() {

    private var listener: Listener? = null

    companion object {
        fun newInstance(): SignOutDialogFragment = SignOutDialogFragment()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is SubOpsMainActivity) {
            throw RuntimeException("you should implemented SubOpsMainActivity")
        } else {
            // If SubOpsMainActivity does not implement Listener, this cast throws
            // ClassCastException and attachment fails.
            listener = context as Listener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.window
        if (window != null) {
            // Requested before the dialog's content is set, since Android refuses feature requests
            // once content exists.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_signout, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the activity reference here means a confirmation arriving after detach calls no
        // one, because listener is read with ?.
        listener = null
    }

    override fun onStart() {
        super.onStart()

        // Applied after super.onStart has shown the dialog, so the window covers the screen and
        // the layout's own background shows through.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //navigate out on background click
        requireView().findViewById<RelativeLayout>(R.id.SignOutBackground)?.setOnClick { dialog?.dismiss() }


        //confirm and dismiss buttons
        requireView().findViewById<Button>(R.id.ButtonSignOutConfirm).setOnClickListener { onConfirmClicked(it) }
        // Unlike confirm, this path never touches the listener and only closes the dialog.
        requireView().findViewById<Button>(R.id.ButtonSignOutDismiss).setOnClickListener { onDismissClicked(it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onConfirmClicked(view: View) {
        // The host is notified first and the dialog is closed afterwards, so the activity handles
        // sign-out while the fragment is still attached.
        listener?.onSignOutConfirmed()

        dialog?.dismiss()
    }

    private fun onDismissClicked(view: View) {
        dialog?.dismiss()
    }

    interface Listener {
        fun onSignOutConfirmed()
    }
}
