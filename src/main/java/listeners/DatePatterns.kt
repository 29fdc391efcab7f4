package listeners

/**
 * Told by ExpandableLinearLayout when its expanded state is set.
 */
interface DatePatterns {
    fun onExpandedChanged(expanded: Boolean)
}
