/*
 * Wraps the app's Room database so that callers read and write scales, their unit-of-measure
 * summaries, and scale models and types without touching the DAOs. Most list reads turn a null DAO
 * result into an empty list, while single-item lookups and findScalesByName pass null through.
 */
package app.scale.db

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.scale.entities.ScaleModel
import com.bridabex.goops.scale.entities.ScaleModelType

class ScaleRepository ( private val appDatabase: AppDatabase) {

    fun addScales(scales: List<Scale>) {
        appDatabase.scaleDao().insertAll(scales)
    }

    /**
     * saveScale and addScale both forward to the same insert call.
     */
    fun saveScale(entity: Scale) {
        appDatabase.scaleDao().insert(entity)
    }


    /**
     * clearScales and deleteAllScales both call deleteAll and empty the whole scale table.
     */
    fun clearScales() {
        appDatabase.scaleDao().deleteAll()
    }

    fun addScale(item: Scale) {
        appDatabase.scaleDao().insert(item)
    }

    /**
     * Reads getAllScalesWithUom, whereas getScaleSummaries below reads getAllScalesWithUomList.
     */
    fun getActiveScaleSummaries() : List<ScaleWithUom> {
        return appDatabase.scaleDao().getAllScalesWithUom() ?: emptyList()
    }

    fun getActiveScales() : List<Scale> {
        return appDatabase.scaleDao().getConnectedScales() ?: emptyList()
    }




    fun getScaleSummaries(): List<ScaleWithUom> {
        return appDatabase.scaleDao().getAllScalesWithUomList() ?: emptyList()
    }

    fun getScaleList(): List<Scale> {
        return appDatabase.scaleDao().getAllScales() ?: emptyList()
    }

    /**
     * Passes name and state unchanged to the DAO's updateDeviceName.
     */
    fun updateScaleState(name: String?, state: String?) {
        appDatabase.scaleDao().updateDeviceName(name, state)
    }

    fun getAllScales(): List<Scale>{
        return appDatabase.scaleDao().getAllScales()?: emptyList()
    }

    fun getScaleByAddress(deviceAddress: String): Scale? {
        return appDatabase.scaleDao().getScaleByAddress(deviceAddress)
    }

    fun deleteScale(deviceAddress: String) {
        appDatabase.scaleDao().deleteByAddress(deviceAddress)
    }


    fun getScaleSummary(deviceAddress: String): ScaleWithUom? {
        return appDatabase.scaleDao().getScaleWithUomByAddress(deviceAddress)
    }

    /**
     * Passes the address to the DAO's deleteByStatus, whereas deleteScale above uses
     * deleteByAddress.
     */
    fun deleteScaleByAddress(deviceAddress: String?) {
        appDatabase.scaleDao().deleteByStatus(deviceAddress)
    }

    fun findScalesByName(name: String?): List<Scale>? {
        return appDatabase.scaleDao().getScalesByName(name)
    }

    fun deleteAllScales() {
        appDatabase.scaleDao().deleteAll()
    }



    fun getScaleModels(): List<ScaleModel> {
        return appDatabase.scaleModelDao().getAll() ?: emptyList()
    }

    /**
     * A null id returns null without querying; getScaleModelType below follows the same rule for
     * model types.
     */
    fun getScaleModel(id: String?): ScaleModel? {
        return if ( id != null) {
            appDatabase.scaleModelDao().findById(id)
        } else {
            null
        }
    }


    fun getScaleModelType(id: String?): ScaleModelType? {
        return if (id != null) {
            appDatabase.scaleModelTypeDao().findById(id)
        } else {
            null
        }
    }

}
