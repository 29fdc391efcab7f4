/*
 * Shows remote printing log entries for one chosen date in a scrollable list that loads more pages
 * as the user scrolls. A spinner lists the dates the log repository reports. Picking a date calls
 * onRefresh, which asks the view model for the first page and replaces the list. Scrolling to the
 * end calls onLoadMore, which appends the next page. Both requests run on the io scheduler and
 * deliver results on the main thread to showLogs, which also stops the list's loading indicators.
 */
package app.customlabel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.RemotePrintingLogAdapter
import app.format.LabelFormats
import app.util4.formatDisplayDate
import app.util4.formatDateR
import app.viewmodel.RemotePrintingLogViewModel
import app.viewmodel.factory.RemotePrintingLogViewModelFactory
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLog
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Acts as its own XRecyclerView loading listener, so the list's load-more gesture lands in
 * onLoadMore.
 */
class RemotePrintingLogDialog : DialogFragment(), XRecyclerView.LoadingListener {

    /**
     * Replaced on each non-empty first page, and reused by onLoadMore to append later pages.
     */
    private var adapter: RemotePrintingLogAdapter? = null
    /**
     * Stays null until onStart, so any earlier onRefresh or onLoadMore does nothing through the
     * safe calls.
     */
    private var viewModel: RemotePrintingLogViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Full-screen layout here is only the starting size, because onStart resizes the window
        // once the dialog is shown.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_view_remote_printing_logs, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Let the dialog take 75% width and 80% height of the screen
        context?.resources?.displayMetrics?.let { metrics ->
            val width = (metrics.widthPixels * 0.75).toInt()
            // For example, a 1920×1200 display gives a 1440×960 dialog.
            val height = (metrics.heightPixels * 0.80).toInt()
            dialog?.window?.setLayout(width, height)
        }
        val factory = RemotePrintingLogViewModelFactory(SubWayApplication.getRemotePrintingLogRepo())
        viewModel = ViewModelProvider(this, factory)[RemotePrintingLogViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).setText(R.string.remote_printing_settings_view_logs)
        view.findViewById<Button>(R.id.btnClose)?.setOnClickListener {
            dismiss() // Close the dialog
        }
        // Initialize your UI elements
        context?.let { context ->
            view.findViewById<ImageView>(R.id.ivRefresh)?.setOnClickListener {
                // Builds a new date adapter from the repository, so dates recorded since the
                // dialog opened appear in the spinner.
                view.findViewById<Spinner>(R.id.spinnerDates)?.adapter = createDateAdapter(context)
            }
            val mRecyclerView = view.findViewById<XRecyclerView>(R.id.rvLogs)
            mRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Pull-to-refresh stays off, so a first-page load starts only from a spinner
            // selection.
            mRecyclerView.setPullRefreshEnabled(false)
            mRecyclerView.setLoadingMoreEnabled(true)
            mRecyclerView.setLoadingListener(this)

            view.findViewById<Spinner>(R.id.spinnerDates)?.adapter = createDateAdapter(context)
            // Each selection reloads from the first page for that date.
            view.findViewById<Spinner>(R.id.spinnerDates)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                    onRefresh()
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // No action needed when nothing is selected
                }
            }
        }
    }

    override fun onRefresh() {
        // Load the first page of logs for the selected date
        if (context != null) {
            // The error handler only stops the refresh indicator, so a failed load leaves the
            // current list as it was.
            viewModel?.loadFirstPage(getDateFilter())?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe({ result ->
                showLogs(result.items as ArrayList<RemotePrintingLog>, true)
            }, {
                view?.findViewById<XRecyclerView>(R.id.rvLogs)?.refreshComplete()
            })
        }
    }

    override fun onLoadMore() {
        if (context != null) {
            // Asks for the next page; on success the rows are appended, and on error the load-more
            // indicator is stopped.
            viewModel?.loadPage(getDateFilter())?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe({ result ->
                showLogs(result.items as ArrayList<RemotePrintingLog>, false)
            }, {
                view?.findViewById<XRecyclerView>(R.id.rvLogs)?.loadMoreComplete()
            })
        }
    }

    /**
     * With reset true, an empty or null result hides the list and shows the empty message;
     * otherwise a new adapter replaces the old one. With reset false the rows are appended.
     */
    private fun showLogs(logs: ArrayList<RemotePrintingLog>?, reset: Boolean) {
        if (reset) {
            if (logs.isNullOrEmpty()) {
                view?.findViewById<TextView>(R.id.tvEmpty)?.visibility = View.VISIBLE
                view?.findViewById<XRecyclerView>(R.id.rvLogs)?.visibility = View.GONE
            } else {
                val adapter = RemotePrintingLogAdapter(logs)
                this.adapter = adapter
                view?.findViewById<XRecyclerView>(R.id.rvLogs)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                view?.findViewById<XRecyclerView>(R.id.rvLogs)?.adapter = adapter
                view?.findViewById<TextView>(R.id.tvEmpty)?.visibility = View.GONE
                view?.findViewById<XRecyclerView>(R.id.rvLogs)?.visibility = View.VISIBLE
            }
        } else {
            this.adapter?.addLogs(logs)
        }
        // Both indicators are ended on every call, so this method serves both refresh and
        // load-more.
        view?.findViewById<XRecyclerView>(R.id.rvLogs)?.loadMoreComplete()
        view?.findViewById<XRecyclerView>(R.id.rvLogs)?.refreshComplete()
    }

    /**
     * Turns the spinner's display text back into the date string the view model filters on.
     */
    private fun getDateFilter(): String {
        // When nothing is selected, this yields the text "null", which fails to parse, so today's
        // date is used.
        val selectedItem = (view?.findViewById<Spinner>(R.id.spinnerDates)?.selectedItem).toString()
        val dateStr = try {
            // The display strings from createDateAdapter must parse with
            // LabelFormats.dayMonthYear; if they don't, the filter falls back to today.
            SimpleDateFormat(LabelFormats.dayMonthYear, Locale.US).parse(selectedItem)
        } catch (e: Exception) {
            Date()
        }
        return if (dateStr != null) {
            dateStr.formatDateR()
        } else {
            ""
        }
    }

    private fun createDateAdapter(context: Context?): ArrayAdapter<String> {
        val dates = ArrayList<String>()
        SubWayApplication.getRemotePrintingLogRepo().getAllAvailableDates()?.let { datesArray ->
            for (dateStr in datesArray) {
                // Dates whose length differs from the isoDateCopy pattern are skipped before
                // parsing.
                if (dateStr.length == LabelFormats.isoDateCopy.length) {
                    SimpleDateFormat(LabelFormats.isoDateCopy, Locale.US).parse(dateStr)?.let { date ->
                        dates.add(date.formatDisplayDate())
                    }
                }
            }
        }
        // With no usable dates, today is offered so the spinner is never empty.
        if (dates.isEmpty()) {
            dates.add(Date().formatDisplayDate())
        }
        // Throws if context is null.
        return ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, dates)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
