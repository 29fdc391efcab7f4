/*
 * Builds its view model only when the inventory module and a next job both exist, and keeps it in
 * viewModel so the tap handler can find store configs later. The view model's LiveData feeds the
 * adapter's list, footer spinner and selection mode. Scrolling to the bottom asks the view model
 * for more. The export button works in two presses: the first turns selection on, and the second
 * exports the picks and turns it off.
 */
package com.bridabex.goops.views.fragments.brirobex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DailyReportsExportAdapter
import app.inventory3.BriroBexReport
import app.ui.brirobex.BriroBexPickerDialog
import com.bridabex.goops.views.activities.ItemCodeComparator
import com.bridabex.goops.views.activities.ItemEntryNameComparator
import com.bridabex.goops.views.activities.ItemTextMapper
import com.bridabex.subops.R
import inventory.core.InventoryModule
import inventory.core.ReportExporter
import inventory.viewmodel.BriroBexReportsViewModel
import java.io.File

/**
 * The daily production reports of every location, newest first, a week at a time
 * (BriroBexReportsViewModel). A tapped report opens in the daily production screen through the
 * host's report picker listener; in selection mode the submitted reports picked are exported as
 * one CSV file (ReportExporter.buildExportRows) and handed to a mail app.
 */
class BriroBexReportsFragment : Fragment(), DailyReportsExportAdapter.ReportClickListener {

    /**
     * Stays null when onViewCreated returns early, and onReportSelected then does nothing.
     */
    private var viewModel: BriroBexReportsViewModel? = null
    /**
     * Made once per fragment with the fragment as its click listener, so it outlives a recreated
     * view, and the observers below refill it.
     */
    private val adapter = DailyReportsExportAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_daily_production_reports, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either early return leaves the list with no adapter and the export button with no click
        // listener.
        val module = InventoryModule.module ?: return
        val storeConfig = module.sessionProvider.getNextJob() ?: return
        // The factory runs only when no view model exists yet for this fragment, so storeConfig is
        // captured from the first creation. It is given the application context, not the view's.
        val vm: BriroBexReportsViewModel by viewModels {
            viewModelFactory { initializer { BriroBexReportsViewModel(view.context.applicationContext, module.briroBexReportRepository, module.sessionProvider, storeConfig) } }
        }
        // Reading the delegate here creates or fetches the view model.
        viewModel = vm
        view.findViewById<RecyclerView>(R.id.recycler_daily_production_reports).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@BriroBexReportsFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The week before the oldest one shown loads once the list can scroll no further.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) vm.loadMore()
                }
            })
        }
        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so the adapter of
        // a dead view is not updated.
        vm.reports.observe(viewLifecycleOwner) { adapter.reports = it }
        vm.isLoading.observe(viewLifecycleOwner) { adapter.footerVisible = it }
        vm.selectionMode.observe(viewLifecycleOwner) { adapter.selectionMode = it }
        view.findViewById<TextView>(R.id.button_export_reports).setOnClickListener {
            // A null value, before the view model sets one, counts as not selecting.
            val selecting = vm.selectionMode.value == true
            if (selecting) exportSelected(vm)
            // Runs after the export, so an empty selection also ends selection mode.
            vm.setSelectionMode(!selecting)
        }
    }

    override fun onReportSelected(selected: BriroBexReport?) {
        val report = selected ?: return
        // Matches by location number; with no match, or a host activity that is not the picker
        // listener, the tap is dropped.
        val storeConfig = viewModel?.storeConfigs?.firstOrNull { it.locationNumber == report.locationNumber } ?: return
        (activity as? BriroBexPickerDialog.ProductionReportPickerListener)?.onReportSelected(storeConfig, report)
    }

    private fun exportSelected(vm: BriroBexReportsViewModel) {
        val selected = vm.summaryMap.values.filter { it.isSelected }
        // With nothing picked, no file is written and no share sheet opens.
        if (selected.isEmpty()) return
        // By date, then location, then item name.
        val rows = ReportExporter.buildExportRows(selected.map { it.report }).flatten()
            .sortedWith(ItemCodeComparator(ItemEntryNameComparator(compareBy<Any?> { (it as ReportExporter.ReportExportRow).reportDate })))
        val context = requireContext()
        // A fixed name in the cache directory, so each export overwrites the last.
        val file = File(context.cacheDir, "daily_production_reports.csv")
        file.writeText(ReportExporter.ReportExportRow.ReportExportRowHeaders + "\n" + rows.joinToString("\n", transform = ItemTextMapper))
        // Selections at locations 12, 12 and 40 give "12, 40".
        val locations = selected.map { it.locationNumber }.distinct().joinToString()
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/csv"
            // getUriForFile throws IllegalArgumentException unless a provider with this authority
            // is set up to serve the cache directory.
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "${context.packageName}.provider", file))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.daily_production_report_export_email_subject, locations))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.daily_production_report_export_email_body,
                rows.map { it.reportDate }.distinct().joinToString(), locations))
            // Without this grant the receiving app cannot open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, file.name))
    }
}
