/*
 * Shows a fixed list of instruction strings in a RecyclerView, one text row each. Each holder
 * finds its text view once at creation, and binding only sets that view's text.
 */
package app.scale.db

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

class InstructionAdapter(
  private val instructions: List<String>
) : RecyclerView.Adapter<InstructionAdapter.InstructionViewHolder>() {

  inner class InstructionViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private var contentView: TextView? = null

    init {
      contentView = view.findViewById(R.id.instructionContent)
    }

    fun bind(instruction: String) {
      contentView?.text = instruction
    }
  }

  override fun getItemCount(): Int {
    return instructions.size
  }

  override fun onBindViewHolder(
    holder: InstructionViewHolder,
    position: Int
  ) {
    // Positions outside the list leave the row unchanged instead of throwing on the index.
    if (position == RecyclerView.NO_POSITION || instructions.size <= position) return

    holder.bind(instructions[position])
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): InstructionViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.row_scale_connection_instruction, parent, false)
    return InstructionViewHolder(view)
  }
}
