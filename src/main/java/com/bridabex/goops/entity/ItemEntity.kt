package com.bridabex.goops.entity

/**
 * An item of a category of the aramark menu.
 */
class ItemEntity(
    var itemId: Int? = null,
    var item: String? = null
)
