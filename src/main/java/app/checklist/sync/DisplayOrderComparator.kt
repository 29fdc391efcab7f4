/*
 * Orders TaskInputMetaExec entries by ascending displayOrder using compareValues, so a smaller
 * displayOrder sorts first.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import java.util.Comparator

private class DisplayOrderComparator : Comparator<TaskInputMetaExec> {

    override fun compare(entry1: TaskInputMetaExec, entry2: TaskInputMetaExec): Int = compareValues(entry1.displayOrder, entry2.displayOrder)

}
