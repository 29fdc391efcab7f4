/*
 * Orders TaskInputMetaExec entries by ascending displayOrder using compareValues, so a smaller
 * displayOrder sorts first.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import java.util.Comparator

private class DisplayOrderComparator2 : Comparator<TaskInputMetaExec> {

    override fun compare(first: TaskInputMetaExec, second: TaskInputMetaExec): Int = compareValues(first.displayOrder, second.displayOrder)

}
