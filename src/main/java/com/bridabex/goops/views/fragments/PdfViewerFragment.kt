/*
 * Shows a PDF in a PDFView: either a temperature-log report fetched by id, or a form the user
 * picks from a list of sections. newInstance stores the id, type and save flag as arguments, and
 * onViewCreated copies them into fields. onStart then fetches the report, which is skipped for
 * forms, and shows either the file or an error dialog. onResume sets up the host toolbar through
 * ActionListener callbacks, based on first-run state and document type. Both paths end in showPdf,
 * which hides the progress bar once the PDF loads or fails to load.
 */
package com.bridabex.goops.views.fragments

import app.prepping2.ErrorReportingFragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.VideoCategoryAdapter2
import app.adapters.VideoSectionAdapter2
import app.download3.FileDownloader
import app.prepping.FetchState
import app.prepping.PdfFileDownloader
import app.format.LabelFormats
import app.util4.BrandFlags
import app.util4.ConfigFileStore
import app.viewmodel.TempLogViewModel
import app.viewmodel.factory.TempLogViewModelFactory
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.bridabex.goops.Loading.LoadingFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.io.File
import java.util.concurrent.Callable

class PdfViewerFragment : LoadingFragment() {
    private lateinit var parentListener: ErrorReportingFragment.ActionListener
    private lateinit var listener: PdfViewerFragmentListener
    private lateinit var viewModel: TempLogViewModel
    /**
     * Replaced in onViewCreated by the PDF argument; getInt returns 0 when that key is absent.
     */
    private var pdfId: Int? = 0
    /**
     * Until onViewCreated runs this is TEMP_LOGS; afterwards it can be null if the argument is
     * missing, and then onResume takes its empty else branch.
     */
    private var pdfType: LabelFormats.FormType? = LabelFormats.FormType.TEMP_LOGS
    /**
     * Read from the SAVE_PDF argument in onViewCreated; getBoolean gives false when the key is
     * absent.
     */
    private var savePdf: Boolean = true

    /**
     * Implemented by the host activity to react to this fragment.
     */
    interface PdfViewerFragmentListener {
        fun onClose()

        fun setBottomBarVisible(shouldBeVisible: Boolean)

        fun setLoadingVisible(shouldBeVisible: Boolean)
    }

    /**
     * Both casts run on every attach, so a host that lacks either interface fails here rather than
     * later in a callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity has to implement both listeners this fragment reports to
        try {
            parentListener = activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }
        try {
            listener = activity as PdfViewerFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PdfViewerFragmentListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The view model is fetched with this fragment as owner, so a later onCreateView for the
        // same fragment gets the existing instance instead of building a new one.
        val repository = SubWayApplication.getAgendaItemRepo()
        // Requests a view model scoped to this fragment or creates a new one using the factory
        viewModel = ViewModelProvider(this,
            TempLogViewModelFactory(repository)
        )[TempLogViewModel::class.java]
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pdf_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentListener.onTitleChanged()
        // onViewCreated runs before onStart and onResume, so both of them see the argument values.
        // For example, newInstance(null, FORMS, false) has no PDF key, which leaves pdfId at 0.
        arguments?.let {
            pdfId = it.getInt(PDF)
            pdfType = it.getSerializable(PDF_TYPE) as LabelFormats.FormType?
            savePdf = it.getBoolean(SAVE_PDF)
        }
        // Only the forms type fills the section list; temperature logs are loaded in onStart.
        if (pdfType == LabelFormats.FormType.FORMS) showForms(view)
    }

    /**
     * The forms page: the configuration's forms by section; a picked form is downloaded once into
     * the forms folder and then shown.
     */
    private fun showForms(view: View) {
        val context = view.context
        view.findViewById<RecyclerView>(R.id.formsRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            // A null result from loadFormsVideos becomes an empty list, so the recycler shows no
            // sections instead of failing.
            adapter = VideoSectionAdapter2(context, ConfigFileStore.loadFormsVideos(context) ?: ArrayList(), object : VideoCategoryAdapter2.OnVideoSelectedListener {
                override fun onVideoSelected(videoUrl: String, videoTitle: String) {
                    // Both callbacks post to the UI thread through the activity, and nothing runs
                    // if the fragment is detached by then. On success the file is read back from
                    // the forms folder by its title. On failure only the progress bar is hidden.
                    FileDownloader(context, videoTitle, videoUrl,
                        Callable { activity?.runOnUiThread { showPdf(ConfigFileStore.getFormsProcedurePdf(context, videoTitle)) } },
                        Callable { activity?.runOnUiThread { onPdfLoadError(null) } })
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Forms are fetched one by one from the forms page, not from the temperature-log reports.
        if (pdfType == LabelFormats.FormType.FORMS) return
        // Without a context, when the fragment is detached, no fetch is started.
        context?.let {
            PdfFileDownloader.instance.fetchPdf(it, pdfId) { fileEvent ->
                // The answer comes on the main thread, possibly after the viewer was left.
                if (!isAdded) return@fetchPdf
                // Only an in-memory hit that carries a file returns early. The same state with a
                // null file falls through to the error dialog.
                if (fileEvent is FetchState.FetchFromMemory) {
                    if (fileEvent.file != null) {
                        showPdf(fileEvent.file)
                        return@fetchPdf
                    }
                }
                // Saved before the dialog is built, because both the message and the close action
                // depend on it.
                val fetchLatestFailure = fileEvent is FetchState.FailureFetchLatest
                if (fileEvent is FetchState.FailureFetchLatest) {
                    // The error is not catastrophic, the user is shown a previous version
                    showPdf(fileEvent.outdatedFile)
                }
                // Every event that reaches this point shows the dialog, including the
                // outdated-file case, which gets the softer message.
                val builder = AlertDialog.Builder(it)
                val dialog = builder.create()
                dialog.setTitle(getString(R.string.temp_logs_fetch_error_title))
                dialog.setMessage(
                    if (fetchLatestFailure) {
                        getString(R.string.temp_logs_fetch_latest_error_message)
                    } else getString(R.string.temp_logs_fetch_error_message)
                )
                // For an outdated file, Close only dismisses the dialog and keeps the old PDF on
                // screen. Any other failure asks the host to close the viewer.
                dialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.close)
                ) { _: DialogInterface, _: Int ->
                    if (fetchLatestFailure) {
                        dialog.dismiss()
                    } else listener.onClose()
                }
                dialog.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After the first run the title is the temperature-log label. Before it, the title is
        // cleared and a fixed series of host callbacks is invoked instead.
        if (SubWayApplication.firstRunDone) {
            parentListener.onCodeEntered(resources.getString(R.string.temperature_logs))
        } else {
            parentListener.onCodeEntered("")
            parentListener.onOpenSettings()
            parentListener.onPrintStarted()
            parentListener.onCopyPressed()
            parentListener.onSelectAllPressed()
            parentListener.onFlagChanged(false)
            // The two toolbar icon ids are passed with the primary color only when the brand flag
            // is on.
            if (BrandFlags.isGoopsEnabled()) {
                parentListener.onSizeChanged(R.id.toolbar_email_icon, R.color.colorPrimary)
                parentListener.onSizeChanged(R.id.toolbar_print_icon, R.color.colorPrimary)
            }
        }
        when (pdfType) {
            LabelFormats.FormType.TEMP_LOGS -> {
                context?.let {
                    parentListener.onIconChanged(ContextCompat.getDrawable(it,
                        R.drawable.ic_temp_logs_toolbar
                    ))
                }
                // For temperature logs, onSubmitPressed is called only after the first run; the
                // forms branch always calls it.
                if (SubWayApplication.firstRunDone) {
                    parentListener.onSubmitPressed()
                }
                parentListener.onLabelChanged("Dismiss")
                parentListener.onShowDetails()
                parentListener.onCountChanged(5)
                listener.setBottomBarVisible(true)
                // Turns the host's loading indicator on for temperature logs; nothing shown here
                // turns it off.
                listener.setLoadingVisible(true)
            }
            LabelFormats.FormType.FORMS -> {
                context?.let {
                    parentListener.onIconChanged(
                        ContextCompat.getDrawable(it, R.drawable.ic_forms))
                    parentListener.onIndexChanged(ContextCompat.getColor(it, R.color.transparent))
                }
                parentListener.onLabelChanged("Dismiss")
                parentListener.onSubmitPressed()
                parentListener.onCountChanged(5)
                // Replaces the title set earlier in onResume with the forms label, whatever the
                // first-run state.
                parentListener.onCodeEntered(resources.getString(R.string.forms_and_proc_no_newline))
                parentListener.onShowDetails()
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host is told to close each time the fragment is destroyed. This is in addition to
        // any onClose already sent from the error dialog.
        listener.onClose()
    }

    /**
     * Returns 0 before onViewCreated runs, or when no id argument was given.
     */
    fun getPdfId(): Int? {
        return pdfId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing if the view or PDFView is gone. A null file, for example an outdated file that
     * is missing, goes straight to fromFile. FitPolicy.WIDTH scales each page to the view's width.
     */
    fun showPdf(file: File?) {
        view?.findViewById<PDFView>(R.id.pdf_view)?.fromFile(file)
            ?.pageFitPolicy(FitPolicy.WIDTH)
            ?.onLoad {
                onPdfLoaded()
            }?.onError {
                onPdfLoadError(it)
            }?.load()
    }

    private fun onPdfLoaded() {
        view?.findViewById<ProgressBar>(R.id.loadingBar)?.visibility = View.GONE
    }

    /**
     * The throwable is not inspected; a load error has the same visible effect as a successful
     * load, hiding the bar.
     */
    private fun onPdfLoadError(t: Throwable?) {
        view?.findViewById<ProgressBar>(R.id.loadingBar)?.visibility = View.GONE
    }

    companion object {
        private const val PDF = "PDF"
        private const val PDF_TYPE = "PDF_TYPE"
        private const val SAVE_PDF = "SAVE_PDF"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param measurementId The id of the pdf to load.
         * @param type The type of document shown
         * @param savePdf the SAVE_PDF flag passed to the fragment
         * @return A new instance of fragment PdfViewerFragment.
         */
        fun newInstance(measurementId: Int?, type: LabelFormats.FormType, savePdf: Boolean) =
            PdfViewerFragment().apply {
                // A null measurementId leaves out the PDF key, so onViewCreated reads 0 for pdfId.
                arguments = Bundle().apply {
                    measurementId?.let {
                        putInt(PDF, it)
                    }
                    putSerializable(PDF_TYPE, type)
                    putBoolean(SAVE_PDF, savePdf)
                }
            }
    }
}
