/*
 * Receives the whole set of checked filter names after each toggle.
 */
package app.timerdialog

interface FilterChangeListener {
    fun onFiltersChanged(selectedFilters: Set<String>)
}
