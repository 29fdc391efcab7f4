/*
 * Shows a list of instruction strings, one inflated row per string. onCreateViewHolder inflates
 * the row and wraps it in a holder that finds its text view once, and onBindViewHolder copies the
 * string at the bound position into that holder.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

/**
 * Adapter for displaying printer connection instructions.
 */
class InstructionAdapter(
    private val instructions: List<String>
) : RecyclerView.Adapter<InstructionAdapter.InstructionViewHolder>() {

    inner class InstructionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        /**
         * Looked up once per holder; if the row has no view with this id, the reference stays null
         * and setInstruction does nothing.
         */
        private var textView : TextView? =  view?.findViewById(R.id.instructionContent)

        fun setInstruction(s: String) {
            textView?.text = s
        }
    }

    override fun getItemCount(): Int {
        return instructions.size
    }

    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        // When the position is invalid or out of range, the holder is left unchanged and keeps
        // whatever text it last showed.
        if (position == RecyclerView.NO_POSITION) return
        // For a list of 3, positions 0 to 2 pass the size check; position 3 makes the block yield
        // null and the elvis returns.
        val instruction = instructions?.size?.let {
            if (it  > position) {
                instructions?.get(position)
            } else null
        } ?: return
        holder.setInstruction(instruction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.row_printer_connection_instruction,
            parent,
            false
        )
        return InstructionViewHolder(view)
    }

}
