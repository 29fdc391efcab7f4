/*
 * Shows a checklist's task occurrences as one full-screen, non-cancelable survey form: a title and
 * a block of evidence input views per occurrence, an HTML description pane, and previous/next
 * arrows that scroll between blocks. The factory stores the original occurrences, user, view model
 * and listener. onViewCreated copies the occurrences into occurrenceList, sorts them by task name
 * and asks the view model to prepare executions, rendering only in that callback. Each input view
 * calls back into this dialog, which finds the owning occurrence by input key and forwards the new
 * value to the view model. Single-choice options can reveal a child input: setUpCheckLabels parks
 * all such children in allInputs and re-inserts the selected ones, while
 * handleSingleChoiceSelection edits a working copy in visibleInputs before the whole form is
 * rebuilt. Submitting checks temperatures, then blank values, before marking each occurrence's
 * execution Completed and saving the list.
 */
package app.checklist.survey

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import app.checklist2.ChecklistModule
import com.bridabex.subops.R
import app.logging.LogBus
import viewmodel.ChecklistViewModel
import app.checklist3.ChecklistTaskBundle as TaskOccurrenceStateHolder
import app.checklist3.TaskInputState as TaskReport
import app.checklist.InputType
import app.checklist.capitalize

import com.bridabex.checklist.persistence.database.entity.ChecklistUserEntity
import com.bridabex.checklist.ui.views.LollipopFixedWebView
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateTimeEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.EvidenceInputView
import com.bridabex.checklist.ui.views.inputEvidenceViews.InputEvidenceClickListener
import com.bridabex.checklist.ui.views.inputEvidenceViews.MultipleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView2
import com.bridabex.checklist.ui.views.inputEvidenceViews.ObservableScrollView
import com.bridabex.checklist.ui.views.inputEvidenceViews.ShortEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.SingleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.TimeEvidenceView

import java.util.Locale


/**
 * The dialog implements every evidence view's listener interface, so each view built in
 * buildInputViews is handed this as its callback and all edits come back through the override
 * methods below. State lives in the fields that follow, and the factory fills most of it before
 * the fragment is attached.
 */
class ChecklistSurveyDialog : DialogFragment(), View.OnClickListener, DateEvidenceView.DateEvidenceViewListener,
    ShortEvidenceView.ShortEvidenceListener, EvidenceInputView.EvidenceViewListener, NumberEvidenceView.NumberEvidenceListener,
    DateTimeEvidenceView.DateTimeEvidenceViewListener, TimeEvidenceView.TimeChangeListener, SingleChoiceEvidenceView.SingleChoiceListener,
    MultipleChoiceEvidenceView.MultipleChoiceEvidenceViewListener,
    NumberEvidenceView2.EvidenceChangeListener, InputEvidenceClickListener, ChecklistSelectionListener {

    /**
     * Fractions of the display size given to contentLayout in onViewCreated. On a 1920×1200 pixel
     * display the content becomes 1574×960, because 1920 × .82 = 1574.4 and toInt truncates.
     */
    private val widthRatio = .82
    private val heightRatio = .8
    /**
     * Occurrences as passed to create(). They are read only for the title and a log line, and
     * copied one by one into occurrenceList in onViewCreated. Edits made in the form go through
     * occurrenceList, not through this list.
     */
    private var taskOccurrences: ArrayList<TaskOccurrenceStateHolder> = arrayListOf()
    /**
     * The working list used by every lookup, navigation step, validation and save. onViewCreated
     * fills it and sorts it by task name. Its order decides the order of blocks on screen and
     * which invalid temperature label is reported first.
     */
    private val occurrenceList: ArrayList<TaskOccurrenceStateHolder> = arrayListOf()
    /**
     * Notified only when the close-request button is clicked.
     */
    private var listener: SurveyListener? = null
    /**
     * Set by create(). Every call on it is null-safe, so without a view model the preparation
     * callback never runs and nothing is rendered or saved.
     */
    private var viewModel: ChecklistViewModel? = null
    /**
     * Set by create(). When the fragment is re-created without it, onCreate restores it from the
     * ARG_USER argument. It must be set before onViewCreated reads isManager and the names.
     */
    private lateinit var user: ChecklistUserEntity
    /**
     * The occurrence whose description is shown and whose block is highlighted. Its index in
     * occurrenceList drives the arrows. Arrow clicks, scrolling and taps on inputs in another
     * block all change it.
     */
    private var displayedOccurrence: TaskOccurrenceStateHolder? = null
    /**
     * Filled in onViewCreated from the session provider's appName and passed as storeId to every
     * view-model update.
     */
    private var sessionId = ""
    private var baseUrl = ""
    private var basicAuthToken = ""
    private var tenantId = ""
    /**
     * The day the survey is for. Inputs and the submit button stay enabled only when it equals
     * today. The close-request button is hidden when it is more than seven days back.
     */
    private var currentDate = org.threeten.bp.LocalDate.now()
    /**
     * Holds the running scroll animation. onViewCreated sets its duration to 500 ms, and
     * playScroll carries that duration into each replacement set.
     */
    private var scrollAnimator = AnimatorSet()
    /**
     * Child inputs that single-choice options point to, keyed by taskInputKey. setUpCheckLabels
     * pulls them out of each occurrence's list. A child is shown by copying it from here back into
     * its occurrence, right after the parent.
     */
    private val allInputs = mutableListOf<TaskReport>()
    /**
     * Working copy of one occurrence's inputs while a single-choice selection is applied.
     * collectChildIndices, hideChildInputs and clearInputValue index into it, and
     * handleSingleChoiceSelection writes it back to the occurrence.
     */
    private var visibleInputs: MutableList<TaskReport>? = mutableListOf()
    /**
     * Scroll offsets (x, y), saved just before a choice selection rebuilds the form and restored
     * after the rebuild in renderOccurrence. It starts at (0, 0), so the first render is shown
     * from the top.
     */
    private var scrollPosition = Pair(0 , 0)

    /**
     * Returns the label of the first temperature input that has an entered value
     * but which cannot be parsed as a valid number.  An empty string is returned when
     * there are no invalid temperature inputs.
     */
    private fun findInvalidTemperatureLabel(): String {
        // Occurrences are checked in occurrenceList order, which is sorted by task name. With two
        // bad temperatures, the label from the task that sorts first is reported.
        for (occ in occurrenceList) {
            val inputs = occ.taskInputs ?: continue
            // filter out temperature inputs
            val temps = ArrayList<TaskReport>()
            for (input in inputs) {
                if (input.inputMeta.inputType == "temperature") temps.add(input)
            }
            for (input in temps) {
                val exec = input.execution
                val value = exec?.input?.trim()
                // Missing or blank values are skipped here and reported afterwards by
                // hasEmptyRequiredInputs. A blank temperature therefore never produces the
                // temperature dialog.
                if (!value.isNullOrEmpty()) {
                    // attempt to parse; return the first failure
                    try {
                        value.toDouble()
                    } catch (e: Exception) {
                        return input.inputMeta.label
                    }
                }
            }
        }
        return ""
    }

    /** Displays a dialog informing the user that required inputs are missing. */
    private fun showRequiredInputsDialog() {
        LogBus.getInstance()?.addLog("There's input(s) that's required but was left empty" , "checklist survey" , "Showing required inputs empty dialog...")

        // The dialog has just an OK button with no handler. Tapping it closes the message and
        // leaves the survey open for correction.
        val dialog = AlertDialog.Builder(context)
            .setTitle(getString(R.string.errorTitle))
            .setMessage(getString(R.string.requiredInputsMessage))
            .setNegativeButton(getString(R.string.okButton), null)
            .create()
        dialog.show()
    }

    /** Displays a dialog informing that a captured temperature value was invalid. */
    private fun showInvalidTemperatureDialog(label: String) {
        LogBus.getInstance()?.addLog("There's an invalid temperature input for $label" , "checklist survey" , "Showing required inputs empty dialog...")

        // Same error layout as the required-inputs dialog, but the message names the offending
        // input by its label.
        val dialog = AlertDialog.Builder(context)
            .setTitle(getString(R.string.errorTitle))
            .setMessage("Please enter a valid temperature for $label")
            .setNegativeButton(getString(R.string.okButton), null)
            .create()
        dialog.show()
    }

    /**
     * Submits the completed survey.  Before marking the occurrences complete the method
     * verifies that all temperature inputs contain valid numeric values and that no
     * inputs are left blank.  When validation fails the user is notified via
     * dialogs; on success the selected child inputs are restored into each occurrence,
     * the occurrences are saved and the dialog is dismissed.
     */
    private fun submitSurvey() {
        // Validate temperature values first
        val invalidLabel = findInvalidTemperatureLabel()
        // Temperature parsing is checked before blanks, so a malformed temperature is reported by
        // label even when other inputs are still empty.
        if (invalidLabel.isNotEmpty()) {
            showInvalidTemperatureDialog(invalidLabel)
            return
        }
        // Validate required inputs
        if (hasEmptyRequiredInputs()) {
            showRequiredInputsDialog()
            return
        }
        // Finalise each occurrence
        for (holder in occurrenceList) {
            // Only occurrences that have an execution get the Completed status; the null-safe call
            // leaves the others untouched.
            holder.execution?.status = "Completed"
            // Children of the selected options are merged back from allInputs into each
            // occurrence's inputs. A selected corrective-action input is then part of what gets
            // saved, even if it was not in the list at that moment.
            holder.taskInputs = addSelectedChildInputs(holder.taskInputs?.toMutableList())
        }
        // The whole list is saved in one call after every occurrence is finalised. The keyboard is
        // then hidden before the fragment is dismissed.
        viewModel?.saveTaskOccurrences(occurrenceList)
        hideKeyboard()
        dismiss()
    }

    /**
     * The description is loaded and the field set before updateArrowStates, which reads
     * displayedOccurrence. A null holder gives index -1 there, so both arrows are enabled. With an
     * empty list, lastIndex is also -1, so previous is enabled and next disabled.
     */
    private fun setDisplayedOccurrence(holder: TaskOccurrenceStateHolder?) {
        loadHtmlDescription(holder)
        displayedOccurrence = holder
        // Recompute arrow enabled state
        updateArrowStates()
        // Highlight the tab corresponding to the displayed task (no scroll).
        val key = holder?.task?.key ?: ""
        highlightTaskTab2(key)
    }

    /** Enables or disables the next arrow ImageView. */
    private fun setNextArrowEnabled2(enabled: Boolean) {
        // Looked up on each call through requireView, which throws if the fragment's view has been
        // destroyed. A disabled arrow is dimmed to 40 % opacity and no longer delivers clicks.
        val next = requireView().findViewById<ImageView>(R.id.nextArrow)
        if (enabled) {
            next?.isEnabled = true
            next?.alpha = 1.0f
        } else {
            next?.isEnabled = false
            next?.alpha = 0.4f
        }
    }

    /**
     * Cancels the running scroll and plays [animators] together in a new set, with the duration
     * set in onViewCreated, so an earlier click's animators don't run again.
     */
    private fun playScroll(vararg animators: Animator) {
        // Inside apply, duration and playTogether refer to the new set. scrollAnimator still names
        // the old set until the assignment completes, so scrollAnimator.duration copies the old
        // 500 ms into the new set.
        scrollAnimator.cancel()
        scrollAnimator = AnimatorSet().apply { duration = scrollAnimator.duration; playTogether(*animators); start() }
    }

    /** Enables or disables the previous arrow ImageView. */
    private fun setPreviousArrowEnabled2(enabled: Boolean) {
        // Same lookup and dimming as setNextArrowEnabled2, applied to the previous arrow.
        val previous = requireView().findViewById<ImageView>(R.id.previousArrow)
        if (enabled) {
            previous?.isEnabled = true
            previous?.alpha = 1.0f
        } else {
            previous?.isEnabled = false
            previous?.alpha = 0.4f
        }
    }

    /**
     * Collects the indices of the nested child inputs shown below a single-choice
     * input that has a corrective action.
     */
    private fun collectChildIndices(report: TaskReport?, index: Int): MutableList<Int> {
        // Follows a chain of shown children downward. While the input at i is a single choice
        // showing a corrective action, and visibleInputs[i + 1] is the child one of its choices
        // names, i + 1 is recorded and the walk moves on to that child. Example: parent at 3,
        // child at 4 (itself a single choice showing an action), grandchild at 5. hideChildInputs
        // calls this with the child and 4, which records 5 and then stops at the grandchild unless
        // it also shows an action.
        val childIndices = mutableListOf<Int>()
        var r = report
        var i = index
        var searching = true
        while (searching) {
            // The walk stops as soon as the current input is not a single choice showing an
            // action, or when none of its choices' children sits directly after it.
            if (r != null && r.type == "single_choice" && r.isShowingCorrectiveAction) {
                var found = false
                val choices = r.choices
                if (choices != null) {
                    for (choice in choices) {
                        if (choice?.childTaskInputKey != null) {
                            val childIndex = i + 1
                            if (visibleInputs?.get(childIndex)?.inputMeta?.taskInputKey == choice.childTaskInputKey) {
                                childIndices.add(childIndex)
                                found = true
                            }
                        }
                    }
                }
                i += 1
                val next = visibleInputs?.get(i)
                if (next != null && found) {
                    r = next
                }
                if (found) continue
            }
            searching = false
        }
        // Descending order lets hideChildInputs remove by index from the bottom up, so each
        // removal leaves the smaller indices pointing at the right inputs.
        return childIndices.sortedDescending().toMutableList()
    }

    /**
     * Hides child inputs beneath the single choice which triggered corrective action, and clears their values.
     */
    private fun hideChildInputs(occurrence: TaskOccurrenceStateHolder?, parentInput: TaskReport?, index: Int, report: TaskReport?) {
        // Both insertion paths put a shown child at the parent's position + 1, so its index is
        // index + 1. Nested children below it are collected first, and the child's own index is
        // appended last, which keeps the list descending, e.g. [5, 4].
        val childStart = index + 1
        // collect indices of nested children
        val indices = collectChildIndices(report, childStart)
        indices.add(childStart)
        for (i in indices) {
            val child = visibleInputs?.get(i)
            // The value is cleared through the view model while the child is still in
            // occurrence.taskInputs, because findOccurrenceFor needs it there to locate its
            // occurrence.
            clearInputValue(child)
            // isRemoved is true here, whereas handleSingleChoiceSelection passes false when it
            // shows a child.
            child?.let { saveReportState(occurrence, it, true) }
            // Removes from the working copy only; handleSingleChoiceSelection writes visibleInputs
            // back to the occurrence afterwards.
            visibleInputs?.removeAt(i)
            if (child != null && child.type == "single_choice") {
                // Resetting the flag means a nested single choice starts with no shown child the
                // next time its parent reveals it.
                child.isShowingCorrectiveAction = false
            }
        }
        parentInput?.isShowingCorrectiveAction = false
    }

    /** Clears the value of a given input. */
    fun clearInputValue(input: TaskReport?) {
        if (input == null) return
        // Maps the input's type string to the matching InputType and writes an empty value. Types
        // not listed here, such as pictures_videos, are left as they are.
        when (input.type) {
            "number" -> {
                updateTaskReportInput(findOccurrenceFor(input), input, "", InputType.NUMBER, null)
            }
            "date_time" -> {
                updateTaskReportInput(findOccurrenceFor(input), input, "", InputType.DATETIME, null)
            }
            "date" -> {
                updateTaskReportInput(findOccurrenceFor(input), input, "", InputType.DATE, null)
            }
            "time" -> {
                updateTaskReportInput(findOccurrenceFor(input), input, "", InputType.TIME, null)
            }
            "temperature" -> {
                updateTaskReportInput(findOccurrenceFor(input), input, "", InputType.TEMPERATURE, null)
            }
            "short_answer" -> {
                updateTaskReportInput(findOccurrenceFor(input), input, "", InputType.SHORTTEXT, null)
            }
            "multiple_choice" -> {
                // The input's position among multiple-choice inputs in visibleInputs, or -1 if it
                // is not there. Example: types [number, single_choice, multiple_choice,
                // multiple_choice] with the input being the last one give 1.
                val lIndex = visibleInputs?.filter { it.type == "multiple_choice" }?.indexOf(input)
                updateTaskReportInput(findOccurrenceFor(input), input, "", InputType.MULTIPLECHOICE, lIndex)
            }
            "single_choice" -> {
                // Same position lookup, counted among single-choice inputs.
                val lIndex = visibleInputs?.filter { it.type == "single_choice" }?.indexOf(input)
                updateTaskReportInput(findOccurrenceFor(input), input, "", InputType.SINGLECHOICE, lIndex)
            }
            "paragraph" -> {
                updateTaskReportInput(findOccurrenceFor(input), input, "", InputType.LONGTEXT, null)
            }
        }
    }

    /**
     * Build a coloured title for the checklist name.  The first line of the provided name
     * is displayed in the given colour while the remainder (if any) is rendered in grey.
     * If the name is empty an unstyled [SpannableString] is returned.
     */
    private fun buildColoredTitle(name: String, primaryColor: Int): SpannableString {
        // Example: "CHECKS\nMorning" splits into two parts, and firstEnd is 6. "CHECKS" gets
        // primaryColor, and the span from the newline (index 6) to the end turns grey. A name
        // without a newline gets one coloured span over its whole length.
        if (name.isNotEmpty()) {
            val parts = ArrayList(name.split("\n"))
            val firstLine = if (parts.isEmpty()) name else parts.first()
            if (parts.isNotEmpty()) {
                parts[0] = firstLine
            } else {
                parts.add(firstLine)
            }
            val joined = parts.joinToString("\n")
            val spannable = SpannableString(joined)
            val firstEnd = if (joined.contains("\n")) joined.indexOf("\n") else joined.length
            spannable.setSpan(ForegroundColorSpan(primaryColor), 0, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (parts.size > 1) {
                // The grey span starts at the first newline, so every line after the first is
                // grey, however many there are.
                spannable.setSpan(ForegroundColorSpan(Color.GRAY), joined.indexOf("\n"), joined.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        } else {
            return SpannableString(name)
        }
    }

    /** Find the task occurrence that contains the given input report. */
    private fun findOccurrenceFor(taskReport: TaskReport?): TaskOccurrenceStateHolder? {
        // Occurrences are searched in list order, and the first one holding an input with the same
        // inputMeta.key wins. A child parked in allInputs and absent from every occurrence's list
        // is not found, so callers skip their updates for it.
        for (occ in occurrenceList) {
            val inputs = occ.taskInputs
            if (inputs != null && inputs.isNotEmpty()) {
                for (input in inputs) {
                    if (input.inputMeta.key == taskReport?.inputMeta?.key) {
                        return occ
                    }
                }
            }
        }
        return null
    }

    /**
     * selectedKey is the child key of the chosen option, or null when the option has none.
     * Selecting an option with a child replaces any child already shown. Selecting one without a
     * child hides the shown child and its nested children. Reselecting the option whose child is
     * already shown changes nothing.
     */
    private fun handleSingleChoiceSelection(occurrence: TaskOccurrenceStateHolder?, parentInput: TaskReport?, selectedKey: String?) {
        if (parentInput != null && parentInput.type == "single_choice") {
            // The child comes from allInputs, where setUpCheckLabels parked every child of every
            // single choice.
            val childReport: TaskReport? = allInputs.firstOrNull { it.inputMeta.taskInputKey == selectedKey }
            visibleInputs = occurrence?.taskInputs?.toMutableList()
            // Matched by inputMeta, so parentIndex is -1 when the parent is not in the list. It is
            // null only when the occurrence or its inputs are null.
            val parentIndex = visibleInputs?.indexOfFirst { it.inputMeta == parentInput.inputMeta }
            if (childReport != null) {
                if (visibleInputs?.contains(childReport) == false) {
                    if (parentInput.isShowingCorrectiveAction) {
                        val currentShownChild = parentIndex?.let { visibleInputs?.get(it + 1) }
                        if (parentIndex != null) {
                            hideChildInputs(occurrence, parentInput, parentIndex, currentShownChild)
                        }
                    }
                    // The insertion point uses the parent's position in occurrence.taskInputs. The
                    // removals in hideChildInputs do not shift it, since they only take out
                    // entries after the parent.
                    occurrence?.taskInputs?.indexOf(parentInput)?.let { pos ->
                        visibleInputs?.add(pos + 1, childReport)
                    }
                    parentInput.isShowingCorrectiveAction = true
                    // Records the newly shown child through the view model with isRemoved false.
                    saveReportState(occurrence, childReport, false)
                }
            } else if (parentInput.isShowingCorrectiveAction) {
                val currentShownChild = parentIndex?.let { visibleInputs?.get(it + 1) }
                if (parentIndex != null) {
                    hideChildInputs(occurrence, parentInput, parentIndex, currentShownChild)
                }
            }
            // The edited working copy becomes the occurrence's input list, which renderOccurrence
            // then rebuilds on screen.
            occurrence?.taskInputs = visibleInputs?.toList()
        }
    }

    /** Update the enabled states of the arrow ImageViews based on the currently displayed occurrence. */
    private fun updateArrowStates() {
        // With a single occurrence, index 0 is also lastIndex, but the first branch wins: previous
        // is disabled and next enabled. A null or unknown displayedOccurrence gives -1 and falls
        // to the last branch.
        val index = occurrenceList.indexOf(displayedOccurrence)
        if (index == 0) {
            setPreviousArrowEnabled2(false)
            setNextArrowEnabled2(true)
        } else if (index == occurrenceList.lastIndex) {
            setPreviousArrowEnabled2(true)
            setNextArrowEnabled2(false)
        } else {
            setPreviousArrowEnabled2(true)
            setNextArrowEnabled2(true)
        }
    }

    /** Hide the keyboard regardless of focus. */
    private fun hideKeyboard() {
        // The dialog has its own window, so hiding is requested for both the activity's focused
        // view and this fragment's view; whichever token holds the keyboard closes it.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun highlightTaskTab2(taskKey: String) {
        // For each occurrence, taskList holds a title TextView, a container LinearLayout and,
        // between occurrences, a plain divider View. Only the LinearLayout containers are restyled
        // here, and the tag match ignores case.
        for (i in 0 until requireView().findViewById<LinearLayout>(R.id.taskList)!!.childCount) {
            val taskOccurrence = requireView().findViewById<LinearLayout>(R.id.taskList)!!.getChildAt(i)
            val isLayout = taskOccurrence is LinearLayout
            if (isLayout && (taskOccurrence as LinearLayout).tag.toString().equals(taskKey, ignoreCase = true)) {
                context?.let {
                    taskOccurrence.background =
                        ContextCompat.getDrawable(it, R.drawable.selected_task_background)
                }
            } else if (taskOccurrence is LinearLayout) {
                context?.let {
                    taskOccurrence.setBackgroundColor(
                        ContextCompat.getColor(it, R.color.unselectedTaskColor)
                    )
                }
            }
        }
    }

    private fun loadHtmlDescription(occurrence: TaskOccurrenceStateHolder?) {
        // Advanced-checklist occurrences use their additional content's description, wrapped in a
        // body with a black background and white text; an empty one yields null. Other occurrences
        // use the task's description as stored.
        val htmlString: String? =
            if (occurrence != null && occurrence.isFromAdvancedChecklist) {
                val addtlContent = occurrence.additionalContent
                val description = addtlContent?.htmlDescription
                if (!description.isNullOrEmpty()) {
                    "<body style=\"background-color:black;color:white;\">" + description + "</body>"
                } else null
            } else occurrence?.task?.htmlDescription

        // A null description makes the web view INVISIBLE, which keeps its space in the layout.
        if (htmlString != null) {
            val htmlViewer = requireView().findViewById<LollipopFixedWebView>(R.id.webView)
            htmlViewer?.visibility = View.VISIBLE
            htmlViewer?.settings?.javaScriptEnabled = true
            htmlViewer?.settings?.allowContentAccess = true
            htmlViewer?.settings?.javaScriptCanOpenWindowsAutomatically = true
            htmlViewer?.settings?.domStorageEnabled = true
            htmlViewer?.scrollTo(0, 0)
            htmlViewer?.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            // Using the asset folder as base URL lets relative references in the HTML resolve
            // against the app's bundled assets.
            htmlViewer?.loadDataWithBaseURL(
                "file:///android_asset/",
                htmlString,
                "text/html",
                "UTF-8",
                null
            )

            // Logs the full HTML each time a description is loaded. That includes every input
            // change, since the update methods call this first.
            ChecklistModule.getInstance()?.loggingProvider
                ?.onSuccess("Checklist survey has HTML" , "Checklist survey dialog" , "[html is $htmlString]")
        } else {
           requireView().findViewById<LollipopFixedWebView>(R.id.webView)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Rebuilds the whole form from scratch. It clears taskList, re-derives which child inputs are
     * shown, then adds a title, a container of input views and a divider for each occurrence. The
     * scroll callback and arrow clicks find blocks through the title TextViews and their task-key
     * tags, and highlightTaskTab2 finds them through the containers, so both must carry the same
     * tag.
     */
    private fun buildInputViews() {
        // Loads the first occurrence's description, not the one being rendered.
        loadHtmlDescription(occurrenceList.firstOrNull())
        requireView().findViewById<LinearLayout>(R.id.taskList)!!.removeAllViews()

        // Must run before the loop. It moves child inputs out of each occurrence's list and puts
        // back only the selected ones, so the views below are built from that reduced list.
        setUpCheckLabels()

        for ((index, occurrence) in occurrenceList.withIndex()) {
            val outerContainer = LinearLayout(context)
            val view = LayoutInflater.from(context)
                .inflate(R.layout.task_title_layout, requireView() as ViewGroup, false)
            val textView = view as TextView
            // The title is added only when a context is available. Without one, the block has a
            // container but no title, and neither scrolling nor the arrows can find it.
            context?.let {
                textView.tag = occurrence.task.key
                textView.text = buildColoredTitle(occurrence.task.name, ContextCompat.getColor(it, R.color.taskTitleColor))
                requireView().findViewById<LinearLayout>(R.id.taskList)!!.addView(textView)
            }
            outerContainer.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            outerContainer.orientation = LinearLayout.VERTICAL
            outerContainer.tag = occurrence.task.key
            requireView().findViewById<LinearLayout>(R.id.taskList)!!.addView(outerContainer)

            val inputs = occurrence.taskInputs

            // pictures_videos inputs get no view here, and hasEmptyRequiredInputs skips them too.
            val processedInputs = inputs
                ?.filterNot { it.type == "pictures_videos" }
                ?: emptyList()

            for (input in processedInputs) {
                if (input.type == "short_answer") {
                    val shortEvidenceView = ShortEvidenceView(requireContext(), input, this, inputEvidenceClickListener = this)
                    shortEvidenceView.setUpInputEvidence(
                        input.inputMeta.label,
                        input.execution?.input ?: "",
                        input.inputMeta.isRequired ?: false
                    )
                    // Editable only when the survey's date is today; the same condition disables
                    // the submit button in onViewCreated.
                    shortEvidenceView.setInputEnabled(currentDate == org.threeten.bp.LocalDate.now())
                    shortEvidenceView.htmlInputClickListener = this
                    outerContainer.addView(shortEvidenceView)
                }
                if (input.type == "paragraph") {
                    val evidenceInputView = EvidenceInputView(requireContext(), input, this, inputEvidenceClickListener = this)
                    evidenceInputView.setUpInputEvidence(
                        input.inputMeta.label,
                        input.execution?.input ?: "",
                        input.inputMeta.isRequired ?: false
                    )
                    evidenceInputView.setInputEnabled(currentDate == org.threeten.bp.LocalDate.now())
                    evidenceInputView.htmlInputClickListener = this
                    outerContainer.addView(evidenceInputView)
                }
                if (input.type == "number") {
                    val numberEvidenceView = NumberEvidenceView(requireContext(), input, this, inputEvidenceClickListener = this)
                    numberEvidenceView.setUpInputEvidence(
                        input.inputMeta.label,
                        input.execution?.input ?: "",
                        input.inputMeta.isRequired ?: false
                    )
                    numberEvidenceView.setInputEnabled(currentDate == org.threeten.bp.LocalDate.now())
                    numberEvidenceView.htmlInputClickListener = this
                    outerContainer.addView(numberEvidenceView)
                }
                if (input.type == "time") {
                    val timeEvidenceView = TimeEvidenceView(requireContext(), input, this, inputEvidenceClickListener = this)
                    timeEvidenceView.setUpInputEvidence(
                        input.inputMeta.label,
                        input.execution?.input ?: "",
                        input.inputMeta.isRequired ?: false
                    )
                    timeEvidenceView.setInputEnabled(currentDate == org.threeten.bp.LocalDate.now())
                    timeEvidenceView.htmlInputClickListener = this
                    outerContainer.addView(timeEvidenceView)
                }
                if (input.type == "date") {
                    val dateEvidenceView = DateEvidenceView(requireContext(), input, this, inputEvidenceClickListener = this)
                    dateEvidenceView.setUpInputEvidence(
                        input.inputMeta.label,
                        input.execution?.input ?: "",
                        input.inputMeta.isRequired ?: false
                    )
                    dateEvidenceView.setInputEnabled(currentDate == org.threeten.bp.LocalDate.now())
                    dateEvidenceView.htmlInputClickListener = this
                    outerContainer.addView(dateEvidenceView)
                }
                if (input.type == "date_time") {
                    val dateTimeEvidenceView = DateTimeEvidenceView(requireContext(), input, this, inputEvidenceClickListener = this)
                    dateTimeEvidenceView.setUpInputEvidence(
                        input.inputMeta.label,
                        input.execution?.input ?: "",
                        input.inputMeta.isRequired ?: false
                    )
                    dateTimeEvidenceView.setInputEnabled(currentDate == org.threeten.bp.LocalDate.now())
                    dateTimeEvidenceView.htmlInputClickListener = this
                    outerContainer.addView(dateTimeEvidenceView)
                }
                if (input.type == "single_choice") {
                    // Position of this input among the occurrence's single-choice inputs, counted
                    // after setUpCheckLabels, so shown children are included. Example:
                    // [single_choice A, single_choice child, single_choice B] gives B the index 2.
                    val filteredSingle = occurrence.taskInputs?.filter { it.type == "single_choice" }
                    val choicesIndex = filteredSingle?.indexOf(input)

                    var singleChoiceEvidenceView: SingleChoiceEvidenceView? = null
                    // choicesIndex is null only when taskInputs is null, and then processedInputs
                    // is empty and this code is not reached.
                    if (choicesIndex != null) {
                        singleChoiceEvidenceView =
                            SingleChoiceEvidenceView(requireContext(), input, choicesIndex, this, inputEvidenceClickListener = this)
                    }
                    singleChoiceEvidenceView?.setUpInputEvidence(
                        input.inputMeta.label,
                        input.execution?.input ?: "",
                        input.inputMeta.isRequired ?: false
                    )
                    singleChoiceEvidenceView?.setInputEnabled(currentDate == org.threeten.bp.LocalDate.now())
                    singleChoiceEvidenceView?.htmlInputClickListener = this
                    if (singleChoiceEvidenceView != null) {
                        outerContainer.addView(singleChoiceEvidenceView)
                    }
                }
                if (input.type == "multiple_choice") {
                    // Same counting, applied to multiple-choice inputs.
                    val filteredMulti = occurrence.taskInputs?.filter { it.type == "multiple_choice" }
                    val choicesIndex = filteredMulti?.indexOf(input)

                    var multipleChoiceEvidence: MultipleChoiceEvidenceView? = null
                    if (choicesIndex != null) {
                        multipleChoiceEvidence =
                            MultipleChoiceEvidenceView(requireContext(), input, choicesIndex, this, inputEvidenceClickListener = this)
                    }
                    multipleChoiceEvidence?.setUpInputEvidence(
                        input.inputMeta.label,
                        input.execution?.input ?: "",
                        input.inputMeta.isRequired ?: false
                    )
                    multipleChoiceEvidence?.setInputEnabled(currentDate == org.threeten.bp.LocalDate.now())
                    multipleChoiceEvidence?.htmlInputClickListener = this
                    if (multipleChoiceEvidence != null) {
                        outerContainer.addView(multipleChoiceEvidence)
                    }
                }
                if (input.type == "temperature") {
                    // Temperature inputs use the second number view. Its callback arrives in
                    // onEvidenceChanged as a TEMPERATURE update.
                    val temperatureEvidenceView = NumberEvidenceView2(requireContext(), input, this, inputEvidenceClickListener = this)
                    temperatureEvidenceView.setUpInputEvidence(
                        input.inputMeta.label,
                        input.execution?.input ?: "",
                        input.inputMeta.isRequired ?: false
                    )
                    temperatureEvidenceView.setInputEnabled(currentDate == org.threeten.bp.LocalDate.now())
                    temperatureEvidenceView.htmlInputClickListener = this
                    outerContainer.addView(temperatureEvidenceView)
                }
            }

            // A 25-pixel divider (raw pixels, not dp) goes between blocks, with none after the
            // last.
            if (index < occurrenceList.size - 1) {
                val dividerView = View(context)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    25
                )
                layoutParams.setMargins(0, 0, 0, 0)
                dividerView.layoutParams = layoutParams
                dividerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dividerColor))
                val taskListLayout = requireView().findViewById<LinearLayout>(R.id.taskList)
                taskListLayout?.addView(dividerView)
            }
        }
    }

    /**
     * For each occurrence, every single choice's flag is reset, and every child its choices name
     * is moved from the list into allInputs. insertSelectedChildInputs then puts back the children
     * of selected options. Example: [A(options → C1, C2), C1, C2, B] with option 2 selected gives
     * toRemove [1, 2] and the list [A, B], then [A, C2, B] with A showing its action.
     */
    private fun setUpCheckLabels() {
        for (occurrence in occurrenceList) {
            val toRemove = mutableListOf<Int>()
            val inputs = occurrence.taskInputs
            val list = inputs?.toMutableList()
            if (list != null) {
                // The list is not resized inside this loop, so the fixed range stays valid;
                // removals wait until after it.
                val intIterator = (0..(list.size - 1)).iterator()
                while (intIterator.hasNext()) {
                    val i = intIterator.next()
                    val task = list[i]
                    if (task.type == "single_choice") {
                        task.isShowingCorrectiveAction = false
                        task.choices?.forEach { choice ->
                            val childKey = choice?.childTaskInputKey
                            if (childKey != null) {
                                val childIndex = list.indexOfFirst { it.inputMeta.taskInputKey == childKey }
                                if (childIndex != -1) {
                                    // One entry per child key is kept, and the latest wins. This
                                    // runs on every rebuild, so a currently shown child is
                                    // re-parked here, while a child already parked stays as it
                                    // was.
                                    allInputs.removeAll { it.inputMeta.taskInputKey == childKey }
                                    allInputs.add(list[childIndex])
                                    toRemove.add(childIndex)
                                }
                            }
                        }
                    }
                }
                // Removing from the highest index down keeps the lower indices valid.
                for (index in toRemove.sortedDescending()) {
                    list.removeAt(index)
                }
                val mergedList = insertSelectedChildInputs(list)
                occurrence.taskInputs = mergedList?.toList()
            }
        }
    }

    /**
     * Called at submit. For every single choice whose stored input equals an option's key, that
     * option's child is copied from allInputs to right after the parent if absent, and
     * insertSelectedChildInputs then handles nested children. Unlike that method, this one does
     * not set isShowingCorrectiveAction itself. A null argument yields null.
     */
    private fun addSelectedChildInputs(occurrenceInputs: MutableList<TaskReport>?): List<TaskReport>? {
        val hasInputs: Boolean = occurrenceInputs?.isNotEmpty() == true
        if (hasInputs && occurrenceInputs != null) {
            // The range is fixed before any insertion, and the recursive call covers entries
            // pushed past it. The list only grows, so indexing by i stays in bounds.
            val intIterator = (0..(occurrenceInputs.size - 1)).iterator()
            while (intIterator.hasNext()) {
                val i = intIterator.next()
                val parentInput = occurrenceInputs[i]
                val choices = parentInput.choices
                if (parentInput.type == "single_choice" && choices != null) {
                    for (choice in choices) {
                        val childKey = choice?.childTaskInputKey ?: continue
                        // Only the selected option counts: its key must equal the stored input of
                        // the parent's execution.
                        if (choice.key != parentInput.execution?.input) continue

                        var childReport: TaskReport? = null
                        val allInputsIterator = allInputs.iterator()
                        while (allInputsIterator.hasNext()) {
                            val candidate = allInputsIterator.next()
                            if (candidate.inputMeta.taskInputKey == childKey) {
                                childReport = candidate
                                break
                            }
                        }

                        // The contains check keeps a child from being added twice when it is
                        // already in the list.
                        if (childReport != null && !occurrenceInputs.contains(childReport)) {
                            occurrenceInputs.add(i + 1, childReport)
                            insertSelectedChildInputs(occurrenceInputs)
                            // After one insertion, the other options of this parent are not
                            // examined.
                            break
                        }
                    }
                }
            }
        }
        return occurrenceInputs?.toList()
    }

    private fun insertSelectedChildInputs(occurrenceInputs: MutableList<TaskReport>?): MutableList<TaskReport>? {
        // A null or empty list is returned unchanged.
        if (occurrenceInputs == null || occurrenceInputs.isEmpty()) return occurrenceInputs

        // Scan the inputs for single_choice inputs whose selected option has a child input
        // in allInputs that is not yet present in occurrenceInputs. Such a child is inserted
        // right after its parent and the scan is re-run to handle nested corrective actions.
        // The upper bound is fixed before any insertion.
        for (i in 0..(occurrenceInputs.size - 1)) {
            val input = occurrenceInputs[i]
            val choices = input.choices
            if (input.type == "single_choice" && choices != null) {
                for (choice in choices) {
                    val childKey = choice?.childTaskInputKey ?: continue

                    // Find the child in the global list of all inputs
                    var foundIndex = -1
                    // Linear search that uses the first entry with the key; setUpCheckLabels keeps
                    // one entry per key.
                    for (j in 0 until allInputs.size) {
                        if (allInputs[j].inputMeta.taskInputKey == childKey) {
                            foundIndex = j
                            break
                        }
                    }

                    // Only act if this choice is the selected one and the child exists and hasn't
                    // already been added to the current occurrence's inputs.
                    val isCorrectChoice = input.choices?.find { it?.key == input.execution?.input } == choice
                    if (foundIndex != -1 && isCorrectChoice) {
                        val candidate = allInputs[foundIndex]
                        if (!occurrenceInputs.contains(candidate)) {
                            occurrenceInputs.add(i + 1, candidate)
                            input.isShowingCorrectiveAction = true
                            // Each recursive call adds one input from allInputs that was not yet
                            // present, so the recursion depth is bounded by the size of allInputs.
                            insertSelectedChildInputs(occurrenceInputs) // Recursively check for more changes
                            break
                        }
                    }
                }
            }
        }

        return occurrenceInputs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields set by create() are lost when the framework re-creates the fragment with its
        // no-argument constructor. The user is the only value create() also stores in the
        // arguments bundle, so it alone is restored here.
        if (!::user.isInitialized) user = requireArguments().getSerializable(ARG_USER) as ChecklistUserEntity
        // The dialog has no frame and uses the survey style. With isCancelable false, back presses
        // and outside touches do not dismiss it, leaving the dismiss button and submit as the ways
        // out.
        setStyle(STYLE_NO_FRAME, R.style.surveyDialogStyle)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must come before content is set, which DialogFragment does after this
        // returns. The window fills the screen with no dim and a transparent background, so
        // contentLayout's own size decides what the user sees.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setDimAmount(0f)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.CENTER)
        // ADJUST_PAN moves the window so a focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.survey_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, before any arrow click, so playScroll has a duration to carry over.
        scrollAnimator.duration = 500L
        sessionId = ChecklistModule.getInstance()?.sessionProvider?.appName ?: ""

        // Widths are known only after layout, so the sizing runs once in a global-layout callback
        // that unregisters itself first. dialogContainer takes rootLayout's width, and the title
        // gets right padding equal to headerSpacer's width plus 10 px, e.g. 130 px for a 120 px
        // spacer.
        requireView().findViewById<LinearLayout>(R.id.rootLayout)?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                requireView().findViewById<LinearLayout>(R.id.rootLayout)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val dialogContainer = requireView().findViewById<RelativeLayout>(R.id.dialogContainer)
                val params = dialogContainer.layoutParams as RelativeLayout.LayoutParams
                val rootWidth = requireView().findViewById<LinearLayout>(R.id.rootLayout)?.width
                params.width = rootWidth ?: 0

                val titleTextView = requireView().findViewById<TextView>(R.id.checklistNameView)

                val headerWidth = requireView().findViewById<LinearLayout>(R.id.headerSpacer)?.width
                val rightPadding = 10

                titleTextView.setPadding(
                    0,
                    0,
                    (headerWidth ?: 0) + rightPadding,
                    0
                )
            }
        })

        // Shown only to managers, and only for dates no more than seven days back. Example: with
        // today the 10th, a survey for the 3rd keeps the button because the 3rd is not before the
        // 3rd, while one for the 2nd hides it.
        if (!user.isManager || currentDate < org.threeten.bp.LocalDate.now().minusDays(7L)) {
            requireView().findViewById<ImageView>(R.id.closeRequestButton)?.visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.userNameView).text = "${user.firstName?.capitalize()} ${user.lastName?.capitalize()}"

        val contentContainer = requireView().findViewById<LinearLayout>(R.id.contentLayout)
        val surveyLayoutParams = contentContainer?.layoutParams
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        if (surveyLayoutParams is RelativeLayout.LayoutParams) {
            // Truncates, e.g. 1080 × .82 = 885.6 becomes 885.
            surveyLayoutParams.width = (displayMetrics.widthPixels * widthRatio).toInt()
            surveyLayoutParams.height = (displayMetrics.heightPixels * heightRatio).toInt()
            requireView().findViewById<LinearLayout>(R.id.contentLayout)?.layoutParams = surveyLayoutParams
        }

        context?.let {
            val checklistTitle = requireView().findViewById<TextView>(R.id.checklistNameView)

            // The title comes from the first original occurrence's checklist name, upper-cased in
            // the default locale and trimmed. Its first line takes titleColor.
            val checklistName = taskOccurrences.firstOrNull()?.checklist?.name?.uppercase(Locale.getDefault())?.trim() ?: ""

            checklistTitle.text =  buildColoredTitle(checklistName, ContextCompat.getColor(it, R.color.titleColor))
        }

        if (taskOccurrences.isNotEmpty()) {
            ChecklistModule.getInstance()?.loggingProvider
                ?.onSuccess("Displaying checklist name ${taskOccurrences.first().checklist.name}" , "Checklist survey dialog" , "[checklist meta exec id = ${taskOccurrences.first().checklist.key}]")
        }

        requireView().findViewById<Button>(R.id.submitButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.dismissButton).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.closeRequestButton)?.setOnClickListener(this)

        // Matches the per-input rule: surveys for any day other than today are read-only.
        if (currentDate != org.threeten.bp.LocalDate.now()) {
            requireView().findViewById<Button>(R.id.submitButton).isEnabled = false
        }

        // Both listeners consume the touch and hide the keyboard. Touches handled by child views
        // do not reach them, so this acts on taps in empty space.
        requireView().findViewById<RelativeLayout>(R.id.touchOverlay)?.setOnTouchListener { v, event ->
            hideKeyboard()
            true
        }

        requireView().findViewById<LinearLayout>(R.id.contentLayout).setOnTouchListener { v, event ->
            hideKeyboard()
            true
        }

        // The dialog works on what copyOccurrence returns. All later reads and edits go through
        // occurrenceList, and taskOccurrences is not written again.
        for (checklistTaskOccurrence in taskOccurrences) {
            val occurrenceCopy = checklistTaskOccurrence.copyOccurrence()
            occurrenceList.add(occurrenceCopy)
        }

        // The user passed for preparation carries only an id, names and two flags, with a null id
        // or null names defaulted.
        val syncUser = ChecklistUserEntity(
            user.id ?: "", user.firstName ?: "", user.lastName ?: "",
            isAppCreatedUser = user.isAppCreatedUser,
            userIdDash = user.userIdDash
        )

        // Sort occurrences by task name
        occurrenceList.sortBy { it.task.name.lowercase(Locale.US) }

        // Sync the occurrences, then render the first one.
        viewModel?.prepareTaskExecutions(
            context,
            occurrenceList,
            sessionId,
            syncUser
        ) {
            renderOccurrence(occurrenceList.firstOrNull())
        }

        // On each scroll, the first title TextView that is fully on screen decides the displayed
        // occurrence. When no title is fully visible, e.g. while inside a long block, the current
        // occurrence is kept.
        requireView().findViewById<ObservableScrollView>(R.id.scrollView)?.onScrollCallback = { x, y, oldX, oldY ->
            if (y <= oldY) {
                var taskOccurrenceView: View? = null
                for (j in 0 until requireView().findViewById<LinearLayout>(R.id.taskList)!!.childCount) {
                    val child = requireView().findViewById<LinearLayout>(R.id.taskList)!!.getChildAt(j)
                    val rect = Rect()
                    if (child is TextView
                        && child.getGlobalVisibleRect(rect)
                    ) {
                        // A title counts as fully visible when its visible rect has the view's own
                        // size; a 100-pixel-high title clipped to 40 pixels does not count.
                        if (child.height == rect.height()
                            && child.width == rect.width()
                        ) {
                            taskOccurrenceView = child
                            break
                        }
                    }
                }
                if (taskOccurrenceView != null && taskOccurrenceView is TextView) {
                    // The title's tag is the task key set in buildInputViews; a tag with no
                    // matching occurrence gives null.
                    val taskOccurrence = occurrenceList.firstOrNull {
                        it.task.key == (taskOccurrenceView as TextView).tag.toString()
                    }
                    if (displayedOccurrence != taskOccurrence) {
                        setDisplayedOccurrence(taskOccurrence)
                        highlightTaskTab2(displayedOccurrence?.task?.key ?: "")
                    }
                    // Arrows are set from the found occurrence directly rather than through
                    // updateArrowStates.
                    setPreviousArrowEnabled2(occurrenceList.firstOrNull() != taskOccurrence)
                    setNextArrowEnabled2(occurrenceList.lastOrNull() != taskOccurrence)
                }
            } else {
                var taskOccurrenceView: View? = null
                for (j in 0 until requireView().findViewById<LinearLayout>(R.id.taskList).childCount) {
                    val child = requireView().findViewById<LinearLayout>(R.id.taskList).getChildAt(j)
                    val rect = Rect()
                    if (child is TextView
                        && child.getGlobalVisibleRect(rect)
                    ) {
                        if (child.height == rect.height()
                            && child.width == rect.width()
                        ) {
                            taskOccurrenceView = child
                            break
                        }
                    }
                }
                if (taskOccurrenceView != null && taskOccurrenceView is TextView) {
                    val taskOccurrence = occurrenceList.firstOrNull {
                        it.task.key == (taskOccurrenceView as TextView).tag.toString()
                    }
                    if (displayedOccurrence != taskOccurrence) {
                        setDisplayedOccurrence(taskOccurrence)
                        highlightTaskTab2(displayedOccurrence?.task?.key ?: "")
                    }
                    setPreviousArrowEnabled2(occurrenceList.firstOrNull() != taskOccurrence)
                    setNextArrowEnabled2(occurrenceList.lastOrNull() != taskOccurrence)
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.previousArrow).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.nextArrow).setOnClickListener(this)
    }

    /**
     * Submit validates and saves, dismiss closes without the submit checks, and close request goes
     * to the listener. Each arrow moves to the neighbouring occurrence and animates the scroll
     * view to its title.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.submitButton) {
            submitSurvey()
        } else if (id == R.id.dismissButton) {
            dismiss()
        } else if (id == R.id.closeRequestButton) {
            listener?.onCloseRequested()
        } else if (id == R.id.previousArrow) {
            // Resets horizontal scroll to 0 alongside the vertical move.
            val previousAnim = ObjectAnimator.ofInt(requireView().findViewById<ObservableScrollView>(R.id.scrollView), "scrollX",
                0
            )
            val displayedIndex = occurrenceList.indexOf(displayedOccurrence)
            // With no displayed occurrence, indexOf gives -1, so prevIndex is -2 and nothing
            // happens. In the same case, the next arrow moves to index 0.
            val prevIndex = displayedIndex - 1
            if (prevIndex >= 0) {
                val prevOcc = occurrenceList[prevIndex]
                setDisplayedOccurrence(prevOcc)
                for (j in 0 until requireView().findViewById<LinearLayout>(R.id.taskList)!!.childCount) {
                    val taskOccurrence = requireView().findViewById<LinearLayout>(R.id.taskList)!!.getChildAt(j)
                    if (taskOccurrence is TextView) {
                        if (taskOccurrence.tag.toString() == prevOcc.task.key) {
                            // Animates from the current scrollY to the title's top. playScroll
                            // plays both animators together and cancels any earlier animation.
                            val scrollDownAnim = ObjectAnimator.ofInt(requireView().findViewById<ObservableScrollView>(R.id.scrollView), "scrollY",
                                requireView().findViewById<ObservableScrollView>(R.id.scrollView).scrollY, taskOccurrence.top
                            )
                            playScroll(previousAnim, scrollDownAnim)
                            setPreviousArrowEnabled2(occurrenceList.firstOrNull() != prevOcc)
                            setNextArrowEnabled2(occurrenceList.lastOrNull() != prevOcc)
                            break
                        }
                    }
                }
                highlightTaskTab2(prevOcc.task.key)
            }
        } else if (id == R.id.nextArrow) {
            val nextAnim = ObjectAnimator.ofInt(requireView().findViewById<ObservableScrollView>(R.id.scrollView), "scrollX",
                0
            )
            val totalSize = occurrenceList.size
            // Example: with three occurrences and the second shown, nextIndex is 2, which is less
            // than 3. The third occurrence is shown and the next arrow disabled.
            val nextIndex = occurrenceList.indexOf(displayedOccurrence) + 1
            if (nextIndex < totalSize) {
                val nextOcc = occurrenceList[nextIndex]
                setDisplayedOccurrence(nextOcc)
                for (j in 0 until requireView().findViewById<LinearLayout>(R.id.taskList)!!.childCount) {
                    val taskOccurrence = requireView().findViewById<LinearLayout>(R.id.taskList)!!.getChildAt(j)
                    if (taskOccurrence is TextView) {
                        if (taskOccurrence.tag.toString() == nextOcc.task.key) {
                            val scrollDownAnim = ObjectAnimator.ofInt(requireView().findViewById<ObservableScrollView>(R.id.scrollView), "scrollY",
                                requireView().findViewById<ObservableScrollView>(R.id.scrollView).scrollY, taskOccurrence.top
                            )
                            playScroll(nextAnim, scrollDownAnim)
                            setPreviousArrowEnabled2(occurrenceList.firstOrNull() != nextOcc)
                            setNextArrowEnabled2(occurrenceList.lastOrNull() != nextOcc)
                            break
                        }
                    }
                }
                highlightTaskTab2(nextOcc.task.key)
            }
        }
    }

    /**
     * Returns true as soon as any input whose inputMeta.inputType is not pictures_videos has no
     * execution, or a value that is empty after trimming, so "  " counts as empty.
     */
    private fun hasEmptyRequiredInputs(): Boolean {
        for (occ in occurrenceList) {
            val inputs = occ.taskInputs ?: continue
            for (input in inputs.filter { it.inputMeta.inputType != "pictures_videos" }) {
                if (input.execution != null) {
                    val value = input.execution?.input?.trim()
                    if (value != null && value.isNotEmpty()) {
                        continue
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Temperature view callback. Like the handlers below, it finds the owning occurrence by input
     * key and forwards the raw text with its InputType.
     */
    override fun onEvidenceChanged(taskReport: TaskReport?, temperatureInput: String?) {
        updateTaskReportInput(findOccurrenceFor(taskReport), taskReport, temperatureInput, InputType.TEMPERATURE, null)
    }

    override fun onDateEvidenceChanged(taskReport: TaskReport?, dateInput: String) {
        updateTaskReportInput(findOccurrenceFor(taskReport), taskReport, dateInput, InputType.DATE, null)
    }

    override fun onDateTimeEvidenceChanged(taskReport: TaskReport?, dateTimeInput: String) {
        updateTaskReportInput(findOccurrenceFor(taskReport), taskReport, dateTimeInput, InputType.DATETIME, null)
    }

    override fun onTimeChanged(taskReport: TaskReport?, timeInput: String) {
        updateTaskReportInput(findOccurrenceFor(taskReport), taskReport, timeInput, InputType.TIME, null)
    }

    /**
     * additionalInfo is passed on as the choice-list position.
     */
    override fun onChoiceChanged(taskReport: TaskReport?, multipleChoiceInput: String, additionalInfo: Int) {
        updateTaskReportInput(findOccurrenceFor(taskReport), taskReport, multipleChoiceInput, InputType.MULTIPLECHOICE, additionalInfo)
    }

    override fun onEvidenceSubmitted(taskReport: TaskReport?, numberInput: String) {
        updateTaskReportInput(findOccurrenceFor(taskReport), taskReport, numberInput, InputType.NUMBER, null)
    }

    override fun onEvidenceSubmitted2(taskReport: TaskReport?, shortInput: String) {
        updateTaskReportInput(findOccurrenceFor(taskReport), taskReport, shortInput, InputType.SHORTTEXT, null)
    }

    override fun onEvidenceSaved(taskReport: TaskReport?, longInput: String) {
        updateTaskReportInput(findOccurrenceFor(taskReport), taskReport, longInput, InputType.LONGTEXT, null)
    }

    /**
     * Tapping an input in another block makes that block the displayed one, updating its
     * description, arrows and highlight; onResultReceived does the same.
     */
    override fun onTaskReportClicked(taskReport: TaskReport?) {
        val occurrence = findOccurrenceFor(taskReport)
        if (displayedOccurrence != occurrence) {
            setDisplayedOccurrence(occurrence)
        }
    }

    override fun onResultReceived(taskReport: TaskReport?) {
        val occurrence = findOccurrenceFor(taskReport)
        if (displayedOccurrence != occurrence) {
            setDisplayedOccurrence(occurrence)
        }
    }

    /**
     * Order matters. The value is stored first. The scroll offset is saved before renderOccurrence
     * clears and rebuilds taskList. The child inputs are adjusted before the rebuild reads them.
     */
    override fun onChoiceSelected(childTaskReport: TaskReport?, singleChoiceInput: String, choiceIndex: Int, childTaskInputKey: String?) {
        val owningOccurrence = findOccurrenceFor(childTaskReport)

        updateTaskReportInput(owningOccurrence, childTaskReport, singleChoiceInput, InputType.SINGLECHOICE, additionalInfo = choiceIndex)

        scrollPosition = Pair(requireView().findViewById<ObservableScrollView>(R.id.scrollView).scrollX, requireView().findViewById<ObservableScrollView>(R.id.scrollView).scrollY)

        handleSingleChoiceSelection(owningOccurrence, childTaskReport, childTaskInputKey)

        renderOccurrence(owningOccurrence)
    }

    /**
     * Reloads the occurrence's description first, even when nothing else happens. The view-model
     * update runs only with a non-null occurrence and report and an attached context, and a null
     * value is sent as an empty string.
     */
    private fun updateTaskReportInput(occurrence: TaskOccurrenceStateHolder?, taskReport: TaskReport?, inputValue: String?, inputType: InputType, additionalInfo: Int?) {
        loadHtmlDescription(occurrence)
        if (occurrence != null && taskReport != null) {
            context?.let { ctx ->
                viewModel?.updateTaskReportInput(
                    context = ctx,
                    taskOccurrence = occurrence,
                    taskReport = taskReport,
                    newValue = inputValue ?: "",
                    inputType = inputType,
                    choiceListPosition = additionalInfo,
                    storeId = sessionId
                )
            }
        }
    }

    /**
     * saveNow is passed as isRemoved: true when hideChildInputs removes a child, false when
     * handleSingleChoiceSelection shows one. Like updateTaskReportInput, it reloads the
     * description first.
     */
    fun saveReportState(occurrence: TaskOccurrenceStateHolder?, report: TaskReport, saveNow: Boolean) {
        loadHtmlDescription(occurrence)
        if (occurrence != null) {
            context?.let { ctx ->
                viewModel?.updateTaskExecution(
                    context = ctx,
                    taskOccurrence = occurrence,
                    taskReport = report,
                    isRemoved = saveNow,
                    storeId = sessionId
                )
            }
        }
    }

    /**
     * Unlike setDisplayedOccurrence, this rebuilds every view and does not load this occurrence's
     * description; buildInputViews shows the first occurrence's description instead.
     */
    private fun renderOccurrence(occurrence: TaskOccurrenceStateHolder?) {
        buildInputViews()
        displayedOccurrence = occurrence
        val key = occurrence?.task?.key ?: ""
        highlightTaskTab2(key)
        setPreviousArrowEnabled2(occurrenceList.firstOrNull() != displayedOccurrence)
        setNextArrowEnabled2(occurrenceList.lastOrNull() != displayedOccurrence)
        // Restore the scroll position once the rebuilt views are laid out
        requireView().findViewById<ObservableScrollView>(R.id.scrollView).post {
            requireView().findViewById<ObservableScrollView>(R.id.scrollView)
                .scrollTo(scrollPosition.first, scrollPosition.second)
        }
    }

    /**
     * Lets the host react to the close-request button.
     */
    interface SurveyListener {
        fun onCloseRequested()
    }

    companion object Factory {
        private const val ARG_USER = "user"

        /**
         * Creates and initialises a new [ChecklistSurveyDialog] with the given task occurrences.
         */
        fun create(
            taskOccurrences: List<TaskOccurrenceStateHolder>,
            user: ChecklistUserEntity,
            basicAuthenticationToken: String,
            baseUrl: String,
            tenantID: String,
            currentDate: org.threeten.bp.LocalDate,
            viewModel: ChecklistViewModel,
            listener: SurveyListener
        ): ChecklistSurveyDialog {
            // Fields are assigned directly on the new instance. Only the user also goes into the
            // arguments bundle, so it alone survives re-creation of the fragment.
            val dialog = ChecklistSurveyDialog()
            // The list is copied into a new ArrayList, so later changes to the caller's list do
            // not alter it; the occurrence objects themselves are shared.
            dialog.taskOccurrences = ArrayList(taskOccurrences)
            dialog.user = user
            dialog.arguments = Bundle().apply { putSerializable(ARG_USER, user) }
            dialog.baseUrl = baseUrl
            dialog.tenantId = tenantID
            dialog.basicAuthToken = basicAuthenticationToken
            dialog.listener = listener
            // Decides whether inputs and submit are enabled and whether the close-request button
            // shows.
            dialog.currentDate = currentDate
            // Assign the viewModel to the dialog for later use.
            dialog.viewModel = viewModel
            return dialog
        }
    }
}
