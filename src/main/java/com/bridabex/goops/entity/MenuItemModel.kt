/*
 * Menu entry with an Int icon and a name; enabled, unselected, order zero by default.
 */
package com.bridabex.goops.entity

class MenuItemModel(
    var icon: Int,
    var name: String,
    var id: Int? = null,
    var enabled: Boolean? = true,
    var badgeCount: Int = 0,
    var isSelected: Boolean = false,
    var menuOrder: Int = 0
) {}
