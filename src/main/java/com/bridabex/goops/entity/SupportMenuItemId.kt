/*
 * Names the two support actions that a SupportMenuItem can stand for.
 */
package com.bridabex.goops.entity

enum class SupportMenuItemId {
    SEND_EMAIL_TO_SUPPORT,
    CHAT_WITH_SUPPORT
}
