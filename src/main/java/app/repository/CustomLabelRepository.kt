/*
 * Reads, saves and deletes a store's custom label templates, sizes and lists through a nullable
 * MainDao, scoping every call by store number. Each method checks the dao first: with a null dao,
 * reads return null instead of LiveData and writes and deletes do nothing.
 */
package app.repository

import androidx.lifecycle.LiveData
import com.bridabex.goops.database.entity.sync.CustomLabelList
import com.bridabex.goops.database.entity.sync.CustomLabelSize
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate
import com.bridabex.goops.database.interfaces.MainDao

class CustomLabelRepository(private val dao: MainDao?) {
    // A name is available when no label in the store uses it yet.
    fun isCustomLabelNameAvailable(name: String, storeNumber: String): Boolean {
        // A null dao makes this false, so no name is reported available; a count of 0 gives true
        // and any higher count gives false.
        return dao != null && dao.checkCustomLabelNameAlreadyUsed(name, storeNumber) == 0
    }

    /**
     * A null name matches no stored label, so nothing is deleted.
     */
    fun deleteCustomLabel(name: String?, storeNumber: String) {
        if (dao != null && name != null) {
            dao.deleteCustomLabel(name, storeNumber)
        }
    }

    /**
     * Behaves like deleteCustomLabel: a null name or dao skips the dao call.
     */
    fun deleteCustomList(name: String?, storeNumber: String) {
        if (dao != null && name != null) {
            dao.deleteCustomList(name, storeNumber)
        }
    }

    fun getCustomLabelSizes(storeNumber: String): LiveData<List<CustomLabelSize>>? {
        return dao?.getAllCustomLabelSizes(storeNumber)
    }

    fun getCustomLabelTemplates(storeNumber: String): LiveData<List<CustomLabelTemplate>>? {
        // Templates come from getAllCustomLabels with a fixed second argument of 3, passed through
        // unchanged.
        return dao?.getAllCustomLabels(storeNumber, 3)
    }

    fun getCustomLists(storeNumber: String): LiveData<List<CustomLabelList>>? {
        return dao?.getAllCustomLists(storeNumber)
    }

    fun saveCustomLabel(customLabel: CustomLabelTemplate) {
        if (dao != null) {
            dao.insertAndUpdateCustomLabel(customLabel)
        }
    }

    fun saveCustomLabelSize(customLabelSize: CustomLabelSize) {
        if (dao != null) {
            dao.insertAndUpdateCustomLabelSize(customLabelSize)
        }
    }

    fun saveCustomList(customList: CustomLabelList) {
        if (dao != null) {
            // Lists go through insertCustomList rather than an insert-and-update method like
            // labels and sizes, so how an existing list is handled depends on that dao call.
            dao.insertCustomList(customList)
        }
    }
}
