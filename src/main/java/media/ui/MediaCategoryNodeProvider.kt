/*
 * Binds one row of a media tree to either a media category or a single media item, filling in its
 * label and, for categories, the circle image. Selection lives in two mutable fields,
 * selectedPosition and selectedId, which bindNode checks on every bind, so a caller changes them
 * and then rebinds rows to move the highlight. Colours for the divider, background, label and
 * arrow come from the context and depend on selection, the darkTheme flag and fromMediaModule. The
 * node's expansion state turns the circle, and its leaf status picks between circle and arrow and
 * between bold and normal text.
 */
package media.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory
import com.bridabex.subops.R
import ui.tree.TreeAdapter
import ui.tree.TreeNode

class MediaCategoryNodeProvider(private val context: Context?, private val darkTheme: Boolean,
                                private val fromMediaModule: Boolean = false) : TreeAdapter<MediaCategoryNodeProvider.MediaCategoryViewHolder>() {
    /**
     * Row position that counts as selected; it starts at the first row.
     */
    var selectedPosition = 0
    /**
     * Id that counts as selected whatever the position; while it is null it also matches every row
     * whose content yields a null id.
     */
    var selectedId: String? = null

    override fun bindNode(holder: MediaCategoryViewHolder, position: Int, node: TreeNode<*>?) {

          // Resolves the id used for selection: a category's id, a media item's id, or null for
          // any other content or a null node. Only category rows get the circle image set here.
          val nodeId: String? =  when {
                (node?.getContent() is NomeMediaCategory) -> {
                    val category = node.getContent() as? NomeMediaCategory
                    holder.itemView.findViewById<TextView>(R.id.textViewLabel).text = category?.name
                    holder.itemView.findViewById<ImageView>(R.id.imageViewCircle).setImageResource(R.drawable.expand_checklist_circle_button)
                    category?.id
                }
                (node?.getContent() is NomeMedia) -> {
                    val media = node.getContent() as? NomeMedia
                    holder.itemView.findViewById<TextView>(R.id.textViewLabel).text = media?.name
                    media?.id
                }
                else -> {
                    null
                }
            }

            // With a null context no colours are applied, but the rotation, visibility and
            // typeface below are still set.
            context?.let {
                // Divider colour depends only on fromMediaModule, not on the theme or the
                // selection.
                holder.itemView.findViewById<View>(R.id.viewDivider).setBackgroundColor(
                        ContextCompat.getColor(it, if (fromMediaModule) R.color.grey_separator else R.color.media_category_separator))

                // A row is highlighted when it sits at the selected position or carries the selected id
                if (holder.adapterPosition == selectedPosition || selectedId == nodeId){
                    holder.itemView.findViewById<LinearLayout>(R.id.linearLayoutCategory)?.setBackgroundColor(
                            ContextCompat.getColor(it, R.color.media_category_background_selected))
                    holder.itemView.findViewById<TextView>(R.id.textViewLabel)?.setTextColor(
                            ContextCompat.getColor(it, R.color.white))
                    holder.itemView.findViewById<ImageView>(R.id.imageViewRightArrow).setColorFilter(
                            PorterDuffColorFilter(
                                    ContextCompat.getColor(it, R.color.white),
                                    PorterDuff.Mode.SRC_IN
                            ))
                }
                else {
                    // Unselected rows are coloured by theme: dark sets white text on a black
                    // category layout, while light tints the arrow and sets black text on a white
                    // item view.
                    if (darkTheme) {
                        holder.itemView.findViewById<TextView>(R.id.textViewLabel)?.setTextColor(
                                ContextCompat.getColor(it, R.color.white))
                        holder.itemView.findViewById<LinearLayout>(R.id.linearLayoutCategory)?.setBackgroundColor(
                                ContextCompat.getColor(it, R.color.black))
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.imageViewRightArrow).setColorFilter(
                                PorterDuffColorFilter(
                                        ContextCompat.getColor(it, R.color.media_right_arrow_tint_color),
                                        PorterDuff.Mode.SRC_IN
                                ))
                        holder.itemView.findViewById<TextView>(R.id.textViewLabel)?.setTextColor(
                                ContextCompat.getColor(it, R.color.black))
                        holder.itemView.setBackgroundColor(
                                ContextCompat.getColor(it, R.color.white))
                    }
                }
            }

            // Expanded nodes turn the circle 90 degrees; collapsed or null nodes set it back to 0.
            val rotation = if (node?.isExpanded() == true) 90.0f else 0.0f

            holder.itemView.findViewById<ImageView>(R.id.imageViewCircle).rotation = rotation

            // Only a node that reports itself as non-leaf takes this branch, so a null node gets
            // leaf styling. INVISIBLE keeps the hidden image's layout space.
            if (node?.isLeaf() == false){
                holder.itemView.findViewById<ImageView>(R.id.imageViewCircle).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.imageViewRightArrow).visibility = View.INVISIBLE
                holder.itemView.findViewById<TextView>(R.id.textViewLabel).setTypeface(null,Typeface.BOLD)
            }
            else {
                holder.itemView.findViewById<ImageView>(R.id.imageViewCircle).visibility = View.INVISIBLE
                holder.itemView.findViewById<ImageView>(R.id.imageViewRightArrow).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.textViewLabel).setTypeface(null,Typeface.NORMAL)
            }
    }

    /**
     * Wraps each inflated row without extra setup; bindNode looks up the child views on every
     * bind.
     */
    override fun createViewHolder(itemView: View): MediaCategoryViewHolder {
        return MediaCategoryViewHolder(itemView)
    }

    /**
     * Layout inflated for every row; it has to contain the label, circle, arrow, divider and
     * category layout ids that bindNode looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.media_category_node_layout
    }

    inner class MediaCategoryViewHolder(rootView: View) : TreeAdapter.RootViewHolder(rootView)
}
