/*
 * Pairs a size string with an id; toString returns only the size.
 */
package app.adapters

open class SizeAndId(size: String, id: String) {

    val size: String
    val id: String

    init {
        this.size = size
        this.id = id
    }

    override fun toString(): String {
        return size
    }

}
