/*
 * Describes one support menu entry: its id, title, icon resource and unread count.
 */
package com.bridabex.goops.entity

class SupportMenuItem constructor(
    val id: SupportMenuItemId,
    val title: String,
    val icon: Int,
    var unreadCount: Int = 0
)
