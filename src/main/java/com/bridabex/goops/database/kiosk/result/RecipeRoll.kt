/*
 * Groups recipe nodes into all and visible lists kept as separate fields. Equality and hash use id
 * only, so rolls with equal ids match whatever their nodes.
 */
package com.bridabex.goops.database.kiosk.result

import java.util.UUID

class RecipeRoll(
    var id: UUID? = null,
    var rollId: String? = null,
    var allNodes: ArrayList<RecipeNode> = ArrayList(),
    var visibleNodes: ArrayList<RecipeNode> = ArrayList()
) {

    override fun equals(other: Any?): Boolean {
        return if (other is RecipeRoll) {
            other.id == id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
