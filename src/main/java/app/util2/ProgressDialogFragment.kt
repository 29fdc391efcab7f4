/*
 * A retained dialog fragment that shows a ProgressDialog2 and lets other code change its message
 * and cancel state. Each setter stores the value in a field and pushes it to the dialog only if
 * the dialog exists. Values set before onCreateDialog are therefore used when the dialog is built.
 * newInstance puts the starting values in the arguments, and onCreate reads them back through the
 * same setters. The Async setters hop to the UI thread through the attached activity. On attach,
 * the fragment registers itself with ProgressDialogManager.
 */
package app.util2

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class ProgressDialogFragment : DialogFragment() {
    private var activity: FragmentActivity? = null
    private var message: String?=null //set in onCreate
    private var cancelableOperation = true
    private var cancellationEnabled = true
    private var cancelListener: CancelListener? = null
    private var progressDialog: ProgressDialog2? = null

    interface CancelListener {
        fun onCancel()
    }

    fun setCancelableOperation(value: Boolean) {
        // The dialog is cancellable only when both flags are true; for example,
        // setCancelableOperation(true) with cancellationEnabled false keeps it non-cancellable.
        progressDialog?.setCancellable((value && cancellationEnabled))
        cancelableOperation = value
    }

    fun setCancellationEnabled(value: Boolean) {
        progressDialog?.setCancellable((cancelableOperation && value))
        cancellationEnabled = value
    }

    fun setCancelListener(listener: CancelListener?) {
        cancelListener = listener
    }

    fun setCancellationEnabledAsync(value: Boolean) {
        // Before attach or after detach, activity is null, so the call is dropped without any
        // effect.
        if (activity != null) activity!!.runOnUiThread { setCancellationEnabled(value) }
    }

    fun setMessage(value: String?) {
        progressDialog?.setMessage(value ?: "")
        message = value
    }

    fun setMessageAsync(value: String?) {
        if (activity != null) activity!!.runOnUiThread { setMessage(value) }
    }

    fun show(manager: FragmentManager?) {
        val transaction = manager?.beginTransaction()
        // This only adds the fragment by tag and commits; a null manager makes the whole call do
        // nothing.
        transaction?.add(this, "PROGRESS_DIALOG_FRAGMENT")
        transaction?.commit()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        ProgressDialogManager.instance.fragment = this
        this.activity = activity as FragmentActivity
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The listener is only told after the platform has handled the cancel.
        cancelListener?.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        val args = arguments
        setMessage(args?.getString(ARG_MESSAGE, ""))
        // Missing arguments default to true, but when a Bundle exists and lacks the key,
        // getBoolean gives false.
        setCancelableOperation(args?.getBoolean(ARG_CANCELABLE_OPERATION) ?: true)
        setCancellationEnabled(args?.getBoolean(ARG_CANCELLATION_ENABLED) ?:true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pd = ProgressDialog2(
                requireContext(),
                message ?: "",
                (cancelableOperation && cancellationEnabled)
        )
        // The platform Dialog cancel flag is forced off here; whether the user can cancel rests on
        // the flag passed to ProgressDialog2 and its setCancellable.
        pd.setCancelable(false)
        progressDialog = pd
        return pd
    }

    override fun onDestroyView() {
        // keep the retained dialog from being dismissed along with the view
        if (retainInstance) {
            val dialog: Dialog? = dialog
            dialog?.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing this makes the Async setters no-ops until the fragment is attached again.
        activity = null
    }

    companion object {
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_CANCELABLE_OPERATION = "ARG_CANCELABLE_OPERATION"
        private const val ARG_CANCELLATION_ENABLED = "ARG_CANCELLATION_ENABLED"

        fun newInstance(
                message: String?,
                cancelableOperation: Boolean,
                cancellationEnabled: Boolean): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            val args = Bundle()
            args.putString(ARG_MESSAGE, message)
            // These keys must match the ones read back in onCreate, or the defaults there apply.
            args.putBoolean(ARG_CANCELABLE_OPERATION, cancelableOperation)
            args.putBoolean(ARG_CANCELLATION_ENABLED, cancellationEnabled)
            fragment.arguments = args
            return fragment
        }
    }
}
