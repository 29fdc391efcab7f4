/*
 * Shows each TemplateWithFiles as a row with its localized name, an image loaded by Picasso and
 * its duration in whole minutes. setItems replaces the list and redraws everything. A tap wraps
 * that row's timerTemplate in a Select event for eventHandler, leaving any change of state to
 * whatever handles the event.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.TimerTemplateListViewModel
import com.bridabex.goops.entity.TemplateWithFiles
import com.bridabex.subops.R
import com.squareup.picasso.Picasso

/**
 * The templates a timer can be started from. Tapping a row hands a Select event to eventHandler;
 * the adapter changes no template itself.
 */
class TimerTemplateAdapter(
    private val context: Context,
    private val eventHandler: (TimerTemplateListViewModel.TimerTemplateEvent) -> Unit
) : RecyclerView.Adapter<TimerTemplateAdapter.TemplateViewHolder>() {

    /**
     * Empty until setItems is first called, so the list starts with no rows.
     */
    private var templates: List<TemplateWithFiles> = emptyList()

    fun setItems(items: List<TemplateWithFiles>) {
        templates = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
        TemplateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_timer_template, parent, false))

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(templates[position])
    }

    inner class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TemplateWithFiles) {
            itemView.findViewById<TextView>(R.id.templateName).text = item.timerTemplate.templateNameLocalized
            val image = itemView.findViewById<ImageView>(R.id.templateImage)
            // With no URL the generic timer picture is loaded directly; with one, the same picture
            // shows while loading and if the load fails.
            if (item.imageUrl.isNullOrEmpty()) {
                Picasso.get().load(R.drawable.timer_generic).into(image)
            } else {
                Picasso.get().load(item.imageUrl).placeholder(R.drawable.timer_generic).error(R.drawable.timer_generic).into(image)
            }
            // duration is in seconds; leftover seconds are dropped
            val minutes = item.timerTemplate.duration / 60
            // With integer division, a 150-second template shows 2 minutes, and one under 60
            // seconds shows 0, with the plural form picked for 0.
            itemView.findViewById<TextView>(R.id.templateDuration).text =
                context.resources.getQuantityString(R.plurals.number_minutes, minutes, minutes)
            // The listener captures the item from this bind; rebinding a recycled holder replaces
            // it.
            itemView.setOnClickListener {
                eventHandler(TimerTemplateListViewModel.TimerTemplateEvent.Select(item.timerTemplate))
            }
        }
    }
}
