@file:JvmName("RoundingKt")

package rounding

/**
 * Rounds a [Double] to the closest [Int] value.
 *
 * If the argument is `NaN`, an `IllegalArgumentException` is thrown.
 * If the argument's value is more than [Int.MAX_VALUE], [Int.MAX_VALUE] is returned.
 * If the argument's value is less than [Int.MIN_VALUE], [Int.MIN_VALUE] is returned.
 * If both of the above conditions are `false`, the argument's value is rounded to
 * the closest [Int] value.
 */
fun Double.roundToInt(): Int = RoundingInternalKt.roundDoubleToInt(this)


/**
 * Rounds a [Float] to the closest [Int] value.
 *
 * If the argument is `NaN`, an `IllegalArgumentException` is thrown.
 * If the argument's value is more than [Int.MAX_VALUE], [Int.MAX_VALUE] is returned.
 * If the argument's value is less than [Int.MIN_VALUE], [Int.MIN_VALUE] is returned.
 * If both of the above conditions are `false`, the argument's value is rounded to
 * the closest [Int] value.
 */
fun Float.roundToInt(): Int = RoundingInternalKt.roundFloatToInt(this)
