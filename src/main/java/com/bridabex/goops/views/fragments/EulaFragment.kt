package com.bridabex.goops.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.preferences.AppPreferences
import app.repository.LicenseAgreementRepository
import app.util2.AppMode
import app.util4.Result2
import app.viewmodel.LicenseViewModel
import com.bridabex.goops.subventory.services.SubventoryService
import com.bridabex.subops.R
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File

/**
 * Shows the license agreement the store signed on with (its stored URL and version), from the
 * copy kept on the device or, without one, downloaded again; with none stored, the server's current
 * agreement is fetched and stored first. Retry shows after a failed fetch or download.
 */
class EulaFragment : Fragment() {

    private val licenseViewModel = LicenseViewModel(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_license_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.retryButton).setOnClickListener { loadAgreement() }
        loadAgreement()
    }

    private fun loadAgreement() {
        val root = view ?: return
        val prefs = AppPreferences.factory.get(root.context)
        root.findViewById<Button>(R.id.retryButton).visibility = View.GONE
        root.findViewById<FrameLayout>(R.id.loadingOverlay).visibility = View.VISIBLE
        if (prefs.licenseUrl.isNotEmpty()) {
            licenseViewModel.getLicenseFileLiveData(root.context, prefs.licenseUrl, prefs.licenseVersion)
                .observe(viewLifecycleOwner) { file -> showAgreement(file) }
            return
        }
        // No agreement stored yet: ask the server for the current one, keep it, then show it.
        LicenseViewModel(LicenseAgreementRepository(root.context, SubventoryService.createJson(root.context, AppMode.LICENSE)))
            .getLicenseStatus()?.observe(viewLifecycleOwner) { state ->
                if (state is Result2.Success) {
                    prefs.licenseUrl = state.data.url
                    prefs.licenseVersion = state.data.version
                    loadAgreement()
                } else {
                    showAgreement(null)
                }
            }
    }

    private fun showAgreement(file: File?) {
        val root = view ?: return
        root.findViewById<FrameLayout>(R.id.loadingOverlay).visibility = View.GONE
        if (file == null) {
            root.findViewById<Button>(R.id.retryButton).visibility = View.VISIBLE
            return
        }
        root.findViewById<PDFView>(R.id.pdfView).fromFile(file).pageFitPolicy(FitPolicy.WIDTH).load()
    }
}
