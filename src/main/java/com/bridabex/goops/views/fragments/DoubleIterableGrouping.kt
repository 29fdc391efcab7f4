package com.bridabex.goops.views.fragments

// Groups the values of the iterable by their own double value.
class DoubleIterableGrouping(
    private val iterable: Iterable<Double>,
) : Grouping<Double, Double> {
    override fun sourceIterator(): Iterator<Double> {
        return iterable.iterator()
    }

    /**
     * Each element is its own key, so eachCount on 1.0, 1.0, 2.0 gives {1.0=2, 2.0=1}.
     */
    override fun keyOf(element: Double): Double {
        return element
    }
}
