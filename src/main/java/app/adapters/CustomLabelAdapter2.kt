/*
 * Shows canvas-style entries followed by text-style entries in one list, with each row showing a
 * tinted drawable looked up by name and enabled or disabled from its model, and reports taps to a
 * listener. getItemViewType picks the row kind from the position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder branches on the holder class. Positions below the canvas
 * list size map straight to canvas entries; later positions are shifted by that size into the text
 * list.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.customlabel.CanvasStylingModel
import com.bridabex.goops.entity.customlabel.TextStylingModel
import com.bridabex.subops.R

class CustomLabelAdapter2(
    private val context: Context,
    private val canvasStyles: ArrayList<CanvasStylingModel>?,
    private val textStyles: ArrayList<TextStylingModel>?,
    private val listener: CustomLabelAdapter2.CustomLabelListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as empty; for example, 3 canvas styles and 4 text styles give 7 rows.
     */
    override fun getItemCount(): Int = (canvasStyles?.size ?: 0) + (textStyles?.size ?: 0)

    /**
     * Canvas styles fill positions 0 up to the canvas size, so with 3 canvas entries position 3 is
     * the first text style.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < (canvasStyles?.size ?: 0)) VIEW_TYPE_CANVAS_STYLE else VIEW_TYPE_TEXT_STYLE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CanvasStylingViewHolder -> {
                // Canvas rows come first, so the adapter position indexes the canvas list
                // directly.
                val model = canvasStyles?.get(position)
                holder.itemView.findViewById<TextView>(R.id.canvasStyleName).text = model?.name
                // The icon resource is resolved at runtime from the model's image name among this
                // package's drawables.
                holder.itemView.findViewById<ImageView>(R.id.canvasStyleIcon).setImageResource(
                    context.resources.getIdentifier(model?.image, "drawable", context.packageName)
                )
                // The tint comes from a color state list, so the icon colour follows the enabled
                // state set just below.
                holder.itemView.findViewById<ImageView>(R.id.canvasStyleIcon).imageTintList =
                    ContextCompat.getColorStateList(context, R.color.custom_labels_toolbar_state_list)
                // A null model leaves the row disabled.
                holder.itemView.isEnabled = model?.enabled ?: false
                holder.itemView.findViewById<ImageView>(R.id.canvasStyleIcon).isEnabled = model?.enabled ?: false
                holder.itemView.setOnClickListener {
                    // Passes the row view and the model's id to the listener, not the adapter
                    // position.
                    listener.onCanvasStyleSelected(holder.itemView, model?.id)
                }
            }
            is TextStylingViewHolder -> {
                // Subtracts the canvas count; for example, with 3 canvas styles, position 5 reads
                // text style index 2.
                val model = textStyles?.get(position - (canvasStyles?.size ?: 0))
                holder.itemView.findViewById<ImageView>(R.id.textStyleIcon).setImageResource(
                    context.resources.getIdentifier(model?.image, "drawable", context.packageName)
                )
                holder.itemView.findViewById<ImageView>(R.id.textStyleIcon).imageTintList =
                    ContextCompat.getColorStateList(context, R.color.custom_labels_toolbar_state_list)
                holder.itemView.isEnabled = model?.enabled ?: false
                holder.itemView.findViewById<ImageView>(R.id.textStyleIcon).isEnabled = model?.enabled ?: false
                holder.itemView.setOnClickListener {
                    // Text-style taps report only the model's id.
                    listener.onTextStyleSelected(model?.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_CANVAS_STYLE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_custom_label_canvas_styling, parent, false
                )
                CanvasStylingViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_custom_label_text_styling, parent, false
                )
                TextStylingViewHolder(view)
            }
        }

    /**
     * The holders keep no view references, so each bind looks its views up again.
     */
    inner class CanvasStylingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class TextStylingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The Int argument of both callbacks is the tapped model's id and may be null.
     */
    interface CustomLabelListener {
        fun onCanvasStyleSelected(view: View, position: Int?)
        fun onTextStyleSelected(position: Int?)
    }

    /**
     * Shared by getItemViewType and onCreateViewHolder to tell the two row kinds apart.
     */
    companion object {
        private const val VIEW_TYPE_CANVAS_STYLE = 0
        private const val VIEW_TYPE_TEXT_STYLE = 1
    }
}
