/*
 * Holds one value, a mutable list of children and an expanded flag. addChild links in both
 * directions by setting the child's parent. expand, collapse and toggle only change the flag, so
 * callers must rebuild whatever rows they show.
 */
package ui.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a collapsible tree: its content (read as data, value or content), its children and
 * whether they are shown.
 */
public class TreeNode<T> {
    private final T data;
    private TreeNode<?> parent;
    private final List<TreeNode<?>> children = new ArrayList<>();
    private boolean expanded;

    public TreeNode(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public T getValue() {
        return data;
    }

    public T getContent() {
        return data;
    }

    public TreeNode<?> getParent() {
        return parent;
    }

    /**
     * Returns the live list; children added through it bypass addChild and keep no parent.
     */
    public List<TreeNode<?>> getChildren() {
        return children;
    }

    /**
     * Returns this node rather than the child, so root.addChild(a).addChild(b) gives root two
     * children.
     */
    public TreeNode<T> addChild(TreeNode<?> child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
    }

    public void collapse() {
        expanded = false;
    }

    public boolean toggle() {
        expanded = !expanded;
        return expanded;
    }
}
