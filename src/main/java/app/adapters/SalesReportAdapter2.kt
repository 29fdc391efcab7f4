/*
 * Shows an editable grid of bread usage for a sales report, with time slots as rows and weekdays
 * as columns, plus an optional row of column totals, and writes edited values back into the
 * report. The constructor copies each day's time values into currentData, a row-by-column matrix,
 * and every cell edit goes through a text watcher straight into that matrix. Percent mode rescales
 * each column so it sums to 1, keeping the absolute values in sourceData and a normalized
 * baselineData for comparison. Leaving percent mode either restores the absolute values or
 * rescales edited columns to 100. The totals maps are filled by the compute methods and by binding
 * the total row, and normalizeData reads whichever map matches the current mode.
 */
package app.adapters

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnFocusChange
import app.util4.DayOfWeekUtils
import app.util4.HaccpReportSettings
import app.util4.roundToDecimals
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bridabex.goops.entity.BreadReportDate
import com.bridabex.goops.entity.SalesReportModel
import com.bridabex.subops.R
import java.text.NumberFormat
import java.text.ParseException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class SalesReportAdapter2(
	private val salesReport : SalesReportModel,
	private var percentMode : Boolean
) : RecyclerView.Adapter<SalesReportAdapter2.ViewHolder>() {
	
	/**
	 * index is the column of currentData that a cell edits, and the key under which the total row
	 * stores its column total.
	 */
	enum class Weekday(val index: Int) { SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6) }
	
	companion object {
		/**
		 * Absolute values show up to two decimals, so 12.0 is shown as 12 and 3.5 as 3.5.
		 */
		private val doubleFormat : NumberFormat = NumberFormat.getNumberInstance().apply {
			minimumIntegerDigits = 1
			minimumFractionDigits = 0
			maximumFractionDigits = 2
		}
		/**
		 * The percent format multiplies by 100 on output, so a stored share of 0.25 is shown as
		 * 25% and 0.125 as 12.5%.
		 */
		private val percentFormat : NumberFormat = NumberFormat.getPercentInstance().apply {
			minimumIntegerDigits = 1
			minimumFractionDigits = 0
			maximumFractionDigits = 2
		}
	}
	
	/**
	 * Set by updateNumberFormat, which init calls, so it is ready before any bind; it is switched
	 * between the two shared formats whenever the mode changes.
	 */
	private lateinit var numberFormat : NumberFormat
	/**
	 * Last cell that gained focus; mode changes and refreshPercentages clear its focus first, so
	 * its focus-loss handler reformats its text from the stored value.
	 */
	private var focusedField : EditText? = null

	// Time labels of the rows, taken from the first day of the report
	private val rowLabels : List<String> = salesReport.daysOfWeek?.firstOrNull()?.timeValues?.map { it.time } ?: listOf()
	
	var showZeros : Boolean = false
		private set
	
	//region DATA FORMAT EXPLANATION
	//
	// `currentData[x][y]` is the bread usage of the x'th row (time value, see rowLabels)
	// on the day with weekday index `y`.
	//
	// The data in `currentData` is shown and modified; `updatedReport` writes it back to the report.
	//endregion
	private var baselineData : MutableList< MutableList<Double> >? = null
	/**
	 * Rows follow rowLabels and columns follow the days sorted by weekday index; cell watchers and
	 * the total row address columns by Weekday.index.
	 */
	private var currentData: MutableList< MutableList<Double> > = ArrayList()
	/**
	 * Set to the same list object as currentData in init and when entering percent mode, so it
	 * holds the absolute values that were shown at that moment.
	 */
	private var sourceData: MutableList< MutableList<Double> >

	/**
	 * Column totals keyed by column index, one map per mode; computePercentTotals never leaves a 0
	 * in percentTotals and stores 1 instead.
	 */
	private val doubleTotals = HashMap<Int, Double>()
	private val percentTotals = HashMap<Int, Double>()

	/**
	 * Chooses the map by the current flag, so updateCellText and normalizeData read different
	 * totals depending on whether percentMode was changed before or after they run.
	 */
	private val activeTotals : MutableMap<Int, Double> get() = if (percentMode) percentTotals else doubleTotals
	
	/**
	 * Builds one list per row label by taking that row's value from every day in weekday order, so
	 * seven days and two labels give two lists of seven values; every day needs at least as many
	 * timeValues as the first day.
	 */
	init {
		rowLabels.forEachIndexed { index, _ ->
			salesReport.daysOfWeek
				?.sortedWith(DayOfWeekComparator())
				?.map { it.timeValues[ index ].value }
				?.let { currentData.add(it.toMutableList()) }
		}
		
		sourceData = currentData
		
		// enablePercentMode returns early when the flag is already set, so the flag is cleared
		// first to let it normalize the data and pick the percent format.
		if (percentMode == true) {
			percentMode = false
			enablePercentMode()
		}
		
		updateNumberFormat()
	}
	
	/**
	 * A day whose name has fewer than three characters is reported to Crashlytics and looked up
	 * with an empty name, so its position depends on what getDayIndex returns for that.
	 */
	private class DayOfWeekComparator() : Comparator<BreadReportDate> {
		override fun compare(a: BreadReportDate, b: BreadReportDate): Int {
			// Order days by their weekday index
			val adayOfWeek = if (a.dayOfWeek.length >= 3) { DayOfWeekUtils.toEnglishDayName(a.dayOfWeek) }
			else {
				FirebaseCrashlytics.getInstance().recordException(IllegalStateException("salesReport.daysOfWeek value is: ${a.dayOfWeek} inside sorting"))
				""
			}
			val bdayOfWeek = if (b.dayOfWeek.length >= 3) { DayOfWeekUtils.toEnglishDayName(b.dayOfWeek) }
			else {
				FirebaseCrashlytics.getInstance().recordException(IllegalStateException("salesReport.daysOfWeek value is: ${b.dayOfWeek} inside sorting"))
				""
			}
			
			val aIndex = DayOfWeekUtils.getDayIndex(adayOfWeek)
			val bIndex = DayOfWeekUtils.getDayIndex(bdayOfWeek)
			
			return compareValues(aIndex, bIndex)
		}
	}
	
	private abstract class BaseTextWatcher: TextWatcher {
		override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
		override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
	}
	
	private abstract class SingleFormatTextWatcher(private val numberFormat: NumberFormat) : BaseTextWatcher() {
		override fun afterTextChanged(text: Editable?) {
			// Blank input counts as 0 and unparseable input as 0.0, so clearing a cell sets its
			// value to zero instead of keeping the old one.
			val value : Number? = try { numberFormat.parse(if (text.isNullOrBlank()) { "0" } else { text.toString() }) } catch (ex: ParseException) { 0.0 }
			onValueChanged(value?.toDouble() ?: 0.0)
		}
		
		protected abstract fun onValueChanged(value: Double)
	}
	
	private abstract class DualFormatTextWatcher(private val numberFormat: NumberFormat, private val percentFormat: NumberFormat) : BaseTextWatcher() {
		/**
		 * The plain parse is divided by 100, so typing 25 stores 0.25; only when that parse throws
		 * is the text read with the percent format, and if that throws too the value is 0.
		 */
		override fun afterTextChanged(text: Editable?) {
			// Plain numbers are read as percentages; otherwise the input is parsed in percent format
			val value : Number? = try { (numberFormat.parse(if (text.isNullOrBlank()) { "0" } else { text.toString() })?.toDouble() ?: 0.0) / 100 } catch (ex: ParseException) {
				try { percentFormat.parse(if (text.isNullOrBlank()) { "0" } else { text.toString() }) } catch (ex2: ParseException) { 0.0 }
			}
			
			onValueChanged(value?.toDouble() ?: 0.0)
		}
		
		protected abstract fun onValueChanged(value: Double)
	}
	
	/**
	 * Writes the parsed number into the matrix at the bound row and the cell's weekday column,
	 * then refreshes this row's total and asks for the total row to be redrawn.
	 */
	private inner class DoubleModeWatcher(
		private val position : Int,
		private val entry : Map.Entry<Weekday, EditText>,
		private val holder : ViewHolder,
		private val itemView : View,
		doubleFormat : NumberFormat)
		: SingleFormatTextWatcher(doubleFormat) {
		override fun onValueChanged(value: Double) {
			currentData[position][entry.key.index] = value
			updateCellText(holder, itemView, position, true)
		}
	}
	
	/**
	 * Works like DoubleModeWatcher, but the stored value is a share: input 40 becomes 0.4, which
	 * the percent format shows as 40%.
	 */
	private inner class PercentModeWatcher(
		private val position : Int,
		private val entry : Map.Entry<Weekday, EditText>,
		private val holder : ViewHolder,
		private val itemView : View,
		doubleFormat : NumberFormat,
		percentFormat : NumberFormat)
		: DualFormatTextWatcher(doubleFormat, percentFormat) {
		override fun onValueChanged(value: Double) {
			currentData[position][entry.key.index] = value
			updateCellText(holder, itemView, position, true)
		}
	}
	
	/**
	 * Blanks a zero cell when it loses focus unless showZeros is set, so zeros appear as empty
	 * cells.
	 */
	private fun clearZeroOnFocusLoss(
		position : Int,
		entry : Map.Entry<Weekday, EditText>,
		view : View,
		hasFocus : Boolean
	) {
		// If the cell loses focus and its value is zero, clear its text
		if (!hasFocus && !showZeros && currentData[ position ][ entry.key.index ] == 0.0) {
			(view as? EditText)?.setText("")
		}
	}
	
	/**
	 * Fills the rowTotal field of the bound row, or hides it when the report has no totals.
	 */
	private fun updateCellText(
			holder : ViewHolder,
			view : View,
			position : Int,
		 	notifyTotalRow : Boolean = false
	) {
		if (salesReport.showsTotals) {
			when (holder) {
				is TotalViewHolder -> {
					view.findViewById<EditText>(R.id.rowTotal).visibility = View.VISIBLE
					
					val totals = activeTotals
					// In percent mode the total row shows the average of the column totals, so
					// totals 0.2 and 0.4 give 0.3; otherwise it shows their sum. The map is
					// refreshed when the total row binds its cells.
					val value = totals.values.sum() / (if (percentMode) totals.keys.size else 1).toDouble()
					
					if (!showZeros && value == 0.0) {
						view.findViewById<EditText>(R.id.rowTotal).setText("")
					} else {
						view.findViewById<EditText>(R.id.rowTotal).setText(numberFormat.format(value))
					}
				}
				
				else -> {
					view.findViewById<EditText>(R.id.rowTotal).visibility = View.VISIBLE
					
					// The row total is a sum of absolute values or, in percent mode, the mean of
					// the row's shares, so [0.1, 0.3] gives 0.2.
					val value = currentData[position].sum() / (if (percentMode) currentData[position].size /*row size*/.toDouble() else 1.0)
					
					if (!showZeros && value == 0.0) {
						view.findViewById<EditText>(R.id.rowTotal).setText("")
					} else {
						view.findViewById<EditText>(R.id.rowTotal).setText(numberFormat.format(value))
					}
					
					// Only cell edits pass true. The total row is the last item here because this
					// branch runs only when showsTotals is set. A RuntimeException from the notify
					// call is ignored so typing can continue.
					if (notifyTotalRow) {
						try {
							this@SalesReportAdapter2.notifyItemChanged(itemCount - 1)
						} catch (ex: RuntimeException) {
						}
					}
				}
			}
		} else {
			view.findViewById<EditText>(R.id.rowTotal).visibility = View.GONE
		}
	}
	
	/**
	 * Column sums of the current values, keyed by column position, one for each day in the report.
	 */
	private fun computeDoubleTotals() {
		salesReport.daysOfWeek?.forEachIndexed { dayIndex , _ ->
			doubleTotals[dayIndex] = currentData.map { it[dayIndex] }.sum()
		}
	}
	
	/**
	 * Sums each column of shares; normalizeData divides by these totals while percentMode is true.
	 */
	private fun computePercentTotals() {
		salesReport.daysOfWeek?.forEachIndexed { dayIndex , _ ->
			percentTotals[dayIndex] = currentData.map { it[dayIndex] }.sum()
			
			// A zero total is stored as 1 so normalizing never divides by zero
			if (percentTotals[dayIndex] == 0.0) {
				percentTotals[dayIndex] = 1.0
			}
		}
	}
	
	/**
	 * Scales each value by totalDailyCount divided by its column total from activeTotals, so each
	 * column sums to totalDailyCount. For example, values 10 and 30 with total 40 and target 1.0
	 * become 0.25 and 0.75. Each inner list of dirtyData is a row, and index is its column; new
	 * lists are returned.
	 */
	private fun normalizeData(dirtyData : List< List<Double> >, totalDailyCount: Double) : MutableList< MutableList<Double> > {
		val normalizedData = ArrayList< MutableList<Double> >()
		
		dirtyData.forEach { dayData ->
			val normalizedDayData = ArrayList<Double>()
			
			dayData.forEachIndexed { index, hourData ->
				var normalizedHourData = hourData
				// Values of days without a total are left out
				activeTotals[index]?.let { dayTotal ->
					if (dayTotal != 0.0) {
						// A zero total leaves the value unchanged instead of dividing by zero.
						normalizedHourData *= (totalDailyCount / dayTotal)
					}
					
					normalizedDayData.add(normalizedHourData)
				}
			}
			
			normalizedData.add(normalizedDayData)
		}
		
		return normalizedData
	}
	
	/**
	 * Reading this property changes state. It records the mode, leaves percent mode without
	 * redrawing so that absolute values are written, and copies every cell into the report's day
	 * entries. The outer loop runs over rows and the inner loop over columns; each column is
	 * matched to the day whose weekday index equals it, and the row selects that day's time value.
	 */
	val updatedReport: SalesReportModel
		get() {
			// Record the view mode if the report supports percent view, then store absolute values
			if (salesReport.supportsPercentView == true) {
				// The mode is recorded before percent mode is turned off below, because turning it
				// off clears percentMode.
				salesReport.viewMode = if (percentMode) 1 else 0
			}
			if (percentMode == true) {
				// With notifyView false the cells keep showing the former percent values until
				// they are next rebound.
				disablePercentMode(false)
			}

			// Store the current data in the report
			currentData.indices.forEach { dayIndex ->
				currentData[dayIndex].indices.forEach { hourIndex ->
					salesReport.daysOfWeek?.firstOrNull {

						val adayOfWeek = if (it.dayOfWeek.length >= 3) {
							DayOfWeekUtils.toEnglishDayName(it.dayOfWeek)
						} else {
							FirebaseCrashlytics.getInstance().recordException(IllegalStateException("salesReport.daysOfWeek value is: ${it.dayOfWeek}"))
							""
						}

						val dayOfWeekIndex = DayOfWeekUtils.getDayIndex(adayOfWeek)

						dayOfWeekIndex == hourIndex
					}?.timeValues?.get(dayIndex)?.value = currentData[dayIndex][hourIndex]
				}
				
			}
			return salesReport
		}

	/**
	 * True only in percent mode, when some column's shares, rounded to four decimals, do not add
	 * up to 1, for example 0.3 + 0.6 = 0.9.
	 */
	fun hasNonUnitTotal(): Boolean {
		if (percentMode == false) { return false }
		
		salesReport.daysOfWeek?.forEachIndexed { index, _ ->
			if (roundToDecimals(currentData.map { it[index] }.sum(), 4) != 1.0) { return true }
		}
		return false
	}

	/**
	 * Recomputes the column totals from the edited shares and rescales each column to sum to 1, so
	 * 0.3 and 0.6 become about 0.3333 and 0.6667; normalizeData uses these totals only while
	 * percentMode is true.
	 */
	fun refreshPercentages() {
		focusedField?.clearFocus()
		computePercentTotals()
		currentData = normalizeData(currentData, 1.0)
		this.notifyDataSetChanged()
	}

	private fun updateNumberFormat() {
		numberFormat = (if (percentMode) percentFormat else doubleFormat)
	}
	
	/**
	 * Focus is cleared before the early return, so a focused cell is reformatted even when nothing
	 * changes. The flag is set before normalizing because normalizeData reads activeTotals, which
	 * must be the percent totals just computed.
	 */
	fun enablePercentMode(){
		focusedField?.clearFocus()
		if (percentMode == true) { return }
		
		percentMode = true
		updateNumberFormat()
		
		computePercentTotals()
		
		sourceData = currentData
		// baselineData and currentData are normalized separately into two distinct lists, so later
		// edits to currentData can be detected by comparing against the baseline.
		baselineData = normalizeData(sourceData, 1.0)
		
		currentData = normalizeData(currentData, 1.0)
		notifyDataSetChanged()
	}
	
	/**
	 * Restores the absolute values unchanged when no share differs from the baseline after
	 * rounding to four decimals; otherwise it rescales every column to sum to 100. A missing
	 * baseline counts as a change.
	 */
	fun disablePercentMode(notifyView: Boolean = true) {
		focusedField?.clearFocus()
		if (percentMode == false) { return }
		
		percentMode = false
		updateNumberFormat()
		
		// These column sums of the shares become the totals normalizeData divides by below, so in
		// a column summing to 1 an edited share of 0.25 becomes 25.
		computeDoubleTotals()
		// Only rescale the values if they were changed in percent mode
		var rounded = false
		for (rowIndex in currentData.indices) {
			for (dayIndex in currentData[rowIndex].indices) {
				val current = roundToDecimals(currentData[rowIndex][dayIndex], 4)
				val baseline = baselineData?.get(rowIndex)?.get(dayIndex)?.let { roundToDecimals(it, 4) }
				if (current != baseline) {
					rounded = true
					break
				}
			}
			if (rounded == true) { break }
		}
		baselineData = currentData
		
		// Unchanged shares bring back sourceData exactly, so entering and leaving percent mode
		// does not alter the numbers through rounding.
		currentData = if (rounded == false) {
			sourceData
		} else {
			normalizeData(currentData, 100.0)
		}
		
		if (notifyView) { this.notifyDataSetChanged() }
	}
	
	// ---------------------ADAPTER OVERRIDES
	
	override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
		val itemView = holder.itemView
		itemView.run {
			
			// Day cells of the row; the list of days is rotated so the configured first day of the week comes first
			val boxRefs = mutableListOf(
				Weekday.SUNDAY, Weekday.MONDAY, Weekday.TUESDAY,
				Weekday.WEDNESDAY, Weekday.THURSDAY, Weekday.FRIDAY, Weekday.SATURDAY,
			).also {
				// With goopsWeekStartIndex 2 the list is rotated left by one, so MONDAY goes to
				// firstDayCell and SUNDAY to seventhDayCell; with 1, SUNDAY stays first.
				Collections.rotate(it, -(HaccpReportSettings.goopsWeekStartIndex - 1))
			}.zip(
				listOf(
					findViewById<EditText>( R.id.firstDayCell),
					findViewById<EditText>( R.id.secondDayCell),
					findViewById<EditText>( R.id.thirdDayCell),
					findViewById<EditText>( R.id.fourthDayCell),
					findViewById<EditText>( R.id.fifthDayCell),
					findViewById<EditText>( R.id.sixthDayCell),
					findViewById<EditText>( R.id.seventhDayCell),
				)
			).toMap()
			
			// Alternate row background colors
			findViewById<LinearLayout>(R.id.rowLayout).setBackgroundColor(
				ContextCompat.getColor(context, if (position % 2 == 0) R.color.app_list_row_background_light else R.color.app_list_row_background_dark)
			)
			
			val isTotal = holder is TotalViewHolder
			
			when(holder) {
				is TotalViewHolder -> {
					// Update time row label
					findViewById<TextView>(R.id.rowLabel).setText(findViewById<TextView>(R.id.rowLabel).context.getString(R.string.dailyTotal))
				}
				
				else -> {
					// Update time row label
					findViewById<TextView>(R.id.rowLabel).setText(rowLabels[position])
				}
			}
			
			boxRefs.entries.forEach { entry ->
				
				val value : EditText = entry.value
				
				when (isTotal) {
					false -> {
						
						val charSequence: CharSequence = if (!showZeros && currentData[position][entry.key.index] == 0.0) {
								""
							} else {
								numberFormat.format(currentData[position][entry.key.index])
							}
						
						value.inputType = (if (salesReport.supportsDecimals) InputType.TYPE_NUMBER_FLAG_DECIMAL else 0) + InputType.TYPE_CLASS_NUMBER
						// The watcher from an earlier bind is removed before setText, so when this
						// view is reused for another row the new text is not written into the old
						// row's data.
						value.removeTextChangedListener(holder.watchers[value])
						value.setText(charSequence)
						
						value.setOnFocusChangeListener { view, hasFocus ->
							clearZeroOnFocusLoss(position, entry, view, hasFocus)
						}
						
						// Percent mode and double mode differ only in how input is parsed
						val textWatcher = when (percentMode) {
							true -> PercentModeWatcher(position, entry, holder, itemView, doubleFormat, percentFormat)
							false -> DoubleModeWatcher(position, entry, holder, itemView, doubleFormat)
						}
						
						// The holder keeps the watcher for each cell so the next bind can remove
						// it.
						holder.watchers[value] = textWatcher
						value.addTextChangedListener(textWatcher)
						
						// On focus loss the text is rewritten from the stored value in the current
						// format, with the cursor at the end, but only when it differs; on focus
						// gain the cell is remembered so mode changes can clear its focus.
						value.setOnFocusChange { _, hasFocus ->
							if (hasFocus == false) {
								val text: String = with(currentData[position][entry.key.index]) {
									if (!showZeros && this == 0.0) { "" }
									else { numberFormat.format(this) }
								}
								
								if (value.text.toString() != text) {
									value.setText(text)
									value.setSelection(text.length)
								}
							} else {
								focusedField = value
							}
						}
					}
					true -> {
						value.isFocusable = false // Disable editing of totals
						// Column sum of the current values; in percent mode an empty column counts
						// as 1, as in computePercentTotals. The result refreshes activeTotals for
						// updateCellText and normalizeData.
						val totalValue = currentData.sumOf { it[entry.key.index] }.let { if (percentMode && it == 0.0) 1.0 else it }
						
						activeTotals[ entry.key.index ] = totalValue
						
						if (!showZeros && totalValue == 0.0) {
							value.setText("")
						} else {
							value.setText(numberFormat.format(totalValue))
						}
					}
				}
			}
			
			// Runs after the cells, so the total row's own total uses the column totals stored in
			// the loop above.
			updateCellText(holder, itemView, position)
		}
	}
	
	/**
	 * Both row kinds use the same layout. viewType 1, which getItemViewType gives to the last
	 * position, creates a TotalViewHolder, and the bind and updateCellText recognise it by its
	 * type.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(
			R.layout.row_hourly_bread_usage_report, parent, false)
		return if(viewType == 0) {
			// normal line viewHolder
			ViewHolder( view = view )
		} else {
			//totalViewHolder
			TotalViewHolder( view )
		}
	}
	
	/**
	 * One row per time label, plus the total row when the report shows totals; 10 labels give 11
	 * items.
	 */
	override fun getItemCount(): Int {
		return rowLabels.size + if(salesReport.showsTotals) { 1 } else { 0 }
	}

	override fun getItemViewType(position: Int) = if(!salesReport.showsTotals || position != itemCount-1) { 0 } else { 1 }
	
	open inner class ViewHolder(view : View) : RecyclerView.ViewHolder(view) {
		/**
		 * The current text watcher for each cell EditText of this row.
		 */
		val watchers : MutableMap<EditText, TextWatcher> = HashMap()
	}
	inner class TotalViewHolder(view : View) : ViewHolder(view)
}
