/*
 * Opens the device's mail composer through Android send intents. sendEmail stores the activity on
 * a fresh EmailSender and picks the recipients: the given ones, or the comma-separated export
 * addresses from preferences. It then hands off to createEmailIntent, which chooses a single or
 * multiple send, sets the body as HTML or plain text, and attaches files through a FileProvider.
 * sendFeedback builds its own intent, holding an HTML body of troubleshooting details addressed to
 * the support email. If no app can take that intent, it shows a dialog.
 */
package com.bridabex.goops.subventory.services

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.prepping.StoreManager
import app.state.AgentInfoProvider
import app.util2.AppPreferences
import app.util2.DialogHelper
import app.util2.MessageBuilder
import app.util2.Utilities
import com.bridabex.subops.R
import java.io.File

class EmailSender {

    //-- Properties

    private var activity: Activity? = null

    /**
     * Wraps the single optional attachment path in a one-element array, so createEmailIntent uses
     * the send-multiple action whenever a path is given.
     */
    private fun startEmailIntent(context: Context,
                                 title: String, subject: String, messageBody: String,
                                 isHTML: Boolean, toRecipents: Array<out String?>?,
                                 attachmentPath: String?) {
        val intent = createEmailIntent(context, title, subject, messageBody, isHTML,
                                       toRecipents, if (attachmentPath != null) arrayOf(attachmentPath) else null)
        activity?.startActivity(intent)
    }

    companion object {

        //-- Static Properties

        /**
         * Current EmailSender instance
         */
        private var instance: EmailSender? = null

        /**
         * Writes HTML fragments with <br/> breaks and no enclosing tags, so the caller must supply
         * the html and body wrapper, as buildFeedbackBody does. It writes a placeholder problem
         * section, a rule, then one line per diagnostic value such as store number, version,
         * build, device, OS, push token and app instance id.
         */
        private fun appendTroubleshootingInfo(activity: Activity, builder: MessageBuilder) {
            builder.appendFormatted(
                "<strong>%s</strong><br/><br/>%s<br/><br/>",
                activity.getString(R.string.description_of_problem_or_feedback_),
                activity.getString(R.string._insert_problem_description_here_));

            builder.append("<hr />")
            builder.appendFormatted("<strong>%s</strong><br/><br/>", activity.getString(R.string.troubleshooting_information_));
            builder.append("Store: ${StoreManager.getStoreNumber(activity)}<br/>")
            builder.append("Name: ${AgentInfoProvider.shared().info.appName(activity)}<br/>")
            builder.append("Version: ${Utilities.getInstance().getVersionName(activity)}<br/>")
            builder.append("Build: ${Utilities.getInstance().getVersionCode(activity)}<br/>")
            builder.append("Device Name: ${Utilities.getInstance().getBluetoothName(false)}<br/>")
            builder.append("Device Model: ${Utilities.getInstance().getDeviceName()}<br/>")
            builder.append("OS: ${Utilities.getInstance().getOsName()}<br/>")
            builder.append("Version: ${Utilities.getInstance().getAndroidVersion()}<br/>")
            builder.append("Device Token: ${AppPreferences.getInstance(activity).getPushDeviceToken()}<br/>")
            builder.append("App Id: ${AppPreferences.getInstance(activity).getAppInstanceId(activity)}<br/>")

        }

        /**
         * Splits the stored address list on commas without trimming. For example, "a@x,b@y" gives
         * ["a@x", "b@y"], while "a@x, b@y" keeps the leading space on the second entry.
         */
        private fun getRecipients(context: Context): Array<String?> {
            val csv = AppPreferences.getInstance(context).getCsvExportEmailAddress()
            val toRecipients = arrayOfNulls<String>(100)
            if (!TextUtils.isEmpty(csv))
                return csv.split(",").toTypedArray<String?>()
            return toRecipients
        }

        /**
         * The returned markup is passed through Html.fromHtml by sendFeedback, so the mail app
         * receives styled text rather than raw tags.
         */
        private fun buildFeedbackBody(activity: Activity): String {
            val x = MessageBuilder()
            x.append("<html><body>");
            appendTroubleshootingInfo(activity, x)
            x.append("</body></html>");

            return x.toString();
        }

        //-- Convenience methods

        /**
         * Whether it's possible to open up mail app; currently always true
         */
        private fun canSend(activity: Activity,
                            showAlertIfUnavailable: Boolean): Boolean {
            return true;
        }

        /**
         * Open up create email dialog; without given recipients the
         * configured export addresses are used
         *
         * @param activity the parent activity
         */
        fun sendEmail(activity: Activity,
                      title: String, subject: String, messageBody: String,
                      isHTML: Boolean, toRecipents: Array<String>?, attachments: String?) {
            if (!canSend(activity, true))
                return

            // A new instance is made on every call and replaces the previous one in the companion
            // field.
            instance = EmailSender()
            instance?.let { it.activity = activity }

            // Only null falls back to the preference addresses. An explicitly passed empty array
            // is sent as is.
            val recipients: Array<out String?> = toRecipents
                ?: getRecipients(activity)
            instance?.let {
                it.startEmailIntent(
                    activity, title, subject, messageBody, isHTML,
                    recipients, attachments)
            }
        }

        /**
         * Builds a plain ACTION_SEND with no attachments, independently of createEmailIntent, and
         * always addresses the support email from AgentInfoProvider.
         */
        fun sendFeedback(activity: Activity) {
            val emailIntent = Intent(Intent.ACTION_SEND)

            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                    arrayOf(AgentInfoProvider.shared().info.supportEmail))
            val format = activity.getString(R.string.feedback_on_s_app)
            val subject = String.format(format, AgentInfoProvider.shared().info.appName(activity)   )
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.type = "text/html"
            emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(buildFeedbackBody(activity)))
            // Keeps the launched composer out of the recent-apps list.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

            // ActivityNotFoundException is thrown when no installed app handles a text/html send.
            // The user is then asked to configure email on the device.
            try {
                activity.startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                DialogHelper.showWithButtons(activity, activity.getString(R.string.email_client_issue)
                        , activity.getString(R.string.please_configure_your_email_on_this_device_))
            }

        }

        fun createEmailIntent(context: Context, title: String?, subject: String?, messageBody: String?,
                              isHTML: Boolean, recipients: Array<out String?>?, attachmentFilePaths: Array<String>?): Intent {
            val action: String
            // ACTION_SEND_MULTIPLE is chosen only for at least one path. A non-null empty array
            // still gets ACTION_SEND, but it also gets an empty EXTRA_STREAM list below.
            if (attachmentFilePaths != null && attachmentFilePaths.size > 0)
                action = Intent.ACTION_SEND_MULTIPLE
            else
                action = Intent.ACTION_SEND

            val emailIntent = Intent(action)

            if (isHTML) {
                emailIntent.type = "text/html"
                // Html.fromHtml turns the markup into styled text, so the HTML flag must match the
                // body's actual format.
                emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(messageBody))
            } else {
                emailIntent.type = "text/plain"
                emailIntent.putExtra(Intent.EXTRA_TEXT, messageBody)
            }

            if (attachmentFilePaths != null) {
                val uris = ArrayList<Uri>()
                for (filePath in attachmentFilePaths) {
                    val file = File(filePath)
                    // The authority is the package name plus ".provider". The manifest must
                    // declare a FileProvider under that authority whose paths cover the file, or
                    // getUriForFile throws IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName + ".provider", file
                    )
                    uris.add(uri)
                }
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }

            // The recipient array may contain null entries and is passed to the mail app
            // unchanged.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            return emailIntent
        }
    }
}
