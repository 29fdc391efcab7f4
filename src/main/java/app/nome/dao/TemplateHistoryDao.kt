package app.nome.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.nome.models.NomeTemplateHistory

/**
 * The label templates print reports were printed with (table NomeTemplateHistory).
 * NomeTemplateHistoryDaoImpl runs the queries.
 */
@Dao
abstract class TemplateHistoryDao {

    @Query("SELECT * FROM NomeTemplateHistory WHERE printReportId=:printReportId AND entityId=:entityId")
    abstract fun getTemplateHistory(printReportId: String?, entityId: String?): NomeTemplateHistory?

    @Query("SELECT * FROM NomeTemplateHistory WHERE printReportId=:printReportId")
    abstract fun getTemplateHistories(printReportId: String?): List<NomeTemplateHistory>

    /** Returns the id the database gave the new row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHistory(history: NomeTemplateHistory): Long

    @Delete
    abstract fun delete(history: NomeTemplateHistory)

    fun insert(history: NomeTemplateHistory) {
        history.id = insertHistory(history).toInt()
    }

    /** The template a report printed for one item variant (or extra). */
    fun findByReportAndVariant(printReportId: String?, entityId: String?): NomeTemplateHistory? =
        getTemplateHistory(printReportId, entityId)

    /** Every template a report was printed with. */
    fun getTemplateHistoryForReport(printReportId: String?): List<NomeTemplateHistory> =
        getTemplateHistories(printReportId)
}
