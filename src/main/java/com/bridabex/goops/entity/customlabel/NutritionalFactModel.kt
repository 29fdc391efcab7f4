/*
 * Rounds the value strings and percentages of a model's Value objects in place. roundValues passes
 * the key with value1, then value2, to roundNfValues, which parses each string as a float and
 * picks a rounding rule by matching the key against fixed strings. Keys that match no rule leave
 * both fields untouched. The Value objects are changed rather than copied, so anyone holding them
 * sees the rounded result.
 */
package com.bridabex.goops.entity.customlabel

import rounding.roundToInt as roundFloatToInt

data class NutritionalFactModel(
    var key: String? = null,
    var name: String? = null,
    var value1: Value? = null,
    var value2: Value? = null,
    var uom: Uom? = null
) {
    var factor: Float? = null
    /**
     * Returns nothing and changes value in place; the percentage is read before any write, so each
     * rule rounds the original figure.
     */
    private fun roundNfValues(
        key: String,
        value: Value
    ) {
        // A null or non-numeric string, such as "<1" from an earlier pass, gives null, and then
        // neither the value nor the percentage changes.
        val oldValue = value.value?.toFloatOrNull()
        val oldPercentage = value.percentage
        oldValue?.let {

            // Only the listed keys do anything; any other key falls through with no change.
            @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
            when (key) {
                // below 0.5 = 0; below 1 = <1; otherwise nearest whole number
                "5C1F140D-938E-4958-8735-CCCEA24B4378" -> {
                    if (it < 0.5) value.value = "0"
                    else if (it < 1.0) value.value = "<1"
                    else if (it >= 1.0) value.value = it.roundUpWholeNumber(1f).toString()
                    // The percentage is rounded to a whole number and kept as Float, e.g. 12.3
                    // becomes 12.0; null stays null.
                    value.percentage = oldPercentage?.roundFloatToInt()?.toFloat()
                }
                // below 2 = 0; up to 5 = <5; above 5 nearest 5
                "63CB620E-F86E-489F-9069-9F60050B2CE2" -> {
                    // Above 5 the step is 5, so 6 gives 6/5 = 1.2, rounded to 1, times 5, written
                    // as "5".
                    if (it < 2) value.value = "0"
                    else if (it <= 5) value.value = "<5"
                    else if (it > 5) value.value = it.roundUpWholeNumber(5f).toString()
                    value.percentage = oldPercentage?.roundFloatToInt()?.toFloat()
                }
                // value is not rounded and the percentage is left as is
                "FD3AE764-8630-4D64-ACDA-8123D331096F" -> {
                    // Only rewrites the text through Float.toString, so "12" becomes "12.0"; the
                    // percentage is kept.
                    value.value = it.toString()
                }

                "_keyMonounsaturatedFat", "_keyPolyunsaturated", "923afc21-7876-4792-86f0-e505f74783d3",
                "67038F53-FBFD-49CF-8326-3D0A25B05209", "899C9542-E1AB-4288-BB2B-8B52F9D9F5BF",
                "2CB65C74-D82D-42F0-90EF-C44F5C7EAEBD" -> {
                    // up to 0.5 = 0; below 5 nearest 0.5; 5 or more nearest whole number
                    when {
                        // 0.5 itself counts as 0 here; 2.3 doubles to 4.6, rounds to 5 and halves
                        // to "2.5", while 3 is written as "3.0".
                        it <= 0.5 -> value.value = "0"
                        it < 5 -> value.value = it.roundNearestZeroPointFive()
                            .toString()
                        // From 5 up the result is an Int, so 7.4 is written as "7" with no
                        // decimal.
                        it >= 5 -> value.value = it.roundUpWholeNumber(1f).toString()
                    }
                    value.percentage = oldPercentage?.roundFloatToInt()?.toFloat()
                }

                "D108D5FB-3AC9-478F-BCCD-FC14EC227EEA", "F6797DAD-751D-4434-9C52-0FA736AF3965",
                "6EA3EFB6-38BE-473B-B2A2-72DC1C9546CB", "5D11F267-01DB-4BC7-B612-B8BEAAE3B936" -> {
                    // below 0.5 = 0; below 1 = <1; otherwise nearest whole number

                    when {
                        it < 0.5 -> value.value = "0"
                        it < 1 -> value.value = "<1"
                        it >= 1 -> value.value = it.roundUpWholeNumber(1f).toString()
                    }
                    value.percentage = oldPercentage?.roundFloatToInt()?.toFloat()
                }

                "4067C71F-FEA2-43B9-B4BB-D25347C16092", "C8C6C2E5-97C0-443F-B6EB-4B3B450F596E" -> {
                    // below 5 = 0; up to 140 nearest 5; above 140 nearest 10

                    when {
                        // For example 137 gives 27.4, rounded to 27, times 5 = "135"; 142 gives
                        // 14.2, then 14, times 10 = "140".
                        it < 5 -> value.value = "0"
                        it <= 140 -> value.value = it.roundUpWholeNumber(5f).toString()
                        it > 140 -> value.value = it.roundUpWholeNumber(10f).toString()
                    }
                    value.percentage = oldPercentage?.roundFloatToInt()?.toFloat()
                }
                "3EB2C22B-2082-4F34-B7BC-F58EFF5EAB18", "_keyCaloriesFromSatFat",
                "747EF598-71CA-4DE1-B735-D938E83D1C6F" -> {
                    // below 5 = 0; up to 50 nearest 5; above 50 nearest 10

                    when {
                        // Exactly 50 still uses the step of 5; 52 becomes 5.2, then 5, times 10 =
                        // "50".
                        it < 5 -> value.value = "0"
                        it <= 50 -> value.value = it.roundUpWholeNumber(5f).toString()
                        else -> value.value = it.roundUpWholeNumber(10f).toString()
                    }
                    value.percentage = oldPercentage?.roundFloatToInt()?.toFloat()
                }

                "4CF9A7F0-21A5-46D9-8B1D-A9C71BD4DF06", "95549D63-6262-4413-B918-2DD8169FA2AA",
                "4C76AADB-0DCE-414F-8110-E5718CB639E7", "2D0B704A-90A0-4207-AB60-0BA8AE91E6A4",
                "194363A1-2223-4506-B027-D304DCE9A3ED" -> {
                    // Only two of these five keys change the value string; for the other three it
                    // stays exactly as given and only the percentage is rounded.
                    when (key) {
                        "95549D63-6262-4413-B918-2DD8169FA2AA" -> {
                            // 123 gives 12.3, rounded to 12, times 10 = "120".
                            value.value = it.roundUpWholeNumber(10f).toString()
                        }
                        "4C76AADB-0DCE-414F-8110-E5718CB639E7", "2D0B704A-90A0-4207-AB60-0BA8AE91E6A4" -> {
                            // 0.26 times 10 is 2.6, rounded to 3, divided by 10 = "0.3".
                            value.value = it.roundNearestZeroPointOne().toString()
                        }
                    }
                    // percentage: up to 10 nearest 2; below 50 nearest 5; above 50 nearest 10
                    when {
                        // A missing percentage is left null.
                        oldPercentage == null -> {
                        }
                        // For example 7.4 gives 3.7, rounded to 4, times 2 = 8.0.
                        oldPercentage <= 10 -> {
                            value.percentage =
                                oldPercentage.roundUpWholeNumber(2f).toFloat()
                        }
                        oldPercentage < 50 -> {
                            value.percentage =
                                oldPercentage.roundUpWholeNumber(5f).toFloat()
                        }
                        oldPercentage > 50 -> {
                            value.percentage =
                                oldPercentage.roundUpWholeNumber(10f).toFloat()
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when key is null; otherwise each non-null value goes through the same rule,
     * value1 first.
     */
    fun roundValues() {

        // Reads the mutable property once, so both values are rounded under the same key.
        val key = key
        key?.let { inputKey ->

            value1?.let {
                roundNfValues(
                    inputKey,
                    it
                )
            }
            value2?.let {
                roundNfValues(
                    inputKey,
                    it
                )
            }
        }
    }
}
