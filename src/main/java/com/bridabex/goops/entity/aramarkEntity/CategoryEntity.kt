/*
 * Forms a category tree: each node holds an optional id and name, child categories of the same
 * type and its ItemEntity items, and every field is mutable and may be null.
 */
package com.bridabex.goops.entity.aramarkEntity

import com.bridabex.goops.entity.ItemEntity

import java.util.ArrayList

class CategoryEntity(
    categoryId: Int?,
    category: String?,
    subCategories: ArrayList<CategoryEntity>?,
    items: ArrayList<ItemEntity>?
) {
    var categoryId: Int? = categoryId
    var category: String? = category
    var subCategories: ArrayList<CategoryEntity>? = subCategories
    var items: ArrayList<ItemEntity>? = items
}
