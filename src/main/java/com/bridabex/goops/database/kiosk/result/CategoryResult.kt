/*
 * Holds a category with its colour and bold, italic and underline settings and an order that
 * defaults to 1, and returns one fixed layout resource through LayoutProvider.
 */
package com.bridabex.goops.database.kiosk.result

import com.bridabex.goops.database.kiosk.NomeCategory
import com.bridabex.subops.R
import ui.tree.LayoutProvider

data class CategoryResult(
    var category: NomeCategory? = null,
    var bgColor: String? = null,
    var txtColor: String? = null,
    var isBold: Boolean? = null,
    var isItalic: Boolean? = null,
    var isUnderline: Boolean? = null,
    var order: Int = 1
): LayoutProvider {
    var isParent: Boolean = false

    override val layoutId: Int
        get() = R.layout.category_node_layout
}
