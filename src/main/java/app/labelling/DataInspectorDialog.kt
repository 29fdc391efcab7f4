/*
 * Shows the foreign key failures found in portal sync data and lets the user email them. Once the
 * view exists, the dialog subscribes to the app event bus. A PortalSyncResult fills the result
 * text and stores its etag, while a MessageHolder shows a toast and closes the dialog. The send
 * button passes the stored etag and the displayed text to the email step. All bus subscriptions
 * live in one CompositeDisposable, which is disposed with the view.
 */
package app.labelling

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.bridabex.goops.interfaces.DataInspectorInterface
import com.bridabex.subops.R
import io.reactivex.disposables.CompositeDisposable
import app.prepping.PortalDataManager
import app.api.ApiClientFactory
import app.repository.EmailRepository
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.ProgressDialogManager
import app.util2.Utilities
import app.util4.ForeignKeyValidator
import app.events.EventBus
import app.printer3.PortalSyncResult
import app.printer3.MessageHolder
import threading.MainThread
import io.reactivex.schedulers.Schedulers

class DataInspectorDialog : DialogFragment(), View.OnClickListener {
    private var listener: DataInspectorInterface? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds the etag of the latest PortalSyncResult. It stays null until one arrives and is passed
     * unchanged to the email.
     */
    private var portalId: String? = null

    // Shows the foreign key failures for the received portal data, or closes the dialog when there is nothing to show.
    private fun onDataReceived(data: Any?) {
        when (data) {
            is PortalSyncResult -> {
                val kioskData = data.kioskData
                portalId = data.etag
                // With no kiosk data, the dialog closes and the result layout is never made
                // visible.
                if (kioskData != null) {
                    view?.findViewById<RelativeLayout?>(R.id.resultLayout)?.visibility = View.VISIBLE
                    // The fragment's context is passed here even though it can be null when the
                    // fragment is detached.
                    val invalidKeys = ForeignKeyValidator.findInvalidKeys(context, kioskData)
                    val failureMessage = ForeignKeyValidator.buildErrorMessage(invalidKeys)
                    view?.findViewById<TextView?>(R.id.resultText)?.setText(failureMessage)
                } else {
                    dialog?.dismiss()
                }
            }
            is MessageHolder -> {
                Toast.makeText(context, (data as MessageHolder).message, Toast.LENGTH_SHORT).show()
                dialog?.dismiss()
            }
        }
    }

    /**
     * The progress dialog is shown before the request starts, and both callbacks dismiss it.
     */
    private fun sendForeignKeyEmail(context: Context, etag: String?, body: String) {
        val apiService = ApiClientFactory(context, AppMode.DEFAULT).getApi()
        val emailRepository = EmailRepository(context, apiService)
        val recipients: MutableList<String> = ArrayList<String>()
        // The displayed failure text goes into attached files, while the message body comes from
        // buildSupportEmailBody using only the etag.
        val files = ForeignKeyValidator.createErrorFiles(context, etag, body)
        recipients.add("reports@mail.example")
        val subject = "Foreign Key failures in Nome Sync"
        val finalBody = Utilities.buildSupportEmailBody(context, etag)
        ProgressDialogManager.getSharedInstance().show(childFragmentManager, this.getString(R.string.sending_email_))
        emailRepository.sendEmail(recipients, subject, finalBody, emptyList(), files, object : PortalDataManager.ResponseCallback{
            override fun onResult(message: String) {
                AppLogger.logFormatted("Sending foreign key email - response success:$message")
                ProgressDialogManager.getSharedInstance().dismiss()
            }

            override fun onError(t: Throwable) {
                ProgressDialogManager.getSharedInstance().dismiss()
                // Here context is the function parameter, which shadows the fragment's nullable
                // property, so the toast uses the context captured when sending began.
                Toast.makeText(context, "error while sending email", Toast.LENGTH_SHORT).show()
                AppLogger.logFormatted("Sending foreign key email - response failure:" + t.message)

            }
        })
    }
    private fun registerToBus() {
        EventBus.getInstance()?.let {
            // Events are subscribed on the io scheduler but observed on the main thread, so
            // onDataReceived can touch views directly.
            disposables.add(it.events.subscribeOn(Schedulers.io()).observeOn(MainThread.mainThread()).subscribe { data -> this@DataInspectorDialog.onDataReceived(data) })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host activity does not implement the interface, the cast fails and a
            // ClassCastException with a descriptive message is thrown instead.
            this.listener = activity as DataInspectorInterface
        } catch (_: ClassCastException) {
            throw ClassCastException("$activity must implement Price Interface")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelButton -> dialog?.dismiss()
            R.id.sendEmailButton -> {
                context?.let {
                    // Before any data arrives, portalId is null and the text is whatever the
                    // layout shows.
                    sendForeignKeyEmail(it,  portalId, view?.findViewById<TextView?>(R.id.resultText)?.text.toString())
                }
            }

            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_data_inspector, container, false)
        val window = dialog?.window
        // Setting a transparent background removes the dialog window's default frame, so only the
        // inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing ends bus delivery, so onDataReceived stops running against a view that is
        // gone.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerToBus()
        requireView().findViewById<Button?>(R.id.cancelButton)?.setOnClickListener(this)
        requireView().findViewById<Button?>(R.id.sendEmailButton)?.setOnClickListener(this)
        // The host is notified only after the bus subscription and button listeners exist, so
        // events that follow onAction reach onDataReceived.
        listener?.onAction()
    }
}
