/*
 * Displays a PDF for one media item, either from local storage or after downloading it.
 * onViewCreated picks the path: items whose location is "ONLINE" go through loadRemotePdf, and all
 * others go through loadLocalPdf. The remote path first looks for a stored file named after the
 * item. If there is none, it downloads through ServiceLocator's service, hands the body to
 * PdfDownloader and loads the stored file on success. A Retrofit failure and the downloader's
 * error end in the same state: the progress bar and PDF are hidden and the error text is shown.
 */
package app.media.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.media2.FileStorage
import app.media2.PdfDownloader
import app.media2.ServiceLocator
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import media.MediaItem
import com.bridabex.subops.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class PdfViewerFragment2 : Fragment() {

    private var saveToSdCard: Boolean = false
    private var mediaItem: MediaItem? = null
    private var diskThreshold = 0f

    companion object {
        /**
         * The arguments carry the item, the disk threshold and the SD-card flag, the last under
         * "mediaLocation". onCreate reads back the same keys.
         */
        fun newInstance(
            mediaItem: MediaItem?,
            saveMediaSdCard: Boolean,
            diskThrehold: Float
        ): PdfViewerFragment2 {
            val fragment = PdfViewerFragment2()
            val args = Bundle()
            args.putParcelable("MEDIA_ITEM", mediaItem)
            args.putFloat("diskThreshold", diskThrehold)
            args.putBoolean("mediaLocation", saveMediaSdCard)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            mediaItem = args.getParcelable("MEDIA_ITEM")
            saveToSdCard = args.getBoolean("mediaLocation")
            diskThreshold = args.getFloat("diskThreshold")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pdf_viewer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mediaItem?.location == "ONLINE") {
            loadRemotePdf()
        } else {
            loadLocalPdf()
        }
    }

    /**
     * Treats item.url as a filesystem path first; when no file exists there, the same string is
     * opened as an asset name. Nothing loads when the item or context is null, yet the progress
     * bar is hidden in every case.
     */
    private fun loadLocalPdf() {
        mediaItem?.let { item ->
            context?.let {
                val localFile = File(item.url)
                if (localFile.exists()) {
                    view?.findViewById<PDFView>(R.id.pdfView)
                        ?.fromFile(localFile)
                        ?.pageFitPolicy(FitPolicy.WIDTH)
                        ?.load()
                } else {
                    view?.findViewById<PDFView>(R.id.pdfView)
                        ?.fromAsset(item.url)
                        ?.pageFitPolicy(FitPolicy.WIDTH)
                        ?.load()
                }
            }
        }
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }

    private fun loadRemotePdf() {
        val item = mediaItem ?: return
        // Returning here leaves the progress bar untouched, since nothing below runs.
        val ctx = context ?: return

        // Reuse the first stored media file that ends with item.name + ".pdf", and skip
        // the download when it exists.
        val validFile = FileStorage.listMediaFiles(ctx).find {
            it.absolutePath.endsWith(item.name + ".pdf")
        }

        // A hit shows the stored copy at once. The PDFView's visibility stays as inflated here,
        // whereas onSuccess sets it to VISIBLE.
        if (validFile?.exists() == true) {
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            view?.findViewById<PDFView>(R.id.pdfView)
                ?.fromFile(validFile)
                ?.pageFitPolicy(FitPolicy.WIDTH)
                ?.load()
            return
        }

        val downloadService = ServiceLocator.service
        // call is null when the item has no url or ServiceLocator.service is null. In that case
        // nothing is enqueued and the progress bar keeps its state.
        val call = item.url?.let { downloadService?.downloadFile(it) }

        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Retrofit gives a null body for unsuccessful responses. The method then shows
                // the same error state as a network failure.
                val body = response.body() ?: return onFailure(call, Exception("HTTP " + response.code()))
                // The downloader gets the SD-card flag and disk threshold from the arguments, and
                // a missing item.length goes in as 0L.
                val pdfDownloader = PdfDownloader(ctx, saveToSdCard, diskThreshold)

                pdfDownloader.downloadFile(
                    ctx,
                    body,
                    item.name,
                    item.length ?: 0L,
                    object : PdfDownloader.DownloadListener {
                        override fun onSuccess() {
                            // The file is found again by the same suffix rule used before the
                            // download. It is shown only if the name PdfDownloader stored it under
                            // ends with item.name + ".pdf".
                            val downloadedFile = FileStorage.listMediaFiles(ctx).find {
                                it.absolutePath.endsWith(item.name + ".pdf")
                            }
                            if (downloadedFile?.exists() == true) {
                                view?.findViewById<PDFView>(R.id.pdfView)
                                    ?.fromFile(downloadedFile)
                                    ?.pageFitPolicy(FitPolicy.WIDTH)
                                    ?.load()
                                view?.findViewById<PDFView>(R.id.pdfView)?.visibility = View.VISIBLE
                            }
                            // The progress bar is hidden whether or not a matching file was found;
                            // only onError shows the error text.
                            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                        }

                        override fun onError() {
                            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            view?.findViewById<PDFView>(R.id.pdfView)?.visibility = View.GONE
                            view?.findViewById<TextView>(R.id.errorText)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.errorText)?.text =
                                ctx.getResources().getString(R.string.pdfLoadError)
                        }
                    }
                )
            }

            // Reached both on network failures and, through the call in onResponse, on HTTP
            // responses without a body.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                view?.findViewById<PDFView>(R.id.pdfView)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.errorText)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.errorText)?.text =
                    ctx.getResources().getString(R.string.pdfLoadError)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
