package com.bridabex.goops.views.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.barcode.Barcode
import app.connection.TroubleshootDialog
import app.connection.TroubleshootListener
import app.model2.StoreReportModel
import app.prepping.LicensingConfigManager
import app.prepping2.BarcodeScanDialog
import app.prepping2.ErrorReportingFragment
import app.repository.LicenseAgreementRepository
import app.ui.PermissionRequest
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.ProgressDialogManager
import app.util2.ServiceError
import app.util2.Utilities
import app.util4.BiometricKeyManager
import app.util4.Result2
import app.util4.TerminalPrefs
import app.viewmodel.BarcodeSharingViewModel
import app.viewmodel.TenantLookupViewModel
import app.viewmodel.factory.TenantViewModelFactory
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.SupportActivity
import com.bridabex.goops.database.entity.Tenant
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.subventory.services.SignInService
import com.bridabex.goops.subventory.services.SubventoryService
import com.bridabex.goops.subventory.services.VarargHandler
import com.bridabex.goops.subventory.signinviews.LicenseAgreementActivity
import com.bridabex.subops.R
import com.google.gson.Gson
import common.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import permission.PermissionRequester
import kotlin.jvm.internal.Ref

/**
 * Sign-in screen of the main activity. A store signs in either with its brand ID and access code,
 * or with a brand ID, user ID and password (the sub ID form); the values can also come from a
 * scanned login code or from the login saved behind the fingerprint. After the server accepts
 * them, the brand and location configurations are loaded and the data sync starts.
 */
class SISignInFragment : ErrorReportingFragment() {

    /**
     * What the host shows around the sign-in form.
     */
    interface SignInCallback {
        fun setHeaderTitle(title: String)
        fun hideToolbar()
        /** Whether a login saved behind the fingerprint can be used. */
        fun onPrinterStateChanged(isOnline: Boolean)
    }

    var mainActivity: MainActivity? = null
    var analyticsTracker: TerminalPrefs? = null

    /** Chooses the sub ID form. */
    var radioButton: RadioButton? = null
    private var accessCodeButton: RadioButton? = null
    var primaryInputField: EditText? = null
    var passwordTextField: EditText? = null
    var usernameField: EditText? = null
    var codeField: EditText? = null
    var pinField: EditText? = null
    /** The brands (tenants) of this app; the chosen one is the tenant signed in to. */
    private var brandSpinner: Spinner? = null
    /** The tenant a scanned or saved login names; it goes before the chosen brand. */
    private var loginTenant: Tenant? = null
    /** The sign-in that waits for the licence agreement to be accepted. */
    private var pendingResult: SignInService.AccessRightsResult? = null

    private var scanDialog: BarcodeScanDialog? = null
    private var permissionRequester: PermissionRequester? = null
    private val barcodeViewModel: BarcodeSharingViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as? MainActivity
        analyticsTracker = TerminalPrefs.get2(context)
        permissionRequester = PermissionRequester(context, this, null, false)
    }

    override fun onDetach() {
        mainActivity = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_si_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radioButton = view.findViewById(R.id.si_sub_id_option)
        accessCodeButton = view.findViewById(R.id.si_access_code_option)
        primaryInputField = view.findViewById(R.id.si_brand_id)
        passwordTextField = view.findViewById(R.id.si_access_code)
        usernameField = view.findViewById(R.id.si_sub_brand_id)
        codeField = view.findViewById(R.id.si_user_id)
        pinField = view.findViewById(R.id.si_password)
        brandSpinner = view.findViewById(R.id.si_brand)
        val tenantViewModel = ViewModelProvider(this, TenantViewModelFactory(SubWayApplication.getAgendaRepo()))
            .get(TenantLookupViewModel::class.java)
        addDisposable(tenantViewModel.observeAppTemplates(Utilities.getAppName())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { result ->
                brandSpinner?.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_dropdown_item, result.items.orEmpty())
            })

        radioButton?.setOnClickListener { showForm(true) }
        accessCodeButton?.setOnClickListener { showForm(false) }
        showForm(radioButton?.isChecked == true)

        view.findViewById<Button>(R.id.si_sign_in).setOnClickListener { continueSignIn(it.context) }
        view.findViewById<View>(R.id.si_scan).setOnClickListener {
            permissionRequester?.requestPermission(PermissionRequest.CAMERA_LOGIN.permissionInfo, PermissionCallback(this))
        }
        val clickHandler = ClickHandler(this)
        view.findViewById<View>(R.id.si_fingerprint).setOnClickListener { clickHandler(it) }
        view.findViewById<View>(R.id.si_help_tools).setOnClickListener {
            TroubleshootDialog(HelpToolsListener(this)).show(childFragmentManager, TroubleshootDialog::class.java.simpleName)
        }
        // A help tools dialog the system brought back with this screen gets its listener again.
        (childFragmentManager.findFragmentByTag(TroubleshootDialog::class.java.simpleName) as? TroubleshootDialog)?.dialogListener = HelpToolsListener(this)

        viewLifecycleOwner.lifecycleScope.launch {
            barcodeViewModel.barcodeEventFlow.collect(LoginStateCollector(this@SISignInFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        val host = activity as? SignInCallback
        host?.setHeaderTitle(getString(R.string.sign_in))
        host?.hideToolbar()
        val canUseFingerprint = BiometricKeyManager(requireContext()).hasSavedCredentials()
        host?.onPrinterStateChanged(canUseFingerprint)
        view?.findViewById<View>(R.id.si_fingerprint)?.visibility = if (canUseFingerprint) View.VISIBLE else View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequester?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun showForm(subId: Boolean) {
        val view = view ?: return
        view.findViewById<View>(R.id.si_access_code_form).visibility = if (subId) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.si_sub_id_form).visibility = if (subId) View.VISIBLE else View.GONE
    }

    /** Keeps the scanner that PermissionCallback opened, so it is closed once a code is read. */
    internal fun setCallbacks(dialog: BarcodeScanDialog) {
        scanDialog = dialog
    }

    /**
     * A scanned login code holds the login as JSON; a code that is not one is reported and ignored.
     */
    fun handleSignIn(barcode: Barcode) {
        scanDialog?.dismissAllowingStateLoss()
        scanDialog = null
        val report = try {
            Gson().fromJson(barcode.code, StoreReportModel::class.java)
        } catch (e: Exception) {
            null
        }
        if (report == null) {
            showError(getString(R.string.authentication_failed_try_again))
            return
        }
        loginTenant = tenantOf(report)
        DecryptedDataApplier(report, this).invoke()
    }

    /** Fills the form from the login saved behind the fingerprint, then signs in with it. */
    fun signInWithFingerprint() {
        val ctx = context ?: return
        val keyManager = BiometricKeyManager(ctx)
        if (!keyManager.hasSavedCredentials()) return
        keyManager.authenticate(this, null) { success, cancelled, report ->
            if (success == true && report != null) {
                loginTenant = tenantOf(report)
                DecryptedDataApplier(report, this).invoke()
            } else if (cancelled != true) {
                Toast.makeText(ctx, ctx.getString(R.string.authentication_failed_try_again), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Sends the login of the form that is showing. On success the fingerprint prompt offers to
     * save it, where the device has one; the result is then dispatched from that form's field.
     */
    fun continueSignIn(ctx: Context) {
        val subId = radioButton?.isChecked == true
        val tenant = loginTenant ?: brandSpinner?.selectedItem as? Tenant
        loginTenant = null
        val report = StoreReportModel().apply {
            storeName = tenant?.name.orEmpty()
            storeNumber = tenant?.tenantId.orEmpty()
            region = (if (subId) usernameField else primaryInputField)?.text?.toString()?.trim().orEmpty()
            reportId = if (subId) "" else passwordTextField?.text?.toString()?.trim().orEmpty()
            reportDate = if (subId) codeField?.text?.toString()?.trim().orEmpty() else ""
            status = if (subId) pinField?.text?.toString().orEmpty() else ""
        }
        val field = if (subId) usernameField else primaryInputField
        if (report.region.isEmpty()) {
            field?.error = getString(R.string.authentication_failed_try_again)
            return
        }
        val fragmentManager = mainActivity?.supportFragmentManager ?: childFragmentManager
        ProgressDialogManager.instance.show(fragmentManager, getString(R.string.signing_in_))
        AppLogger.logScreenEvent("Signing in", SISignInFragment::class.java.simpleName, if (subId) "sub ID" else "access code")
        val accessResult = Ref.ObjectRef<SignInService.AccessRightsResult?>()
        val serviceError = Ref.ObjectRef<ServiceError?>()
        SignInService().signIn(ctx, report, object : VarargHandler() {
            // The answer may come on a network thread; the form is only touched on the main thread.
            override fun handle(vararg arguments: Any?) {
                Handler(Looper.getMainLooper()).post { onSignInAnswer(*arguments) }
            }

            private fun onSignInAnswer(vararg arguments: Any?) {
                accessResult.element = arguments.getOrNull(0) as? SignInService.AccessRightsResult
                serviceError.element = arguments.getOrNull(1) as? ServiceError
                val done: (Boolean, Boolean?) -> Unit = if (subId) {
                    SubIdSignInCallback(this@SISignInFragment, accessResult, serviceError)
                } else {
                    AccessCodeSignInCallback(this@SISignInFragment, accessResult, serviceError)
                }
                val keyManager = BiometricKeyManager(ctx)
                if (accessResult.element != null && keyManager.canUseBiometrics()) {
                    ProgressDialogManager.instance.dismiss()
                    keyManager.createKey()
                    val handler = AuthResultHandler(this@SISignInFragment, done)
                    keyManager.authenticate(this@SISignInFragment, report) { s, c, r -> handler(s == true, c, r) }
                } else {
                    done(true, null)
                }
            }
        }, null)
    }

    /**
     * An error is shown on the field the login came from. Otherwise the licence agreement is
     * checked, and once it is accepted the brand configuration is loaded next.
     */
    fun dispatchSignInResult(field: EditText?, result: SignInService.AccessRightsResult?, error: ServiceError?) {
        val ctx = context ?: return
        if (result == null) {
            ProgressDialogManager.instance.dismiss()
            val message = error?.description ?: getString(R.string.authentication_failed_try_again)
            field?.error = message
            showError(message)
            return
        }
        pendingResult = result
        // The agreement shows when the launch asked for it, or when its version was not accepted yet.
        LicenseAgreementRepository(ctx, SubventoryService.createJson(ctx, AppMode.LICENSE)).fetchLicenseData()
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is Result2.Success -> if (arguments?.getBoolean(ARG_SHOW_LICENSE) == true ||
                        !AppUtils.hasApprovedLicense(ctx, state.data.version)) {
                        ProgressDialogManager.instance.dismiss()
                        startActivityForResult(Intent(ctx, LicenseAgreementActivity::class.java)
                            .putExtra("licenseAgreementURL", state.data.url)
                            .putExtra("licenseAgreementVersion", state.data.version)
                            .putExtra("LICENSE_AGREEMENT_STORE_NUMBER", field?.text?.toString())
                            .putExtra("viewOnly", false), REQUEST_LICENSE)
                    } else {
                        loadBrandConfiguration(ctx)
                    }
                    is Result2.Failure -> refuseSignIn(ctx, state.error.message)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val ctx = context ?: return
        if (requestCode != REQUEST_LICENSE) return
        if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("result", false) == true) {
            loadBrandConfiguration(ctx)
        } else {
            refuseSignIn(ctx, getString(R.string.confirm_you_have_read_and_accepted_the_license_agreement))
        }
    }

    private fun loadBrandConfiguration(ctx: Context) {
        arguments?.putBoolean(ARG_SHOW_LICENSE, false)
        mainActivity?.accessCodeLookup = pendingResult
        mainActivity?.setSignInSync(true)
        LicensingConfigManager(ctx).loadConfiguration(BrandConfigCallback(ctx, this))
    }

    /** Without the accepted agreement the session is not kept: the sign-in is undone. */
    private fun refuseSignIn(ctx: Context, message: String?) {
        pendingResult = null
        ProgressDialogManager.instance.dismiss()
        SignInService().signOut(ctx)
        showError(message ?: getString(R.string.authentication_failed_try_again))
    }

    /** Empties the form once its login has been taken, then continues sign-in. */
    fun resetFields() {
        listOf(primaryInputField, passwordTextField, usernameField, codeField, pinField).forEach {
            it?.setText("")
            it?.error = null
        }
        context?.let { onContextReady(it) }
    }

    /** Loads the location configuration; its callback starts the data sync. */
    fun onContextReady(context: Context) {
        val activity = mainActivity ?: return
        loadConfiguration(this, context, LocationConfigCallback(context, this, activity))
    }

    /**
     * Without a location configuration the store cannot go on: the form is offered again.
     */
    fun refreshTenantList() {
        ProgressDialogManager.instance.dismiss()
        resetFieldErrors()
        primaryInputField?.requestFocus()
    }

    private fun resetFieldErrors() {
        listOf(primaryInputField, passwordTextField, usernameField, codeField, pinField).forEach { it?.error = null }
    }

    /** The help tools dialog of the sign-in screen: Send logs opens the log sender, closing goes back to the form. */
    class HelpToolsListener(private val fragment: SISignInFragment) : TroubleshootListener {
        override fun sendLogs() {
            fragment.startActivity(Intent(fragment.requireContext(), SupportActivity::class.java))
        }

        override fun closeDialog() {
            fragment.primaryInputField?.requestFocus()
        }
    }

    companion object {
        private const val ARG_SHOW_LICENSE = "showLicense"
        private const val REQUEST_LICENSE = 1003

        private fun tenantOf(report: StoreReportModel): Tenant? =
            runCatching { Tenant(report.storeNumber, report.storeName, 0) }.getOrNull()?.takeIf { it.tenantId.isNotEmpty() }

        /** What a sign-in callback gets when the user is to try again. */
        val retryResult: Any = "retry"
        /** What a sign-in callback gets when the login has no access to any store. */
        val noAccessResult: Any = "noAccess"
        /** What a sign-in callback gets when the user asked for help. */
        val supportResult: Any = "support"

        fun newInstance(showLicense: Boolean): SISignInFragment {
            return SISignInFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_SHOW_LICENSE, showLicense) }
            }
        }

        /**
         * Loads the store's configuration under the shared progress dialog; the callback gets the
         * configuration, or an error message.
         */
        fun loadConfiguration(
            fragment: SISignInFragment,
            context: Context,
            callback: ((Pair<ConfigurationModel?, String?>) -> Unit)?
        ) {
            val fragmentManager = fragment.mainActivity?.supportFragmentManager ?: fragment.childFragmentManager
            ProgressDialogManager.instance.show(fragmentManager, context.getString(R.string.signing_in_))
            LicensingConfigManager(context).loadConfiguration(ConfigurationCallback(context, callback, fragment))
        }
    }
}
