/*
 * Adds brand and print-timing checks to TimerTemplate, and maps integer codes to locking actions
 * and picker modes.
 */
package com.bridabex.goops.database.entity

import com.bridabex.goops.utilities.DurationPicker

fun TimerTemplate.isABrandTemplate(): Boolean {
    return !brandTemplateId.isNullOrEmpty()
}

fun TimerTemplate.isPrintAtStart(): Boolean {
    return printingBehavior == PrintingBehavior.AtStart
}

/**
 * Code 2 and any unknown code give None.
 */
fun Int.toLockingActionAllowed(): LockingActionAllowed {
    return when (this) {
        0 -> LockingActionAllowed.TimeDecrease
        1 -> LockingActionAllowed.TimeIncrease
        3 -> LockingActionAllowed.TimeIncreaseAndDecrease
        else -> LockingActionAllowed.None
    }
}

/**
 * The flag's decimal text is used as the mode id.
 */
fun LockingActionAllowed.toVariationMode(): DurationPicker.VariationMode {
    return DurationPicker.VariationMode.fromId(this.flag.toString())
}
