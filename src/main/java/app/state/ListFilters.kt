package app.state

// Items for which the predicate returns null are skipped.
internal fun <T> filterList(collection: List<T>, predicate: (T) -> Boolean?): List<T> = mutableListOf<T>().apply {
    collection.forEach {
        // Input order is kept, and an empty input gives an empty list.
        if (predicate(it) == true) {
            add(it)
        }
    }
}
