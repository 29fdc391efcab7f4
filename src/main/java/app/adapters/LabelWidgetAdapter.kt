/*
 * Shows the names of custom label widget models as indented rows and reports each tap to an
 * optional listener, with the model and its position. A null list gives no rows. The indentation
 * level passed to the constructor widens a spacer view in every row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util4.dpToPixelsInt
import com.bridabex.goops.entity.customlabel.CustomLabelWidgetModel
import com.bridabex.subops.R

class LabelWidgetAdapter(
  private val widgetModelsList: ArrayList<CustomLabelWidgetModel>?,
  private val listener: LabelClickListener?,
  private val listIndentationLevel: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.row_custom_label_inner_widget, parent, false)
    return LabelViewHolder(view)
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    (holder as LabelViewHolder).nameView
      .text = widgetModelsList?.get(position)?.name
    // The handler captures the position from this bind; a tap does nothing when the list or the
    // listener is null.
    holder.itemView.setOnClickListener(View.OnClickListener {
      if (widgetModelsList != null) {
        val selected = widgetModelsList[position] ?: return@OnClickListener
        if (listener != null) {
          listener.onLabelSelected(selected, position)
        }
      }
    })
  }

  override fun getItemCount(): Int {
    return widgetModelsList?.size ?: 0
  }

  inner class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val indentationView: View
    val nameView: TextView

    init {
      indentationView = itemView.findViewById(R.id.view_widget_list_indentation)
      val layoutView = indentationView.layoutParams as? LinearLayout.LayoutParams
      // Each indentation level adds 30 dp before conversion to pixels; e.g. level 2 gives 60 dp.
      // If the spacer's layout params are not LinearLayout params, its width stays as inflated.
      layoutView?.width = (listIndentationLevel * 30).dpToPixelsInt()
      // A new layout is requested so that the changed width takes effect.
      indentationView.requestLayout()
      nameView = itemView.findViewById(R.id.item)
    }
  }

  interface LabelClickListener {
    fun onLabelSelected(
      selected: CustomLabelWidgetModel,
      position: Int
    )
  }
}
