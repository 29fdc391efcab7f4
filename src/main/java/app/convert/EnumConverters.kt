/*
 * Room converters that store enums as integers: locking actions and timer types by ordinal, and
 * printing behavior by an explicit 0/1 mapping.
 */
package app.convert

import androidx.room.TypeConverter
import com.bridabex.goops.database.entity.LockingActionAllowed
import com.bridabex.goops.database.entity.PrintingBehavior
import com.bridabex.goops.database.entity.TimerFile

object EnumConverters {

    @TypeConverter
    @JvmStatic
    fun lockingActionToInt(value: LockingActionAllowed?): Int? = value?.ordinal

    /**
     * Indexes into values(), so reordering LockingActionAllowed changes what stored numbers mean,
     * and a number past the last constant throws.
     */
    @TypeConverter
    @JvmStatic
    fun intToLockingAction(value: Int?): LockingActionAllowed? = value?.let { LockingActionAllowed.values()[it] }

    @TypeConverter
    @JvmStatic
    fun printingBehaviorToInt(value: PrintingBehavior?): Int = when (value) {
        null, PrintingBehavior.AtStart -> 0
        PrintingBehavior.AtEnd -> 1
    }

    @TypeConverter
    @JvmStatic
    fun intToPrintingBehavior(value: Int?): PrintingBehavior = when (value) {
        0 -> PrintingBehavior.AtStart
        1 -> PrintingBehavior.AtEnd
        else -> PrintingBehavior.AtEnd
    }

    @TypeConverter
    @JvmStatic
    fun timerTypeToOrdinal(value: TimerFile.Type): Int = value.ordinal

    @TypeConverter
    @JvmStatic
    fun intToTimerType(value: Int): TimerFile.Type = TimerFile.Type.values()[value]
}
