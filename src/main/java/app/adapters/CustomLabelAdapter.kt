/*
 * Shows an editable list of row names, one EditText per row, filled from the caller's list of
 * strings. Binding attaches a key listener that asks AddRowListener for a new row, and a text
 * watcher that reports each non-empty edit to RowNameListener. The adapter only reads the list, so
 * adding rows and saving names is up to the listeners.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

class CustomLabelAdapter(
    private val context: Context,
    data: ArrayList<String>?,
    private val listener: RowListener,
    private val addRowListener: AddRowListener,
    private val editRowName: RowNameListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rows: ArrayList<String>? = ArrayList()

    init {
        // The caller's list is kept by reference and may be null, so changes the caller makes to
        // it show up on the next bind.
        rows = data
    }

    /**
     * Returning the position gives every row its own view type, and RecyclerView reuses a holder
     * only for the same type, so a holder is bound only at the position it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // Enter or D-pad center on a row requests a new row after it.
    private fun onRowKey(position: Int, view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            // For example, Enter on row 2 asks for a new row at position 3.
            addRowListener.onAddRow(position + 1)
            return true
        }
        return false
    }

    interface RowNameListener {
        fun onRowNameChanged(position: Int?, name: String)
    }

    inner class RowViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface AddRowListener {
        fun onAddRow(position: Int?)
    }

    interface RowListener

    override fun getItemCount(): Int {
        // A null or empty list still shows one row, which is bound without text; a list of 3 names
        // shows 3 rows.
        return if (rows?.size == 0) {
            1
        } else rows?.size ?: 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (viewHolder is RowViewHolder) {
            if (rows != null && rows!!.size != 0) {
                viewHolder.itemView.findViewById<EditText>(R.id.rowNameInput)
                    .setText(rows!![position])

                val rowName = rows!![position]
                // A blank name takes focus, so a row that was just added empty is ready for
                // typing.
                if (TextUtils.isEmpty(rowName)) {
                    viewHolder.itemView.findViewById<EditText>(R.id.rowNameInput).requestFocus()
                }
            }

            viewHolder.itemView.findViewById<EditText>(R.id.rowNameInput).setOnKeyListener { view, keyCode, keyEvent ->
                onRowKey(position, view, keyCode, keyEvent)
            }


            viewHolder.itemView.findViewById<EditText>(R.id.rowNameInput).addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing a field is not reported, so the listener keeps the last non-empty
                    // name for that row.
                    if (!TextUtils.isEmpty(s.toString())) {
                        editRowName?.onRowNameChanged(position, s.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(editable: Editable?) {}
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_custom_label_built_in_list, parent, false))
    }
}
