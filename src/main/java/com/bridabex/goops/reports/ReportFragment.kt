/*
 * Shows one report at a time inside a child container and lets the user switch between the
 * available reports. onCreate builds a ReportViewModel and reads an optional "REPORT_ID" argument.
 * onActivityCreated asks the view model to load reports and observes the list it produces.
 * populateReports then uses one of two selectors, chosen by SubWayApplication.firstRunDone: a
 * Spinner when true, or an ArrowPopup list when false, and that popup is created in onViewCreated
 * only in that case. Every selection ends in showReport, which replaces the child fragment. The
 * host activity must implement ActionListener, and it is called back on resume and on destroy.
 */
package com.bridabex.goops.reports

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.list.EmployeeHealthReportFragment
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.fragments.TemperatureLogsFragment
import com.bridabex.subops.R
import app.ui.util.fragmentApplication
import factory.ReportViewModelFactory
import app.checklist2.ChecklistModule
import app.prepping2.ErrorReportingFragment as MvvmFragment
import app.email.ArrowPopup
import app.prepping.UserDefaultManager
import app.report.LogType
import app.report.TypedEntry
import app.util2.Utilities
import app.checklist3.ReportViewModel

class ReportFragment : MvvmFragment() {

    /**
     * Assigned in onAttach, so onResume and onDestroy can use it because both run after attach.
     */
    private lateinit var parentListener: MvvmFragment.ActionListener
    private var viewModel: ReportViewModel? = null
    private var popupWindow: ArrowPopup? = null
    /**
     * Popup row that ReportAdapter highlights. It is set by populateReports and ItemClickListener
     * and used only on the popup path.
     */
    private var selectedIndex: Int? = null
    /**
     * Id from the "REPORT_ID" argument, used to preselect a report. When it is null or matches no
     * entry, nothing is preselected on the spinner path and the first entry is used on the popup
     * path.
     */
    private var reportId: String? = null

    init {
        isBusy = true
    }

    private fun highlightView(view: View) {
        context?.let { view.setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimary)) }
    }

    private fun populateReports(list: ArrayList<TypedEntry>) {
        // With exactly one report there is nothing to choose, so the selector for the current mode
        // is hidden and the report is shown directly.
        if (list.size == 1) {
            if (SubWayApplication.firstRunDone) {
                view?.findViewById<RelativeLayout?>(R.id.stationSpinnerLayout)?.visibility = View.GONE
            } else {
                view?.findViewById<RelativeLayout?>(R.id.reportSelectorLayout)?.visibility = View.GONE
            }
            showReport(list[0])
        } else {
            if (SubWayApplication.firstRunDone) {
                view?.findViewById<RelativeLayout?>(R.id.stationSpinnerLayout)?.visibility = View.VISIBLE
                // With a null context the adapter is null and the spinner gets no items.
                val adapter: ArrayAdapter<TypedEntry>? = context?.let { ArrayAdapter(it, R.layout.station_report_spinner_item, list) }
                view?.findViewById<Spinner?>(R.id.stationSpinner)?.adapter = adapter
                // No direct showReport call here: the report is shown through ItemSelectedListener
                // when the spinner reports its selection.
                view?.findViewById<Spinner?>(R.id.stationSpinner)?.onItemSelectedListener = ItemSelectedListener(list, this)
                // Example: with entry ids [a, b, c] and reportId "b", the index is 1 and the
                // spinner selects row 1. With no match, firstOrNull gives null, indexOf returns -1
                // and the selection is left alone.
                val preselectedStation = list.firstOrNull { it.id == this.reportId }
                val index = list.indexOf(preselectedStation)
                if (index != -1) {
                    view?.findViewById<Spinner?>(R.id.stationSpinner)?.setSelection(index)
                }
            } else {
                context?.let {
                    val contentView = popupWindow?.contentView
                    val lv: ListView? = contentView?.findViewById(R.id.list_haccp)
                    val preselectedStation = list.firstOrNull { isi -> isi.id == this.reportId }
                    val foundIndex = list.indexOf(preselectedStation)
                    // Fall back to the first report when the requested one is not in the list
                    val index = if (foundIndex == -1) {
                        0
                    } else {
                        foundIndex
                    }
                    // Set before the adapter is attached so that getView highlights this row when
                    // it first draws it.
                    selectedIndex = index
                    view?.findViewById<RelativeLayout?>(R.id.reportDropdownLayout)
                        ?.setOnClickListener { view: View ->
                            onPressButtonDown(it, view)
                        }
                    // Any dismissal, including a tap outside, puts the arrow back to 0 degrees.
                    popupWindow?.setOnDismissListener {
                        resetArrow()
                    }
                    val adapter = ReportAdapter(it, R.layout.simple_list_item, list)
                    lv?.adapter = adapter
                    lv?.onItemClickListener = ItemClickListener(this, list)
                    contentView?.findViewById<Button?>(R.id.button_done)?.setOnClickListener { v ->
                        onDoneClicked(v)
                    }
                    // With no report at all (no checklist, no temperature licence) nothing is shown.
                    list.getOrNull(index)?.let { entry -> showReport(entry) }
                }
            }
        }
    }

    /**
     * The arrow is turned 90 degrees while the popup is open, and resetArrow or onDoneClicked
     * turns it back.
     */
    private fun onPressButtonDown(context: Context, view: View) {
        this.view?.findViewById<ImageView?>(R.id.dropdownArrow)?.rotation = 90F
        popupWindow?.showAtAnchorWithTint(view, ContextCompat.getColor(context, R.color.black))
    }

    private fun resetArrow() {
        view?.findViewById<ImageView?>(R.id.dropdownArrow)?.rotation = 0f
    }

    private fun onDoneClicked(v: View?) {
        view?.findViewById<ImageView?>(R.id.dropdownArrow)?.rotation = 0f
        popupWindow?.dismiss()
    }

    /**
     * replace keeps a single report in containerView. A failed transaction, for example a commit
     * after state is saved, is printed and swallowed, so the previous report stays on screen.
     */
    private fun showFragment(fragment: Fragment) {
        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.containerView, fragment)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showReport(entry: TypedEntry) {
        view?.findViewById<TextView?>(R.id.reportTitle)?.text = entry.name
        // Temperature logs take no arguments. Every other type opens EmployeeHealthReportFragment
        // with the entry's id and name.
        if (entry.type == LogType.TEMP_LOGS) {
            showFragment(TemperatureLogsFragment())
        } else {
            val fragment = EmployeeHealthReportFragment()
            val bundle = Bundle()
            bundle.putString(EmployeeHealthReportFragment.checklistKeyExtra, entry.id)
            bundle.putString(EmployeeHealthReportFragment.checklistNameExtra, entry.name)
            fragment.arguments = bundle
            showFragment(fragment)
        }
    }

    /**
     * Used by ReportAdapter to remove a highlight left on a recycled row.
     */
    private fun View.clearBackground() {
        this.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Returns the fragment that showFragment last committed, or null before any commit.
     */
    fun getContainedFragment(): Fragment? = childFragmentManager.findFragmentById(R.id.containerView)

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Temperature logs are offered only when the licence's temp flag is exactly true, so null
        // licences count as false.
        val canShowTempLogs = LicensingInfo.getLicenses(SubWayApplication.getAppContext())?.temp == true
        viewModel?.loadReports(canShowTempLogs, ChecklistModule.getInstance()?.repository)
        activity?.let {
            // Observing with viewLifecycleOwner ties the observer to the view. Each emitted list
            // rebuilds the selector through populateReports.
            viewModel?.reports?.observe(viewLifecycleOwner) { list ->
                populateReports(list)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a clearer message if the host does not implement the listener.
        parentListener = try {
            activity as MvvmFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val application = fragmentApplication
        val reportRepository = SubWayApplication.getChecklistItemRepo()
        val userDefault = UserDefaultManager.storeNumber
        val viewModelFactory = ReportViewModelFactory(application, reportRepository, userDefault)
        // The ViewModel is scoped to this fragment through the factory, so it is reused across
        // configuration changes instead of being rebuilt.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportViewModel::class.java)
        arguments?.let {
            reportId = it.getString("REPORT_ID")
        }
        context?.let { Utilities.initContext(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_logs, container, false)

    override fun onDestroy() {
        super.onDestroy()
        parentListener.onPrintStarted()
        parentListener.onOpenSettings()
    }

    override fun onResume() {
        super.onResume()
        parentListener.onTitleChanged()
        parentListener.onLoadStarted()
        parentListener.onIconChanged(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_temp_logs_toolbar) })

        // The title passed to the host is the module name once firstRunDone is true, and empty
        // otherwise.
        if (SubWayApplication.firstRunDone) {
            val errorMessage = resources.getString(R.string.temp_logs_module_name)
            parentListener.onCodeEntered(errorMessage)
        } else {
            parentListener.onCodeEntered("")
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The popup is needed only in the mode where populateReports uses it. In the other mode
        // popupWindow stays null and the calls on it are skipped.
        if (!SubWayApplication.firstRunDone) {
            activity?.let {
                popupWindow = ArrowPopup(it, R.layout.popup_arrow_window_haccp)
            }
        }
    }

    companion object

    /**
     * Position i indexes into the same list that backs the spinner adapter, so both must be built
     * from one list.
     */
    class ItemSelectedListener(private val list: ArrayList<TypedEntry>, private val fragment: ReportFragment) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            val entry = list[i]
            fragment.showReport(entry)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) { }
    }

    class ItemClickListener(private val fragment: ReportFragment, private val list: ArrayList<TypedEntry>) :
        AdapterView.OnItemClickListener {
        /**
         * Records the position so that ReportAdapter highlights it in rows drawn later, then shows
         * the report and closes the popup.
         */
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            fragment.selectedIndex = position
            val entry = list[position]
            fragment.showReport(entry)
            fragment.popupWindow?.dismiss()
        }
    }

    /**
     * Inner class so that it can read selectedIndex and call highlightView on the fragment.
     */
    inner class ReportAdapter(context: Context, private val layoutResId: Int, objects: ArrayList<TypedEntry>) :
        ArrayAdapter<TypedEntry>(context, layoutResId, objects) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var tempConvertView = convertView
            // A recycled row is reused. Only a missing row is inflated, without a parent.
            if (tempConvertView == null) {
                tempConvertView = LayoutInflater.from(this.context).inflate(layoutResId, null)
            }

            // Each branch sets the background explicitly, because a recycled row may still carry
            // the highlight from another position.
            if (position == selectedIndex) {
                highlightView(tempConvertView!!)
            } else {
                tempConvertView!!.clearBackground()
            }

            val typedEntry = getItem(position)
            val tv = tempConvertView.findViewById<TextView?>(R.id.reports_text)
            tv?.text = typedEntry?.name

            return tempConvertView
        }
    }
}
