package ui.tree

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses create the holder and bind each node; getLayoutId() names the row layout, matched
 * against a node content's LayoutProvider.layoutId by TreeViewAdapter.
 */
abstract class TreeAdapter<VH: RecyclerView.ViewHolder> {

    abstract fun getLayoutId(): Int

    abstract fun createViewHolder(itemView: View): VH
    abstract fun bindNode(holder: VH, position: Int, node: TreeNode<*>?)

    open class RootViewHolder(rootView: View): RecyclerView.ViewHolder(rootView)
}
