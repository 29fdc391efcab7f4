/*
 * Supplies style strings by code, plus fixed title, subtitle, footer and label text.
 */
package app.user

interface StyleProvider {
    fun getStyle(styleCode: String): String
    val title: String
    val subtitle: String
    val footer: String
    val label: String
}
