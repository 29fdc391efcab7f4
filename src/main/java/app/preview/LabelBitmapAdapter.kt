/*
 * Holds its own list of labels: setItems replaces its contents, and selectBitmap sets isSelected
 * true only on entries equal to the given label before a full redraw. Each thumbnail is a square
 * ImageView built in code, and its click reports the holder's current position and label.
 */
package app.preview

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.printer.PrinterResult.LabelBitmap

/**
 * The row of label thumbnails under the label preview: tapping one selects it (framed) and tells
 * the listener, which shows it large.
 */
class LabelBitmapAdapter : RecyclerView.Adapter<LabelBitmapAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(pos: Int, bitmap: LabelBitmap)
    }

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private val items = ArrayList<LabelBitmap>()
    private var listener: ItemClickListener? = null

    fun setItems(bitmaps: List<LabelBitmap>) {
        items.clear()
        items.addAll(bitmaps)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    /** Frames the given label's thumbnail and no other; null clears the selection. */
    fun selectBitmap(bitmap: LabelBitmap?) {
        items.forEach { it.isSelected = it == bitmap }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The size is 96 dp in pixels. At density 2.0 the square is 192 px, and the padding (size
        // / 16) is 12 px.
        val size = (parent.resources.displayMetrics.density * 96).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        val pad = size / 16
        image.setPadding(pad, pad, pad, pad)
        return ViewHolder(image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.imageView.setImageBitmap(item.bitmap)
        holder.imageView.contentDescription = item.displayName
        // A selected thumbnail gets a green background, which shows through the padding as a
        // frame.
        holder.imageView.setBackgroundColor(if (item.isSelected) Color.rgb(0, 140, 21) else Color.TRANSPARENT)
        holder.imageView.setOnClickListener {
            // The position is read at click time, not at bind time, so a moved row reports where
            // it is now. NO_POSITION, for a row being removed, is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onItemClick(pos, items[pos])
        }
    }

    override fun getItemCount(): Int = items.size
}
