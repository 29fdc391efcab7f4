/*
 * Builds an Android view that shows a task's choices as check boxes, restores which ones are
 * ticked from a comma-separated string of keys, and reports each change to a listener. The
 * constructor only inflates one of two layouts and wires the parent click. setUpInputEvidence must
 * then be called to create the boxes, because the choices of taskReport are read only there. Each
 * box's tag holds its choice key, and its checked-change handler rebuilds the joined key list and
 * passes it to onChoiceChanged together with choiceListPosition. Style 1 gives emoji-like tinted
 * backgrounds, and in the non-main layout the orientation is chosen once box widths are known.
 */
package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.core.graphics.drawable.DrawableCompat

import app.ui.util.hideKeyboard
import app.ui.util.setOnCheckedChange
import app.ui.util.setOnClick
import app.checklist.ChecklistHelper
import app.checklist.toChoiceText
import app.checklist.toEvidenceTitle
import app.checklist.survey.ChecklistSelectionListener
import app.checklist3.TaskInputState
import com.bridabex.subops.R

import org.threeten.bp.LocalDate

/**
 * A view for one multiple-choice input whose boxes come from taskReport. mainChecklist selects the
 * layout, text colours and stacking rules, and inputEvidenceClickListener may be null.
 */
class MultipleChoiceEvidenceView(
    context: Context,
    taskReport: TaskInputState,
    private val choiceListPosition: Int,
    private val multipleChoiceEvidenceViewListener: MultipleChoiceEvidenceViewListener,
    private val mainChecklist: Boolean = false,
    private val inputEvidenceClickListener: InputEvidenceClickListener? = null
) : InputEvidenceView(context) {

    /**
     * Set by setUpInputEvidence and returned by getIsEvidenceRequired, so it stays false until
     * setup runs.
     */
    private var evidenceRequired = false
    /**
     * Holds the boxes in display order. evidenceInput, adjustLayoutOrientation and the change
     * handler all read checked state and widths from here.
     */
    private val checkBoxes = mutableListOf<CheckBox>()
    /**
     * A raw pixel value used for margins, padding and the width estimate, not a dp value.
     */
    private val spacing = 10
    /**
     * Notified on every allowed change, before onChoiceChanged is called.
     */
    var htmlInputClickListener: ChecklistSelectionListener? = null

    init {
        // Stores the report in the base class property, which setup and the click handler later
        // read.
        this.taskReport = taskReport
        inflateView(context)
    }

    override fun getIsEvidenceRequired(): Boolean = evidenceRequired


    private fun inflateView(context: Context) {
        // The inflated layout is attached to this view, so the findViewById calls below search its
        // children.
        View.inflate(
            context,
            if (mainChecklist) R.layout.multiple_choice_evidence_main else R.layout.multiple_choice_evidence, this
        )
        val layout: RelativeLayout = findViewById(R.id.parentLayout)

        // A tap on the background reports the task to the optional listener and closes the soft
        // keyboard.
        layout.setOnClick {
            inputEvidenceClickListener?.onTaskReportClicked(taskReport)
            hideKeyboard()
        }
    }

    // Stacks the choices vertically when they don't fit next to each other.
    private fun adjustLayoutOrientation() {
        if (checkBoxes.isNotEmpty()) {
            // For example, boxes 100, 120 and 80 px wide give 300 + 10 * 3 = 330. Against a 300 px
            // maximum the remaining space is -30, so the boxes stack.
            val totalWidth: Int =
                checkBoxes.map { it.width }.toIntArray().sum() + spacing * checkBoxes.size

            // The max width in pixels, matching the pixel widths of the boxes.
            val dpRatio = resources.getDimension(R.dimen.choicesMaxWidth)
            var remainingSpace = dpRatio - totalWidth
            // When stacking, the title stops sitting beside the choices and the choices move below
            // it.
            if (remainingSpace <= 0) {
                findViewById<LinearLayout>(R.id.choicesLayout).orientation =
                    LinearLayout.VERTICAL
                val layoutParams = findViewById<TextView>(R.id.evidenceTitleText).layoutParams
                if (layoutParams is RelativeLayout.LayoutParams) {
                    // Passing 0 as the anchor removes the rule from the title's params.
                    layoutParams.addRule(RelativeLayout.START_OF, 0)
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0)
                    findViewById<TextView>(R.id.evidenceTitleText).layoutParams =
                        layoutParams
                    findViewById<TextView>(R.id.evidenceTitleText).gravity = 0
                }
                // These fresh params replace the choices layout's existing ones, so any rules it
                // had from XML are dropped.
                val lp_below = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                lp_below.addRule(RelativeLayout.BELOW, R.id.evidenceTitleText)
                lp_below.marginStart = 0
                lp_below.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                lp_below.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
                lp_below.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                findViewById<LinearLayout>(R.id.choicesLayout).gravity = Gravity.CENTER_VERTICAL
                findViewById<LinearLayout>(R.id.choicesLayout).layoutParams = lp_below

                // Gives each stacked box a 20 px gap above it.
                checkBoxes.let {
                    it.forEach { checkBox ->
                        (checkBox.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            topMargin = spacing * 2
                        }
                    }
                }
            } else {
                // There is room, so the choices stay in one row.
                findViewById<LinearLayout>(R.id.choicesLayout).orientation =
                    LinearLayout.HORIZONTAL
            }
        }

    }

    /**
     * Tints the background, not the check mark. API 29 and later uses BlendModeColorFilter, older
     * versions use the PorterDuff overload, and a null box or background does nothing.
     */
    private fun tintCheckBox(checkBox: CheckBox?, color: Int){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkBox?.background?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            checkBox?.background?.setColorFilter(
                color,
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Applies to every child of the choices layout, which here are the boxes added in
     * setUpInputEvidence.
     */
    override fun setInputEnabled(isEnabled: Boolean) {
        val childCount = findViewById<LinearLayout>(R.id.choicesLayout).childCount
        for (i in 0 until childCount) {
            this.findViewById<LinearLayout>(R.id.choicesLayout).getChildAt(i).isEnabled = isEnabled
            this.findViewById<LinearLayout>(R.id.choicesLayout).getChildAt(i).isClickable = isEnabled
        }
    }
    /**
     * Joins the displayed texts of the checked boxes with ", ", giving for example "Yes, Maybe".
     * This differs from the key string sent to onChoiceChanged.
     */
    override val evidenceInput: String
        get() = if (checkBoxes.isNotEmpty()) {
            checkBoxes
                .filter { it.isChecked }.map { it.text }
                .joinToString(", ")
        } else ""

    /**
     * Creates one box per choice and restores checked state from editTextValue. It adds boxes each
     * time it runs and does not clear existing ones.
     */
    public override fun setUpInputEvidence(
        evidenceTitle: String,
        editTextValue: String,
        evidenceRequired: Boolean,
        currentDate: LocalDate?
    ) {
        this.evidenceRequired = evidenceRequired
        this.currentDate = currentDate

        // Padding is given in pixels: 30 on the start side and 10 elsewhere.
        findViewById<RelativeLayout>(R.id.parentLayout).setPadding(30, 10, 10, 10)

        findViewById<TextView>(R.id.evidenceTitleText).text =
            evidenceTitle.toEvidenceTitle(evidenceRequired, mainChecklist = mainChecklist)

        // A value of "a, b ,a" becomes the set {a, b}, and a blank value becomes an empty list, so
        // nothing is pre-checked.
        val evidenceValues: Collection<String> = if (editTextValue.trim().isEmpty()) arrayListOf() else
            editTextValue.split(",")
                .map { it.trim() }
                .toSet()

        // Sorts a copy by displayOrder, with null orders sorting first. A null taskReport or
        // choice list adds no boxes.
        val choices = taskReport?.choices?.toMutableList()
        choices?.sortBy { it?.displayOrder }
        if (context != null) {
            choices?.forEach { taskReportChoice ->

                val isEmojis = taskReport?.inputMeta?.style == 1
                // The theme wrapper applies the choiceCheckBox style to the new box.
                val checkbox = CheckBox(
                    ContextThemeWrapper(
                        context,
                        R.style.choiceCheckBox
                    )
                )
                checkbox.textSize = 14F
                // The key stored in the tag is what restoration matches against and what the
                // handler reports.
                checkbox.tag = taskReportChoice?.key
                checkbox.text = taskReportChoice?.choice?.toChoiceText(isEmojis)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginEnd = spacing
                // A choice counts as long when its first line or any further line is too wide for the small background.
                val choiceContentList = taskReportChoice?.choice?.split("\n")
                // For example, "Agree" is not long because its 5 characters are not more than 5,
                // while "Strongly\nyes" is long. "Ok\nfine day" is also long because its second
                // line has 8 characters.
                val longChoice = !choiceContentList.isNullOrEmpty() &&
                        (choiceContentList.first().length > 5 ||
                                (choiceContentList.size > 1 &&
                                        choiceContentList.subList(1, choiceContentList.size).any { it.length > 7 }))

                checkbox.setTextColor(
                    getColor(
                        context,
                        if (isEmojis || !mainChecklist) R.color.choiceText else R.color.mainChoiceText
                    )
                )
                // Emoji choices drop the check mark and show a background, gray while unchecked,
                // whose width depends on longChoice.
                if (isEmojis) {
                    checkbox.background = ContextCompat.getDrawable(
                        context,
                        if (longChoice) R.drawable.emoji_choice_background_wide else R.drawable.emoji_choice_background
                    )

                        checkbox.gravity = Gravity.CENTER
                        checkbox.buttonDrawable = null
                        tintCheckBox(checkbox, Color.GRAY)
                        if (longChoice) {
                            checkbox.setPadding(3, 3, 3, 3)
                            checkbox.gravity = Gravity.CENTER
                        } else {
                            checkbox.setPadding(2, spacing, 2, spacing)
                        }
                }
                checkbox.layoutParams = layoutParams
                // Boxes are checked here before the change listener is attached below, so
                // restoring state does not call onChoiceChanged. Color.parseColor throws on a
                // colour string it cannot parse.
                if (evidenceValues.isNotEmpty()) {
                    if (evidenceValues.contains(taskReportChoice?.key)) {
                        checkbox.isChecked = true
                        if (isEmojis) {
                            val selectChoiceColor = if (taskReportChoice?.color.isNullOrEmpty())
                                getColor(context, R.color.selectedChoice) else Color.parseColor(taskReportChoice?.color)
                            tintCheckBox(checkbox, selectChoiceColor)
                        }

                    }
                }
                findViewById<LinearLayout>(R.id.choicesLayout).addView(checkbox)
                // In the main checklist, adding the last box (when the count equals the choice
                // count) stacks all boxes vertically with 5 px top margins.
                if (mainChecklist) {
                    checkBoxes.add(checkbox)
                    if (checkBoxes.size == taskReport?.choices?.size) {
                        findViewById<LinearLayout>(R.id.choicesLayout).orientation =
                            LinearLayout.VERTICAL
                        checkBoxes.let {
                            it.forEach { checkBox ->
                                (checkBox.layoutParams as? LinearLayout.LayoutParams)?.apply {
                                    topMargin = (spacing * 0.5).toInt()
                                }
                            }
                        }
                    }
                } else {
                    checkBoxes.add(checkbox)
                    // Defers the check to a later pass of the UI thread, so that
                    // adjustLayoutOrientation can read box widths.
                    checkbox.post {
                        if (checkBoxes.size == taskReport?.choices?.size) {
                            adjustLayoutOrientation()
                        }
                    }
                }
                checkbox.setOnCheckedChange { buttonView, isChecked ->
                    val date = this.currentDate
                    // Changes are handled only when there is no date or ChecklistHelper accepts
                    // the date as editable. Otherwise the box still toggles but nothing is
                    // reported.
                    if (date == null || ChecklistHelper.isDateEditable(date)) {
                        // Collects the keys of the checked boxes in box order, without duplicates
                        // and joined by ",". For example, checked keys a and c give "a,c", the
                        // form setUpInputEvidence parses back.
                        val selectedItems = checkBoxes.asSequence()
                            .filter { it.isChecked }
                            .map { it.tag.toString() }
                            .distinct()
                            .map { it.trim() }
                            .joinToString(",")


                        htmlInputClickListener?.onResultReceived(taskReport)

                        // Style 1 retints to gray when unchecked and to the choice colour or the
                        // default selected colour when checked. Other styles tint the background
                        // with checkedChoiceTint whether checked or not.
                        when (taskReport?.inputMeta?.style) {
                            1 -> {
                                val selectedTaskReportChoice = taskReport?.choices?.firstOrNull {
                                    it?.key == buttonView.tag.toString()
                                }
                                val selectChoiceColor = when {
                                    isChecked.not() -> Color.GRAY
                                    selectedTaskReportChoice != null -> if (selectedTaskReportChoice.color.isNullOrEmpty())
                                        getColor(context, R.color.selectedChoice) else
                                        Color.parseColor(selectedTaskReportChoice.color)
                                    else -> getColor(context, R.color.selectedChoice)
                                }
                                tintCheckBox(buttonView as? CheckBox, selectChoiceColor)
                            }
                            else -> {
                                buttonView.background?.let {
                                    DrawableCompat.setTint(
                                        it,
                                        getColor(
                                            context,
                                            R.color.checkedChoiceTint
                                        )
                                    )
                                }
                            }
                        }
                        // Passes the nullable report, the key string and this view's list position
                        // to the required listener.
                        multipleChoiceEvidenceViewListener.onChoiceChanged(
                            taskReport,
                            selectedItems,
                            choiceListPosition
                        )
                    }
                }
            }
        }
    }


    /**
     * The callback through which the selection string leaves this view.
     */
    interface MultipleChoiceEvidenceViewListener {
        fun onChoiceChanged(
            taskReport: TaskInputState?,
            evidence: String,
            choiceListPosition: Int
        )
    }
}
