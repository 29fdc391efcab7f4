/*
 * Sorts roll modules by their order value, lowest first.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.NomeRollModule

/**
 * Orders [NomeRollModule]s by their order value.
 */
public class RollModuleOrderComparator<T> : Comparator<T> {
    override fun compare(
        rollModule1: T,
        rollModule2: T
    ): Int {
        // A non-NomeRollModule element fails the cast and aborts the sort.
        return compareValues((rollModule1 as NomeRollModule).order, (rollModule2 as NomeRollModule).order);
    }
}
