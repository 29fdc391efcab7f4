/*
 * Room data access for task user assignments stored in the TaskUserAssignment table and mapped to
 * TaskUserAssignmentAssoc. Most reads take a location and a CreatedDate window that includes its
 * start and excludes its end; the user queries instead compare CreatedDate with one given value.
 * getAssignmentsForDates builds on findByTaskKeysAndMonth: it turns dates into distinct month
 * windows, queries each, then filters in memory by each row's days list and removed flag. Sync
 * state is read and moved per location, as in the other DAOs.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc

@Dao
abstract class TaskUserAssignmentDao : BaseDao2<TaskUserAssignmentAssoc> {

    /**
     * Returns null when the key has no row at that location.
     */
    @Query("SELECT * FROM TaskUserAssignment WHERE TaskAssignmentKey = :taskAssignmentKey AND LocationID = :locationId")
    abstract fun findByKey(taskAssignmentKey: String, locationId: String): TaskUserAssignmentAssoc?

    @Query("SELECT * FROM TaskUserAssignment WHERE SyncState = :syncState AND LocationID = :locationId")
    abstract fun getByLocationAndSyncState(syncState: Int, locationId: String): List<TaskUserAssignmentAssoc>

    @Query("SELECT * FROM TaskUserAssignment WHERE LocationID = :locationId AND CreatedDate >= :startOfMonth AND CreatedDate < :endOfMonth")
    abstract fun findByLocationAndMonth(locationId: String, startOfMonth: LocalDateTime, endOfMonth: LocalDateTime): List<TaskUserAssignmentAssoc>

    @Query("SELECT * FROM TaskUserAssignment WHERE TaskKey = :taskKey AND LocationID = :locationId AND CreatedDate >= :startOfMonth AND CreatedDate < :endOfMonth ORDER BY AssignedToUserID")
    abstract fun findByTaskAndMonth(taskKey: String, locationId: String, startOfMonth: LocalDateTime, endOfMonth: LocalDateTime): List<TaskUserAssignmentAssoc>

    /**
     * Adds an exact StartTime match to the task, location and CreatedDate window.
     */
    @Query("SELECT * FROM TaskUserAssignment WHERE TaskKey = :taskKey AND LocationID = :locationId AND (StartTime = :startTime) AND CreatedDate >= :startOfMonth AND CreatedDate < :endOfMonth")
    abstract fun findByTaskTimeAndMonth(taskKey: String, locationId: String, startTime: LocalTime, startOfMonth: LocalDateTime, endOfMonth: LocalDateTime): List<TaskUserAssignmentAssoc>

    /**
     * Ordered by AssignedToUserID, and getAssignmentsForDates keeps that order within each month
     * it concatenates.
     */
    @Query("SELECT * FROM TaskUserAssignment WHERE TaskKey in (:taskKeyList) AND LocationID = :locationId AND CreatedDate >= :startOfMonth AND CreatedDate < :endOfMonth ORDER BY AssignedToUserID")
    abstract fun findByTaskKeysAndMonth(taskKeyList: List<String>, locationId: String, startOfMonth: LocalDateTime, endOfMonth: LocalDateTime): List<TaskUserAssignmentAssoc>

    /**
     * Same window as the month queries but with no task filter, so it returns every assignment of
     * the location created in [createdDate, endOfCreatedDate).
     */
    @Query("SELECT * FROM TaskUserAssignment WHERE LocationID = :locationId AND CreatedDate >= :createdDate AND CreatedDate < :endOfCreatedDate")
    abstract fun findByCreatedDateRange(
        locationId: String,
        createdDate: LocalDateTime,
        endOfCreatedDate: LocalDateTime
    ): List<TaskUserAssignmentAssoc>

    @Query("UPDATE TaskUserAssignment SET SyncState = :newSyncState WHERE SyncState = :oldSyncState AND LocationID = :locationId")
    abstract fun updateSyncState(newSyncState: Int, oldSyncState: Int, locationId: String)

    /**
     * Rewrites only the task's rows whose CreatedDate is at or after the new endOfCreatedDate:
     * each gets the new CreatedDate, EndOfCreatedDate and SyncState. Rows created before
     * endOfCreatedDate keep their dates.
     */
    @Query("UPDATE TaskUserAssignment SET CreatedDate = :createdDate, EndOfCreatedDate = :endOfCreatedDate, SyncState = :syncState WHERE TaskKey = :taskKey AND LocationID = :locationId AND CreatedDate >= :endOfCreatedDate")
    abstract fun updateCreatedDates(taskKey: String, locationId: String, createdDate: LocalDateTime, syncState: Int, endOfCreatedDate: LocalDateTime)

    /**
     * Matches Created equal to date only; unlike the input execution counts, rows updated later
     * are not counted.
     */
    @Query("SELECT COUNT(*) FROM TaskUserAssignment WHERE Created = :date")
    abstract fun countByDate(date: String): Int

    /**
     * Assignments of the user at the location created at or after futureCreatedDate, with no upper
     * bound.
     */
    @Query("SELECT * FROM TaskUserAssignment WHERE AssignedToUserID = :userID and LocationID = :locationId and CreatedDate >= :futureCreatedDate")
    abstract fun findFutureByUser(userID: String, locationId: String, futureCreatedDate: LocalDateTime): List<TaskUserAssignmentAssoc>

    /**
     * Runs the same query as findFutureByUser, so both return the same rows for the same
     * arguments.
     */
    @Query("SELECT * FROM TaskUserAssignment WHERE AssignedToUserID = :userID and LocationID = :locationId and CreatedDate >= :futureCreatedDate")
    abstract fun findFutureByUserAndLocation(userID: String, locationId: String, futureCreatedDate: LocalDateTime): List<TaskUserAssignmentAssoc>

    /**
     * Both CreatedDate and EndOfCreatedDate must equal the given values exactly.
     */
    @Query("SELECT * FROM TaskUserAssignment WHERE AssignedToUserID = :userID and LocationID = :locationId and CreatedDate = :currentCreatedDate and EndOfCreatedDate = :currentCreatedDateEndOfDay")
    abstract fun findCurrentByUser(userID: String, locationId: String, currentCreatedDate: LocalDateTime, currentCreatedDateEndOfDay: LocalDateTime): List<TaskUserAssignmentAssoc>

    /**
     * Counts on CreatedDate alone, without the EndOfCreatedDate match that findCurrentByUser also
     * needs, so it can count more rows than that list holds.
     */
    @Query("SELECT count(*) FROM TaskUserAssignment WHERE AssignedToUserID = :userID and LocationID = :locationId and CreatedDate = :currentCreatedDate")
    abstract fun countCurrentByUser(userID: String, locationId: String, currentCreatedDate: LocalDateTime): Int

    fun getPendingByLocation(locationId: String) = getByLocationAndSyncState(1, locationId)

    /**
     * The assignments of these tasks at the location in the months of createdDates (rows are kept
     * per month), that fall on one of days: its day of month is in the row's days list.
     */
    fun getAssignmentsForDates(taskKeys: List<String>, locationId: String, createdDates: List<LocalDate>, days: List<LocalDate>): List<TaskUserAssignmentAssoc> {
        // Day numbers as text, such as "3" and "17" for 3 March and 17 April, for comparison with
        // the comma-separated days of each row. The month of a day is ignored, so 3 March also
        // matches a row listing 3 in any queried month.
        val daysOfMonth = days.map { it.dayOfMonth.toString() }
        // Each date becomes the first of its month and duplicates are dropped, so 5 and 20 May
        // make one query for [1 May, 1 June). Results of all months are concatenated. Then rows
        // marked removed are dropped, and so are rows whose days, split on commas and trimmed,
        // hold none of the wanted numbers. Days "1, 3" with 3 June wanted keeps the row. Empty
        // createdDates or days give an empty list.
        return createdDates.map { it.withDayOfMonth(1) }.distinct().flatMap { month ->
            findByTaskKeysAndMonth(taskKeys, locationId, month.atStartOfDay(), month.plusMonths(1).atStartOfDay())
        }.filter { assignment -> !assignment.isRemoved && assignment.days.split(",").any { it.trim() in daysOfMonth } }
    }

}
