/*
 * Shows a license agreement PDF that a LicenseViewModel fetches from a URL passed in the
 * arguments. onCreate reads the URL and version and builds the view model. onViewCreated starts
 * the load, which shows a loading overlay, observes the file and hands it to PDFView. A loaded PDF
 * is reported to the host activity through LicenseListener. A null file or a PDF error shows a
 * retry button that starts the same load again.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.bridabex.goops.subventory.services.SubventoryService
import com.bridabex.subops.R
import app.repository.LicenseAgreementRepository
import app.prepping2.ErrorReportingFragment
import app.util2.AppMode
import app.viewmodel.LicenseViewModel
import app.viewmodel.factory.LicenseViewModelFactory
import java.io.File

class LicenseAgreementFragment : ErrorReportingFragment() {

    private lateinit var licenseAgreementViewModel: LicenseViewModel
    private var url: String? = null
    private var version: String? = null
    private var listener: LicenseListener? = null

    private fun loadLicenseDocument() {
        // Returns without any change to the screen when detached, or when the URL is null or
        // empty.
        val appContext = context ?: return
        val downloadLink = url ?: return
        if (downloadLink.length <= 0) {
            return
        }
        view?.findViewById<FrameLayout>(R.id.loadingOverlay)!!.visibility = View.VISIBLE
        // A missing version is sent as an empty string. Each call, retries included, observes a
        // fresh LiveData with the fragment as its lifecycle owner.
        licenseAgreementViewModel.getLicenseFileLiveData(
            appContext,
            downloadLink,
            version ?: ""
        ).observe(this, { file ->
            showDocument(file)
        })
        view?.findViewById<Button>(R.id.retryButton)?.setOnClickListener { clickedView ->
            onRetryClicked(clickedView)
        }
    }

    private fun showDocument(file: File?) {
        // A null file means the fetch gave nothing, so the retry button replaces the loading
        // overlay.
        if (file == null) {
            view?.findViewById<Button>(R.id.retryButton)?.visibility = View.VISIBLE
            view?.findViewById<FrameLayout>(R.id.loadingOverlay)!!.visibility = View.GONE
            return
        }
        val pdfView = view?.findViewById<PDFView>(R.id.pdfView)
        // The page width sets the zoom; onLoad and onError decide which of the two end states the
        // screen shows.
        pdfView
            ?.fromFile(file)
            ?.pageFitPolicy(FitPolicy.WIDTH)
            ?.onLoad { pageCount ->
                onDocumentLoaded(file, pageCount)
            }
            ?.onError { throwable ->
                onDocumentError(throwable)
            }
            ?.load()
    }

    private fun onDocumentLoaded(file: File, pageCount: Int) {
        // The activity is told before the overlay hides and receives the same file that was
        // displayed; pageCount is not used.
        listener?.onLicenseReady(file)
        view?.findViewById<FrameLayout>(R.id.loadingOverlay)!!.visibility = View.GONE
        view?.findViewById<Button>(R.id.retryButton)?.visibility = View.GONE
    }

    private fun onDocumentError(error: Throwable) {
        view?.findViewById<Button>(R.id.retryButton)?.visibility = View.VISIBLE
        view?.findViewById<FrameLayout>(R.id.loadingOverlay)!!.visibility = View.GONE
    }

    private fun onRetryClicked(clickedView: View) {
        loadLicenseDocument()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity, not a parent fragment, must implement LicenseListener; otherwise
        // attaching fails with a ClassCastException that names the activity.
        listener = try {
            activity as LicenseListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement LicenseListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match those written by newInstance. Either value may be null, and a null URL
        // makes loadLicenseDocument do nothing.
        url = arguments?.getString("URL")
        version = arguments?.getString("VERSION")
        val appContext = requireContext()
        val service = SubventoryService.createJson(
            requireContext(),
            AppMode.LICENSE
        )
        // The view model is scoped to this fragment and built by the factory from a repository
        // over the LICENSE-mode service.
        licenseAgreementViewModel = ViewModelProviders.of(
            this,
            LicenseViewModelFactory(
                LicenseAgreementRepository(
                    appContext,
                    service
                )
            )
        ).get(LicenseViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_license_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLicenseDocument()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface LicenseListener {
        fun onLicenseReady(file: File)
    }

    companion object {

        /**
         * Creating the fragment this way makes sure onCreate finds URL and VERSION in its
         * arguments.
         */
        fun newInstance(url: String?, version: String?): LicenseAgreementFragment {
            val fragment = LicenseAgreementFragment()
            val args = Bundle()
            args.putString("URL", url)
            args.putString("VERSION", version)
            fragment.arguments = args
            return fragment
        }
    }
}
