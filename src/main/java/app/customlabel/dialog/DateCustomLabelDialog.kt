/*
 * Shows a dialog that edits a date or time label item, keeps its style, format, option and value
 * in step with the pickers, and writes the result back to the model and the anchored label view.
 * Construction restores the dialog state from the model, builds the spinners and restores the
 * buttons, then attaches listeners; this order means the restore steps do not trigger those
 * listeners. After that, every picker, spinner, button or checkbox change updates the shared
 * calendar and format state and ends in updateLabel, which refreshes the preview, the model value
 * and the view text. On focus, the window is placed beside the anchor view and the bubble shows
 * after a short delay.
 */
package app.customlabel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import app.util4.toFormattedString
import util.usDefault
import app.widget.LabelTextView
import com.daasuu.bl.BubbleLayout
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.customlabel.prePostTextValue
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.widget.SegmentedControlButton
import com.bridabex.subops.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The label item and its view may be null, and every write to them goes through a safe call or a
 * null check, so with no item the dialog still works its pickers and only the preview stays empty.
 */
class DateCustomLabelDialog(
    context: Context,
    private val labelItem: LabelItemModel?,
    private val labelItemView: View?,
    private val printableBox: PrintableBox
) :
    Dialog(context) {
    /**
     * Holds the moment being edited; the preview and every updateLabel call format this calendar's
     * time.
     */
    private lateinit var calendar: Calendar
    /**
     * The date and time parts are kept apart so that a spinner change replaces one part while the
     * other survives; the format getter joins them according to mode.
     */
    private lateinit var dateFormat: String
    private lateinit var timeFormat: String
    /**
     * Chooses which parts the format getter returns, so it must be set before the model format is
     * rewritten.
     */
    private var mode = PickerMode.DATE

    companion object {
        /**
         * A spinner position is an index into these lists, so the order here sets the order shown
         * in the spinners.
         */
        private val dateFormats = listOf(
            "MM/dd/yyyy",
            "MM/dd/yy",
            "MM/dd",
            "dd/MM/yyyy",
            "dd/MM/yy",
            "dd/MM"
        )
        private val timeFormats = listOf("h:mm a", "HH:mm")

        /**
         * DATE maps to the style "date", DATETIME to "dateAndTime" and TIME to "time" in
         * setPickerMode.
         */
        enum class PickerMode {
            DATE, DATETIME, TIME
        }
    }

    /**
     * initFormats must run first: it sets the lateinit formats and calendar that initControls, the
     * date picker setup in bindListeners and refreshPreview all read.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_date_custom_label)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initFormats()
        initControls()
        bindListeners()
        refreshPreview()
        setupWindow(labelItemView)
    }

    /**
     * The mode is stored before the model format is rewritten, because the format getter reads it
     * to decide which parts to join.
     */
    private fun setPickerMode(mode: PickerMode) {
        this.mode = mode
        when (mode) {
            PickerMode.DATE -> {
                findViewById<Spinner>(R.id.timeFormatSpinner).visibility = View.GONE
                findViewById<Spinner>(R.id.dateFormatSpinner).visibility = View.VISIBLE
                findViewById<View>(R.id.formatSeparator).visibility = View.GONE
                labelItem?.style = "date"
                labelItem?.format = format
            }
            PickerMode.DATETIME -> {
                findViewById<Spinner>(R.id.timeFormatSpinner).visibility = View.VISIBLE
                findViewById<Spinner>(R.id.dateFormatSpinner).visibility = View.VISIBLE
                findViewById<View>(R.id.formatSeparator).visibility = View.VISIBLE
                labelItem?.style = "dateAndTime"
                labelItem?.format = format
            }
            PickerMode.TIME -> {
                findViewById<Spinner>(R.id.timeFormatSpinner).visibility = View.VISIBLE
                findViewById<Spinner>(R.id.dateFormatSpinner).visibility = View.GONE
                findViewById<View>(R.id.formatSeparator).visibility = View.GONE
                labelItem?.style = "time"
                labelItem?.format = format
            }
        }
        refreshPreview()
    }

    /**
     * Formats the calendar with the model's format; with no item or no format the preview is an
     * empty string.
     */
    private fun refreshPreview() {
        findViewById<TextView>(R.id.previewText).text =
            if (labelItem?.format != null) SimpleDateFormat(labelItem!!.format, Locale.getDefault()).format(
                calendar.time
            )
                .orEmpty() else ""
    }

    /**
     * Defaults each part to the first entry in its list, then replaces a part with the stored
     * format when the style says which part that format belongs to.
     */
    private fun initFormats() {
        dateFormat = dateFormats.first()
        timeFormat = timeFormats.first()
        val format = labelItem?.format
        val style = labelItem?.style
        // split the stored format according to its style
        if ((format != null) && (style != null)) {
            when (style) {
                "date" -> dateFormat = format
                "time" -> timeFormat = format
                "dateAndTime" -> {
                    // Splits at the first space, so a time part that has its own space survives:
                    // "MM/dd/yyyy h:mm a" has its first space at index 10, giving "MM/dd/yyyy" and
                    // "h:mm a".
                    val separatorIndex = format.indexOf(" ")
                    dateFormat = format.substring(0, separatorIndex)
                    timeFormat = format.substring(separatorIndex + 1)
                }
            }
        }
        // mode is still DATE at this point, so a missing format takes the date part; a fresh item
        // ends up with style "date" and format "MM/dd/yyyy".
        if (labelItem?.style == null) labelItem?.style = "date"
        if (labelItem?.format == null) labelItem?.format = this.format

        // Starts from the current time; only a stored value whose option is "date" replaces it
        // below.
        calendar = Calendar.getInstance(Locale.getDefault().usDefault())
        if (labelItem?.option == "date" && (labelItem!!.value != null)) {
            try {
                val temp = Calendar.getInstance()
                // Parses with the label's stored format, the one its value was saved with. A null
                // result falls back to the current time.
                temp.time = SimpleDateFormat(
                    labelItem!!.format ?: this.format,
                    Locale.getDefault()
                ).parse(labelItem!!.value!!) ?: Date()
                calendar = temp
            } catch (e: ParseException) {
                // keep the current date when the stored value does not parse
            }
        }
    }

    /**
     * In preview mode the ask-later row is hidden and the anchor view is tagged; otherwise the
     * checkbox is restored, and a checked box covers the pickers and disables both option buttons.
     */
    private fun initControls() {
        if (printableBox.isPreview) {
            labelItemView?.tag = true
            findViewById<LinearLayout>(R.id.askLaterLayout).visibility = View.GONE
        }
        else {
            findViewById<CheckBox>(R.id.askLaterCheckBox).isChecked = labelItem?.askLater == true
            if (labelItem?.askLater == true) {
                findViewById<View>(R.id.pickerOverlay).visibility = View.VISIBLE
                findViewById<SegmentedControlButton>(R.id.optionNowButton).isEnabled = false
                findViewById<SegmentedControlButton>(R.id.optionDateButton).isEnabled = false
            }
            else {
                findViewById<View>(R.id.pickerOverlay).visibility = View.GONE
                findViewById<SegmentedControlButton>(R.id.optionNowButton).isEnabled = true
                findViewById<SegmentedControlButton>(R.id.optionDateButton).isEnabled = true
            }
        }

        // init formats spinner and times spinner
        findViewById<Spinner>(R.id.dateFormatSpinner).apply {
            adapter = ArrayAdapter<String>(context, R.layout.spinner_item_custom_labels, R.id.text_spinner_item, dateFormats).apply {
                setDropDownViewResource(R.layout.spinner_dropdown_item_custom_labels)
            }
        }
        findViewById<Spinner>(R.id.timeFormatSpinner).apply {
            adapter = ArrayAdapter<String>(context, R.layout.spinner_item_custom_labels, R.id.text_spinner_item, timeFormats).apply {
                setDropDownViewResource(R.layout.spinner_dropdown_item_custom_labels)
            }
        }

        //restore UI
        val option = labelItem?.option
        // This runs after the ask-later block, so for option "date" or "now" its overlay
        // visibility is the one that takes effect.
        if (option == "date") {
            findViewById<SegmentedControlButton>(R.id.optionDateButton).isChecked = true
            findViewById<View>(R.id.pickerOverlay).visibility = View.GONE
        } else if (option == "now") {
            findViewById<SegmentedControlButton>(R.id.optionNowButton).isChecked = true
            findViewById<View>(R.id.pickerOverlay).visibility = View.VISIBLE
        }

        //restore style
        when (labelItem?.style) {
            "date" ->{
                // setPickerMode rewrites the model format from the parts initFormats produced,
                // then the spinner is moved to the matching list entry.
                setPickerMode(PickerMode.DATE)
                findViewById<SegmentedControlButton>(R.id.styleDateButton).isChecked = true
                if (labelItem!!.format != null) {
                    findViewById<Spinner>(R.id.dateFormatSpinner).setSelection(dateFormats.indexOf(labelItem!!.format))
                }
            }
            "time" ->{
                setPickerMode(PickerMode.TIME)
                findViewById<SegmentedControlButton>(R.id.styleTimeButton).isChecked = true
                if (labelItem!!.format != null) {
                    findViewById<Spinner>(R.id.timeFormatSpinner).setSelection(timeFormats.indexOf(labelItem!!.format))
                }
            }
            "dateAndTime" ->{
                setPickerMode(PickerMode.DATETIME)
                findViewById<SegmentedControlButton>(R.id.styleDateTimeButton).isChecked = true
                if (labelItem!!.format != null) {
                    // set spinner selections
                    val format = labelItem!!.format
                    // Same first-space split as in initFormats, so each spinner gets its own part
                    // of the combined format.
                    val separatorIndex = format!!.indexOf(" ")
                    val dateFormat = format.substring(0, separatorIndex)
                    val timeFormat = format.substring(separatorIndex + 1)
                    findViewById<Spinner>(R.id.dateFormatSpinner).setSelection(dateFormats.indexOf(dateFormat))
                    findViewById<Spinner>(R.id.timeFormatSpinner).setSelection(timeFormats.indexOf(timeFormat))
                }
            }
        }
    }

    /**
     * Each handler acts only when its button becomes checked, except the checkbox, which handles
     * both states.
     */
    private fun bindListeners() {
        // Ask later checkbox
        findViewById<CheckBox>(R.id.askLaterCheckBox).setOnCheckedChangeListener { _, b ->
            if (b) {
                //default to the date option
                findViewById<SegmentedControlButton>(R.id.optionDateButton).isChecked = true
                labelItem?.value = null
                findViewById<SegmentedControlButton>(R.id.optionNowButton).isEnabled = false
                findViewById<SegmentedControlButton>(R.id.optionDateButton).isEnabled = false
                findViewById<View>(R.id.pickerOverlay).visibility = View.VISIBLE
            }
            else {
                findViewById<SegmentedControlButton>(R.id.optionNowButton).isEnabled = true
                findViewById<SegmentedControlButton>(R.id.optionDateButton).isEnabled = true
                findViewById<View>(R.id.pickerOverlay).visibility = View.GONE
            }
            labelItem?.askLater = b
            updateLabel(calendar.time)
        }
        findViewById<SegmentedControlButton>(R.id.styleDateButton).setOnCheckedChangeListener { _, b ->
            if (b) {
                findViewById<TimePicker>(R.id.timePicker).visibility = View.GONE
                findViewById<DatePicker>(R.id.datePicker).visibility = View.VISIBLE
                setPickerMode(PickerMode.DATE)
                updateLabel(calendar.time)
            }
        }
        findViewById<SegmentedControlButton>(R.id.styleDateTimeButton).setOnCheckedChangeListener { _, b ->
            if (b) {
                findViewById<TimePicker>(R.id.timePicker).visibility = View.GONE
                findViewById<DatePicker>(R.id.datePicker).visibility = View.VISIBLE
                setPickerMode(PickerMode.DATETIME)
                updateLabel(calendar.time)
            }
        }
        findViewById<SegmentedControlButton>(R.id.styleTimeButton).setOnCheckedChangeListener { _, b ->
            if (b) {
                findViewById<TimePicker>(R.id.timePicker).visibility = View.VISIBLE
                findViewById<DatePicker>(R.id.datePicker).visibility = View.GONE
                setPickerMode(PickerMode.TIME)
                updateLabel(calendar.time)
            }
        }

        // Date Picker inside
        findViewById<DatePicker>(R.id.datePicker).init(calendar[YEAR], calendar[MONTH], calendar[DAY_OF_MONTH]) { view, year, monthOfYear, dayOfMonth ->
            if (findViewById<SegmentedControlButton>(R.id.optionDateButton).isChecked) {
                // In date-and-time style, picking a date moves straight on to the time picker.
                if (findViewById<SegmentedControlButton>(R.id.styleDateTimeButton).isChecked) {
                    findViewById<DatePicker>(R.id.datePicker).visibility = View.GONE
                    findViewById<TimePicker>(R.id.timePicker).visibility = View.VISIBLE
                }
                // Sets year, month and day through Calendar.set, which keeps the hour and minute
                // already held.
                calendar[year, monthOfYear] = dayOfMonth
                updateLabel(calendar.time)
            }
        }
        // Time Picker inside
        findViewById<TimePicker>(R.id.timePicker).setOnTimeChangedListener { view, hourOfDay, minute ->
            if (!view.isShown) {
                return@setOnTimeChangedListener
            }
            if (findViewById<SegmentedControlButton>(R.id.optionDateButton).isChecked) {
                val picker = findViewById<DatePicker>(R.id.datePicker)
                // Rebuilds the calendar from the picked date and time, so seconds and milliseconds
                // are zero.
                calendar = GregorianCalendar(
                    picker.year, picker.month, picker.dayOfMonth, hourOfDay, minute)
                updateLabel(calendar.time)
            }
        }

        // Radio buttons
        findViewById<SegmentedControlButton>(R.id.optionNowButton).setOnCheckedChangeListener { _, b ->
            if (b) {
                labelItem?.option = "now"
                findViewById<View>(R.id.pickerOverlay).visibility = View.VISIBLE
                // "now" stores no fixed value; updateLabel clears the model value for this option,
                // and the calendar is reset only for the preview.
                calendar = GregorianCalendar()
                updateLabel(calendar.time)
            }
        }
        findViewById<SegmentedControlButton>(R.id.optionDateButton).setOnCheckedChangeListener { _, b ->
            if (b) {
                labelItem?.option = "date"
                findViewById<View>(R.id.pickerOverlay).visibility = View.GONE
                findViewById<DatePicker>(R.id.datePicker).let {
                    // Takes only the picked date, so the time of day drops to midnight until a
                    // time is picked.
                    calendar = GregorianCalendar(it.year, it.month, it.dayOfMonth)
                }
                updateLabel(calendar.time)
            }
        }

        // Spinner for date format
        findViewById<Spinner>(R.id.dateFormatSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Replaces only the date part; the getter then joins it with the current time part
                // according to mode.
                dateFormat = dateFormats[position]
                labelItem?.format = format
                updateLabel(calendar.time)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // Spinner for time format
        findViewById<Spinner>(R.id.timeFormatSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Replaces only the time part; in DATE mode the getter leaves it out of the
                // format.
                timeFormat = timeFormats[position]
                labelItem?.format = format
                updateLabel(calendar.time)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * The preview reads the calendar while the model value is formatted from the date argument;
     * every shown caller passes calendar.time, so both agree.
     */
    fun updateLabel(date: Date) {
        refreshPreview()
        val value = date.toFormattedString(labelItem?.format)
        // For option "now" the value stays null, whatever the date argument.
        if (labelItem?.option == "now") {
            labelItem!!.value = null
        }
        else {
            labelItem?.value = value
        }
        labelItemView?.run {
            if (labelItem != null && this is LabelTextView){
                // Ask-later items outside preview keep no value, even after a date was just
                // picked.
                if ((labelItem.askLater == true) && (printableBox.isPreview.not())) {
                    labelItem.value = null
                }
                if (printableBox.isPreview){
                    this.tag = true
                    this.setTextColor(ContextCompat.getColor(this@DateCustomLabelDialog.context, R.color.black))
                }
                this.setText(labelItem.prePostTextValue(this@DateCustomLabelDialog.context, printableBox))
            }
        }
    }

    /**
     * Positions the dialog to the left of the anchor, with its vertical center on the anchor's
     * center. With the anchor at (800, 400) and 60 pixels high, and a 500x300 decor view, x is 300
     * less the unit_16 margin and y is 400 - 150 + 30 = 280. Before the first layout the decor
     * size falls back to 0. This runs on every focus change, gaining or losing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val parentView = labelItemView
        //get size of decor view
        val decorViewWidth = window?.decorView?.width ?: 0
        val decorViewHeight = window?.decorView?.height ?: 0
        //set position based on view coordinates on screen
        window?.run {
            val l = attributes
            l?.run {
                gravity = Gravity.START or Gravity.TOP
                //parent view on screen
                val location = intArrayOf(0, 0)
                parentView?.getLocationOnScreen(location)
                // set position
                x = location[0] - decorViewWidth - this@DateCustomLabelDialog.context.resources.getDimension(R.dimen.unit_16).toInt()
                y = location[1] - decorViewHeight / 2 + (parentView?.run { height / 2 } ?: 0)
            }
            attributes = l
        }
        // bubble show
        Handler().postDelayed({showBubble()},200)
    }

    /**
     * Sets the gravity the later x and y offsets rely on and hides the bubble until showBubble
     * runs.
     */
    private fun setupWindow(parentView: View?) {
        window?.attributes?.run {
            gravity = Gravity.START or Gravity.TOP
        }
        //hide Bubble
        findViewById<BubbleLayout>(R.id.bubbleLayout).visibility = View.INVISIBLE
    }

    private fun showBubble() {
        findViewById<BubbleLayout>(R.id.bubbleLayout).visibility = View.VISIBLE
    }

    /**
     * Derived on each read from mode and the two parts; in DATETIME mode, "dd/MM" and "HH:mm" give
     * "dd/MM HH:mm".
     */
    private val format
        get() = when (mode) {
            PickerMode.DATE -> dateFormat
            PickerMode.DATETIME -> "$dateFormat $timeFormat"
            PickerMode.TIME -> timeFormat
        }
}
