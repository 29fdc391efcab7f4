/*
 * Shows a dialog for emailing a prepared report: it prefills the subject, body and title from its
 * arguments or its EmailType, checks the recipients, and sends through EmailViewModel. newInstance
 * packs the attachment paths, type and optional texts into the arguments bundle, and the property
 * getters read them back on every access. onCreate builds the view model from ApiClientFactory
 * through EmailRepository, and onViewCreated fills the fields and wires the buttons. Send runs
 * validateRecipients before sendEmail observes the result. Cached attachment files are deleted on
 * cancel, after a send finishes, or when the fragment is destroyed for good.
 */
package app.email

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.api.ApiClientFactory
import app.files.LabelFileStore
import app.prepping.StoreManager
import app.repository.EmailRepository
import app.util2.AppMode
import app.util2.Utilities
import app.util4.Result2
import app.viewmodel.EmailViewModel
import app.viewmodel.factory.ViewModelFactoryK
import com.tokenautocomplete.CharacterTokenizer
import com.bridabex.goops.customviews.EmailsCompletionView
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.io.File

class SendEmailDialogFragment : DialogFragment() {

    /**
     * Chooses the default subject, body and dialog title in onViewCreated; it is stored in the
     * arguments as a Serializable.
     */
    enum class EmailType {
        TemperatureLog,
        EmployeeHealthReport,
        BriroBexReport
    }

    /**
     * Stays null if onCreate had no context, in which case sendEmail shows the progress layout but
     * sends nothing.
     */
    private var viewModel: EmailViewModel? = null

    /**
     * A null subject or description falls back to the text built for the email type in
     * onViewCreated.
     */
    private val subject: String? get() = arguments?.getString(ARG_SUBJECT)
    private val description: String? get() = arguments?.getString(ARG_DESCRIPTION)
    /**
     * Only present when newInstance got non-null fileContents; otherwise null is passed on to the
     * view model.
     */
    private val fileContents: List<String>? get() = arguments?.getStringArrayList(ARG_FILE_CONTENTS)
    /**
     * Paths of the files to attach and later delete; a missing argument gives an empty list, so
     * the loops simply do nothing.
     */
    private val attachmentPaths: List<String> get() = arguments?.getStringArrayList(ARG_ATTACHMENT_PATHS).orEmpty()
    /**
     * A missing or non-EmailType value falls back to TemperatureLog.
     */
    private val emailType get() = arguments?.getSerializable(ARG_EMAIL_TYPE) as? EmailType ?: EmailType.TemperatureLog

    /**
     * Deletes each cached attachment that still exists. Runs on cancel, after either send outcome
     * and again in onDestroy unless the activity is only being recreated, so the existence check
     * lets repeated calls skip files already removed. Does nothing while the fragment has no
     * context.
     */
    private fun clearCachedAttachments() {
        val files: LabelFileStore = LabelFileStore(context ?: return)
        if (context != null) {
            for (attachmentPath in attachmentPaths) {
                if (files.fileExists(attachmentPath)) {
                    files.deleteFile(attachmentPath)
                }
            }
        }
    }

    private fun onSendClick(view: View) {
        sendEmail()
    }

    /**
     * Cancelling deletes the cached attachments before closing, because no send will use them.
     */
    private fun onCancelClick(view: View) {
        clearCachedAttachments()
        dismiss()
    }

    /**
     * Validation repeats the same token-or-raw-text choice used here, so the addresses that were
     * checked are the addresses that are sent.
     */
    private fun sendEmail() {
        if (validateRecipients()) {
            // The progress layout stays visible until the observer sees a Success or Failure.
            requireView().findViewById<RelativeLayout>(R.id.progressLayout).visibility =
                    View.VISIBLE

            //  Send the email
            val attachments: MutableList<File> = java.util.ArrayList<File>()

            for (attachmentPath in attachmentPaths) {
                var tempAbsoluteFile: File? = null
                if (context != null) {
                    // Each path becomes an absolute File; no existence check is made here, only in
                    // clearCachedAttachments.
                    tempAbsoluteFile = File(attachmentPath).getAbsoluteFile()
                }

                if (tempAbsoluteFile != null) {
                    attachments.add(tempAbsoluteFile)
                }
            }

            val textEmail = requireView().findViewById<EmailsCompletionView>(R.id.textEmail)

            // listOfEmails contains emails that were recognized from text containing emails
            var listOfEmails = textEmail.objects

            //  If it wasn't recognized as an email, add it
            if (listOfEmails.isEmpty()) {
                listOfEmails = listOf(textEmail.text.toString().trim())
            }

            // Subject and body are read from the edit texts at send time, so user edits to the
            // prefilled text are what gets sent.
            this.viewModel?.let { viewModel ->
                viewModel.sendEmail(
                    listOfEmails,
                    requireView().findViewById<EditText>(R.id.dialog_send_email_subject_edit_text).getText().toString(),
                    requireView().findViewById<EditText>(R.id.dialog_send_email_description_edit_text).getText().toString(),
                    emptyList(),
                    attachments,
                    fileContents
                )
                    ?.observe(this) { sendEmailResult ->
                        when (sendEmailResult) {
                            is Result2.Success -> {
                                // Both outcomes hide the progress, show a toast, delete the
                                // attachments and close the dialog, so a failed send cannot be
                                // retried with the same files.
                                requireView().findViewById<RelativeLayout>(R.id.progressLayout).visibility =
                                        View.GONE

                                Toast.makeText(
                                    activity,
                                    getString(R.string.email_success_message),
                                    Toast.LENGTH_SHORT
                                ).show()
                                clearCachedAttachments()
                                dismiss()
                            }
                            is Result2.Failure -> {
                                requireView().findViewById<RelativeLayout>(R.id.progressLayout).visibility =
                                        View.GONE

                                Toast.makeText(
                                    activity,
                                    getString(R.string.email_fail_message),
                                    Toast.LENGTH_SHORT
                                ).show()
                                clearCachedAttachments()
                                dismiss()
                            }
                        }
                    }
            }


        } else {
            // Invalid recipients keep the dialog open, leaving the text and attachments untouched
            // so the user can correct the addresses.
            Toast.makeText(activity, getString(R.string.email_not_valid), Toast.LENGTH_SHORT).show()
        }
    }

    fun validateRecipients(): Boolean {
        val textEmail = this.requireView().findViewById<EmailsCompletionView>(R.id.textEmail)
        val recipients: CharSequence = textEmail.text.trim()
        if (recipients.isEmpty()) {
            return false
        }

        // listOfEmails contains emails that were recognized from text containing emails
        var listOfEmails = textEmail.objects

        // If empty, the text is not recognized as emails
        if (listOfEmails.isEmpty()) {
            listOfEmails = listOf(textEmail.text.toString().trim())
        }

        for (email in listOfEmails) {
            if (!this.isValidEmail(email)) {
                return false
            }
        }
        return true
    }

    /**
     * Uses the platform's built-in email address pattern, which must match the whole string.
     */
    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            // The API client, repository and factory are built per fragment; the provider returns
            // the same EmailViewModel for this fragment across configuration changes.
            val apiService = ApiClientFactory(it, AppMode.DEFAULT).getApi()
            
            val emailRepository = EmailRepository(it, apiService)
            val viewModelFactory = ViewModelFactoryK(emailRepository)
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(EmailViewModel::class.java)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // The title feature has to be removed before the dialog's content is set, which
            // happens later in the DialogFragment lifecycle.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, since DialogFragment places it in the
        // dialog itself.
        return inflater.inflate(R.layout.fragment_dialog_send_email, container, false)
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // A rotation recreates the dialog with the same attachments, so they stay until it closes.
        if (activity?.isChangingConfigurations != true) clearCachedAttachments()
    }

    /**
     * The window is sized here rather than in onCreateDialog because DialogFragment applies its
     * own layout before onStart, and the earlier values would be overwritten.
     */
    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        // Once firstRunDone is set, the dialog is centered with wrap-content width and a height of
        // 500 dp, converted to pixels by Utilities.
        if (SubWayApplication.firstRunDone) {
            val displayMetrics = DisplayMetrics()
            activity?.let { activity ->
                activity.getWindowManager()?.let { windowManager ->
                    windowManager.getDefaultDisplay()?.let { windowManagerDefaultDisplay ->
                        windowManagerDefaultDisplay.getMetrics(displayMetrics)
                    }
                }
            }
            dialog?.let { dialog ->
                dialog?.window?.let { dialogWindow ->
                    dialogWindow.setLayout(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        Utilities.getInstance().dpToPixels(500f, context).toInt()
                    )
                    dialogWindow.setGravity(Gravity.CENTER)
                }
            }
        } else {

            // Otherwise the dialog fills the screen over a transparent background with no dimming.
            val layoutParams = dialog?.window?.attributes
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // No dimming behind the dialog
            dialog?.window?.setDimAmount(0.0f)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layoutParams?.windowAnimations = R.style.FastDialogAnimation
            // Assigning the attributes back to the window is what applies the changed animation
            // style.
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A subject passed in the arguments wins; otherwise the type's format string is filled
        // with the stored number from StoreManager.
        val subject =
            this.subject ?: when (this.emailType) {
                EmailType.TemperatureLog -> String.format(
                    this.getString(R.string.location_temp_logs),
                    StoreManager.getStoredNumber(this.getContext())
                )
                EmailType.EmployeeHealthReport -> String.format(
                    this.getString(R.string.employee_health_report),
                    StoreManager.getStoredNumber(this.getContext())
                )
                EmailType.BriroBexReport -> String.format(
                    this.getString(R.string.daily_production_report_export_email_subject),
                    StoreManager.getStoredNumber(this.getContext())
                )
            }


        // Default body formats take two values in order: the app name, then the stored number.
        val description =
            this.description ?: when (this.emailType) {
                EmailType.TemperatureLog -> String.format(
                    this.getString(R.string.generated_temp_logs),
                    this.getString(R.string.app_name),
                    StoreManager.getStoredNumber(this.getContext())
                )
                EmailType.EmployeeHealthReport -> String.format(
                    this.getString(R.string.employee_health_generated_report),
                    this.getString(R.string.app_name),
                    StoreManager.getStoredNumber(this.getContext())
                )
                EmailType.BriroBexReport -> String.format(
                    this.getString(R.string.daily_production_report_export_email_body),
                    this.getString(R.string.app_name),
                    StoreManager.getStoredNumber(this.getContext())
                )
            }

        // The title always comes from the type and cannot be overridden through the arguments.
        val title = when (this.emailType) {
            EmailType.TemperatureLog -> this.getString(R.string.temperature_logs)
            EmailType.EmployeeHealthReport -> this.getString(R.string.employee_health)
            EmailType.BriroBexReport -> this.getString(R.string.inventory_management_module_name)
        }

        view.findViewById<EditText>(R.id.dialog_send_email_subject_edit_text)
            ?.setText(subject)
        view.findViewById<EditText>(R.id.dialog_send_email_description_edit_text)
            ?.setText(description)
        view.findViewById<TextView>(R.id.textTitle)
            ?.setText(title)
        // The listeners go through private methods so that sending and cancelling share the same
        // code paths used elsewhere in the class.
        view.findViewById<TextView>(R.id.textSend)
            ?.setOnClickListener(
                View.OnClickListener { v -> this@SendEmailDialogFragment.onSendClick(v) })
        view.findViewById<TextView>(R.id.textCancel)
            ?.setOnClickListener(View.OnClickListener { v ->
                this@SendEmailDialogFragment.onCancelClick(
                    v
                )
            })


        // Split the entered recipients into tokens at spaces
        view.findViewById<EmailsCompletionView>(R.id.textEmail)
            .setTokenizer(CharacterTokenizer(listOf(' '), null))
    }

    companion object {
        private const val ARG_ATTACHMENT_PATHS = "attachmentPaths"
        private const val ARG_EMAIL_TYPE = "emailType"
        private const val ARG_SUBJECT = "subject"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_FILE_CONTENTS = "fileContents"

        /**
         * mList becomes the attachment paths. Subject and description are stored even when null,
         * so the getters return null and the type defaults apply.
         */
        fun newInstance(
            mList: List<String>,
            emailType: EmailType, subject: String? = null, description: String? = null, fileContents: List<String>? = null
        ): SendEmailDialogFragment {

            val sendEmailDialogFragment =
                SendEmailDialogFragment()
            sendEmailDialogFragment.arguments = Bundle().apply {
                putStringArrayList(ARG_ATTACHMENT_PATHS, ArrayList(mList))
                putSerializable(ARG_EMAIL_TYPE, emailType)
                putString(ARG_SUBJECT, subject)
                putString(ARG_DESCRIPTION, description)
                // fileContents is left out of the bundle when null, rather than stored as an empty
                // list.
                fileContents?.let { putStringArrayList(ARG_FILE_CONTENTS, ArrayList(it)) }
            }

            return sendEmailDialogFragment
        }
    }
}
