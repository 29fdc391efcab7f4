/*
 * Exposes store-scoped custom label sizes, templates and lists as LiveData, and forwards saves,
 * deletes and name checks to CustomLabelRepository. The repository is nullable, so without one
 * every getter returns null and every write is silently skipped.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.CustomLabelRepository
import com.bridabex.goops.database.entity.sync.CustomLabelList
import com.bridabex.goops.database.entity.sync.CustomLabelSize
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate

class CustomLabelViewModel(private val repository: CustomLabelRepository?) : ViewModel() {

    fun getLabelSizes(storeNumber: String): LiveData<List<CustomLabelSize>>? {
        return repository?.getCustomLabelSizes(storeNumber)
    }

    fun getLabelTemplates(storeNumber: String): LiveData<List<CustomLabelTemplate>>? {
        return repository?.getCustomLabelTemplates(storeNumber)
    }

    fun getLabelLists(storeNumber: String): LiveData<List<CustomLabelList>>? {
        return repository?.getCustomLists(storeNumber)
    }

    fun saveTemplate(customLabel: CustomLabelTemplate) {
        repository?.saveCustomLabel(customLabel)
    }

    fun deleteTemplate(name: String?, storeNumber: String) {
        repository?.deleteCustomLabel(name, storeNumber)
    }

    fun saveSize(customLabelSize: CustomLabelSize) {
        repository?.saveCustomLabelSize(customLabelSize)
    }

    fun saveList(customList: CustomLabelList) {
        repository?.saveCustomList(customList)
    }

    fun renameTemplate(name: String?, storeNumber: String) {
        repository?.deleteCustomList(name, storeNumber)
    }

    /**
     * Inverts the repository's availability answer, so an available name gives false and a taken
     * one gives true. With no repository, or a null answer, the result is false and the name
     * counts as free.
     */
    fun isNameTaken(name: String, storeNumber: String): Boolean {
        return repository?.isCustomLabelNameAvailable(name, storeNumber)?.not() ?: false
    }
}
