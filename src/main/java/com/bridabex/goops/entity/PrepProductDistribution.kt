/*
 * Treats the slot list as circular: each slot flagged existsInPrep heads a group that takes in the
 * unflagged slots after it. percentage resolves a time to its group's head and returns the group's
 * summed percentage.
 */
package com.bridabex.goops.entity

class PrepProductDistribution {
    var distribution: ArrayList<PrepDistribution>? = ArrayList()


    /**
     * Starts at the slot with the same prepTime and adds each next slot until one is flagged,
     * wrapping to index 0. For example, [A 10 in, B 20 out, C 30 in, D 40 out] gives 30 from A and
     * 70 from C.
     */
    private fun totalPercentages(fromDistribution: PrepDistribution?): Double {

        var totalPercentages = 0.0
        var next = false
        var prepIndex = distribution?.indexOfFirst { it.prepTime == fromDistribution?.prepTime } ?: 0

        while (!next) {
            totalPercentages += distribution?.get(prepIndex)?.percentage ?: 0.0

            prepIndex++
            if (prepIndex < (distribution?.size ?: 0)) {
                next = distribution?.get(prepIndex)?.existsInPrep ?: false
            } else {
                //reset
                prepIndex = 0
                next = distribution?.get(prepIndex)?.existsInPrep ?: false
            }
        }
        return totalPercentages
    }

    /**
     * An unknown time falls back to index 0.
     */
    fun percentage(time: Long): Double {

        val indexOfFirst = distribution?.indexOfFirst { it.prepTime == time }?.takeIf { it >= 0 } ?: 0
        val toDistributor = distribution?.get(indexOfFirst)
        val existsInPrep = toDistributor?.existsInPrep == true

        return if (existsInPrep) {

            totalPercentages(toDistributor)

        } else {
            //find valid distribution
            //check lap times
            var afterLap = distribution?.let { distribution ->
                val pDistribution = distribution.slice(indexOfFirst downTo 0)
                pDistribution?.firstOrNull { it.existsInPrep == true }
            }
            if (afterLap == null) {
                afterLap = distribution?.let { distribution ->
                    val pDistribution = distribution.slice((distribution.size - 1) downTo indexOfFirst)
                    pDistribution?.firstOrNull { it.existsInPrep == true }
                }
            }
            totalPercentages(afterLap)

        }

    }
}
