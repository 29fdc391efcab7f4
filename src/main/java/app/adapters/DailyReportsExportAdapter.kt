/*
 * Lists daily report summaries in a RecyclerView, optionally narrowed to one store location and
 * followed by one footer row. Assigning `reports` re-sorts them and refreshes the list.
 * `filteredReports` is recomputed from `reports` and `filter` on each read, and item count, view
 * types and binding all read it, so the rows and the footer position match. In selection mode a
 * tap toggles the selection of a submitted report and the row shows a checkbox. Otherwise a tap
 * hands the report to the listener and the row shows its status icon.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.locale.LocaleManager
import com.bridabex.subops.R
import format.NumberFormats
import inventory.viewmodel.BriroBexReportsViewModel.BriroBexReportSummary
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The listener receives the tapped report only when selection mode is off.
 */
class DailyReportsExportAdapter(val briroBexReportsExportAdapterListener: ReportClickListener) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var reports: List<BriroBexReportSummary> = emptyList()
    set(reports) {
      // The second sort is stable, so the result is newest date first, and ties keep the ascending
      // location order from the first sort; e.g. two reports on the latest date for locations 3
      // and 5 come first as 3 then 5, before any older report.
      field = reports.sortedWith(ReportNameComparator())
        .sortedWith(ReportDateComparator())
      // Every new list redraws all rows, since any position and the footer's place can change.
      notifyDataSetChanged()
    }
  private val filteredReports: List<BriroBexReportSummary>
    /**
     * This is recomputed on each read rather than cached, so a change to reports or filter shows
     * at once; a null filter shows every report.
     */
    private get() = if (filter != null) {
      reports.filter { report -> report.locationNumber == filter?.locationNumber }
    } else {
      reports
    }
  var filter: StoreConfig? = null
    set(filter) {
      field = filter
      // Changing the filter changes which rows exist, so the whole list is refreshed.
      notifyDataSetChanged()
    }
  var selectionMode: Boolean = false
    set(selectionMode) {
      field = selectionMode
      // This rebinds every row so backgrounds, icons and tap handling switch between selection and
      // normal behaviour.
      notifyDataSetChanged()
    }
  var footerVisible: Boolean = false
    set(footerVisible) {
      // Returning early on no change keeps the footer from being inserted or removed twice.
      if (field == footerVisible) return
      field = footerVisible
      // The footer sits right after the last filtered row, so its position equals the filtered
      // count; e.g. with 4 visible reports it is inserted or removed at position 4.
      if (footerVisible) notifyItemInserted(filteredReports.size) else notifyItemRemoved(filteredReports.size)
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // Any view type other than the row type gets the footer layout.
    return if (viewType == ROW_TYPE_ROW) {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.list_item_daily_production_reports, parent, false)
      ReportViewHolder(view)
    } else {
      val view = LayoutInflater.from(parent.context).inflate(
        R.layout.list_item_daily_production_reports_footer, parent, false
      )
      FooterViewHolder(view)
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Footer holders are left unbound.
    if (holder is ReportViewHolder) {
      holder.bind(filteredReports[position], position)
    }
  }

  override fun getItemCount(): Int {
    // This adds one extra slot for the footer while it is visible.
    return filteredReports.size + if (footerVisible) 1 else 0
  }

  override fun getItemViewType(position: Int): Int {
    // Positions past the filtered rows can only be the footer; e.g. 3 rows plus a footer gives
    // rows at positions 0 to 2 and the footer at 3.
    return if (position < filteredReports.size) ROW_TYPE_ROW else ROW_TYPE_FOOTER
  }

  private class ReportNameComparator : Comparator<BriroBexReportSummary> {
    override fun compare(
      o1: BriroBexReportSummary,
      o2: BriroBexReportSummary
    ): Int {
      // compareValues puts a null location before any non-null one.
      return compareValues(o1.locationNumber, o2.locationNumber)
    }
  }

  private class ReportDateComparator : Comparator<BriroBexReportSummary> {
    override fun compare(
      o1: BriroBexReportSummary,
      o2: BriroBexReportSummary
    ): Int {
      // The arguments are swapped so that later dates sort first.
      return compareValues(o2.reportDate, o1.reportDate)
    }
  }

  inner class FooterViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)

  inner class ReportViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * This sets the tap behaviour, background, text fields and icons of one row on every bind.
     * Absent totals show "-", a null or blank submitter hides its label but keeps its space, and
     * the status date is blank when the report has none.
     */
    fun bind(
      reportSummary: BriroBexReportSummary,
      position: Int
    ) {
      // The handler captures the position from this bind; notifyItemChanged(position) then rebinds
      // the row so that its background and checkbox reflect the toggled state.
      itemView.setOnClickListener {
        if (selectionMode) {
          // Only submitted reports can be selected; any other report shows a toast and stays
          // unselected.
          if (!reportSummary.report.isSubmitted()) {
            Toast.makeText(
              itemView.context,
              itemView.context.getString(R.string.daily_production_report_export_report_cannot_be_exported),
              Toast.LENGTH_LONG
            )
              .show()
          } else {
            reportSummary.toggleSelected()
            notifyItemChanged(position)
          }
        } else {
          briroBexReportsExportAdapterListener.onReportSelected(reportSummary.report)
        }
      }

      // Selection or alternating background color
      if (selectionMode) {
        // In selection mode the background marks selection instead of alternating.
        if (reportSummary.isSelected) {
          itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.app_list_row_background_selected))
        } else {
          itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.app_list_row_background_light))
        }
      } else {
        // Outside selection mode, rows alternate by position: even positions are light and odd
        // positions are dark.
        if (position % 2 == 0) {
          itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.app_list_row_background_light))
        } else {
          itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.app_list_row_background_dark))
        }
      }

      (itemView.findViewById<View>(R.id.tv_report_date) as TextView).text = dateFormat.format(
        reportSummary.reportDate
      )
      (itemView.findViewById<View>(R.id.tv_report_location) as TextView).text = (reportSummary.locationNumber + " - "
        + reportSummary.locationName)

      // Set the report status
      val statusAndDate: Pair<String, Date?> = reportSummary.report.getStatusLabelWithDate(itemView.context)
      (itemView.findViewById<View>(R.id.tv_report_status) as TextView).text =
        statusAndDate.first
      (itemView.findViewById<View>(R.id.tv_report_status_date) as TextView).text =
        if (statusAndDate.second == null) "" else dateTimeFormat.format(statusAndDate.second)

      // Set the submitted by
      val submittedBy = reportSummary.submittedBy
      (itemView.findViewById<View>(R.id.tv_submitted_by_label) as TextView).visibility =
        if (submittedBy == null || submittedBy.isBlank()) View.INVISIBLE else View.VISIBLE
      (itemView.findViewById<View>(R.id.tv_submitted_by) as TextView).text =
        submittedBy ?: ""
      (itemView.findViewById<View>(R.id.tv_report_packages_sold) as TextView).text =
        if (reportSummary.totalPackagesSold != null) NumberFormats.integerFormat.format(
          reportSummary.totalPackagesSold
        ) else "-"
      (itemView.findViewById<View>(R.id.tv_report_sales) as TextView).text =
        if (reportSummary.totalSales != null) NumberFormats.currencyFormat.format(
          reportSummary.totalSales
        ) else "-"
      (itemView.findViewById<View>(R.id.tv_report_carry_over) as TextView).text =
        if (reportSummary.totalCarryOver != null) NumberFormats.integerFormat.format(
          reportSummary.totalCarryOver
        ) else "-"
      (itemView.findViewById<View>(R.id.tv_report_throw_away) as TextView).text =
        if (reportSummary.totalThrowAway != null) NumberFormats.integerFormat.format(
          reportSummary.totalThrowAway
        ) else "-"
      // In selection mode the checkbox replaces the status icon and shows the selected or
      // unselected file drawable.
      if (selectionMode) {
        (itemView.findViewById<View>(R.id.iv_report_status) as ImageView).visibility =
          View.GONE
        (itemView.findViewById<View>(R.id.iv_report_checkbox) as ImageView).visibility =
          View.VISIBLE
        if (reportSummary.isSelected) {
          (itemView.findViewById<View>(R.id.iv_report_checkbox) as ImageView).setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_selected_file)
          )
        } else {
          (itemView.findViewById<View>(R.id.iv_report_checkbox) as ImageView).setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_unselected_file)
          )
        }
      } else {
        (itemView.findViewById<View>(R.id.iv_report_checkbox) as ImageView).visibility =
          View.GONE
        (itemView.findViewById<View>(R.id.iv_report_status) as ImageView).visibility =
          View.VISIBLE
        (itemView.findViewById<View>(R.id.iv_report_status) as ImageView).setImageDrawable(
          reportSummary.report.getStatusDrawable(itemView.context)
        )
      }

      // Set the separator line visibility
      itemView.findViewById<View>(R.id.view_separator)
        .visibility = if (position == getItemCount()) View.GONE else View.VISIBLE
    }
  }

  /**
   * The host implements this to receive a report tapped outside selection mode.
   */
  interface ReportClickListener {
    fun onReportSelected(selected: BriroBexReport?)
  }

  companion object {
    /**
     * Each access builds a new instance, so no formatter is shared between calls.
     */
    val dateFormat: DateFormat
      /**
       * @return a [DateFormat] instance in the user's locale
       */
      get() {
        val dateFormat =
          DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleManager.getLocale())
        // Report dates are formatted in UTC rather than the device zone, so the day shown does not
        // shift with the device's time zone.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat
      }
    /**
     * Status timestamps use a short date and a medium time in the default time zone, unlike
     * dateFormat, and each access builds a new instance.
     */
    val dateTimeFormat: DateFormat
      /**
       * @return a [DateFormat] instance in the user's locale
       */
      get() = DateFormat.getDateTimeInstance(
        DateFormat.SHORT, DateFormat.MEDIUM, LocaleManager.getLocale()
      )

    // View types
    private const val ROW_TYPE_ROW: Int = 1
    /**
     * This must differ from the row type; onCreateViewHolder maps any non-row type to the footer
     * layout.
     */
    private const val ROW_TYPE_FOOTER: Int = 2
  }
}
