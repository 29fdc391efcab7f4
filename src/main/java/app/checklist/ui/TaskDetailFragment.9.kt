package app.checklist.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.calendar.CalendarDate
import app.checklist.InputType
import app.checklist3.ChecklistTaskBundle
import app.checklist3.TaskInputState
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateTimeEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.EvidenceInputView
import com.bridabex.checklist.ui.views.inputEvidenceViews.MultipleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView2
import com.bridabex.checklist.ui.views.inputEvidenceViews.ShortEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.SingleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.TimeEvidenceView

// This is the last part of TaskDetailFragment. It binds each task input to its
// evidence view, gathers the files attached to picture and video inputs, and holds the
// factory and the media item type. Members it uses that other parts declare:
//   constructor TaskDetailFragment()
//   private fun addInputView(input: TaskInputState?, value: String, type: InputType, selectedIndex: Int?, ...)
//   private fun addFileEntry(input: TaskInputState, filePath: String, key: String?)
//   val taskOccurrenceData, which holds the ChecklistTaskBundle
//   fun setSelectedDate(fragment: TaskDetailFragment, date: CalendarDate)
//   fun setListener(fragment: TaskDetailFragment, listener: TaskMainFragmentListener)
class TaskDetailFragment : Fragment(), DateEvidenceView.DateEvidenceViewListener,
    ShortEvidenceView.ShortEvidenceListener, EvidenceInputView.EvidenceViewListener,
    NumberEvidenceView.NumberEvidenceListener, DateTimeEvidenceView.DateTimeEvidenceViewListener,
    TimeEvidenceView.TimeChangeListener, SingleChoiceEvidenceView.SingleChoiceListener,
    MultipleChoiceEvidenceView.MultipleChoiceListener,
    NumberEvidenceView2.EvidenceChangeListener, View.OnClickListener {

    private var scrollOffset = 0f
    private var isEditing = false
    private var isFirstLoad = true
    private var inputs: List<TaskInputState>? = null

    fun bindInput(input: TaskInputState?) {

            // A null input or an unlisted type adds no view.
            when (input?.type) {
                "date" -> { addInputView(input, "", InputType.DATE, null) }
                "time" -> { addInputView(input, "", InputType.TIME, null) }
                "date_time" -> { addInputView(input, "", InputType.DATETIME, null) }
                "pictures_videos" -> {

                    // This yields the input itself, and only when it is present in inputs and
                    // compares equal to it; a null inputs list adds no file entries.
                    val files = inputs?.filter { it.type == "pictures_videos" }?.find {  it == input }

                    if (files != null) {

                        // Removed files are skipped. A file with a local path is shown from that
                        // path. Otherwise its fileKey is matched against the input's files and
                        // that entry's url is used, so a file with neither a path nor a non-empty
                        // matching url adds nothing.
                        files.inputFiles?.filter { it != null && !it.isRemoved }?.forEach { inputFile ->
                                val filePath = inputFile?.filePath
                                if (!filePath.isNullOrEmpty()) {
                                    if (inputFile != null) filePath?.let { addFileEntry(files, it, inputFile.key) }
                                } else {
                                    files.files?.find { it?.key == inputFile?.fileKey }?.url?.let { fileUrl ->
                                        if (fileUrl?.isNotEmpty() == true)  addFileEntry(files, fileUrl, inputFile?.key)
                                    }
                                }
                            }
                    }
                }
                "number" -> { addInputView(input, "", InputType.NUMBER, null) }
                "paragraph" -> {
                    addInputView(input, "", InputType.LONGTEXT, null)
                }

                "short_answer" -> { addInputView(input, "", InputType.SHORTTEXT, null) }
                "multiple_choice" -> {

                    val multipleChoiceInputs = inputs?.filter { it.type == "multiple_choice" }
                    // The index counts only multiple_choice inputs. For example, with types
                    // [single_choice, multiple_choice, multiple_choice], the third input gets 1,
                    // not 2. It is -1 if input is absent and null if inputs is null.
                    val councilSelectedIndex = multipleChoiceInputs?.indexOfFirst { it == input }

                    addInputView(
                        input, "", InputType.MULTIPLECHOICE, councilSelectedIndex
                    )
                }
                "single_choice" -> {

                    val singleChoiceInput = inputs?.filter { it.type == "single_choice" }
                    // The index counts only single_choice inputs, with the same -1 and null cases
                    // as for multiple choice.
                    val singleChoiceSelectedIndex =
                        singleChoiceInput?.indexOfFirst { it == input }

                    addInputView(
                        input,
                        "",
                        InputType.SINGLECHOICE,
                        singleChoiceSelectedIndex
                    )
                }
                "temperature" -> { addInputView(input, "", InputType.TEMPERATURE, null) }
            }

    }

    fun onInputsShown() {}

    fun onInputsHidden() {}

    companion object Factory {

        fun newInstance(
            taskOccurrence: ChecklistTaskBundle,
            dateSelected: CalendarDate,
            taskMainFragmentListener: TaskMainFragmentListener
        ): TaskDetailFragment {
            val taskDetailFragment = TaskDetailFragment()

            // The bundle, date and listener are set on the new instance before it is returned, so
            // the caller gets a fully configured fragment.
            taskDetailFragment.taskOccurrenceData.value = taskOccurrence

            setSelectedDate(taskDetailFragment, dateSelected)
            setListener(taskDetailFragment, taskMainFragmentListener)

            return taskDetailFragment

        }
    }

    data class MediaData(private val filePath: String, private var localThumbPath: String? = null, private var serverPath: String? = null )
}
