/*
 * Shows an HTML report, passed in through intent extras, in a WebView and lets the user print it
 * or share it as a PDF. createIntent packs the extras, and onCreate reads them, sets up the web
 * view and toolbar, and loads the HTML. The share and print buttons first ask for storage
 * permission on API 23 and later, and then export the web view through ReportExporter. On success
 * they copy the cached report.pdf under a name built from the file name, store number and
 * timestamp, and pass that copy to the email dialog, the share chooser or the print service. The
 * back button tears the web view down, and onDestroy deletes cached files whose names start with
 * the sharing file name.
 */
package com.bridabex.goops.views.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.print.PrintManager
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.email.SendEmailDialogFragment
import app.preferences.AppPreferences
import app.prepping.StoreManager
import app.print.ReportPrintAdapter
import app.util2.FileUtils
import app.util2.ReportExporter
import app.util2.Utilities
import com.github.barteksc.pdfviewer.PDFView
import com.bridabex.checklist.ui.views.LollipopFixedWebView
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.utilities.CenteredTitleToolbar
import com.bridabex.subops.R
import pdf.PdfExport
import permission.PermissionRequester
import permission2.PermissionRequestType
import java.io.File
import java.util.Date

class WebReportActivity : AppCompatActivity() {
    /**
     * Decides only whether the share button is shown; the print button is always visible.
     */
    private var shareable = false
    private var webView: WebView? = null
    private lateinit var pdfView: PDFView

    /**
     * Prefix for both the exported PDF name and the cleanup in clearCachedReports; onCreate
     * defaults it to "Report", so it is non-null from then on.
     */
    private var sharingFileName: String? = null
    private var sharingEmailTitle: String? = null
    private var reportTitle: String? = null
    private var htmlString: String? = null
    private var pdfString: String? = null
    private var encoding: String? = null
    private var firstLoad = true
    private var permissionHelper : PermissionRequester? = null


    /**
     * Holds views found by getCachedView, keyed by resource id, so each id is searched for only
     * once.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        if (!SubWayApplication.firstRunDone) {
            setTheme(R.style.MobileAppTheme)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_report)

        permissionHelper = PermissionRequester(this, null, this, Utilities.isKioskMode())

        reportTitle = intent.getStringExtra("EXTRA_REPORT_TITLE")
        htmlString = intent.getStringExtra("EXTRA_REPORT_HTML_STRING")
        pdfString = intent.getStringExtra("EXTRA_REPORT_STRING")
        shareable = intent.getBooleanExtra("EXTRA_SHAREABLE", false)
        sharingFileName = intent.getStringExtra("EXTRA_SHARING_FILENAME") ?: "Report"
        sharingEmailTitle = intent.getStringExtra("EXTRA_SHARING_EMAIL_TITLE")
        encoding = intent.getStringExtra("EXTRA_ENCODING")

        // The !! makes onCreate throw if the layout lacks this view or holds a different type
        // there.
        webView = (getCachedView(R.id.webview_web_report) as LollipopFixedWebView?)!!.apply {
            settings.setBuiltInZoomControls(true)
            settings.setDisplayZoomControls(false)
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = false
            // A 1 percent initial scale is below what the view allows, so with overview mode and a
            // wide viewport the page opens zoomed out to fit its width.
            setInitialScale(1)
            webChromeClient = ConsoleLogClient()
            // Timers are paused for every web view in the process when a report is left with the
            // back button (clearWebView), so each report starts them again.
            resumeTimers()
        }

        pdfView = (getCachedView(R.id.pdfview_web_report) as PDFView?)!!
        setupToolbar()
        loadContent()
    }

    private fun setupToolbar() {
        val toolbar = getCachedView(R.id.toolbar) as CenteredTitleToolbar?
        super.setSupportActionBar(toolbar)
        // The store number is set on every path; only the title layout differs.
        toolbar!!.storeNumber = StoreManager.getStoreNumber(this)
        // Mirrors the theme choice in onCreate: after the first run the normal title shows, and
        // before it only the alternate title layout shows.
        if (SubWayApplication.firstRunDone) {
            toolbar.setTitle(reportTitle)
        } else {
            (toolbar.findViewById<View>(R.id.toolbar_title_primary) as TextView).visibility = View.GONE
            (toolbar.findViewById<View>(R.id.toolbar_title_secondary) as TextView).visibility = View.GONE
            (toolbar.findViewById<View>(R.id.toolbar_title_alternate) as TextView).visibility = View.VISIBLE
            (toolbar.findViewById<View>(R.id.toolbar_alternate_layout) as LinearLayout).visibility = View.VISIBLE
        }

        (toolbar.findViewById<View>(R.id.toolbar_menu_layout) as RelativeLayout).visibility = View.GONE

        (toolbar.findViewById<View>(R.id.toolbar_back_layout) as RelativeLayout).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The web view is destroyed and set to null before leaving, so later share clicks
                // see null and do nothing.
                clearWebView()
                onBackPressed()
            }
        }

        val shareButton = toolbar.findViewById<View>(R.id.toolbar_share_button) as ImageView
        val printButton = toolbar.findViewById<View>(R.id.toolbar_print_button) as ImageView

        shareButton.visibility = if (shareable) View.VISIBLE else View.GONE
        printButton.visibility = View.VISIBLE
        shareButton.setOnClickListener {
            if (webView != null) {
                withStoragePermission { path ->
                    if (path != null) {
                        // The export callback's path is only tested for null; the file that gets
                        // shared is the renamed copy from createPdfFile.
                        val pdfFileName = createPdfFile(buildDefaultFileName())
                        pdfFileName?.let { fileName -> shareReportFiles(listOf(File(fileName))) }
                    } }
            } }
        printButton.setOnClickListener { withStoragePermission { path ->
            if (path != null) {
                val pdfFileName = createPdfFile(buildDefaultFileName())
                // The print service refuses an empty job name, so without an email title the job
                // takes the PDF copy's name.
                pdfFileName?.let { fileName -> printDocument(this, fileName, sharingEmailTitle.orEmpty().ifEmpty { File(fileName).nameWithoutExtension }) } } } }
    }

    private fun createPdfFile(fileName: String): String? {
        // With store "0042", the default name becomes "Report_0042_" followed by a 14-digit
        // timestamp, plus ".pdf". The returned string is used as a file path, and null skips
        // sharing or printing.
        return FileUtils.copyCacheFile(this, "report.pdf", "$fileName.pdf")
    }

    private fun buildDefaultFileName(): String {
        return buildFileName(sharingFileName ?: "Report", SubWayApplication.getCurrentStoreNumber())
    }

    private fun loadContent() {
        // A missing HTML extra leaves the web view blank, and a missing encoding falls back to
        // UTF-8.
        htmlString?.let { h -> webView?.loadData(h, "text/html", encoding ?: "UTF-8") }
        // Only the web view is shown; the PDF viewer stays hidden.
        pdfView.visibility = View.GONE
        webView?.visibility = View.VISIBLE
    }

    private fun shareReportFiles(files: List<File>?) {
        // When device email is off, the in-app dialog gets every file path and a subject and body
        // built from the store number. Otherwise the system share sheet gets only the first file,
        // which is the single PDF passed in from the share button.
        if (!AppPreferences.getInstance(SubWayApplication.getAppContext()).isEmailFromDeviceClient) {
            val emailTitle = getString(R.string.email_report_title_s, SubWayApplication.getCurrentStoreNumber())
            val emailBody = getString(R.string.email_report_body_s, SubWayApplication.getCurrentStoreNumber())
            val fragment = SendEmailDialogFragment.newInstance(
                files?.map { it.absolutePath } ?: emptyList(),
                SendEmailDialogFragment.EmailType.TemperatureLog, emailTitle, emailBody
            )
            fragment.show(supportFragmentManager, SendEmailDialogFragment::class.simpleName)
        } else {
            val path = files?.get(0)?.absolutePath
            shareViaIntent(
                this@WebReportActivity,
                Intent.ACTION_SEND,
                path,
                sharingEmailTitle
            )
        }
    }

    /**
     * Order matters: the container drops the view, history and cache are cleared, a blank page
     * replaces the report, and then the view is paused, its timers stopped and the view destroyed.
     * Clearing the reference afterwards stops later calls from touching a destroyed view.
     */
    fun clearWebView() {
        (getCachedView(R.id.web_report_container) as FrameLayout?)?.removeAllViews()
        webView?.clearHistory()
        webView?.clearCache(true)
        webView?.loadUrl("about:blank") // clear webView from memory
        webView?.onPause()
        webView?.removeAllViews()
        webView?.destroyDrawingCache()
        webView?.pauseTimers()
        webView?.destroy()
        webView = null
    }

    private fun formatTimestamp(date: Date): String {
        // Produces 14 digits: a four-digit year, then two digits each for month, day, hour, minute
        // and second.
        return DateFormat.format("yyyyMMddkkmmss", date).toString()
    }

    private fun buildFileName(fileName: String, storeNumber: String): String {
        // An empty store number drops its segment, so "Report" gives "Report_" followed by the
        // timestamp.
        return (if (!TextUtils.isEmpty(storeNumber)) {
            fileName + "_" + storeNumber
        } else {
            fileName
        }) + "_" + formatTimestamp(Date())
    }

    private fun clearCachedReports(context: Context) {
        // The deletion runs inside the block handed to Utilities.execute, and it stops quietly
        // when there is no external cache folder.
        Utilities.execute {
            val path = context.externalCacheDir?.path
            if (path == null) return@execute

            val cacheFolder = File(path)
            if (!cacheFolder.exists()) return@execute

            // Walks SVTemp and everything under it, and matches names by prefix only, so "Report"
            // also matches "ReportArchive". A matching folder is removed only if it is empty,
            // because File.delete does not remove non-empty folders.
            val fileList = File(cacheFolder, "SVTemp").walkTopDown()
            for (file in fileList) {
                if (file.name.startsWith(sharingFileName ?: "Report")) {
                    file.delete()
                }
            }
        }
    }

    private fun getMimeType(url: String?): String? {
        var type: String? = null
        // For a path ending in ".pdf", the extension is "pdf" and the type is "application/pdf";
        // an unknown extension yields null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension)
        }
        return type
    }

    private fun withStoragePermission(callback: (String?) -> Unit) {
        // From API 23, storage access is asked for at runtime. Only onPermissionGranted is
        // overridden, so the export starts only after permission is granted. Older versions grant
        // it at install and export at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHelper?.requestPermission(
                PermissionRequestType.READ_WRITE_EXTERNAL_STORAGE_GENERIC_MEDIA.buildRequest(this),
                object : PermissionRequester.PermissionCallbackAdapter() {
                    override fun onPermissionGranted() {
                        exportWithCallback(this@WebReportActivity, callback)
                    }
                }
            )
        } else {
            exportWithCallback(this, callback)
        }
    }

    // Exports the web view content as a PDF; the callback gets the path, or null on failure
    private fun exportWithCallback(activity: WebReportActivity, callback: ((String?) -> Unit)?) {
        // With no web view, for example after clearWebView, the callback is never called and
        // nothing is shared or printed.
        activity.webView?.let { view ->
            ReportExporter.exportReport(activity, view, activity, object : PdfExport.PdfExportCallback {
                override fun onSuccess(path: String) {
                    callback?.invoke(path)
                }

                override fun onFailure() {
                    callback?.invoke(null)
                }
            })
        }
    }

    /**
     * Cleanup uses sharingFileName, so it removes only files with this report's prefix.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionHelper = null
        clearCachedReports(this)
    }

    /**
     * Passed on so the requester can match the result to its pending request and call the granted
     * callback.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private class ConsoleLogClient : WebChromeClient() {
        /**
         * Returning true marks the message as handled, so the WebView does not log it a second
         * time.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Log.d("WebView", consoleMessage?.message()?: "Nothing got from js message")
            return true }
    }

    /**
     * path!! throws if no path is given. The authority is the package name plus ".provider" and
     * has to match a FileProvider declared for the app, and getUriForFile throws if the file lies
     * outside that provider's paths.
     */
    fun shareViaIntent(context: Context, action: String?, path: String?, title: String?) {
        val pdfOpenintent = Intent(action)
        val uri =
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                File(path!!))
        // The receiving app can read the file only through this granted URI permission.
        pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        pdfOpenintent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        pdfOpenintent.setDataAndType(uri, getMimeType(path))
        pdfOpenintent.putExtra(Intent.EXTRA_STREAM, uri)
        pdfOpenintent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_report_title_s, SubWayApplication.getCurrentStoreNumber()))
        pdfOpenintent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_report_body_s, SubWayApplication.getCurrentStoreNumber()))
        val chooser = Intent.createChooser(pdfOpenintent, "Sharing")
        // Assigning the flags replaces any flags on the chooser, so it runs as a new task even
        // when started from a non-activity context.
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooser)
    }

    private fun printDocument(activity: Activity, fileName: String, jobName: String) {
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter = ReportPrintAdapter(activity, fileName)
        // Null attributes let the print service use its default page settings.
        printManager.print(jobName, printAdapter, null)
    }

    companion object {
        /**
         * The extra keys have to match the ones onCreate reads. A null sharingFileName later falls
         * back to "Report", and a null encoding to UTF-8.
         */
        fun createIntent(
            context: Context,
            reportTitle: String?,
            htmlString: String?,
            pdfString: String?,
            shareable: Boolean,
            sharingFileName: String?,
            sharingEmailTitle: String?,
            encoding: String?
        ): Intent {
            return Intent(context, WebReportActivity::class.java).apply {
                putExtra("EXTRA_REPORT_TITLE", reportTitle)
                putExtra("EXTRA_REPORT_HTML_STRING", htmlString)
                putExtra("EXTRA_REPORT_STRING", pdfString)
                putExtra("EXTRA_SHAREABLE", shareable)
                putExtra("EXTRA_SHARING_FILENAME", sharingFileName)
                putExtra("EXTRA_SHARING_EMAIL_TITLE", sharingEmailTitle)
                putExtra("EXTRA_ENCODING", encoding)
            }
        }

    }

    fun getCachedView(id: Int): View? {
        var view = viewCache[id]

        // Ids that are not found are not cached, so they are searched for again on every call, and
        // the method returns null.
        if (view == null) {
            val v = findViewById<View>(id)
            if (v != null) {
                viewCache[id] = v
                view = v
            }
        }

        return view
    }
}
