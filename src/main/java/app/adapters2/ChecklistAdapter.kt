/*
 * Binds a list of checklist steps to checkable rows in a RecyclerView, showing each step's
 * description, duration label and a filled or empty check icon, and passes row taps to the
 * supplied listener. Completion is not read from the step objects but from the separate
 * completedSteps string, where the step at position p is marked by the character at index 2p.
 */
package app.adapters2

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.checklist.AssignmentUtils
import app.util4.BrandFlags
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.subops.R

/**
 * The order of steps must match the completedSteps encoding, because both are indexed by the same
 * adapter position; completedSteps may be null, and then every step shows as not completed.
 */
class ChecklistAdapter(private val steps: ArrayList<TaskStepMetaExec>,
                       private val completedSteps: String?,
                       private val context: Context?,
                       private var onStepClicked: OnStepClickListener)
    : RecyclerView.Adapter<ChecklistAdapter.ChecklistViewHolder>() {




    /**
     * Interface for handling step clicks
     */
    interface OnStepClickListener {
        fun onStepClicked(step: TaskStepMetaExec, position: Int)
    }

    class ChecklistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var stepLayout: ConstraintLayout = view.findViewById(R.id.stepItem)
        val descriptionView: TextView = view.findViewById(R.id.toDoDescription)
        val durationView: TextView = view.findViewById(R.id.toDoDuration)
        val checkboxIcon: ImageView = view.findViewById(R.id.checkboxIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.todo_list_item_checkable, parent, false)
        return ChecklistViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        val step = steps[position]
        
        // Set description
        holder.descriptionView.text = step.desc?.let { AssignmentUtils.formatText(it) }
        
        // Set duration
        holder.durationView.text = context?.let {
            it.getString(
                R.string.step_duration_label,
                step.durationInMinutes.toString()
            )
        }
        
        // Set checkbox icon based on completed steps; each step takes two characters
        val index = position * 2
        // A null string, or an index 2p past its end, falls back to "0". Example: with "1,0,1",
        // position 2 reads index 4, which is '1', so the row is checked; position 3 reads index 6,
        // past length 5, so it is unchecked.
        val stepState = if (index < (completedSteps?.length ?: 0)) completedSteps?.get(index).toString() else "0"
        val isStepCompleted = stepState == "1"
        if (isStepCompleted) {
            holder.checkboxIcon.setImageResource(R.drawable.ic_ok_filled_checklist)
        } else {
            holder.checkboxIcon.setImageResource(R.drawable.ic_ok_checklist)
        }

        // Apply iOS accent color if enabled
        if (BrandFlags.isGoopsEnabled()) {
            // The accent tint is applied only when the brand flag is on and a context exists;
            // otherwise the icon keeps the tint set by its layout.
            context?.let { ctx ->
                ImageViewCompat.setImageTintList(holder.checkboxIcon, ColorStateList
                    .valueOf(ContextCompat.getColor(ctx, R.color.checklist_iOS_accent)))
            }
        }
        
        // Set click listener for the step layout
        holder.stepLayout.setOnClickListener {
            // Reports the step at the position this row was bound with, and passes that same
            // position as the second argument.
            onStepClicked.onStepClicked(steps[position], position)
        }
    }

    override fun getItemCount(): Int = steps.size
}
