package checklist.repo

import androidx.lifecycle.LiveData

import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.checklist.persistence.database.entity.ChecklistRequiredEmployees

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class RequiredEmployeesRepository(
    private var database: ChecklistDatabase
) {

    fun saveRequiredEmployees(employees: List<ChecklistRequiredEmployees>) {
        database.checklistRequiredEmployeesDao().insertAll(employees)
    }

    fun findRequiredEmployees(keys: List<String>): List<ChecklistRequiredEmployees> {
        return database.checklistRequiredEmployeesDao().findByKeys(keys)
    }

    /**
     * Returns LiveData, so callers observe changes rather than reading the list once.
     */
    fun observeRequiredEmployees(
        checklistKey: String,
        storeNumber: String,
        executionDate: LocalDate
    ): LiveData<List<ChecklistRequiredEmployees>> {

        // we build the local activation time so we can setup our query
        val localActivationTime = LocalTime.of(0, 0, 0)
        // The date is joined with the fixed time above, so the DAO gets an LocalDateTime, the same type
        // ManagerReviewRepository passes.
        val executionDateTime = LocalDateTime.of(executionDate, localActivationTime)

        return database.checklistRequiredEmployeesDao().observeByChecklistStoreAndDate(
            checklistKey,
            storeNumber,
            executionDateTime
        )
    }

}
