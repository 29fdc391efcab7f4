/*
 * Contract for components that can be told to refresh through reload.
 */
package app.nome.ui

interface Reloadable {
    fun reload()
}
