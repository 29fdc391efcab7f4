/*
 * Records which employees are required for one checklist, store and execution date, and exposes
 * those records for observation. upsertEmployees runs inside ChecklistHelper.execute. It turns
 * each employee key into a composite row key through SyncEntity and loads existing rows by those
 * keys. Found rows are updated and saved first, then new rows are built and saved for the keys
 * that had no row. observeEmployees asks the repository for the same checklist, store and date as
 * LiveData.
 */
package app.checklist3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.checklist.ChecklistHelper
import checklist.repo.RequiredEmployeesRepository
import com.bridabex.checklist.persistence.database.entity.ChecklistRequiredEmployees
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

class EmployeeViewModel(private val repository: RequiredEmployeesRepository) : ViewModel() {

    /**
     * The loaded list may contain null entries, so callers read keys with safe calls and drop
     * nulls before saving.
     */
    private fun loadEmployees(result: List<String>) = repository.findRequiredEmployees(result)


    fun upsertEmployees(
        context: Context?, employeeKeys: List<String>, checklistKey: String,
        storeNumber: String, executionDate: LocalDate, isRemoved: MutableMap<String, Boolean>
    ) {

        ChecklistHelper.execute {
            // One UTC timestamp is shared by every row touched in this call, so updated and newly
            // created rows carry identical times.
            val now = LocalDateTime.now(ZoneOffset.UTC)

            // Maps composite key to employee key; if two employee keys yield the same composite
            // key, associateBy keeps only the last.
            val mapOfKeyEmployees = employeeKeys
                .associateBy {
                    SyncEntity.getChecklistRequiredEmployeesKey(
                        it,
                        checklistKey,
                        executionDate,
                        storeNumber
                    )
                }
            // key -> employeeKey mapping

            val keys = mapOfKeyEmployees.keys.toList()
            val requiredEmployees = loadEmployees(keys)

            // getting the keys of all the employees list
            val requiredEmployeeKeys = mutableListOf<String>()
            requiredEmployees.forEach {
                it?.key?.let { key ->
                    requiredEmployeeKeys.add(key)
                }
            }

            // checking if key is present in the local cache
            // if not present, then using the employeeKey to generate it
            val notAvailableEmployeeKeys = mutableListOf<String>()
            // A requested key with no loaded row goes to the insert path below.
            for (key in keys) {
                if (!requiredEmployeeKeys.contains(key)) {
                    notAvailableEmployeeKeys.add(key)
                }
            }

            // available employeeKeys
            val availableEmployees = requiredEmployees.filterNotNull()
            for (employee in availableEmployees) {
                employee.updatedDate = now
                // An employee missing from isRemoved keeps its stored removed flag, but still gets
                // a new updatedDate and sync state.
                isRemoved[employee.employeeKey]?.let { removed ->
                    employee.isRemoved = removed
                }
                employee.syncState = SyncEntity.notSynced(context)
            }
            repository.saveRequiredEmployees(availableEmployees)

            // not available employeeKeys Key
            val notAvailableEmployees = mutableListOf<ChecklistRequiredEmployees>()
            for (key in notAvailableEmployeeKeys) {
                val employeeKey = mapOfKeyEmployees[key] ?: continue
                // Only an explicit false creates a row; a key mapped to true, or absent from
                // isRemoved, produces nothing, e.g. {a=false, b=true} inserts only a.
                if (isRemoved[employeeKey] == false) {
                    // The execution date is stored as midnight of that day, separate from the UTC
                    // creation time.
                    val createdDate = LocalDateTime.of(executionDate, LocalTime.of(0, 0, 0))
                    val requiredEmployee = ChecklistRequiredEmployees(executionDate = createdDate)
                    requiredEmployee.employeeKey = employeeKey
                    requiredEmployee.checklistKey = checklistKey
                    requiredEmployee.key = key
                    isRemoved[employeeKey]?.let { removed ->
                        requiredEmployee.isRemoved = removed
                    }
                    requiredEmployee.locationId = storeNumber
                    requiredEmployee.createdDate = now
                    requiredEmployee.updatedDate = now
                    requiredEmployee.syncState = SyncEntity.notSynced(context)
                    notAvailableEmployees.add(requiredEmployee)
                }
            }
            // Saved after the updates; the list may be empty when every key already had a row.
            repository.saveRequiredEmployees(notAvailableEmployees)

        }
    }

    fun observeEmployees(checklistKey: String,  storeNumber: String, executionDate: LocalDate) : LiveData<List<ChecklistRequiredEmployees>>{
        return repository.observeRequiredEmployees(checklistKey , storeNumber , executionDate)
    }

    companion object {
    }
}
