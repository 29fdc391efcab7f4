/*
 * Compares two items by task.displayOrder in ascending order. Both arguments must be
 * ChecklistTaskBundle instances, or the cast throws ClassCastException.
 */
package app.checklist.sync

import app.checklist3.ChecklistTaskBundle

class DisplayOrderSorter<T>() : Comparator<T> {
    override fun compare(task: T, t1: T): Int {
        return compareValues((task as ChecklistTaskBundle).task.displayOrder, (t1 as ChecklistTaskBundle).task.displayOrder)
    }
}
