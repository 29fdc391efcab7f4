/*
 * Shows an about screen with build, device, account and store details, plus links to the app
 * store, a website, a weather attribution page and a license agreement. onCreate builds the
 * AboutViewModel and, once first run is done, makes the status bar white. onCreateView inflates
 * the binding and calls bindData, which fills the text fields from the view model. The host
 * activity must implement ErrorReportingFragment.ActionListener; it is captured in onAttach and
 * called from onResume, onViewCreated and onDestroy. The license link either reuses a stored URL
 * and version or loads them through LicenseViewModel before opening LicenseAgreementActivity.
 */
package com.bridabex.goops.views.fragments.aboutfragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.prepping2.ErrorReportingFragment
import app.viewmodel.LicenseViewModel
import app.viewmodel.factory.LicenseViewModelFactory
import app.repository.LicenseAgreementRepository
import app.preferences.AppPreferences
import app.util2.AppMode
import app.util2.Utilities
import common.AppUtils
import app.util4.BrandFlags
import app.util4.Result2 as ResultState
import weather.viewmodel.WeatherViewModel
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.services.SubventoryService
import com.bridabex.goops.subventory.signinviews.LicenseAgreementActivity
import com.bridabex.subops.R
import com.bridabex.subops.databinding.ApplicationInfoBinding
import about.AboutViewModel
import about.AboutViewModelFactory

class ApplicationInfoFragment : ErrorReportingFragment(), View.OnClickListener {

    private lateinit var aboutViewModel: AboutViewModel
    private lateinit var binding: ApplicationInfoBinding
    private var settings: AppPreferences? = null
    private lateinit var parentListener: ErrorReportingFragment.ActionListener
    private lateinit var licenseAgreementViewModel: LicenseViewModel
    /**
     * Read once when the fragment is constructed, so it keeps that value even if firstRunDone
     * changes later; onResume uses it to choose between the "about" title and an empty one.
     */
    private var showTitle = SubWayApplication.firstRunDone

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host activity without the interface makes this cast fail, and the exception is
            // rethrown with the activity's description, so the fragment cannot run unattached to a
            // listener.
            parentListener = activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement " + "MvvmFragmentListener")
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onClick(v: View) {
        // Views are matched by equality against the binding; contactInfo, supportInfo and
        // buildInfo also get this listener but match no branch, so their clicks do nothing.
        when (v) {
            binding.playStore -> Utilities.getInstance().openPlayStore(activity)
            binding.website -> openCompanyWebsite()
            binding.license -> fetchLicenseAgreement()
            binding.weatherAttribution -> openWeatherMap()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no context, settings stays null, and updateVisibility then hides both the
        // license and weather links because isSignedOn is not true.
        settings = context?.let { AppPreferences.factory.get(it) }
        // --- create ViewModel ---
        val factory = AboutViewModelFactory()
        aboutViewModel = ViewModelProvider(this, factory)[AboutViewModel::class.java]
        // Runs only on API 23 and above and only after first run; light status bar icons keep them
        // readable against the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (SubWayApplication.firstRunDone) {
                val window = if (activity != null) activity!!.window else null
                val decorView = window?.decorView
                if (activity != null && window != null && decorView != null) {
                    WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true)
                    window.statusBarColor = Color.WHITE
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ApplicationInfoBinding.inflate(layoutInflater, container, false)
        bindData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // During first run, destroying this screen reports a stop to the host.
        if (!SubWayApplication.firstRunDone)
            parentListener.onStopPressed()
    }

    override fun onResume() {
        super.onResume()
        // The icon is set only while a context exists; the title and header callbacks below run
        // regardless.
        context?.let { parentListener.onIconChanged(ContextCompat.getDrawable(it, R.drawable.ic_about_black)) }
        parentListener.onTitleChanged()
        if (showTitle) {
            parentListener.onCodeEntered(getString(R.string.about))
        } else {
            parentListener.onCodeEntered("")
        }
        parentListener.onPrintStarted()
        parentListener.onShowDetails()
        parentListener.onPreviousPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // During first run, the host is asked to finish once the view exists.
        if (!SubWayApplication.firstRunDone)
            parentListener.onFinishRequested()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Must run after binding is inflated, since every step writes to binding views.
     */
    private fun bindData() {
        updateVisibility()
        setClickListeners()
        // Without a context no text is filled, though visibility and click listeners are already
        // set.
        context?.let { ctx ->
            binding.buildInfo.text = aboutViewModel.getBuildInfoText(ctx)

            // Account, device and store fields become visible only for a logged-in user; otherwise
            // they keep the layout's own visibility and contain no data.
            if (BrandFlags.isUserLoggedIn()) {
                binding.deviceId.text = aboutViewModel.getDeviceIdText(ctx)
                binding.deviceId.visibility = View.VISIBLE

                val db = AppDatabase.getAppDatabase(ctx)
                binding.accountId.text = aboutViewModel.getAccountIdText(db)
                binding.accountId.visibility = View.VISIBLE

                binding.accountName.text = aboutViewModel.getAccountNameText(db)
                binding.accountName.visibility = View.VISIBLE

                binding.storeName.text = aboutViewModel.getStoreNameText(db)
                binding.storeName.visibility = View.VISIBLE

                binding.storeNumber.text = aboutViewModel.getStoreNumberText(db)
                binding.storeNumber.visibility = View.VISIBLE

                if (BrandFlags.isAccuopsEnabled() && BrandFlags.isUserLoggedIn())
                    // sdkService text is set only when the Accuops flag is also on.
                    binding.sdkService.text = aboutViewModel.getSdkServiceText(ctx)
            }

            binding.deviceStarted.text = aboutViewModel.getDeviceStartedText(ctx)
            binding.appStarted.text = aboutViewModel.getAppStartedText(ctx)
            binding.lastLogin.text = aboutViewModel.getLastLoginText(ctx)

            BrandFlags.isAccuopsEnabled()
            binding.license.text = aboutViewModel.getLicenseText()
        }
    }

    private fun setClickListeners() {
        binding.playStore.setOnClickListener(this)
        binding.website.setOnClickListener(this)
        binding.contactInfo.setOnClickListener(this)
        binding.supportInfo.setOnClickListener(this)
        binding.buildInfo.setOnClickListener(this)
        binding.license.setOnClickListener(this)
        binding.weatherAttribution.setOnClickListener(this)
    }

    private fun updateVisibility() {
        binding.appName.text = getString(R.string.app_name_database)
        val licenses = LicensingInfo.getLicenses(SubWayApplication.getAppContext())

        // All three checks must hold: for example, a signed-on user whose licenses have no
        // prepping entry, or whose prepping entry is disabled, gets GONE.
        binding.weatherAttribution.visibility = if (settings?.isSignedOn == true &&
            licenses?.prepping?.enabled == true &&
            WeatherViewModel.isLollipopOrLater()) View.VISIBLE else View.GONE

        binding.license.visibility = if (settings?.isSignedOn == true) View.VISIBLE else View.GONE
    }

    private fun fetchLicenseAgreement() {
        // Preferences are read fresh on each click, so a URL saved by an earlier fetch skips the
        // network path next time.
        val licenseVersion = AppPreferences.factory.get(requireContext()).licenseVersion
        val licenseUrl = AppPreferences.factory.get(requireContext()).licenseUrl

        // No stored license URL yet: load the agreement first, then show it
        if (licenseUrl.isEmpty()) {
            val dataSource = LicenseAgreementRepository(
                requireContext(),
                SubventoryService.createJson(requireContext(), AppMode.LICENSE))
            // The repository uses a service created in LICENSE mode; the observer is bound to this
            // fragment's lifecycle.
            licenseAgreementViewModel = ViewModelProviders.of(this, LicenseViewModelFactory(dataSource))[LicenseViewModel::class.java]
            licenseAgreementViewModel.getLicenseStatus()?.observe( this) { state ->
                when (state) {
                    is ResultState.Success -> {
                        // The URL and version are saved only when that version has not been
                        // approved, yet the agreement is shown in both cases.
                        if (!AppUtils.hasApprovedLicense(requireContext(), state.data.version)) {
                            AppPreferences.factory.get(requireContext()).licenseUrl = state.data.url
                            AppPreferences.factory.get(requireContext()).licenseVersion = state.data.version
                        }
                        showLicenseAgreement(state.data.url, state.data.version)
                    }
                    is ResultState.Failure -> { }
                }
            }
        } else {
            showLicenseAgreement(licenseUrl, licenseVersion)
        }
    }

    private fun openWeatherMap() {
        // ACTION_VIEW with an https URI lets the system pick a browser; startActivity throws if no
        // activity can handle it.
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://openweathermap.org")
        })
    }

    private fun openCompanyWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("http://www.stock-vendor.example")
        })
    }

    private fun showLicenseAgreement(licenseUrl: String, version: String) {
        // viewOnly is passed as true, and the version and URL extras carry the agreement to show;
        // the result is requested with code 1002.
        val intent = Intent(requireContext(), LicenseAgreementActivity::class.java)
        intent.putExtra("licenseAgreementVersion", version)
        intent.putExtra("licenseAgreementURL", licenseUrl)
        intent.putExtra("viewOnly", true)
        startActivityForResult(intent, 1002)
    }

    companion object
}
