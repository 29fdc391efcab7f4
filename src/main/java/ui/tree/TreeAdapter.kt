package ui.tree

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses create the holder and bind each node; the layout id comes from LayoutProvider.
 */
abstract class TreeAdapter<VH: RecyclerView.ViewHolder> : LayoutProvider {

    abstract fun createViewHolder(itemView: View): VH
    abstract fun bindNode(holder: VH, position: Int, node: TreeNode<*>)

    open class RootViewHolder(rootView: View): RecyclerView.ViewHolder(rootView)
}
