/*
 * Edits a label item's shelf-life placeholder and its date/time format in a dialog placed above
 * the label view. Construction reads the model's style and format into dateFormat and timeFormat,
 * fills the hours field and two pattern spinners, and then attaches listeners. Each listener
 * writes straight into the shared LabelItemModel: the hours field sets placeHolder and shelfLife,
 * while the spinners and segmented buttons rebuild format from mode, dateFormat and timeFormat.
 * updatePreview runs after every change, so the preview text follows the model's format.
 */
package app.customlabel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.util4.SimpleTextWatcher
import app.util4.addToField
import app.util4.applyLabelStyleEditable
import app.widget.LabelTextView
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.subventory.widget.SegmentedControlButton
import com.bridabex.subops.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ShelfLifeDialog(
    context: Context,
    private val labelItemModel: LabelItemModel?,
    private val labelItemView: View?,
) : Dialog(context) {

    /**
     * Picks which of the two patterns buildFormat uses; setMode keeps it in step with the model's
     * style string.
     */
    private var mode: FormatMode = FormatMode.DATE
    /**
     * Both patterns are lateinit and first assigned in initFormats, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dateFormat: String
    private lateinit var timeFormat: String

    /**
     * The order matters: the title feature must be requested before setContentView, and
     * initFormats must run before setupViews because setMode calls buildFormat. setupListeners
     * runs after setupViews, so checking the buttons and selecting spinner items during setup does
     * not reach the listeners.
     */
    init {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_shelf_life_custom_label)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initFormats()
        setupViews()
        setupListeners()
        updatePreview()
        positionNear(labelItemView)
    }

    // Places the dialog above the anchor view, horizontally centred on it.
    private fun positionNear(anchor: View?) {
        // With TOP|START gravity, x and y are offsets from the screen's top-left corner. If the
        // two dimensions sum to 416 px and the anchor is at x 100 with width 200, then x = 100 -
        // 416/2 + 200/2 = -8. y puts the dialog's top the height and margin dimensions above the
        // anchor's top. A null anchor leaves the location at 0,0.
        window?.attributes?.let { p ->
            p.gravity = Gravity.TOP or Gravity.START
            val location = IntArray(2)
            anchor?.getLocationOnScreen(location)
            p.x =
                location[0] - (context.resources.getDimension(R.dimen.unit_400)
                    .toInt() + context.resources.getDimension(R.dimen.unit_16)
                    .toInt()) / 2 + (anchor?.width ?: 0) / 2
            p.y =
                location[1] - (context.resources.getDimension(R.dimen.unit_200)
                    .toInt() + context.resources.getDimension(R.dimen.unit_16).toInt())
        }
    }

    /**
     * DATETIME joins the parts with one space, for example "MM/dd/yyyy h:mm a".
     */
    private fun buildFormat(): String = when (mode) {
        FormatMode.DATE -> dateFormat
        FormatMode.DATETIME -> "$dateFormat $timeFormat"
        FormatMode.TIME -> timeFormat
    }

    private fun initFormats() {
        dateFormat = datePatterns.first()
        timeFormat = timePatterns.first()
        // No date pattern contains a space, so the first space separates the date part from the
        // time part. For example, "dd/MM h:mm a" splits into "dd/MM" and "h:mm a". Any other style
        // keeps the first pattern of each list.
        labelItemModel?.format?.let {
            when (labelItemModel?.style) {
                "dateAndTime" -> {
                    val split = it.indexOf(" ")
                    dateFormat = it.substring(0, split)
                    timeFormat = it.substring(split + 1)
                }

                "time" -> timeFormat = it
                "date" -> dateFormat = it
            }
        }
        // A model with no style or format gets "date" and the default date pattern, "MM/dd/yyyy".
        // When the model is null, none of these writes happen.
        if (labelItemModel?.style == null)
            labelItemModel?.style = "date"

        if (labelItemModel?.format == null)
            labelItemModel?.format = buildFormat()
    }

    private fun setupViews() {
        // The hint shows the same 24 hours the text watcher stores when the field is cleared.
        findViewById<EditText>(R.id.labelValueTextView).hint =
            "24"
        // A null shelfLife gives a null string, which TextUtils.isEmpty treats as empty, so the
        // field is cleared. Otherwise the cursor is placed after the number.
        if (!TextUtils.isEmpty(labelItemModel?.shelfLife?.toString())) {
            findViewById<EditText>(R.id.labelValueTextView).setText(
                labelItemModel?.shelfLife?.toString() ?: "0"
            )
            findViewById<EditText>(R.id.labelValueTextView).setSelection(
                findViewById<EditText>(R.id.labelValueTextView).text.length
            )
        } else
            findViewById<EditText>(R.id.labelValueTextView).text.clear()

        val dateSpinner = findViewById<Spinner>(R.id.mDateSpinner)
        // Spinner positions match list indexes, which lets the listeners map a position back
        // through datePatterns and timePatterns.
        val dateSpinnerAdapter = ArrayAdapter(
            dateSpinner.context,
            R.layout.spinner_item_custom_labels,
            R.id.text_spinner_item,
            datePatterns
        )
        dateSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_custom_labels)
        dateSpinner.adapter = dateSpinnerAdapter


        val timeSpinner = findViewById<Spinner>(R.id.mTimeSpinner)
        val timeSpinnerAdapter = ArrayAdapter(
            timeSpinner.context,
            R.layout.spinner_item_custom_labels,
            R.id.text_spinner_item,
            timePatterns
        )
        timeSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_custom_labels)
        timeSpinner.adapter = timeSpinnerAdapter

        // Each branch calls setMode directly, because the button listeners are not attached yet.
        // The spinners are then set to the pattern stored in the model's format.
        when (labelItemModel?.style) {
            "dateAndTime" -> {
                setMode(FormatMode.DATETIME)

                findViewById<SegmentedControlButton>(R.id.btn_format_dt).isChecked =
                    true
                labelItemModel?.format?.let {
                    val split = it.indexOf(" ")
                    findViewById<Spinner>(R.id.mDateSpinner).setSelection(
                        datePatterns.indexOf(
                            it.substring(0, split)
                        )
                    )
                    findViewById<Spinner>(R.id.mTimeSpinner).setSelection(
                        timePatterns.indexOf(
                            it.substring(split + 1)
                        )
                    )
                }
            }

            "time" -> {
                setMode(FormatMode.TIME)

                findViewById<SegmentedControlButton>(R.id.btn_format_time).isChecked =
                    true
                labelItemModel?.format?.let {
                    findViewById<Spinner>(R.id.mTimeSpinner).setSelection(
                        timePatterns.indexOf(
                            it
                        )
                    )
                }
            }

            "date" -> {
                setMode(FormatMode.DATE)
                findViewById<SegmentedControlButton>(R.id.btn_format_date).isChecked =
                    true
                labelItemModel?.format?.let {
                    findViewById<Spinner>(R.id.mDateSpinner).setSelection(
                        datePatterns.indexOf(
                            it
                        )
                    )
                }
            }
        }
    }

    private fun setupListeners() {
        findViewById<EditText>(R.id.labelValueTextView).addTextChangedListener(
            object : SimpleTextWatcher() {
                // Acts only when the label view is a LabelTextView. For example, typing "12"
                // stores shelfLife 12 and the placeholder "[Shelf_12h]". An empty field falls back
                // to 24 hours.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (labelItemView is LabelTextView) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            // Text that is not an Int, such as a value above 2147483647, leaves
                            // the model as it was.
                            val number = s?.toString()?.toIntOrNull() ?: return
                            labelItemModel?.placeHolder = "[Shelf_${number}h]"
                            labelItemModel?.shelfLife = number
                        } else {
                            labelItemModel?.placeHolder = "[Shelf_${24}h]"
                            labelItemModel?.shelfLife = 24
                        }
                        // The preview and the label view are refreshed only after the model holds
                        // the new placeholder and shelfLife.
                        updatePreview()
                        labelItemView.setText(labelItemModel?.placeHolder)
                        labelItemModel?.let {
                            applyLabelStyleEditable(
                                labelItemView,
                                it
                            )
                        }
                    }
                }
            })
        findViewById<Spinner>(R.id.mDateSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only this pattern changes, whatever the mode is. For example, picking a date
                    // pattern in TIME mode is stored, but the format stays time-only until the
                    // mode includes the date.
                    dateFormat = datePatterns[position]
                    labelItemModel?.format = buildFormat()
                    updatePreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        findViewById<Spinner>(R.id.mTimeSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    timeFormat = timePatterns[position]
                    labelItemModel?.format = buildFormat()
                    updatePreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Only a button becoming checked is handled. The event for the button that becomes
        // unchecked is ignored, so each switch calls setMode once.
        findViewById<SegmentedControlButton>(R.id.btn_format_date).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setMode(FormatMode.DATE)
            }
        }

        findViewById<SegmentedControlButton>(R.id.btn_format_dt).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setMode(FormatMode.DATETIME)
            }
        }

        findViewById<SegmentedControlButton>(R.id.btn_format_time).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setMode(FormatMode.TIME)
            }
        }
    }

    /**
     * The middle padding is shown only when both spinners are visible. The style strings written
     * here are the same ones initFormats and setupViews read back.
     */
    private fun setMode(mode: FormatMode) {
        this.mode = mode
        when (mode) {
            FormatMode.DATE -> {
                findViewById<Spinner>(R.id.mTimeSpinner).visibility = View.GONE
                findViewById<Spinner>(R.id.mDateSpinner).visibility = View.VISIBLE
                findViewById<View>(R.id.viewMiddlePadding).visibility = View.GONE

                labelItemModel?.style = "date"
                labelItemModel?.format = buildFormat()
            }

            FormatMode.DATETIME -> {
                findViewById<Spinner>(R.id.mTimeSpinner).visibility = View.VISIBLE
                findViewById<Spinner>(R.id.mDateSpinner).visibility = View.VISIBLE
                findViewById<View>(R.id.viewMiddlePadding).visibility = View.VISIBLE
                labelItemModel?.style = "dateAndTime"
                labelItemModel?.format = buildFormat()
            }

            FormatMode.TIME -> {
                findViewById<Spinner>(R.id.mTimeSpinner).visibility = View.VISIBLE
                findViewById<Spinner>(R.id.mDateSpinner).visibility = View.GONE
                findViewById<View>(R.id.viewMiddlePadding).visibility = View.GONE

                labelItemModel?.style = "time"
                labelItemModel?.format = buildFormat()
            }
        }
        updatePreview()
    }

    // Shows the current time shifted by the shelf life (in hours) in the selected format.
    private fun updatePreview() {
        // When the model has no format, the preview text becomes null. When shelfLife is null, 24
        // hours is used.
        findViewById<TextView>(R.id.tv_preview_label).text =
            labelItemModel?.format?.let {
                val sampleDate = Date().addToField(Calendar.HOUR_OF_DAY, labelItemModel?.shelfLife ?: 24)
                SimpleDateFormat(
                    it,
                    Locale.getDefault(),
                ).format(sampleDate) ?: ""
            }
    }

    companion object {
        /**
         * The first entry of each list is the default pattern, and the list order fixes the
         * spinner positions.
         */
        private val datePatterns = listOf("MM/dd/yyyy", "MM/dd/yy", "MM/dd", "dd/MM/yyyy", "dd/MM/yy", "dd/MM", "EEEE")
        private val timePatterns = listOf("h:mm a", "HH:mm")

        enum class FormatMode {
            DATE,
            DATETIME,
            TIME
        }
    }
}
