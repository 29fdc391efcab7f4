/*
 * Pairs a tree node with its view in two private mutable properties.
 */
package ui.tree

import android.view.View

class TreeNodeHolder(
    private var treeNode: TreeNode<*>,
    private var view: View)
