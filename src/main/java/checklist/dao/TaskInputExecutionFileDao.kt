/*
 * Room data access for TaskInputExecutionFile rows, found by file key, by their
 * TaskInputExecutionKey within a location, or by sync state. updateUploadStatus writes one file's
 * upload status and sync state together, while updateSyncState moves all of a location's rows
 * between states.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskInputExecutionFile

@Dao
abstract class TaskInputExecutionFileDao : BaseDao2<TaskInputExecutionFile> {

    @Query("SELECT * FROM TaskInputExecutionFile WHERE SyncState = :syncState AND LocationID = :locationId")
    abstract fun getByLocationAndSyncState(syncState: Int, locationId: String): List<TaskInputExecutionFile>

    /**
     * Unlike findByKey below, this does not filter by location, so it matches the file key at any
     * location.
     */
    @Query("SELECT * FROM TaskInputExecutionFile WHERE FileKey = :fileKey")
    abstract fun findByFileKey(fileKey: String): TaskInputExecutionFile?

    @Query("SELECT * FROM TaskInputExecutionFile WHERE TaskInputExecutionKey = :taskInputExecutionKey AND LocationID = :locationId")
    abstract fun findByInputExecutionKey(taskInputExecutionKey: String, locationId: String): List<TaskInputExecutionFile>

    @Query("SELECT * FROM TaskInputExecutionFile WHERE FileKey = :key AND LocationID = :locationId")
    abstract fun findByKey(key: String, locationId: String): TaskInputExecutionFile?

    @Query("SELECT COUNT(*) FROM TaskInputExecutionFile WHERE Created = :date OR LastUpdated > :date")
    abstract fun countByDate(date: String): Int

    @Query("UPDATE TaskInputExecutionFile SET SyncState = :newSyncState WHERE SyncState = :oldSyncState AND LocationID = :locationId")
    abstract fun updateSyncState(newSyncState: Int, oldSyncState: Int, locationId: String)

    /**
     * Sets both columns in the same statement, so a file's upload status and sync state never
     * change apart. It touches only the row with this key at this location.
     */
    @Query("UPDATE TaskInputExecutionFile SET FileUploadStatus = :uploadStatus, SyncState = :syncState WHERE FileKey = :fileKey AND LocationID = :locationId")
    abstract fun updateUploadStatus(fileKey: String, uploadStatus: Int, syncState: Int, locationId: String)
}
