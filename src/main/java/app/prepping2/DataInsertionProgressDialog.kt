/*
 * Shows a full-screen, transparent, non-cancelable dialog that may only be attached to
 * SubOpsMainActivity and closes through its dismiss button, which also logs a screen event. The
 * sync module and previous etag travel in the arguments Bundle built by newInstance and are read
 * back in onViewCreated. Those two values decide whether an RxJava interval starts to reveal the
 * progress layout after five minutes. The subscription handle is kept in disposable and released
 * in onDestroy.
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
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.prepping.PortalDataManager
import app.util2.AppLogger
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import java.util.concurrent.TimeUnit

class DataInsertionProgressDialog : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * previousEtag may be null and is stored as is; putSerializable needs SyncModule to be
         * Serializable.
         */
        fun newInstance(module: PortalDataManager.SyncModule, previousEtag: String?): DataInsertionProgressDialog =
            DataInsertionProgressDialog().apply {
                arguments = Bundle().apply {
                    putString("PREVIOUS_ETAG_VALUE", previousEtag)
                    putSerializable("MODULE", module)
                }
            }
    }

    private var disposable: io.reactivex.disposables.Disposable? = null

    private var previousEtag: String? = null

    private var module: PortalDataManager.SyncModule? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other host context makes attachment fail with this exception, so the dialog has to
        // be shown from SubOpsMainActivity.
        if (context !is SubOpsMainActivity) {
            throw RuntimeException("you should implemented SubOpsMainActivity")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.window
        if (window != null) {
            // Requested here, before the fragment sets the dialog's content, because Android
            // rejects window feature requests once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_data_insertion_progress, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The field is nulled after dispose() so the handle is not reused.
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }

    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart, which shows the dialog, so the shown window is stretched to
        // full screen over a transparent background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.ButtonDismiss).setOnClickListener(this)
        previousEtag = arguments?.getString("PREVIOUS_ETAG_VALUE")
        module = arguments?.getSerializable("MODULE") as? PortalDataManager.SyncModule

        // Back presses and outside taps no longer close the dialog; only ButtonDismiss does.
        isCancelable = false

        // Labeling, Timers and Settings are compared against "0", while any other module or a null
        // module is compared against null. For example, Timers with etag "0" starts no timer,
        // Timers with a null etag starts one, and another module with etag "abc" starts one.
        val skipModules: String? = when (module) {
            PortalDataManager.SyncModule.Labeling, PortalDataManager.SyncModule.Timers, PortalDataManager.SyncModule.Settings -> "0"
            else -> null
        }

        if (previousEtag != skipModules) {
            // show the progress layout after five minutes
            disposable = io.reactivex.Observable.interval(5, TimeUnit.MINUTES)
                .timeInterval()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { showProgressLayout() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ButtonDismiss -> {
                AppLogger.logScreenEvent(
                    "user dismissed data insertion dialog",
                    SubOpsMainActivity::class.simpleName ?: "SubOpsMainActivity",
                    ""
                )
                dismiss()
            }
        }

    }

    private fun showProgressLayout() {
        requireView().findViewById<LinearLayout>(R.id.LayoutProgress).apply {
            visibility = View.VISIBLE
        }
    }

}
