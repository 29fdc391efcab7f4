package app.checklist.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.checklist3.ChecklistTaskBundle
import app.checklist3.TaskInputState
import app.logging.LogBus
import app.preferences.AppPreferences
import com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateTimeEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.EvidenceInputView
import com.bridabex.checklist.ui.views.inputEvidenceViews.MultipleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView2
import com.bridabex.checklist.ui.views.inputEvidenceViews.ShortEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.SingleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.TimeEvidenceView
import com.bridabex.subops.R
import im.delight.android.webview.AdvancedWebView
import java.io.IOException
import org.threeten.bp.LocalDate
import org.jsoup.Jsoup

class TaskDetailFragment : Fragment(),
    DateEvidenceView.DateEvidenceViewListener,
    ShortEvidenceView.ShortEvidenceListener,
    EvidenceInputView.EvidenceViewListener,
    NumberEvidenceView.NumberEvidenceListener,
    DateTimeEvidenceView.DateTimeEvidenceViewListener,
    TimeEvidenceView.TimeChangeListener,
    SingleChoiceEvidenceView.SingleChoiceListener,
    MultipleChoiceEvidenceView.MultipleChoiceListener,
    NumberEvidenceView2.EvidenceChangeListener,
    View.OnClickListener {

    private var initialized = false

    companion object {
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val REQUEST_VIDEO_CAPTURE = 2

        fun newInstance(taskOccurrence: ChecklistTaskBundle, dateSelected: LocalDate, taskMainFragmentListener: TaskMainFragmentListener): TaskDetailFragment {
            val h = TaskDetailFragment()
            h.getTaskOccurrenceData().value = taskOccurrence
            h.selectedDate = dateSelected
            h.listener = taskMainFragmentListener
            return h
        }
    }

    // <editor-fold desc="declarations">
    private var listener: TaskMainFragmentListener? = null
    private lateinit var mCurrentPhotoPath: String
    private var evidenceItems: ArrayList<EvidenceItem> = ArrayList()
    private var taskOccurrenceData = MutableLiveData<ChecklistTaskBundle>()
    private var allowVideo = false
    private val hiddenChildInputs : MutableList<TaskInputState> = ArrayList()

    // </editor-fold>
    private fun addCurrentPhoto() {
        addEvidence(mCurrentPhotoPath)
    }
    private fun addEvidence(path: String) {
        evidenceItems.add(EvidenceItem(path))
    }

    @SuppressLint("InflateParams")
    private fun showStepList(steps: MutableList<TaskStepMetaExec>) {
        if (steps.isNotEmpty()) {
            this.view?.findViewById<LinearLayout>(R.id.step_list_container)?.visibility = View.VISIBLE
            this.view?.findViewById<TextView>(R.id.step_list_title)?.visibility = View.VISIBLE
            this.view?.findViewById<ImageView>(R.id.expand_step_list)?.visibility = if (steps.isNotEmpty()) View.VISIBLE else View.GONE
            this.view?.findViewById<LinearLayout>(R.id.step_list)?.removeAllViews()
            if (this.view?.findViewById<ImageView>(R.id.expand_step_list)?.rotation == 0f) {
                this.view?.findViewById<LinearLayout>(R.id.step_list)?.visibility = View.GONE
                val stepItem = LayoutInflater.from(requireContext()).inflate(R.layout.todo_list_item_uncheckable, null)
                this.view?.findViewById<LinearLayout>(R.id.step_list)?.addView(stepItem)
            } else {
                this.view?.findViewById<LinearLayout>(R.id.step_list)?.visibility = View.VISIBLE
                for (step in steps.sortedWith(StepOrderComparator())) {
                    val stepItem = LayoutInflater.from(requireContext()).inflate(R.layout.todo_list_item_uncheckable, null)
                    stepItem?.findViewById<TextView>(R.id.duration_lbl)?.text = context?.getString(R.string.step_duration_label, step.durationInMinutes.toString())
                    stepItem?.findViewById<TextView>(R.id.step_desc)?.text = "\u2022  ${step.desc}"
                    this.view?.findViewById<LinearLayout>(R.id.step_list)?.addView(stepItem)
                }
            }
        } else {
            this.view?.findViewById<View>(R.id.divider)?.visibility = View.GONE
            this.view?.findViewById<LinearLayout>(R.id.step_list_container)?.visibility = View.GONE
            this.view?.findViewById<TextView>(R.id.step_list_title)?.visibility = View.GONE
            this.view?.findViewById<LinearLayout>(R.id.step_list)?.visibility = View.GONE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showHtmlSection(fileContent: String, taskAdditionalContent: NomeTaskAdditionalContent?) {
        LogBus.getInstance()?.addLog("showing HTML section", "Task details", "[url is $fileContent]")
        val head = Jsoup.parse(fileContent).html()
        this.view?.findViewById<LinearLayout>(R.id.html_title_layout)?.visibility = View.VISIBLE
        this.view?.findViewById<AdvancedWebView>(R.id.html_web_view)?.visibility = View.VISIBLE
        this.view?.findViewById<ImageView>(R.id.expand_html_view)?.visibility = View.VISIBLE
        if (this.view?.findViewById<ImageView>(R.id.expand_html_view)?.rotation == 0f) {
            this.view?.findViewById<AdvancedWebView>(R.id.html_web_view)?.visibility = View.GONE
        } else {
            // Title and subtitle come from the HTML head unless the task is from an advanced checklist
            if (taskOccurrenceData.value?.isFromAdvancedChecklist == false && head.contains("title") && head.contains("subtitle")) {
                var strA = head.substringAfter("\"title\":")
                var strC = strA.substringBefore(",").replace("\"", "")
                var strD = head.substringAfter("\"subtitle\":").replace("\"", "").removeSuffix("}")
                this.view?.findViewById<TextView>(R.id.html_title)?.text = strC
                this.view?.findViewById<TextView>(R.id.html_desc)?.text = strD
            } else {
                if (!taskAdditionalContent?.title.isNullOrEmpty()) {
                    this.view?.findViewById<TextView>(R.id.html_title)?.text = taskAdditionalContent?.title
                }
                if (!taskAdditionalContent?.subTitle.isNullOrEmpty()) {
                    this.view?.findViewById<TextView>(R.id.html_desc)?.text = taskAdditionalContent?.subTitle
                }
            }
            var webView = this.view?.findViewById<AdvancedWebView>(R.id.html_web_view)
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.allowContentAccess = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically=true
            webView?.settings?.domStorageEnabled = true
            webView?.scrollTo(0, 0)
            webView?.loadDataWithBaseURL("file:///android_asset/", fileContent, "text/html", "UTF-8", null)
        }

    }

    private fun takePicture() {
        LogBus.getInstance()?.addLog("Click on \"Take Picture\"", "Task details", "[taskKey = ${taskOccurrenceData.value?.task?.taskKey}]");
        if (context?.packageManager?.hasSystemFeature("android.hardware.camera.any") == false) {
            LogBus.getInstance()?.addLog("Device does not have a camera", "Task details", "")
            Toast.makeText(context, getString(R.string.this_device_has_no_camera), Toast.LENGTH_SHORT).show()
            return
        }
        val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
        if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
            if (allowVideo) {
                try {
                    startPhotoCapture(cameraIntent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    allowVideo = false
                    startPhotoCapture(cameraIntent)
                }
            } else {
                startPhotoCapture(cameraIntent)
            }
        }
    }

    private fun startPhotoCapture(cameraIntent: Intent) {
        val photoFile = try {
            createImageFile()
        } catch (ex: IOException) {
            LogBus.getInstance()?.let { it ->
                it.addLog("Error occured creating the image file", "Task details", "[${ex.printStackTrace()}]");
            }
            null
        }
        photoFile?.also {
            val photoURI = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", photoFile)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE)
        }
    }

    private fun recordVideo() {
        LogBus.getInstance()?.addLog("Click on \"Take Video\"", "Task details", "[taskKey = ${taskOccurrenceData.value?.task?.taskKey}]");
        if (context?.packageManager?.hasSystemFeature("android.hardware.camera.any") == false) {
            Toast.makeText(context, getString(R.string.this_device_has_no_camera), Toast.LENGTH_SHORT).show()
            LogBus.getInstance()?.addLog("Device does not have a camera", "Task details", "")
            return
        }

        val cameraIntent = Intent("android.media.action.VIDEO_CAPTURE")
        if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {

            if (allowVideo) {
                try {
                    startVideoCapture(cameraIntent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    allowVideo = false
                    startVideoCapture(cameraIntent)
                }
            } else {
                startVideoCapture(cameraIntent)
            }
        }
    }

    private fun startVideoCapture(cameraIntent: Intent) {
        val photoFile = try {
            createVideoFile()
        } catch (ex: IOException) {
            LogBus.getInstance()?.let { it ->
                it.addLog("Error occured creating the video file", "Task details", "[${ex.printStackTrace()}]");
            }
            null
        }
        photoFile?.also {
            val photoURI = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", photoFile)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
            cameraIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, context?.let { mContext -> (AppPreferences.factory.get(mContext).videoInputSizeLimit * 1048576).toLong() })
            cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
            startActivityForResult(cameraIntent, REQUEST_VIDEO_CAPTURE)
        }
    }

    private fun expandChoiceInputs(inputs: MutableList<TaskInputState>?) : MutableList<TaskInputState>? {
        if (inputs != null && inputs!!.isNotEmpty()) {
            for(index in 0..inputs!!.size-1) {
                val input = inputs!![index]
                val choices = input.choices
                // 파라미터가 expand/collapse 할수 있는 값(single choice 등..)인지 부터 체크해서
                if(input!!.type == "single_choice" && choices != null) {
                    for (choice in choices) {
                        val childTaskInputKey = choice?.childTaskInputKey
                        if(childTaskInputKey != null) {
                            val idxOfChildInput = hiddenChildInputs.indexOfFirst { it.inputMeta.taskInputKey == childTaskInputKey}
                            val isSelectedExpandingChoice = (input!!.choices?.firstOrNull { c -> c?.key == input!!.execution?.input } == choice )
                            if(idxOfChildInput != -1 && isSelectedExpandingChoice) {
                                val childInput = hiddenChildInputs[idxOfChildInput]
                                val isExistingChildInInputs = inputs!!.contains(childInput)
                                if(childInput != null && !isExistingChildInInputs) {
                                    inputs!!.add(index +1, childInput)
                                    input.showingCorrectiveAction = true
                                    expandChoiceInputs(inputs!!)
                                    break
                                }
                            }

                        }
                    }
                }
            }
        }
        return inputs
    }
}
