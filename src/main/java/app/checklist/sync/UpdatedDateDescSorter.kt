/*
 * Orders items by task.updatedDate in descending order by swapping the arguments. Each element
 * must be a ChecklistTaskBundle.
 */
package app.checklist.sync

import app.checklist3.ChecklistTaskBundle

class UpdatedDateDescSorter<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return compareValues((t2 as ChecklistTaskBundle).task.updatedDate, (t1 as ChecklistTaskBundle).task.updatedDate)
    }
}
