/*
 * Shows the quick start cards from a nullable list and reports taps on enabled cards to a
 * QuickStartListener. Each bind rewires the click and then sets the divider, texts, optional
 * session counts, error message, action button and completed icon. Both the shown and the hidden
 * state are set every time, because cards are recycled. The button's look depends on the item's
 * isEnabled flag together with RolePermissionChecker.hasFullAccess(). A disabled card seen by a
 * user without full access also gets a lock mark added to its button text.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.QuickStartItem
import com.bridabex.goops.subventory.services.HtmlReportBuilder
import com.bridabex.subops.R
import app.prepping.RolePermissionChecker
import app.util2.Utilities

class QuickStartAdapter(
    private val context: Context,
    private val items: ArrayList<QuickStartItem>?,
    private val listener: QuickStartListener,
) : RecyclerView.Adapter<QuickStartAdapter.QuickStartViewHolder>() {

    interface QuickStartListener {
        fun onQuickStartItemSelected(item: QuickStartItem?)
    }

    /**
     * Holds no fields; every view is found through itemView on each bind.
     */
    inner class QuickStartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only isEnabled == true passes the tap on; a false or null isEnabled does nothing.
     */
    private fun onItemClick(position: Int) {
        if (items?.get(position)?.isEnabled == true) {
            listener.onQuickStartItemSelected(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: QuickStartViewHolder, position: Int) {
        // Each bind replaces the click listener, so the handler always carries the position this
        // card was last bound to.
        holder.itemView.setOnClickListener {
            onItemClick(position)
        }
        // The last row has no divider below it
        if (position == itemCount - 1) {
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            // Restores the divider on a recycled card that was previously bound as the last row.
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
        }

        val item = items?.get(position) ?: return

        holder.itemView.findViewById<TextView>(R.id.titleTextView).text = item.title
        holder.itemView.findViewById<TextView>(R.id.descriptionTextView).text = item.description
        // A null titleImage leaves whatever image the view already showed.
        item.titleImage?.let {
            holder.itemView.findViewById<ImageView>(R.id.titleImageView)
                .setImageResource(it)
        }
        // -1 marks a count that is not shown; any other value, including 0, is rendered as a
        // colored HTML prefix, the number and the localized prepping-sessions label.
        if (item.preppingSessions == -1) {
            holder.itemView.findViewById<TextView>(R.id.sessionsHeaderTextView).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.preppingSessionsTextView).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.sessionsHeaderTextView).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.preppingSessionsTextView).text = Utilities.fromHtml("<font color='#8bcd32'>&#8226;</font> ${item.preppingSessions} ${context.getString(R.string.prepping_sessions)}")
            holder.itemView.findViewById<TextView>(R.id.preppingSessionsTextView).visibility = View.VISIBLE
        }
        // This block runs after the prepping one, so it decides sessionsHeaderTextView last:
        // prepping 3 with thawing -1 leaves the header hidden, and prepping -1 with thawing 2
        // leaves it shown.
        if (item.thawingSessions == -1) {
            holder.itemView.findViewById<TextView>(R.id.sessionsHeaderTextView).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.thawingSessionsTextView).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.sessionsHeaderTextView).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.thawingSessionsTextView).text = Utilities.fromHtml("<font color='#8bcd32'>&#8226;</font> ${item.thawingSessions} ${context.getString(R.string.thawing_sessions)}")
            holder.itemView.findViewById<TextView>(R.id.thawingSessionsTextView).visibility = View.VISIBLE
        }
        if (item.errorMessage != null) {
            holder.itemView.findViewById<TextView>(R.id.errorMessageTextView).text = item.errorMessage
            holder.itemView.findViewById<TextView>(R.id.errorMessageTextView).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.errorMessageTextView).visibility = View.GONE
        }

        // The plain button text is set first, so a recycled card loses any lock mark added further
        // down.
        holder.itemView.findViewById<TextView>(R.id.actionButton).text = item.buttonText

        // A null isEnabled skips this whole block, leaving the button background as the layout or
        // the recycled card had it.
        context?.let { context ->
            item.isEnabled?.let { isEnabled ->
                if (isEnabled) {
                    // Enabled cards are green only for users with full access and grey otherwise;
                    // the tap still goes through in both cases, since onItemClick checks isEnabled
                    // alone.
                    if (RolePermissionChecker.hasFullAccess()) {
                        holder.itemView.findViewById<TextView>(R.id.actionButton)
                            .background = context.getDrawable(R.drawable.rounded_green_corner_background)
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.actionButton)
                            .background = context.getDrawable(R.drawable.rounded_grey_corner_background)

                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.actionButton)
                        .background = context.getDrawable(R.drawable.rounded_grey_corner_background)
                    // Disabled cards are always grey, and the lock mark from
                    // HtmlReportBuilder.lockEmoji() is appended only when the user lacks full
                    // access.
                    if (!RolePermissionChecker.hasFullAccess()) {
                        holder.itemView.findViewById<TextView>(R.id.actionButton).text = item.buttonText
                        holder.itemView.findViewById<TextView>(R.id.actionButton).text = "${item.buttonText} ${HtmlReportBuilder.lockEmoji()}"
                    }
                }
            }
        }
        // The completed icon is set both ways on each bind so a recycled card does not keep an
        // earlier mark.
        if (item.isCompleted) {
            holder.itemView.findViewById<ImageView>(R.id.completedImageView)
                .visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.completedImageView).visibility = View.GONE
        }
    }

    /**
     * Every card inflates the same row layout, and there is only one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickStartViewHolder {
        return QuickStartViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_quick_start_item, parent, false)
        )
    }
}
