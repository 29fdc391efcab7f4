/*
 * Sums entry weights as a Float.
 */
package app.util4

private fun sumElements(list: List<ManagedList.Entry>): Float {
    // Needed because reduce throws on an empty list.
    if (list.isEmpty()) {
        return 0f
    }
    return list.map { e -> e.weight() }.reduce { acc, weight -> acc + weight }
}

fun sum(list: List<ManagedList.Entry>): Float{
    return sumElements(list)
}
