/*
 * Shows a task input's choices as radio buttons in a RadioGroup, reports the picked choice to a
 * SingleChoiceListener and exposes the picked button's text as the evidence input. The constructor
 * stores the task report and inflates one of two layouts, chosen by mainChecklist.
 * setUpInputEvidence then adds one button per choice, in display order. Once every choice has a
 * button, it preselects the stored value and only then registers the change listener. For
 * sub-reports that last step is posted, so arrangeChoiceButtons can read the button widths. Views
 * looked up by id are cached in viewCache6, and style 1 replaces the radio circles with tinted
 * backgrounds.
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
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec
import app.ui.util.hideKeyboard
import app.ui.util.setOnClick
import app.checklist.ChecklistHelper
import app.checklist.formatChoiceText
import app.checklist.formatEvidenceTitle
import app.checklist.survey.ChecklistSelectionListener
import app.checklist3.TaskInputState
import com.bridabex.subops.R

class SingleChoiceEvidenceView(
    context: Context?,
    taskReport: TaskInputState,
    private val choiceListPosition: Int,
    private val singleChoiceEvidenceViewListener: SingleChoiceListener,
    private val mainChecklist: Boolean = false,
    private val inputEvidenceClickListener: InputEvidenceClickListener? = null
) : InputEvidenceView(context) {

    private var evidenceRequired = false

    /**
     * ViewGroup.findViewById() can be an expensive operation.
     * Therefore, since these are grabbed frequently,
     * they should be held onto as fields so that findViewById() is only run once per View.
     */
    private val viewCache6: MutableMap<Int, View> = mutableMapOf()

    /**
     * Only found views are cached, so an id missing from the inflated layout is searched for again
     * on every call.
     */
    fun findChoiceView(@IdRes id: Int): View? {
        var v = viewCache6[id]
        if (v != null) {
            return v
        }

        v = findViewById(id)

        if (v != null) {
            viewCache6[id] = v
        }

        return v
    }

    /**
     * Filled in the same order as the buttons are added to the group; finishSetup compares its
     * size with the number of choices to tell when setup is complete.
     */
    private val radioButtons = arrayListOf<RadioButton>()
    /**
     * Pixel value reused as the button end margin, the vertical gap in the stacked layout, the
     * padding of short pill buttons and the per-button allowance in the width check.
     */
    val marginEnd = 10
    /**
     * Told about each accepted selection, before tinting and before the SingleChoiceListener call.
     */
    var htmlInputClickListener: ChecklistSelectionListener? = null

    override fun getIsEvidenceRequired(): Boolean {
        return evidenceRequired
    }

    /**
     * Returns the displayed, formatted text of the checked button, not its choice key; it is empty
     * when no buttons exist or none is checked, since -1 matches no button id.
     */
    override val evidenceInput: String get() {
        if (radioButtons.isEmpty()) {
            return ""
        }

        val button: RadioButton? = radioButtons.firstOrNull {
            it.id == (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).checkedRadioButtonId
        }

        return button?.text?.toString() ?: ""
    }

    /**
     * Inflating here only builds the layout; no buttons exist until setUpInputEvidence is called.
     */
    init {
        this.taskReport = taskReport
        initLayout(context)
    }

    private fun registerCheckedChangeListener() {
        (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).setOnCheckedChangeListener { group, id ->
            val radioGroup: RadioGroup = findChoiceView(R.id.choicesRadioGroup) as RadioGroup
            // clearCheck() fires this listener again with id -1, which skips the date check.
            // That call returns without reporting a selection.
            if (radioGroup.checkedRadioButtonId != -1) {
                // A date that is not editable undoes the selection without reporting it; with no
                // date set, every selection is accepted.
                currentDate?.let { localDate ->
                    if (!ChecklistHelper.isDateEditable(localDate)) {
                        radioGroup.clearCheck()
                        return@setOnCheckedChangeListener
                    }
                }
            } else {
                return@setOnCheckedChangeListener
            }
            // The buttons are created without ids, and RadioGroup assigns each one an id when it
            // is added; checkedRadioButtonId refers to that id.
            val button: RadioButton? =
                radioButtons.firstOrNull { it.id == group.checkedRadioButtonId }
            // Found by comparing the choice key with the button's tag, which setUpInputEvidence
            // set to that key.
            val choiceMetaExec: TaskInputChoiceMetaExec? =
                taskReport?.choices?.firstOrNull { it?.key == button?.tag.toString() }

            htmlInputClickListener?.onResultReceived(taskReport)

            // In style 1, every button is greyed and the picked one takes its choice colour, for
            // example "#FF0000" through Color.parseColor, or the default design colour when the
            // colour is null or empty.
            if (taskReport?.inputMeta?.style == 1) {
                radioButtons.forEach {
                    tintButton(it, Color.GRAY)
                }

                tintButton(
                    button,
                    if (choiceMetaExec?.color.isNullOrEmpty()) {
                        ContextCompat.getColor(context, R.color.input_design_default)
                    } else {
                        Color.parseColor(choiceMetaExec?.color)
                    }
                )
            }

            // Passes the picked key, this view's position in the choice list and the linked child
            // input key, which is null when no choice matched.
            singleChoiceEvidenceViewListener.onChoiceSelected(
                taskReport,
                button?.tag.toString(),
                choiceListPosition,
                choiceMetaExec?.childTaskInputKey
            )
        }
    }

    /**
     * An empty tag or one with no matching button leaves the group unchecked; the selected button
     * is tinted only in style 1.
     */
    private fun selectChoiceByTag(matchingTag: String) {
        if (matchingTag.isNotEmpty()) {
            val button: RadioButton? = radioButtons.firstOrNull { it.tag == matchingTag }
            val choiceMetaExec = taskReport?.choices?.firstOrNull { matchingTag == it?.key }
            button?.let {
                (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).check(it.id)

                if (taskReport?.inputMeta?.style == 1) {
                    context?.let { cont ->
                        tintButton(
                            button,
                            if (choiceMetaExec?.color.isNullOrEmpty()) {
                                ContextCompat.getColor(cont, R.color.input_design_default)
                            } else {
                                Color.parseColor(choiceMetaExec?.color)
                            }
                        )
                    }
                }
            }
            // this auto checks the selected choice
        }
    }

    /**
     * Both layouts must hold parentLayout, titleTextView and choicesRadioGroup, because those
     * lookups are cast without checks.
     */
    private fun initLayout(context: Context?) {
        inflate(
            context,
            if (this.mainChecklist) R.layout.view_single_choice_main_checklist_inflater else
                R.layout.view_single_choice_sub_report_inflater,
            this
        )

        (findChoiceView(R.id.parentLayout) as RelativeLayout).setOnClick {
            inputEvidenceClickListener?.onTaskReportClicked(taskReport)
            hideKeyboard()
        }
    }

    /**
     * Reads measured widths, so it only has an effect after the buttons are laid out; before that,
     * every width is 0.
     */
    private fun arrangeChoiceButtons() {
        if (radioButtons.isEmpty()) {
            return
        }

        // 1. get radio groups choice textView by width
        // 2. if horizontal list too long, set to vertical
        // 3. else keep horizontal

        val radioButtonsWidth = radioButtons.map { it.width }
            .toIntArray()
        // Example: widths 120, 150 and 130 px give 400 + 10 × 3 = 430. With forms_max_width at 600
        // px and density 2, (600 − 430) / 2 = 85 dp, so the buttons stay horizontal; at 400 px the
        // result is negative and they stack.
        val horizontalWidth = radioButtonsWidth.sum() + marginEnd * radioButtonsWidth.size

        // Get the density-independent pixels of available width for radioButtons
        val widthDpAvailable: Float =
            (resources.getDimension(R.dimen.forms_max_width) - horizontalWidth) /
                    resources.displayMetrics.density

        // Stacking moves the group below the title at full width and adds a top gap to each
        // button.
        if (widthDpAvailable <= 0) {
            (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).orientation = RadioGroup.VERTICAL
            val numberTextViewLayoutParams =
                (findChoiceView(R.id.titleTextView) as TextView).layoutParams
            if (numberTextViewLayoutParams is RelativeLayout.LayoutParams) {
                // A rule value of 0 removes the rule, which detaches the title from the group's
                // side.
                numberTextViewLayoutParams.addRule(RelativeLayout.START_OF, 0)
                numberTextViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0)
                (findChoiceView(R.id.titleTextView) as TextView).layoutParams = numberTextViewLayoutParams
                (findChoiceView(R.id.titleTextView) as TextView).gravity = Gravity.NO_GRAVITY
            }

            val layout = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.addRule(RelativeLayout.BELOW, R.id.titleTextView)
            layout.marginStart = 0
            layout.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            layout.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            layout.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
            (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).gravity = Gravity.CENTER_VERTICAL
            (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).layoutParams = layout
            for (radioButton in radioButtons) {
                // Buttons without RadioGroup params are skipped instead of failing the cast.
                val params = radioButton.layoutParams as? RadioGroup.LayoutParams ?: continue
                params.topMargin = marginEnd
            }

        } else {
            (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).orientation = RadioGroup.HORIZONTAL
        }
    }

    /**
     * API 29 and later take a BlendModeColorFilter, older versions take the PorterDuff overload;
     * SRC_ATOP colours only the drawable's opaque pixels. A null button or background does
     * nothing.
     */
    private fun tintButton(button: RadioButton?, @ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            button?.background?.colorFilter =
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            button?.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Acts on every child of the group, so it covers all the choice buttons added so far.
     */
    override fun setInputEnabled(enabled: Boolean) {
        for (i in 0 until (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).childCount) {
            (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).getChildAt(i).apply {
                isEnabled = enabled
                isClickable = enabled
            }
        }
    }

    /**
     * editTextValue is the stored choice key, trimmed and matched against the button tags to
     * preselect one.
     */
    override fun setUpInputEvidence(
        evidenceTitle: String,
        editTextValue: String,
        isRequired: Boolean,
        currentDate: org.threeten.bp.LocalDate?
    ) {
        this.evidenceRequired = isRequired
        this.currentDate = currentDate
        (findChoiceView(R.id.parentLayout) as RelativeLayout).setPadding(30, 10, 10, 10)

        (findChoiceView(R.id.titleTextView) as TextView).text =
            evidenceTitle.formatEvidenceTitle(this.evidenceRequired, null, mainChecklist)
        val choices: MutableList<TaskInputChoiceMetaExec?>? = taskReport?.choices?.toMutableList()

        // Sort choiceMetaExecList display order to ensure they are inserted in correct order
        if (choices?.size ?: 0 > 1) {
            choices?.sortWith(DisplayOrderComparator<TaskInputChoiceMetaExec?>())
        }

        context?.let { cont ->
            choices?.forEach { choiceMetaExec ->
                val button = RadioButton(ContextThemeWrapper(cont, R.style.FontRegular))
                button.textSize = 14F
                button.tag = choiceMetaExec?.key

                val choiceText: String? = choiceMetaExec?.choice

                button.text =
                    choiceText?.formatChoiceText(taskReport?.inputMeta?.style == 1)
                val layoutParams = RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginEnd = marginEnd

                val wordsSplitChoice: List<String>? = choiceMetaExec?.choice?.split("\n")

                // Marks text as long unless it is empty or its first line has at most 5 characters
                // and every later line at most 7. "Yes" and "A\nB" are short; "Sometimes" (9) and
                // "12\nmonths ago" (10 after the break) are long.
                val longText = !wordsSplitChoice.isNullOrEmpty() && if (
                    wordsSplitChoice.first().length <= 5
                ) wordsSplitChoice.size > 1 && wordsSplitChoice.subList(1, wordsSplitChoice.size)
                    .any { it.length > 7 } else true

                // The blue_mine_shaft colour is used only for main checklists outside style 1.
                button.setTextColor(
                    ContextCompat.getColor(
                        cont,
                        if (!(taskReport?.inputMeta?.style == 1) && mainChecklist) R.color.blue_mine_shaft else R.color.choice_text
                    )
                )

                // Style 1 hides the radio circle and draws the button as a grey-tinted shape:
                // round for long text, rectangular otherwise.
                if (taskReport?.inputMeta?.style == 1) {
                    with(button) {
                        background = ContextCompat.getDrawable(
                            cont,
                            if (longText) R.drawable.round_background else R.drawable.rect_background
                        )

                        gravity = Gravity.CENTER

                        setButtonDrawable(null)
                        tintButton(button, Color.GRAY)

                        if (longText) {
                            setPadding(3, 3, 3, 3)
                            gravity = Gravity.CENTER
                        } else {
                            setPadding(0, marginEnd, 0, marginEnd)
                        }
                    }
                }

                if (this.mainChecklist) {
                    // Gives 5 px, half the shared spacing value.
                    layoutParams.topMargin = (marginEnd * 0.5).toInt()
                }

                button.layoutParams = layoutParams

                (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).addView(button)

                // Sub-report buttons defer finishSetup until after this pass, so their widths can
                // be measured first.
                if (!this.mainChecklist) {
                    radioButtons.add(button)
                    button.post {
                        finishSetup(editTextValue)
                    }
                } else {
                    radioButtons.add(button)
                    val taskInpChoices = taskReport?.choices
                    // Main checklists skip the width check and stack the buttons as soon as the
                    // last choice has its button.
                    if (taskInpChoices != null &&
                        radioButtons.size == taskInpChoices.size
                    ) {
                        (findChoiceView(R.id.choicesRadioGroup) as RadioGroup).orientation = RadioGroup.VERTICAL
                        // Preselecting before the listener is registered keeps the restored value
                        // from being reported as a new selection.
                        selectChoiceByTag(editTextValue.trim())

                        registerCheckedChangeListener()
                    }

                }
            }
        }
    }

    /**
     * Does nothing until every choice, null entries included, has a button.
     */
    private fun finishSetup(editTextValue: String) {
        val taskInpChoices = taskReport?.choices
        if (taskInpChoices != null &&
            radioButtons.size == taskInpChoices.size
        ) {
            arrangeChoiceButtons()
            selectChoiceByTag(editTextValue.trim())

            registerCheckedChangeListener()
        }

    }

    class DisplayOrderComparator<T> :
        Comparator<TaskInputChoiceMetaExec?> {
        override fun compare(
            elem1: TaskInputChoiceMetaExec?,
            elem2: TaskInputChoiceMetaExec?
        ): Int {
            // Only displayOrder is compared, so choices with equal order keep their list order
            // under the stable sortWith.
            return compareValues(elem1?.displayOrder, elem2?.displayOrder)
        }
    }

    /**
     * Receives the picked choice key, the view's list position and the linked child input key,
     * which may be null.
     */
    interface SingleChoiceListener {
        fun onChoiceSelected(
            taskReport: TaskInputState?,
            selectedChoiceKey: String,
            choiceListPosition: Int,
            clickabilityLinkedTaskInpKey: String?
        )
    }
}
