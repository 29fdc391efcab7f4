/*
 * Shows a dialog with no title that collects an export email, a label name and a label category.
 * It fills them from saved values and stores them again through AppPreferences. The host context
 * must implement LabelExportListener. Save writes the trimmed fields to preferences, calls
 * onExportConfirmed and dismisses. The starting name and category come first from the constructor
 * values, then from the arguments, then from the last saved preferences. onStart sets the window
 * to 400dp wide with a transparent background.
 */
package app.prepping2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.preferences.AppPreferences
import app.util2.Utilities
import com.bridabex.subops.R

/**
 * The constructor is private, so values come in through newInstance. When the framework rebuilds
 * the fragment, it uses the no-argument constructor, which leaves name and category null, so the
 * arguments are then read instead.
 */
class LabelExportDialogFragment private constructor(private val name: String?, private val category: String?) : DialogFragment() {

            /**
             * The framework needs a public no-argument constructor to recreate the fragment.
             */
            constructor() : this(null, null)

            interface LabelExportListener {
                fun onExportConfirmed()
            }

            private var listener: LabelExportListener? = null

            /**
             * Attaching to a context that does not implement LabelExportListener throws. The
             * listener reference is cleared again in onDetach.
             */
            override fun onAttach(context: Context) {
            super.onAttach(context)
            if (context !is LabelExportListener) {
                throw RuntimeException("you should implemented SubOpsMainActivity")
            }
            listener = context
            }

            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
            }

            override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_dialog_label_export, container, false)
            }

            override fun onDetach() {
            super.onDetach()
            listener = null
            }

            override fun onStart() {
            super.onStart()

            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            // The width is 400dp converted to pixels, and the height wraps the content.
            dialog?.window?.setLayout(Utilities.instance.dpToPixels(400f, context).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            dialog?.window?.setGravity(Gravity.CENTER)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
                // With no context, the fields stay empty and neither button gets a listener.
                context?.let { ctx ->
                    val initialLabelName = name ?: arguments?.getString("ARG_NAME") ?: AppPreferences.factory.getInstance(ctx).lastSavedLabelName
                    val initialLabelCategory = category ?: arguments?.getString("ARG_CATEGORY") ?: AppPreferences.factory.getInstance(ctx).lastSavedLabelCategory

                    view.findViewById<EditText>(R.id.exportEmailEditText)?.setText(AppPreferences.factory.getInstance(ctx).exportLastSavedEmail)
                    view.findViewById<EditText>(R.id.labelNameEditText)?.setText(initialLabelName)
                    view.findViewById<EditText>(R.id.labelCategoryEditText)?.setText(initialLabelCategory)

                    view.findViewById<Button>(R.id.exportSaveButton)?.setOnClickListener { onSaveClicked(ctx, it) }
                    view.findViewById<Button>(R.id.exportCancelButton)?.setOnClickListener { onCancelClicked(it) }
                }
            }

            /**
             * The fields are read through the fragment's own view, not the clicked view, and a
             * missing field saves "". Preferences are written before onExportConfirmed, so the new
             * values are already stored when the listener runs.
             */
            private fun onSaveClicked(context: Context, view: View) {
                    AppPreferences.factory.getInstance(context).setExportLastSavedEmail(this.view?.findViewById<EditText>(R.id.exportEmailEditText)?.text?.toString()?.trim() ?: "")
                    AppPreferences.factory.getInstance(context).setLastSavedLabelName(this.view?.findViewById<EditText>(R.id.labelNameEditText)?.text?.toString()?.trim() ?: "")
                    AppPreferences.factory.getInstance(context).setLastSavedLabelCategory(this.view?.findViewById<EditText>(R.id.labelCategoryEditText)?.text?.toString()?.trim() ?: "")
                    listener?.onExportConfirmed()
                    dismiss()
            }

            /**
             * Cancel dismisses without saving anything or notifying the listener.
             */
            private fun onCancelClicked(view: View) {
            dismiss()
            }

            companion object {
            /**
             * The arguments also carry name and category under ARG_NAME and ARG_CATEGORY. The
             * dialog reads them when it is recreated without the constructor values.
             */
            fun newInstance(name: String?, category: String?): LabelExportDialogFragment {
                // The values are given both to the constructor and to the arguments, so a rebuilt
                // instance still finds them.
                return LabelExportDialogFragment(name, category).apply {
                    arguments = Bundle().apply {
                        putString("ARG_NAME", name)
                        putString("ARG_CATEGORY", category)
                    }
                }
            }
            }
}
