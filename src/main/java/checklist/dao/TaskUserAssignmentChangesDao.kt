/*
 * Room data access for the TaskUserAssignmentChanges table: it can be read whole, by task key, or
 * by task key and start time, and it can be counted or cleared with one delete. Two queries read
 * the TaskUserAssignmentAssoc rows instead, by task keys or by location within a CreatedDate
 * window. Only those two filter by location.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentChanges

@Dao
abstract class TaskUserAssignmentChangesDao : BaseDao2<TaskUserAssignmentChanges> {

    @Query("SELECT * FROM TaskUserAssignmentChanges")
    abstract fun getAll(): List<TaskUserAssignmentChanges>
    /**
     * Removes every change row with no filter, so countChanges afterwards returns 0.
     */
    @Query("Delete from TaskUserAssignmentChanges")
    abstract fun deleteAll()

    /**
     * The window includes startOfMonth and excludes endOfMonth; rows of one assigned user come
     * together in the result.
     */
    @Query("SELECT * FROM TaskUserAssignmentAssoc WHERE TaskKey in (:taskKeyList) AND LocationID = :locationId AND CreatedDate >= :startOfMonth AND CreatedDate < :endOfMonth ORDER BY AssignedToUserID")
    abstract fun findAssocByTaskKeysAndMonth(taskKeyList: List<String>, locationId: String, startOfMonth: LocalDateTime, endOfMonth: LocalDateTime): List<TaskUserAssignmentAssoc>

    @Query("SELECT * FROM TaskUserAssignmentAssoc WHERE LocationID = :locationId AND CreatedDate >= :createdDate AND CreatedDate < :endOfCreatedDate")
    abstract fun findAssocByLocationAndDate(
        locationId: String,
        createdDate: LocalDateTime,
        endOfCreatedDate: LocalDateTime
    ): List<TaskUserAssignmentAssoc>

    @Query("SELECT * FROM TaskUserAssignmentChanges WHERE TaskKey = :taskKey")
    abstract fun findByTaskKey(taskKey: String): List<TaskUserAssignmentChanges>

    /**
     * StartTime must equal startTime exactly as stored.
     */
    @Query("SELECT * FROM TaskUserAssignmentChanges WHERE TaskKey = :taskKey AND (StartTime = :startTime)")
    abstract fun findByTaskKeyAndTime(taskKey: String, startTime: LocalTime): List<TaskUserAssignmentChanges>

    @Query("SELECT COUNT(*) FROM TaskUserAssignmentChanges")
    abstract fun countChanges(): Int

}
