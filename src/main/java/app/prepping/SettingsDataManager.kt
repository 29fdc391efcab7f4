/*
 * Writes the settings part of a portal sync response into local tables: users, stores, printer
 * reference data and scale reference data. saveSettingsData is the entry point. It posts a
 * module-load start event and prepares each user record before inserting it. It stamps stores with
 * the current store number, then passes each non-null array to a DAO insertAll that runs through
 * coroutineScope.async on dispatcher and is awaited, so the inserts happen one after another.
 * Whether the inserts succeed or throw, it then updates the stored sync error flag, calls
 * checkUsersAndLogout and posts a module-load finished event.
 */
package app.prepping

import android.annotation.SuppressLint
import android.content.Context
import app.datetime.DateConstants
import org.threeten.bp.LocalDateTime
import app.device2.DeviceIdHelper
import com.bridabex.goops.subventory.SubWayApplication
import app.events.EventBus
import app.preferences.AppPreferences
import app.printer3.MessageHolder
import app.printer3.ModuleLoadRequest
import app.printer3.SettingsSyncResult
import app.scale.db.ScaleModelAssignedUoMDao
import app.scale.db.ScaleModelDao
import app.scale.db.ScaleModelTypeDao
import app.util2.AppLogger
import app.util2.Utilities
import app.checklist.removeDashes
import app.util4.transliterateText
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.printer.PrinterModel
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.database.entity.printer.PrinterTypeSensorType
import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.database.entity.sync.settings.PortalSettingsData
import com.bridabex.goops.database.kiosk.dao.NomeStoreDao
import com.bridabex.goops.database.settings.PrinterModelDao
import com.bridabex.goops.database.settings.PrinterTypeDao
import com.bridabex.goops.database.settings.PrinterTypePageAssignedInstructionDao
import com.bridabex.goops.database.settings.PrinterTypePageDao
import com.bridabex.goops.database.settings.PrinterTypeSensorTypeDao
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.scale.entities.ScaleModel
import com.bridabex.goops.scale.entities.ScaleModelAssignedUoM
import com.bridabex.goops.scale.entities.ScaleModelType
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Uses context, coroutineScope, dispatcher, usersDao, storeNumber, preferences, crashlytics and
 * checkUsersAndLogout without declaring them, so they must come from PortalDataManager. The
 * context constructor parameter is not a property and is only forwarded.
 */
class SettingsDataManager(context: Context, appDatabase: AppDatabase) : PortalDataManager(context, appDatabase) {
    /**
     * Store rows are written here, and the main store is read back from here after the insert.
     */
    private val nomeStoreDao : NomeStoreDao = appDatabase.nomeStoreDao()

    // Printers
    private val printerModelDao              : PrinterModelDao                       = appDatabase.printerModelDao()
    /**
     * The printer and scale DAOs are fetched once at construction and reused for every sync call.
     */
    private val printerTypeDao               : PrinterTypeDao                        = appDatabase.printerTypeDao()
    private val printerTypePageDao           : PrinterTypePageDao                    = appDatabase.printerTypePageDao()
    /**
     * Unlike the other printer DAOs, this one is only called inline in saveSettingsData and has no
     * save helper.
     */
    private val printerTypePageAssignedInstructionDao : PrinterTypePageAssignedInstructionDao = appDatabase.printerTypePageAssignedInstructionDao()
    private val printerTypeSensorTypeDao     : PrinterTypeSensorTypeDao              = appDatabase.printerTypeSensorTypeDao()

    // Scales
    private val scaleModelDao : ScaleModelDao  = appDatabase.scaleModelDao()
    private val scaleModelTypeDao : ScaleModelTypeDao  = appDatabase.scaleModelTypeDao()
    private val scaleUomDao : ScaleModelAssignedUoMDao  = appDatabase.scaleUomDao()

   // Portal data insertion calls

    // Printer methods
   private fun savePrinterModelsAsync(printerModelArray : ArrayList<PrinterModel>): Deferred<Unit> {
       // Each save helper logs the list size, then starts insertAll on dispatcher and returns the
       // Deferred without waiting. Callers must await it to know the rows are written, and any
       // exception from insertAll surfaces at that await.
       AppLogger.logFormatted("Saving list of printerModelArray- it contains ${printerModelArray.size} elements (s)")
       return coroutineScope.async(dispatcher) { printerModelDao.insertAll(printerModelArray) }
   }
    private fun savePrinterTypesAsync(printerTypeArray : ArrayList<PrinterType>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of printerTypeArray- it contains ${printerTypeArray.size} elements (s)")
        return coroutineScope.async(dispatcher) { printerTypeDao.insertAll(printerTypeArray) }
    }
    private fun savePrinterTypeSensorTypeAsync(printerTypeSensorTypeArray : ArrayList<PrinterTypeSensorType>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of printerTypeSensorTypeArray- it contains ${printerTypeSensorTypeArray.size} elements (s)")
        return coroutineScope.async(dispatcher) { printerTypeSensorTypeDao.insertAll(printerTypeSensorTypeArray) }
    }

    // Scale methods
    private fun saveScaleModelTypesAsync(scaleModelTypeArray : ArrayList<ScaleModelType>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of ScaleModelTypeArray- it contains ${scaleModelTypeArray.size} elements (s)")
        return coroutineScope.async(dispatcher) { scaleModelTypeDao.insertAll(scaleModelTypeArray) }
    }
    private fun saveScaleModelsAsync(scaleModelArray : ArrayList<ScaleModel>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of ScaleModelArray- it contains ${scaleModelArray.size} elements (s)")
        return coroutineScope.async(dispatcher) { scaleModelDao.insertAll(scaleModelArray) }
    }
    private fun saveScaleUoMAsync(scaleModelAssignedArray : ArrayList<ScaleModelAssignedUoM>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of ScaleModelUoMArray- it contains ${scaleModelAssignedArray.size} elements (s)")
        return coroutineScope.async(dispatcher) { scaleUomDao.insertAll(scaleModelAssignedArray) }
    }

    /**
     * Writes only printer models, printer types and sensor types, in that order, skipping null
     * arrays and awaiting each insert before starting the next. There is no try/catch, so a
     * failing insert throws to the caller and the later arrays are not written.
     */
    suspend fun saveHardcodedPrinterSettings(printerSettingsData: PortalSettingsData) : Boolean{
        val printerModelArray = printerSettingsData.printerModelArray
        if(printerModelArray != null) savePrinterModelsAsync(printerModelArray).await()
        val printerTypeArray = printerSettingsData.printerTypeArray
        if(printerTypeArray != null) savePrinterTypesAsync(printerTypeArray).await()
        val printerTypeSensorTypeArray = printerSettingsData.printerTypeSensorTypeArray
        if(printerTypeSensorTypeArray != null) savePrinterTypeSensorTypeAsync(printerTypeSensorTypeArray).await()
        // Returns false however many arrays were written.
        return false

    }

    /**
     * Returns false on both the success path and the exception path. The outcome is reported
     * instead through events and the sync error flag, which is 0 after a clean run and 1 after an
     * exception.
     */
    @SuppressLint("LongLogTag")
    suspend fun saveSettingsData(response: PortalResponse<PortalData>, eTag: String?) : Boolean {
        val tag = SettingsDataManager::class.java.simpleName
        AppLogger.logScreenEvent("Saving Settings data", tag, "")
        try {
            // The start event carries the etag already stored in preferences, not the eTag
            // parameter. The finished events later omit it.
            EventBus.getInstance()?.post(
                ModuleLoadRequest(
                true,
                SyncModule.Settings,
                    AppPreferences.get(context).settingsEtag
            ))
            // Results of another type are not stored; only the sync state is updated
            if (response.results is PortalSettingsData) {
                // Only the PortalSettingsData shape is unpacked. Any other results type skips
                // every insert but still reaches the etag and flag updates below.
                val settingsData =  response.results as PortalSettingsData
                // The existing users are read once before the loop and not re-read after deletes.
                // Every incoming user is matched against this same snapshot.
                val existingUsers = usersDao.getUsersByStore(storeNumber)
                val userArray = settingsData.users
                AppLogger.logFormatted("Saving list of users - it contains ${userArray?.size ?: "null"} user(s)")
                if (userArray != null) {
                    for(user in userArray) {
                        // A null isCreatedByApp fails both this check and the later == true
                        // checks. Such a user is not deleted, keeps its raw id, gets type 2 and
                        // has its pin transliterated.
                        if(user.isCreatedByApp == false) {
                            // user not created by the app: delete it from the local table if it already exists
                            val existingUser = existingUsers?.firstOrNull {
                                // The match ignores dashes, so an existing id "a1-b2" matches an
                                // incoming "a1b2", and that local row is deleted before the
                                // incoming row is inserted.
                                it.id.removeDashes() == user.id.removeDashes()
                            }
                            if(existingUser != null) { // exists in app table. Delete it
                                usersDao.delete(existingUser)
                            }
                        }
                        // App-created user ids are normalized, other ids are kept as they are
                        user.id = if(user.isCreatedByApp == true) user.id.removeDashes() else user.id

                        // The incoming store number is overwritten with the current store's,
                        // whatever the portal sent.
                        user.storeNumber = storeNumber
                        // App-created pins are kept unchanged. For other users, an empty pin
                        // becomes null, a null pin stays null through ?.let, and any other pin is
                        // passed through transliterateText.
                        user.pin = if(user.isCreatedByApp == true) user.pin else if(user.pin?.isEmpty() == true) null else user.pin?.let { transliterateText(it) }
                        // Every user in the batch gets this device's serial number, including
                        // users that were created elsewhere.
                        user.deviceId = DeviceIdHelper.getSerialNumber(context)
                        // Type 1 marks app-created users. False and null both give 2.
                        user.type = if(user.isCreatedByApp == true) 1 else 2
                        // Timestamps are only filled when missing, so portal-supplied dates are
                        // kept.
                        if (user.createdDate == null) {
                            user.createdDate = LocalDateTime.now(DateConstants.defaultFormat)
                        }
                        if (user.updatedDate == null) {
                            user.updatedDate = LocalDateTime.now(DateConstants.defaultFormat)
                        }
                        // Both sync states are reset to 0 for every incoming user.
                        user.syncState = 0
                        // Next, keyDash is kept for app-created users. Otherwise it is the id
                        // itself when that id has a dash, or Utilities.formatUuid(id) when it has
                        // none.
                        user.nomeSyncState = 0

                        // Set the UserKey field value.
                        user.keyDash = if(user.isCreatedByApp == true) user.keyDash else if(user.id.contains('-')) user.id else Utilities.formatUuid(user.id)
                    }
                    // All users, app-created or not, go in with one insertAll after the loop, and
                    // it is awaited before stores are touched.
                    coroutineScope.async(dispatcher) { usersDao.insertAll(userArray) }.await()
                }
                val nomeStoreArray = settingsData.storeArray
                if (nomeStoreArray != null) {
                    AppLogger.logFormatted("Saving list of storeArray- it contains ${nomeStoreArray.size} elements (s)")
                    // Every store row gets the current storeNumber as opsStoreNumber before
                    // insertion.
                    for(nomeStore in nomeStoreArray) nomeStore.opsStoreNumber = storeNumber
                    coroutineScope.async(dispatcher) { nomeStoreDao.insertAll(nomeStoreArray) }.await()
                    // Set only when a store array arrived. It becomes the main store's id for
                    // storeNumber, or null when getMainStore finds none.
                    SubWayApplication.pendingStatus = nomeStoreDao.getMainStore(storeNumber)?.id
                }

                // Printers
                val printerModelArray = settingsData.printerModelArray
                // Printer models, types and sensor types are written in the same order as in
                // saveHardcodedPrinterSettings.
                if(printerModelArray != null) savePrinterModelsAsync(printerModelArray).await()
                val printerTypeArray = settingsData.printerTypeArray
                if(printerTypeArray != null) savePrinterTypesAsync(printerTypeArray).await()
                val printerTypeSensorTypeArray = settingsData.printerTypeSensorTypeArray
                if(printerTypeSensorTypeArray != null) savePrinterTypeSensorTypeAsync(printerTypeSensorTypeArray).await()

                val printerTypePageArray = settingsData.printerTypePageArray
                if (printerTypePageArray != null) {
                    AppLogger.logFormatted("Saving list of printerTypePageArray- it contains ${printerTypePageArray.size} elements (s)")
                    // Pages and their assigned instructions are inserted inline, each awaited,
                    // after the three helper-based printer arrays.
                    coroutineScope.async(dispatcher) { printerTypePageDao.insertAll(printerTypePageArray) }.await()
                }
                val printerTypePageAssignedInstructionArray = settingsData.printerTypePageAssignedInstructionArray
                if (printerTypePageAssignedInstructionArray != null) {
                    AppLogger.logFormatted("Saving list of printerTypePageAssignedInstructionArray- it contains ${printerTypePageAssignedInstructionArray.size} elements (s)")
                    coroutineScope.async(dispatcher) { printerTypePageAssignedInstructionDao.insertAll(printerTypePageAssignedInstructionArray) }.await()
                }

                // Scales
                val scaleModelArray = settingsData.scaleModelArray
                // Scale models are inserted before scale model types, which are inserted before
                // unit-of-measure assignments, each awaited in turn.
                if(scaleModelArray != null) saveScaleModelsAsync(scaleModelArray).await()
                val scaleModelTypeArray = settingsData.scaleModelTypeArray
                if(scaleModelTypeArray != null) saveScaleModelTypesAsync(scaleModelTypeArray).await()
                val scaleModelAssignedUoMArray = settingsData.scaleModelAssignedUoMArray
                if(scaleModelAssignedUoMArray != null) {
                    saveScaleUoMAsync(scaleModelAssignedUoMArray).await()
                }
            }

            // The new etag is stored only when it is non-null and no insert threw. On the
            // exception path it is reported through SettingsSyncResult instead.
            if(eTag != null) preferences.settingsEtag = eTag
            // 0 clears the sync database error flag after a clean run.
            preferences.setSyncDbErrorMessage(0)
            // Runs after the user table has been changed, on this path and on the exception path
            // alike.
            checkUsersAndLogout()

            EventBus.getInstance()?.post(MessageHolder("Settings Sync - Data inserted successfully"))
            EventBus.getInstance()?.post(ModuleLoadRequest(
                false,
                SyncModule.Settings
            ))
        } catch (e: Exception) {
            // The failure event carries the eTag that was not stored, together with the response
            // results.
            EventBus.getInstance()?.post(SettingsSyncResult(eTag, response.results))
            e.printStackTrace()
            crashlytics.log("Error while trying to save nome sync data exception: $e")
            crashlytics.recordException(e)
            e.printStackTrace()
            AppLogger.logFormatted("Error while trying to save nome sync data exception: $e")
            // 1 records that the settings sync hit an exception.
            preferences.setSyncDbErrorMessage(1)
            e.printStackTrace()
            // The same cleanup as the success path: check users, then post the finished event.
            checkUsersAndLogout()
            EventBus.getInstance()?.post( ModuleLoadRequest(
                false,
                SyncModule.Settings))
        }
        // False is returned after both the success path and the exception path.
        return false
    }


}
