/*
 * The shown rows are a depth-first flattening of the roots, rebuilt on construction and after each
 * toggle. A row's view type is its binder's layout id, and onCreateViewHolder inflates that id
 * directly. A tap looks up the holder's current position and asks both listeners every time.
 */
package ui.tree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a tree: shows the root nodes and the children of expanded nodes, each
 * row inflated and bound by the TreeAdapter whose layout id the node's content names (the first
 * one otherwise). A tap goes to the listener; unless it returns true, a parent node toggles.
 */
class TreeViewAdapter(roots: List<TreeNode<*>>, private val binders: List<TreeAdapter<*>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface NodeClickListener {
        fun onNodeClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder): Boolean
        fun onExpandChanged(isExpanded: Boolean, holder: RecyclerView.ViewHolder)
    }

    interface TreeNodeListener {
        fun onNodeSelected(node: TreeNode<*>?, holder: RecyclerView.ViewHolder): Boolean
        fun onNodeToggled(expand: Boolean, holder: RecyclerView.ViewHolder)
    }

    /**
     * Copies the given roots, so later changes to the caller's list leave the top level unchanged.
     */
    private val roots = ArrayList<TreeNode<*>>(roots)
    /** The rows shown, in order. */
    val nodes = ArrayList<TreeNode<*>>()
    private var nodeClickListener: NodeClickListener? = null
    private var nodeListener: TreeNodeListener? = null

    /**
     * The rows must exist before RecyclerView first asks for the item count.
     */
    init {
        refreshRows()
    }

    fun setNodeClickListener(listener: NodeClickListener?) {
        nodeClickListener = listener
    }

    fun setNodeListener(listener: TreeNodeListener?) {
        nodeListener = listener
    }

    private fun refreshRows() {
        nodes.clear()
        roots.forEach { addVisible(it) }
    }

    /**
     * Pre-order: with R expanded over A (expanded, child A1) and B, the rows are R, A, A1, B;
     * collapsing A gives R, A, B, while A1 keeps its own flag.
     */
    private fun addVisible(node: TreeNode<*>) {
        nodes.add(node)
        if (node.isExpanded) node.children.forEach { addVisible(it) }
    }

    private fun binderFor(node: TreeNode<*>): TreeAdapter<*> {
        val layoutId = (node.content as? LayoutProvider)?.layoutId
        // Content that is not a LayoutProvider, or whose id matches no binder, falls back to the
        // first binder; an empty binder list makes first() throw.
        return binders.firstOrNull { it.getLayoutId() == layoutId } ?: binders.first()
    }

    override fun getItemCount() = nodes.size

    override fun getItemViewType(position: Int) = binderFor(nodes[position]).getLayoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = binders.firstOrNull { it.getLayoutId() == viewType } ?: binders.first()
        return binder.createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val node = nodes[position]
        @Suppress("UNCHECKED_CAST")
        (binderFor(node) as TreeAdapter<RecyclerView.ViewHolder>).bindNode(holder, position, node)
        holder.itemView.setOnClickListener {
            // While layout changes are pending the position can be NO_POSITION, and such a tap is
            // ignored.
            val at = holder.adapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            val clicked = nodes[at]
            // Non-short-circuit or: both listeners hear every tap, even when the first one handled
            // it.
            val handled = (nodeClickListener?.onNodeClick(clicked, holder) == true) or
                    (nodeListener?.onNodeSelected(clicked, holder) == true)
            if (!handled && !clicked.isLeaf) {
                clicked.toggle()
                refreshRows()
                // A whole subtree can appear or vanish at once, so every row is rebound.
                notifyDataSetChanged()
            }
        }
    }
}
