/*
 * Shows checklist names in a dialog that cannot be cancelled and fills the whole window, with the
 * names sorted ignoring case. Create it only through newInstance, which stores the list and the
 * ChecklistNameListener in plain fields. Tapping a row reaches onItemSelected through
 * ChecklistAdapter, passes the name to the listener and dismisses the dialog. The dismiss button
 * closes the dialog without calling the listener. onViewCreated sizes the inner panel to a share
 * of the display and attaches the sorted adapter.
 */
package app.checklist.survey

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R
import java.util.Locale

class ChecklistDialogFragment : DialogFragment(), View.OnClickListener, ChecklistItemListener {

    /**
     * Compares lowercased copies in the default locale, so "Alpha" sorts before "beta". "Apple"
     * and "apple" compare equal, and sortedWith is stable, so they keep their input order.
     */
    private class ChecklistComparator : Comparator<String> {
        override fun compare(one: String, two: String): Int {
            return compareValues(one.lowercase(Locale.getDefault()), two.lowercase(Locale.getDefault()))
        }
    }

    companion object {
        fun newInstance(
            checklistList: List<String>,
            checklistListNameInterface: ChecklistNameListener
        ): ChecklistDialogFragment {
            val fragment = ChecklistDialogFragment()
            fragment.listener = checklistListNameInterface
            fragment.checklist = checklistList
            return fragment
        }
    }

    private var listener: ChecklistNameListener? = null
    private var checklist: List<String> = ArrayList()

    override fun onItemSelected(item: String) {
        listener?.onChecklistNamed(item)
        dismiss()
    }

    /**
     * Only the dismiss button's id closes the dialog here. Other views routed to this listener are
     * ignored.
     */
    override fun onClick(dialogInterface: View?) {
        if (dialogInterface?.id == R.id.checklistDismissButton) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and outside taps do nothing. Only a row selection
        // or the dismiss button can close the dialog.
        this.isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        with(super.onCreateDialog(savedInstanceState)) {
            // The window fills the screen, has no dim and has a transparent background, so only
            // the panel drawn by the layout is visible.
            this.window?.requestFeature(Window.FEATURE_NO_TITLE)
            this.window?.attributes
            this.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.window?.setDimAmount(0.0f)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.window?.setGravity(Gravity.CENTER)
            // With ADJUST_NOTHING, the window is not resized or panned when a soft keyboard
            // appears.
            this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

            return this
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.checklist_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the panel to 45% of the display width and 75% of its height. For example, a
        // 1920x1080 display gives 864x810 px. This only applies when the panel's parent uses
        // RelativeLayout params; otherwise the size from the XML layout stays.
        requireView().findViewById<LinearLayout>(R.id.checklistDialogLayout).apply {
            val layoutParams = this.layoutParams
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.width = (displayMetrics.widthPixels * 0.45).toInt()
                layoutParams.height = (displayMetrics.heightPixels * 0.75).toInt()
                this.layoutParams = layoutParams
            }
        }

        requireView().findViewById<TextView>(R.id.checklistDismissButton)
            ?.setOnClickListener(this)

        // The adapter gets a sorted copy of the list, so the original list's order is left
        // unchanged. The fragment itself is the item listener.
        requireView().findViewById<RecyclerView>(R.id.checklistRecyclerView).apply {
            val adapter = ChecklistAdapter(
                checklist.sortedWith(
                    ChecklistComparator()
                ), this@ChecklistDialogFragment
            )
            this.layoutManager = LinearLayoutManager(this@ChecklistDialogFragment.context)
            this.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
