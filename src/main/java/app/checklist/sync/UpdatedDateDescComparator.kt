/*
 * Sorts bundles newest first by comparing t2's task.updatedDate with t1's, which reverses natural
 * order. Each element must be a ChecklistTaskBundle.
 */
package app.checklist.sync

import app.checklist3.ChecklistTaskBundle

class UpdatedDateDescComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return compareValues((t2 as ChecklistTaskBundle).task.updatedDate, (t1 as ChecklistTaskBundle).task.updatedDate)
    }
}
