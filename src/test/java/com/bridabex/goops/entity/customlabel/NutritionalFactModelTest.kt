/*
 * Checks how NutritionalFactModel.roundValues rewrites the text, and under some keys the
 * percentage, of one or two Values according to the fact's key. Each case builds a model through
 * rounded, rounds it and compares what is left afterwards.
 */
package com.bridabex.goops.entity.customlabel

import org.junit.Assert.assertEquals
import org.junit.Test

/** Rounding of the values printed on a nutrition label, by the fact's key. */
class NutritionalFactModelTest {

    /**
     * Gives the first value a percentage of 12.6 and an optional second value 3.4, rounds them,
     * and returns the values that are not null, first value first.
     */
    private fun rounded(key: String?, vararg values: String): List<Value> {
        val model = NutritionalFactModel(key, value1 = Value(values[0], 12.6f), value2 = values.getOrNull(1)?.let { Value(it, 3.4f) })
        model.roundValues()
        return listOfNotNull(model.value1, model.value2)
    }

    @Test
    fun wholeNumberFactsShowZeroLessThanOneOrTheNearestWhole() {
        val key = "5C1F140D-938E-4958-8735-CCCEA24B4378"
        assertEquals("0", rounded(key, "0.4")[0].value)
        assertEquals("<1", rounded(key, "0.7")[0].value)
        // 12.5 goes up to 13 and 3.49 down to 3, and the percentages 12.6 and 3.4 become 13 and 3.
        val both = rounded(key, "12.5", "3.49")
        assertEquals(listOf("13", "3"), both.map { it.value })
        assertEquals(listOf(13f, 3f), both.map { it.percentage })
    }

    @Test
    fun stepsOfFiveAndOfAHalf() {
        val fives = "63CB620E-F86E-489F-9069-9F60050B2CE2"
        // Under this key 1.9 shows 0, 5 shows <5, and 23 goes to the nearest five, 25.
        assertEquals(listOf("0", "<5", "25"), listOf("1.9", "5", "23").map { rounded(fives, it)[0].value })
        val halves = "_keyMonounsaturatedFat"
        // Under this key 0.5 shows 0, 2.3 goes to 2.5, and 7.6 goes to the whole number 8.
        assertEquals(listOf("0", "2.5", "8"), listOf("0.5", "2.3", "7.6").map { rounded(halves, it)[0].value })
    }

    @Test
    fun unroundedAndUnknownFactsAndTextThatIsNoNumber() {
        // This key keeps the number but writes it back as a float, so 12 becomes 12.0.
        assertEquals("12.0", rounded("FD3AE764-8630-4D64-ACDA-8123D331096F", "12")[0].value)
        val unknown = rounded("no-such-key", "12.34")[0]
        assertEquals("12.34", unknown.value)
        // An unknown key leaves both the value text and the percentage as they were.
        assertEquals(12.6f, unknown.percentage)
        assertEquals("n/a", rounded("5C1F140D-938E-4958-8735-CCCEA24B4378", "n/a")[0].value)
        assertEquals("0.4", rounded(null, "0.4")[0].value)
    }
}
