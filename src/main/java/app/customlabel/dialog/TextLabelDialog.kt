/*
 * Edits a label item's text in a dialog, either as its fixed value or, when the checkbox is
 * ticked, as its placeholder (the model's askLater flag). The checkbox switches the caption and
 * decides which model field the edit box shows and writes to. Each text change is copied onto a
 * LabelTextView anchor and restyled with applyLabelStyleEditable.
 */
package app.customlabel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.util4.applyLabelStyleEditable
import app.widget.LabelTextView
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.subops.R

class TextLabelDialog(
    context: Context,
    val labelItemModel: LabelItemModel?,
    val labelItemView: View?,
) : Dialog(context) {

    init {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_text_custom_label)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val labelTextView = findViewById<TextView>(R.id.labelTextView)
        val labelValueTextView = findViewById<EditText>(R.id.labelValueTextView)
        val fillCB = findViewById<CheckBox>(R.id.fillCheckBox)
        // The edit box starts with the stored value and the cursor after its last character.
        if (!TextUtils.isEmpty(labelItemModel?.value)) {
            labelValueTextView.setText(labelItemModel?.value ?: "")
            labelValueTextView.setSelection(labelValueTextView.text.length)
        } else
            labelValueTextView.text.clear()

        // The initial checked state is set before the listener is attached, so it does not trigger
        // the listener.
        fillCB.isChecked = labelItemModel?.askLater ?: false
        // Replacing the box text here fires the text watcher, which writes that same text back
        // into the field that is now selected.
        fillCB.setOnCheckedChangeListener { _, isChecked ->
            labelItemModel?.askLater = isChecked
            if (isChecked) {
                labelTextView.text = context.getString(R.string.label)
                labelValueTextView.setText(labelItemModel?.placeHolder)
                labelValueTextView.setSelection(labelValueTextView.text.length)
            } else {
                labelTextView.text = context.getString(R.string.value)
                labelValueTextView.setText(labelItemModel?.value)
                labelValueTextView.setSelection(labelValueTextView.text.length)
            }
        }
        labelValueTextView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (labelItemView is LabelTextView) {
                    // Non-empty text goes into placeHolder or value depending on askLater. Empty
                    // text blanks that field, and the label view then shows the placeholder. So
                    // clearing a fixed value shows the placeholder, while clearing the placeholder
                    // leaves the label blank.
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (labelItemModel?.askLater == true) labelItemModel?.placeHolder = s.toString()
                        else labelItemModel?.value = s.toString()
                        labelItemView.setText(s.toString())
                    } else {
                        if (labelItemModel?.askLater == true) labelItemModel?.placeHolder = ""
                        else labelItemModel?.value = ""
                        labelItemView.setText(labelItemModel?.placeHolder)
                    }
                    labelItemModel?.let {
                        applyLabelStyleEditable(
                            labelItemView,
                            it
                        )
                    }
                }
            }
            // TextWatcher requires these two methods; only onTextChanged does any work.
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}
        })

    }
}
