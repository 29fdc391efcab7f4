/*
 * Shows a license agreement in a fragment and reports the user's decision back to the launching
 * activity. onCreate reads the URL, version, store number and view-only flag from the intent,
 * wires the buttons and adds LicenseAgreementFragment when a URL is present. The fragment calls
 * onLicenseReady with the file, which enables sharing. Accepting goes through a confirmation
 * dialog and then a server call. On success the version is saved to terminal preferences and the
 * activity finishes with "result" true. The other exits in this class (back, Cancel, Done) finish
 * with "result" false, all under RESULT_OK.
 */
package com.bridabex.goops.subventory.signinviews

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bridabex.goops.subventory.services.SubventoryService
import com.bridabex.goops.views.activities.OpsBaseActivity
import com.bridabex.goops.views.fragments.LicenseAgreementFragment
import com.bridabex.subops.R
import java.io.File
import app.util2.AppMode
import app.util2.DialogHelper
import com.bridabex.goops.subventory.services.TwoArgHandler
import app.util2.ProgressDialogManager
import app.util2.Utilities
import app.util4.BrandFlags
import app.util4.FileUtils
import app.util4.TerminalPrefs
import app.accounts.StoreManager

class LicenseAgreementActivity : OpsBaseActivity(),
    View.OnClickListener,
    LicenseAgreementFragment.LicenseListener {

    /**
     * These defaults hold only when the intent has no extras; with extras, a missing key
     * overwrites them with null.
     */
    private var licenseAgreementUrl: String? = ""
    private var licenseAgreementVersion: String? = "0.0"
    private var storeNumber: String? = ""
    /**
     * This is the application context, assigned in onCreate and used for colors, the service call,
     * preferences and file sharing.
     */
    private lateinit var context: Context
    private var shareEnabled: Boolean = false
    private var viewOnly: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lisence_agreement_activity)
        context = this.applicationContext

        if (intent.extras != null){
            licenseAgreementUrl = intent.getStringExtra("licenseAgreementURL")
            licenseAgreementVersion = intent.getStringExtra("licenseAgreementVersion")
            storeNumber = intent.getStringExtra("LICENSE_AGREEMENT_STORE_NUMBER")
            viewOnly = intent.getBooleanExtra("viewOnly", false)
        }

        container = findViewById<View>(R.id.container) as RelativeLayout
        doneButton = findViewById(R.id.btnDone)
        cancelButton = findViewById(R.id.btnCancel)
        acceptButton = findViewById(R.id.btnAccept)
        shareButton = findViewById(R.id.btnShare)
        storeNumberView = findViewById(R.id.toolbar_store_number)
        // Logged-in users get no share button; otherwise the toolbar shows the store number passed
        // in the intent.
        if (BrandFlags.isUserLoggedIn()) {
            shareButton?.visibility = View.GONE
        } else {
            storeNumberView?.text = storeNumber
        }

        doneButton?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
        acceptButton?.setOnClickListener(this)

        // Sharing stays disabled until the license file is ready
        shareButton?.isEnabled = false
        shareButton?.setOnClickListener(this)
        // Tints the share icon white with SRC_IN, so only its shape is kept.
        shareButton?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)

        // With an empty or null URL no fragment is added here, so nothing in this class enables
        // sharing.
        if (Utilities.instance.isNotEmpty(licenseAgreementUrl)) {
            val fragment = LicenseAgreementFragment.newInstance(licenseAgreementUrl, licenseAgreementVersion)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }

        // View-only mode offers Done instead of Cancel; both paths still finish with "result"
        // false.
        if (viewOnly) {
            doneButton?.visibility = View.VISIBLE
            cancelButton?.visibility = View.GONE
        } else {
            doneButton?.visibility = View.GONE
            cancelButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the activity-wide listener on the share button with one bound to this file, so
     * share clicks never reach onClick.
     */
    override fun onLicenseReady(file: File) {
        shareEnabled = true
        if (file != null) {
            shareButton?.isEnabled = true
            shareButton?.setOnClickListener {
                shareLicenseFile(file, it)
            }
        }
    }

    override fun onBackPressed() {
        if (viewOnly) {
            cancelAndFinish()
        } else {
            setResultAndFinish(false)
        }
    }

    /**
     * btnShare has no branch here; its taps do nothing until onLicenseReady installs its own
     * listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAccept -> showAcceptDialog()
            R.id.btnCancel -> setResultAndFinish(false)
            R.id.btnDone -> cancelAndFinish()
        }
    }

    private fun cancelAndFinish() {
        setResultAndFinish(false)
    }

    /**
     * Sends back the launching intent with "result" added, so its original extras return too.
     * RESULT_OK is used even for a decline, so callers must read "result".
     */
    private fun setResultAndFinish(verified: Boolean) {
        val intent = intent
        intent.putExtra("result", verified)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun shareLicenseFile(file: File, view: View) {
        FileUtils.shareFileAsPdf(file, context)
    }

    private fun showAcceptDialog() {
        DialogHelper.instance.showWithButtons(
            this,
            getString(R.string.accept_license_agreement),
            getString(R.string.confirm_you_have_read_and_accepted_the_license_agreement),
            getString(R.string.cancel),
            getString(R.string.read_accepted),
        ) {
            // Starts the acceptance request; the false returned after it is handed back to
            // DialogHelper.
            acceptLicenseAgreement()

            false
        }
    }

    private fun acceptLicenseAgreement() {
        // The progress dialog shown here is dismissed first thing in the response handler, on
        // success or failure.
        val progressDialog = ProgressDialogManager.getInstance()
        progressDialog.showInternal(supportFragmentManager, getString(R.string.loading_))
        // The version is accepted for the names of all authorized stores in one request.
        val stores = StoreManager.getAuthorizedStores().map { it.fetchName() }
        val data = SubventoryService.createJson(context, AppMode.COMMON)
        data.acceptLicenseAgreement(context, licenseAgreementVersion, stores, object : TwoArgHandler() { override fun handle(result: Any?, response: Any?) {
            ProgressDialogManager.getInstance().dismiss()
            // A null response means success; any non-null response is treated as a failure.
            if (response == null) {
                licenseAgreementVersion?.run {
                    // Records the accepted version under "APPROVED_LICENSE_AGREEMENT". If the
                    // version is null this is skipped, but the activity still finishes with true.
                    TerminalPrefs.get2(this@LicenseAgreementActivity.context).setString("APPROVED_LICENSE_AGREEMENT", this)
                }
                setResultAndFinish(true)
            } else {
                // The error dialog needs the UI thread, so it is posted there from the handler.
                runOnUiThread {
                    showError()
                }
            }
        } })
    }

    private fun showError() {
        DialogHelper.instance.showMessage(this, getString(R.string.error_occurred), getString(R.string.unable_to_confirm_agreement_of_license_agreement))
    }

    /**
     * These are assigned in onCreate. Their null initializers run at construction, before
     * onCreate, so declaring them last does not reset them.
     */
    private var container: RelativeLayout? = null
    private var doneButton: Button? = null
    private var cancelButton: Button? = null
    private var acceptButton: Button? = null
    private var shareButton: ImageButton? = null
    private var storeNumberView: TextView? = null
}
