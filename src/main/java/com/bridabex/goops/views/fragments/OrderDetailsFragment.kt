/*
 * Shows one delivery order. The order id comes from the arguments and is used to look up the order
 * and its status through the view model. The order's page is then loaded into a WebView at
 * orderNotificationURL joined with htmlPath. ProgressChromeClient shows or hides a loader as the
 * page loads. PdfAwareWebViewClient catches .pdf addresses, hides the WebView and draws the PDF in
 * a PDFView, downloading remote files first and opening asset files directly. The cancel button
 * pops the back stack.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.github.barteksc.pdfviewer.PDFView
import com.bridabex.goops.Loading.LoadingFragment
import com.bridabex.goops.database.entity.DeliveryOrder
import com.bridabex.goops.database.entity.DeliveryOrderStatus
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import app.download3.FileDownloader
import app.viewmodel.factory.ViewModelFactoryB
import app.util2.AppPreferences
import app.util4.ConfigFileStore
import app.util2.Utilities
import app.util4.observeOnce
import app.viewmodel.DeliveryOrderViewModel

class OrderDetailsFragment : LoadingFragment() {
    companion object {
        /**
         * Stores the id under "param1", the same key onCreate reads back into orderId.
         */
        fun newInstance(param1: String) = OrderDetailsFragment()
            .apply { arguments = Bundle().apply { putString("param1", param1) } }
    }

    /**
     * The nested web clients read loaderView and webView through their fragment reference, so both
     * must be set before a page loads.
     */
    private var loaderView: View? = null
    private var webView: WebView? = null
    private var viewModel: DeliveryOrderViewModel? = null
    private var orderId: String? = null
    private var order: DeliveryOrder? = null
    private var orderStatus: DeliveryOrderStatus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            orderId = getString("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and built by a factory that takes the settings
        // repository.
        viewModel = ViewModelProviders.of(this, ViewModelFactoryB(SubWayApplication.getSettingsRepo())).get(DeliveryOrderViewModel::class.java)

        webView = view.findViewById(R.id.order_details_webview)
        loaderView = view.findViewById(R.id.order_details_loader)
        webView?.apply {
            settings.builtInZoomControls = true
            // Pinch zoom works, but the on-screen zoom buttons stay hidden.
            settings.displayZoomControls = false
        }
        // Without an id, nothing is looked up and the WebView stays empty.
        orderId?.let { id ->
            viewModel?.apply {
                val storeNumber = AppPreferences.getInstance(context).storeNumber
                // Both lookups use the store number from preferences. If getOrder returns null,
                // nothing is observed and bindOrder never runs.
                getOrder(storeNumber, id)?.observeOnce(this@OrderDetailsFragment, this@OrderDetailsFragment::bindOrder)
            }
            viewModel?.apply {
                val storeNumber = AppPreferences.getInstance(context).storeNumber
                getOrderStatus(storeNumber, id)?.observeOnce(this@OrderDetailsFragment, this@OrderDetailsFragment::bindOrderStatus)
            }
        }
        view.findViewById<Button>(R.id.cancelButton).setOnClickListener(this::onCancelClicked)
        view.findViewById<ImageView>(R.id.printLabelButton).setOnClickListener(this::onPrintLabelClicked)
    }

    private fun bindOrder(order: DeliveryOrder?) {
        this.order = order
        // The page address is this value followed directly by htmlPath, with no separator added.
        // For example, a base ending in "/" plus "orders/7.html" gives one full URL.
        val domain = order?.orderNotificationURL
        if(order!=null) {
            // Clients are installed and a page is loaded only when the order has an html path.
            order.htmlPath?.let { htmlPath ->
                webView?.webChromeClient = ProgressChromeClient(this@OrderDetailsFragment)
                webView?.webViewClient = PdfAwareWebViewClient(this@OrderDetailsFragment)

                webView?.apply { loadUrl(domain + htmlPath)}

            }
        }
    }

    private fun bindOrderStatus(orderStatus: DeliveryOrderStatus?) {
        // Keeps the latest status on the fragment, next to the order.
        this.orderStatus = orderStatus
    }

    private fun onCancelClicked(view: View?) {
        (activity as? SubOpsMainActivity)?.supportFragmentManager?.popBackStack()
    }

    private fun onPrintLabelClicked(view: View) {
        // Nothing happens until bindOrder has stored an order.
        if (order == null) {
            return
        } else if ("subops".equals("subops", ignoreCase = true)) {
        } else {
            activity?.apply {
                (this as? SubOpsMainActivity)?.let {
                }
            }
        }
    }

    private class ProgressChromeClient(private val fragment: OrderDetailsFragment) :
            WebChromeClient() {

        /**
         * The loader is shown when progress is below 100 and the loader is gone. Every other call
         * hides it, including the final call at 100.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress < 100 && fragment.loaderView?.visibility == View.GONE) {
                fragment.loaderView?.apply { visibility = View.VISIBLE }
                return
            }
            fragment.loaderView?.apply { visibility = View.GONE }
        }
    }

    private class PdfAwareWebViewClient(private val fragment: OrderDetailsFragment) :
            WebViewClient() {

        /**
         * Passed as the download failure callback, so a failed download leaves the PDFView empty.
         */
        private fun noOp(): Void? = null

        private fun onPdfError(pdfClient: PdfAwareWebViewClient, e: Throwable) {
        }

        /**
         * Finds the downloaded file by name and renders it from the first page. It returns null in
         * every case so it fits the Void? callback type.
         */
        private fun createPdfLoader(
                context: Context,
                fileName: String,
                fragment: OrderDetailsFragment,
                pdfClient: PdfAwareWebViewClient
        ): Void? {

            val file = ConfigFileStore.getFormsProcedurePdf(context, fileName)
            // The download can finish after the fragment's view is gone, so rendering is skipped
            // then.
            val root = fragment.view ?: return null
            root.findViewById<PDFView>(R.id.pdf_view).fromFile(file)
                    .defaultPage(0)
                    .onError { onPdfError(pdfClient, it) }
                    .enableAnnotationRendering(true)
                    .load()
            return null
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // A null URL becomes empty, which does not end in ".pdf", so it falls through to
            // super.
            val url = url.orEmpty()
            if (url.endsWith(".pdf")) {
                fragment.webView?.visibility = View.GONE
                fragment.requireView().findViewById<PDFView>(R.id.pdf_view).visibility =
                        View.VISIBLE
                fragment.context?.run {
                    // A well-formed URL is downloaded under the file name taken from it, and
                    // createPdfLoader renders that file when the download finishes.
                    if (URLUtil.isValidUrl(url)) {

                        Utilities.getFileNameFromUrl(url).let { fileName ->
                            FileDownloader(this, fileName, url,
                                    { createPdfLoader(this, fileName, fragment, this@PdfAwareWebViewClient) },
                                    { noOp() }
                            )
                        }
                    } else {
                        // Any other .pdf value is read as an asset path, and ".pdf" is appended
                        // once more. For example, "forms/a.pdf" opens the asset "forms/a.pdf.pdf".
                        fragment.requireView().findViewById<PDFView>(R.id.pdf_view)
                                .fromStream(this.assets.open("$url.pdf"))
                                .onError(null)
                                .defaultPage(0)
                                .enableSwipe(true)
                                .load()
                    }
                }
            } else {
                // Pages that are not PDFs keep loading in the WebView as usual.
                super.onPageStarted(view, url, favicon)
            }
        }
    }
}
