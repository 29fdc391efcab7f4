/*
 * Loads one checklist's health reports through a view model from RepositoryProvider and shows them
 * in a list and a WebView. onViewCreated registers both observers on the view's lifecycle before
 * it asks for the reports. It keeps the last delivered list in records, so a clicked row's
 * position picks the matching report.
 */
package app.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.checklist3.EmployeeHealthViewModel
import app.report.ChecklistRecord
import app.util4.RepositoryProvider
import com.bridabex.subops.R

/**
 * The employee health reports of one checklist (arguments checklistKeyExtra, checklistNameExtra):
 * one row per day with the employees who answered it; a tapped day's report shows below the list.
 */
class EmployeeHealthReportFragment : Fragment() {

    /**
     * Stays null when the arguments have no checklist key or RepositoryProvider returns no view
     * model, and then the screen stays empty.
     */
    private var viewModel: EmployeeHealthViewModel? = null
    private var records: List<ChecklistRecord> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_employee_health_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checklistKey = arguments?.getString(checklistKeyExtra) ?: return
        val vm = RepositoryProvider.createEmployeeHealthReviewWorker(requireActivity().application) ?: return
        viewModel = vm
        val list = view.findViewById<ListView>(R.id.employeeHealthReports)
        // Null entries are dropped before records and the labels are built, so a row's position
        // indexes records directly. A null list gives an empty adapter.
        vm.reportsLiveData.observe(viewLifecycleOwner) { reports ->
            records = reports?.filterNotNull() ?: emptyList()
            list.adapter = ArrayAdapter(view.context, R.layout.station_report_spinner_item,
                records.map { "${it.date} - ${it.count} ${getString(R.string.employeesPlural)}" })
        }
        // Reads records when the click happens, so it uses the list the observer above delivered
        // last.
        list.setOnItemClickListener { _, _, position, _ -> vm.loadReportDetails(records[position], HashMap(), null) }
        // The view model posts the page as Base64 HTML.
        vm.statusMessageLiveData.observe(viewLifecycleOwner) { html ->
            html?.let { view.findViewById<WebView>(R.id.employeeHealthReportView).loadData(it, "text/html; charset=utf-8", "base64") }
        }
        // Called last, so the observers are in place before any results come back. The name
        // argument may be null.
        vm.loadReportsByChecklist(checklistKey, arguments?.getString(checklistNameExtra))
    }

    companion object {
        const val checklistKeyExtra = "CHECKLIST_KEY"
        const val checklistNameExtra = "CHECKLIST_NAME"
    }
}
