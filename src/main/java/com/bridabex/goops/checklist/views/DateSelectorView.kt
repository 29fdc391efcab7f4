/*
 * Shows a four-week grid of days aligned to Sunday columns, with a row of weekday names above it,
 * and collects the days the user taps. updateDays rebuilds both RecyclerViews, and the day adapter
 * reports taps back through onDateSelected, which toggles entries in selectedDates.
 * selectionEnabled is read only when the adapter is built, so enableSelection has to be called
 * before updateDays to take effect.
 */
package com.bridabex.goops.checklist.views

import app.adapters2.DateSelectorAdapter
import app.adapters2.DayOfWeekAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R
import inventory.core.toDate
import app.ui.evidence.DateSelectionListener
import java.text.SimpleDateFormat
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import util.posixLocale

class DateSelectorView : LinearLayout, DateSelectionListener {

    /**
     * Defaults to today in UTC until updateDays overwrites it.
     */
    var selectedDate: LocalDate = LocalDate.now(ZoneOffset.UTC)

    private var selectionEnabled: Boolean = false
    private val selectedDates = ArrayList<LocalDate>()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context?) {
        inflate(context, R.layout.date_selector_layout, this)
    }

    fun updateDays(selectedDate: LocalDate, existingSchedule: List<LocalDate>? = null) {
        this.selectedDate = selectedDate
        setupDaysRecyclerView(existingSchedule)
    }

    private fun setupDaysRecyclerView(existingSchedule: List<LocalDate>?) {
        // Filled below with 28 consecutive days: selectedDate plus the next 27.
        val tempListOfDays = ArrayList<LocalDate>()
        val dates = ArrayList<LocalDate>()
        tempListOfDays.add(selectedDate)
        var tempDate = selectedDate
        for (i in 1 until 28) {
            tempDate = tempDate.plusDays(1)
            tempListOfDays.add(tempDate)
        }
        val selectedDate = selectedDate
        val daysAdapter = DateSelectorAdapter(context, dates, selectionEnabled, existingSchedule, selectedDate)
        findViewById<RecyclerView>(R.id.daysRecyclerView).apply {
            // MONTH_SUCCESS is 7, which gives one grid column per weekday.
            layoutManager = GridLayoutManager(this@DateSelectorView.context, MONTH_SUCCESS);
            adapter = daysAdapter
        }

        daysAdapter.setListener(this)
        if (tempListOfDays.isNotEmpty() && tempListOfDays.size > MONTH_SUCCESS) {
            // Among 28 consecutive days a Sunday always falls within the first seven, so its index
            // is at most 6 and the seven-day subList stays in range.
            val startOfWeekDay = tempListOfDays.firstOrNull { it.dayOfWeek == DayOfWeek.SUNDAY }
            val startOfWeekDayIndex = tempListOfDays.indexOf(startOfWeekDay)
            val currentWereginx = tempListOfDays.subList(startOfWeekDayIndex, startOfWeekDayIndex + MONTH_SUCCESS)
            // Header labels are abbreviated day names in the default locale, taken from a week
            // that starts on Sunday so they match the grid columns.
            val weekDayNames = currentWereginx.map { date ->
                val locale = Locale.getDefault().posixLocale()
                val formatter = SimpleDateFormat("EEE", locale)
                formatter.format(toDate(date))
            }
            // Pad the start of the list so the grid begins on a Sunday
            if (tempListOfDays.first().dayOfWeek != DayOfWeek.SUNDAY) {
                while (tempListOfDays.first().dayOfWeek != DayOfWeek.SUNDAY) {
                    // Example: a Wednesday start prepends Tuesday, Monday and Sunday, which grows
                    // the list from 28 to 31 days.
                    tempListOfDays.add(0, tempListOfDays.first().minusDays(1))
                }
            }
            // Caps the grid at four full weeks, so in the Wednesday example the last three days of
            // the original range are dropped.
            val truncatedList = if (tempListOfDays.size > 4 * MONTH_SUCCESS) tempListOfDays.subList(0, 4 * MONTH_SUCCESS) else tempListOfDays
            dates.addAll(truncatedList)
            val daysHeaderAdapter = DayOfWeekAdapter(weekDayNames)
            findViewById<RecyclerView>(R.id.dayNamesRecyclerView).apply {
                layoutManager = GridLayoutManager(this@DateSelectorView.context, MONTH_SUCCESS)
                adapter = daysHeaderAdapter
            }
            return
        }
        findViewById<RecyclerView>(R.id.dayNamesRecyclerView).visibility = View.GONE
    }

    override fun onDateSelected(dateSelected: LocalDate) {
        // Tapping an already selected date removes it, so each date appears in the list at most
        // once.
        if (selectedDates.contains(dateSelected)) {
            selectedDates.remove(dateSelected)
        } else {
            selectedDates.add(dateSelected)
        }
    }

    fun enableSelection() {
        selectionEnabled = true
    }

    /**
     * Returns a copy, so callers cannot change the internal selection list.
     */
    fun getSelectedDateList(): List<LocalDate> = selectedDates.toList()

    companion object {
        private const val MONTH_SUCCESS = 7
    }
}
