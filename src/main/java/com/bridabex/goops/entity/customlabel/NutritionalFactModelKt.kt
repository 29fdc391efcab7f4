/*
 * Rounds a float to a step by scaling, rounding with the imported roundToInt and scaling back;
 * roundUpWholeNumber also rounds the product, e.g. 137 with step 5 gives 135.
 */
package com.bridabex.goops.entity.customlabel

import rounding.roundToInt as roundFloatToInt

internal fun Float.roundNearestZeroPointOne(): Float {
    return (this * 10f).roundFloatToInt() / 10f
}

internal fun Float.roundNearestZeroPointFive(): Float {
    return (this * 2f).roundFloatToInt() / 2f
}

internal fun Float.roundUpWholeNumber(nearestValue: Float): Int {
    val roundedWholeNumber = (this / nearestValue).roundFloatToInt()
    return (roundedWholeNumber * nearestValue).roundFloatToInt()
}
