/*
 * Sorts items in ascending task.displayOrder, so lower values come first. Each element must be a
 * ChecklistTaskBundle, or the cast throws ClassCastException.
 */
package app.checklist.sync

import app.checklist3.ChecklistTaskBundle

class DisplayOrderComparator3<T>() : Comparator<T> {
    override fun compare(task: T, t1: T): Int {
        return compareValues((task as ChecklistTaskBundle).task.displayOrder, (t1 as ChecklistTaskBundle).task.displayOrder)
    }
}
