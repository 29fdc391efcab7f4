/*
 * Shows a web page in a WebView and, when the user taps import, pulls the page's markup back out
 * and turns it into a bread usage report. setupViews runs from onViewCreated and wires every
 * control. The import button injects a script that hands the markup to
 * HtmlOutputBridge.processHTML. The bridge either opens the report activity with request code 100
 * or shows a warning on the UI thread. When that request code returns, onActivityResult leaves
 * this screen.
 */
package com.bridabex.goops.views.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.prepping2.ErrorReportingFragment
import com.bridabex.checklist.ui.views.LollipopFixedWebView
import com.bridabex.goops.entity.SalesReportModel
import com.bridabex.goops.views.activities.HourlyBreadUsageReportActivity
import com.bridabex.subops.R
import app.log.DebugLogger
import app.prepping.StoreManager
import app.ui.util.setOnClick
import app.util4.AlertDialogs
import app.util4.UsageReportParser
import java.text.ParseException

class LiveIQReportParsingFragment : ErrorReportingFragment() {

    companion object

    /**
     * Start page, loaded once when the views are set up.
     */
    private val liveIqUrl = "https://liveiq.subway.com"

    /**
     * Holds the address of the most recently finished page, written by PageLoadClient.
     */
    private var currentUrl = ""

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews() {
        // If the fragment is no longer attached, nothing is wired.
        val activity = activity ?: return

        requireView().findViewById<TextView>(R.id.store_number_label).text =
            StoreManager.getDisplayNumber(activity)

        requireView().findViewById<TextView>(R.id.dismiss_import_button).setOnClick {
            activity.onBackPressed()
        }

        requireView().findViewById<LollipopFixedWebView>(R.id.live_iq_webview).apply {
            settings.javaScriptEnabled = true
            loadUrl(liveIqUrl)
            webViewClient = PageLoadClient()
            // The name "HTMLOUT" must match the window.HTMLOUT call in the import script, and that
            // script only runs because JavaScript is enabled above.
            addJavascriptInterface(HtmlOutputBridge(), "HTMLOUT")
        }

        // Sends the loaded page's markup to HtmlOutputBridge.processHTML
        requireView().findViewById<TextView>(R.id.import_report_button).setOnClick {
            // The javascript: URL runs inside whatever page is showing, so import reads the page
            // the user has navigated to, not just the start page.
            requireView().findViewById<LollipopFixedWebView>(R.id.live_iq_webview).loadUrl(
                "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 is the request code the bridge uses for the report activity, so coming back from it
        // closes this screen whatever resultCode is.
        if (requestCode == 100) {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = layoutInflater.inflate(R.layout.activity_live_iqreport_parsing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Records each finished page's URL and logs it.
     */
    private inner class PageLoadClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            currentUrl = url

            DebugLogger.logDebug("onPageFinished", "onPageFinished")
        }
    }

    inner class HtmlOutputBridge {
        @JavascriptInterface
        @Throws(ParseException::class)
        fun processHTML(html: String) {
            // A null result means the markup could not be read as a report.
            val parsedReport = UsageReportParser.parse(html)
            // If the fragment was detached before the page answered, the result is dropped.
            activity?.let { activity ->
                if (parsedReport != null) {
                    startActivityForResult(
                        HourlyBreadUsageReportActivity.createIntent(
                            activity,
                            SalesReportModel.liveIQBreadReportInstance(parsedReport)
                        ),
                        100
                    )
                } else {
                    activity.runOnUiThread {
                        AlertDialogs.showMessage(
                            activity,
                            activity.resources.getString(R.string.warning),
                            activity.resources.getString(R.string.unable_to_parse_report),
                            themeResId = R.style.LiveIQImportAlertDialog
                        )
                    }
                }
            }
        }
    }
}
