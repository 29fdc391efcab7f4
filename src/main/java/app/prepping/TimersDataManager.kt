/*
 * Saves one Timers sync response into the local database and translation cache, then records the
 * outcome in preferences and on the event bus. saveTimersData is the entry point; when the results
 * are TimersData it runs each save step and awaits it before starting the next, so the writes
 * happen one at a time in a fixed order. Most private helpers merge incoming rows with stored rows
 * of the same id so that chosen local fields survive, while items and item-recipe associations go
 * through EntitySyncer instead. A failure in any step drops to the catch path, which flags the
 * error, may email foreign key details and counts the failure; both paths post a closing
 * ModuleLoadRequest and return true or false.
 */
package app.prepping

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.BrandTimerTemplate
import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.database.entity.sync.timers.TimersData
import com.bridabex.goops.database.kiosk.NomeCategory
import com.bridabex.goops.database.kiosk.NomeCustomFields
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemRecipeAssoc
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.NomeRecipe
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.nome.models.map
import app.checklist.toPosixLocale
import app.events.EventBus
import app.preferences.AppPreferences
import app.printer3.MessageHolder
import app.printer3.ModuleLoadRequest
import app.printer3.TimersSyncResult
import app.styleable.NomeSettingsCache
import app.translation.TranslationCache
import app.translation.TranslationEntry
import app.util2.AppLogger
import app.util4.EntitySyncer
import app.util4.ForeignKeyValidator
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Relies on coroutineScope, dispatcher, the DAOs, preferences and crashlytics, which are not
 * declared in this class.
 */
class TimersDataManager(context: Context, appDatabase: AppDatabase) : PortalDataManager(context, appDatabase) {

    /**
     * Copies the incoming list into a new ArrayList and passes it with itemDao to EntitySyncer on
     * dispatcher; the write is only known to be finished once the caller awaits the returned
     * Deferred.
     */
    private fun saveItemsArrayAsync(nomeItems: ArrayList<NomeItem>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of labeling items from Timers sync- it contains " + nomeItems.size + " item(s)")
        return coroutineScope.async(dispatcher) {
            val entities = ArrayList<NomeItem>()
            entities.addAll(nomeItems)
            EntitySyncer().syncEntities(
                entities,
                itemDao
            )
        }
    }

    private fun saveCategoriesArrayAsync(categories: ArrayList<NomeCategory>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of labeling categories from Timers sync - it contains " + categories.size + " element(s)")
        return coroutineScope.async(dispatcher) {
            // Loads every stored category once, then searches it linearly for each incoming id; if
            // findAll returns null, every incoming category is handled as new.
            val existingCategories = categoryDao.findAll()
            // Inserting categories one by one, keeping the local values of the ones that already exist:
            for (category: NomeCategory in categories) {
                val existingCategory =
                    existingCategories?.find { it.id == category.id }

                // Resets the flag so that a new category is stored as not removed whatever the
                // payload said. For example, incoming id 7 marked removed with no stored row is
                // saved as not removed, but if stored id 7 is removed it stays removed.
                category.isRemoved = false
                if (existingCategory != null) {
                    // Existing entity (update) - keep the local menuStyleId and "removed status":
                    category.menuStyleId = existingCategory.menuStyleId
                    category.isRemoved = existingCategory.isRemoved
                }
                categoryDao.insert(category)
            }
        }
    }

    private fun saveCustomFieldsArrayAsync(customFields: ArrayList<NomeCustomFields>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of custom fields - it contains " + customFields.size + " custom field(s)")
        return coroutineScope.async(dispatcher) {
            // Same merge pattern as categories, but only the stored removed flag is carried over;
            // a null result from findAll treats every field as new.
            val existingCustomFields = customFieldsDao.findAll()
            // Inserting custom fields one by one, keeping the local "removed status" of the ones that already exist:
            for (customField: NomeCustomFields in customFields) {
                val existingCustomField =
                    existingCustomFields?.find { it.id == customField.id }

                customField.isRemoved = false
                if (existingCustomField != null) {
                    // Existing entity (update) - if you have removed field locally, set existing "removed status":
                    customField.isRemoved = existingCustomField.isRemoved
                }
                customFieldsDao.insert(customField)
            }
        }
    }

    /**
     * Handled like items: a copy of the list goes to EntitySyncer with itemRecipeAssocDao, with no
     * per-row merge.
     */
    private fun saveItemRecipeAssocArrayAsync2(itemRecipeAssocArray: ArrayList<NomeItemRecipeAssoc>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of itemRecipeAssocArray - it contains " + itemRecipeAssocArray.size + " element(s)")
        return coroutineScope.async(dispatcher) {
            val entities = ArrayList<NomeItemRecipeAssoc>()
            entities.addAll(itemRecipeAssocArray)
            EntitySyncer().syncEntities(
                entities,
                itemRecipeAssocDao
            )
        }
    }

    private fun saveItemRecipeSizeAssocArrayAsync2(itemRecipeSizeArrayAssoc: ArrayList<NomeItemRecipeSizeAssoc>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of itemRecipeSizeArrayAssoc - it contains " + itemRecipeSizeArrayAssoc.size + " element(s)")
        return coroutineScope.async(dispatcher) {
            // Matches associations by id against all stored rows; new ones are saved as not
            // removed and existing ones keep their stored removed flag.
            val existingRecipes = itemRecipeSizeAssocDao.findAll()
            // Inserting associations one by one, keeping the local "removed status" of the ones that already exist:
            for (assoc: NomeItemRecipeSizeAssoc in itemRecipeSizeArrayAssoc) {
                val existingAssoc =
                    existingRecipes?.find { it.id == assoc.id }

                assoc.isRemoved = false
                if (existingAssoc != null) {
                    // Existing entity (update) - if you have removed locally, set existing "removed status":
                    assoc.isRemoved = existingAssoc.isRemoved
                }
                itemRecipeSizeAssocDao.insert(assoc)
            }
        }
    }

    /**
     * Unlike the other merges, the removed flag is not reset here, so a new recipe is stored
     * exactly as received.
     */
    private fun saveRecipeArrayAsync2(recipeArray: ArrayList<NomeRecipe>): Deferred<Unit> {
        AppLogger.logFormatted("Saving list of recipeArray - it contains " + recipeArray.size + " element(s)")
        return coroutineScope.async(dispatcher) {
            val existingMacros = recipeDao.findAll()
            // Inserting recipes one by one, keeping the local values of the ones that already exist:
            for (recipe: NomeRecipe in recipeArray) {
                val existingMacro =
                    existingMacros?.find { it.id == recipe.id }

                // For a stored recipe with the same id, the panel id, image URL, min and max
                // selection and composition flag replace the incoming values before the insert.
                if (existingMacro != null) {
                    // Existing entity (update) - keep the locally stored panel, image and selection settings:
                    recipe.nutritionalPanelId = existingMacro.nutritionalPanelId
                    recipe.imageUrl = existingMacro.imageUrl
                    recipe.minSelection = existingMacro.minSelection
                    recipe.maxSelection = existingMacro.maxSelection
                    recipe.includeInRecipeComposition =
                        existingMacro.includeInRecipeComposition
                }
                recipeDao.insert(recipe)
            }
        }
    }

    /**
     * Returns true only when every step, including the closing preference updates and event posts,
     * finishes without throwing; any exception returns false.
     */
    suspend fun saveTimersData(response: PortalResponse<PortalData>, eTag: String?): Boolean {
        val tag = TimersDataManager::class.java.simpleName
        AppLogger.logScreenEvent("Saving Timers data", tag,"")
        return try {
            // Announces the start of the Timers load with the eTag already stored, since the new
            // one is saved only after all writes succeed.
            EventBus.getInstance()?.post(
                ModuleLoadRequest(
                    true,
                    PortalDataManager.SyncModule.Timers,
                    AppPreferences.getInstance(context).timersEtag
                )
            )
            // If the results are not TimersData, nothing is written, yet the success path still
            // runs, stores the eTag and returns true.
            if (response.results is TimersData) {
                val timerData = response.results as TimersData
                // Each block runs only when its list is non-null; an empty list still reaches its
                // helper, which then writes nothing.
                timerData.labelTemplates?.let { saveLabelTemplatesAsync(timerData.labelTemplates as ArrayList<NomeLabelTemplate>).await() }

                // Saving all the fonts:
                timerData.fontsArray?.let { saveFontsArrayAsync(it).await() }

                // Saving all the categories and items:
                timerData.categories?.let { saveCategoriesArrayAsync(it).await() }
                timerData.items?.let { saveItemsArrayAsync(it).await() }

                // Saving all the label size:
                timerData.labelSizeArray?.let { saveLabelSizeArrayAsync(it).await() }

                // Saving all the label size Dows:
                timerData.labelSizeDows?.let { saveLabelSizeDowsAsync(it).await() }

                // Saving all the label template size association
                timerData.labelTemplateSizeAssocArray?.let {
                    saveLabelTemplateSizesAsync(it).await()
                }

                // Saving all the custom field:
                timerData.customFields?.let {
                    saveCustomFieldsArrayAsync(it).await()
                }

                // Saving all the recipe items:
                timerData.recipeArray?.let {
                    saveRecipeArrayAsync2(it).await()
                }

                // Save all recipe items associated with items to the database
                timerData.itemRecipeAssocArray?.let {
                    saveItemRecipeAssocArrayAsync2(it).await()
                }

                // Save all the item - recipe(size) association to the db:
                timerData.itemRecipeSizeArrayAssoc?.let {
                    saveItemRecipeSizeAssocArrayAsync2(it).await()
                }

                //save brand timer templates
                timerData.brandTimerTemplateArray?.let {
                    // Converts each portal template with map and imports the list through a new
                    // SyncRepository, on dispatcher, awaiting the result before the next step.
                    AppLogger.logFormatted("Saving list of brand timer templates from portal - it contains " + it.size + " element(s)")
                    val repository = SyncRepository(context = context)
                    coroutineScope.async(dispatcher) {
                        val timerTemplates: List<BrandTimerTemplate> = it.map { map(it)}
                        repository.importBrandTimerTemplates(timerTemplates)
                    }.await()
                }

                //save brand timer template items assoc
                timerData.timerAssignedItemAssocArray?.let {
                    // Passes the association list unchanged to SyncRepository on dispatcher and
                    // waits for it.
                    AppLogger.logFormatted("Saving list of timer assigned items association from portal - it contains " + it.size + " element(s)")
                    val repository = SyncRepository(context = context)
                    coroutineScope.async(dispatcher) {
                        repository.saveTimerAssignedItems(it)
                    }.await()
                }

                //save timers translations
                timerData.translationArray?.let {
                    AppLogger.logFormatted("Saving list of timer translation from portal - it contains " + it.size + " element(s)")
                    val translations: ArrayList<TranslationEntry> = ArrayList()
                    // Builds one TranslationEntry per portal translation, keyed by lowercased
                    // locale. For example, values {"EN": "Start"} gives {"en": "Start"}, or {"en":
                    // ""} when the translation is removed; keys such as "EN" and "en" collapse
                    // into one, and the later one in iteration wins.
                    val translationEntry: List<TranslationEntry> = it.map { translation ->
                        val localizedTranslations = HashMap<String, String>()
                        val keys = translation.values.keys
                        for (key in keys) {
                            //Locale.US ensures the character conversion is predictable across different devices.
                            val locale:String = key.lowercase(Locale.US.toPosixLocale())
                            val value: String = if (translation.isRemoved) "" else translation.values[key].orEmpty()
                            localizedTranslations[locale] = value
                        }
                        TranslationEntry(
                            key = translation.key,
                            entity = translation.entity,
                            field = translation.field,
                            localizedTranslations = localizedTranslations,
                            isRemoved = translation.isRemoved)
                    }
                    translations.addAll(translationEntry)
                    // Translations go to TranslationCache rather than a DAO, and this runs on the
                    // caller's coroutine instead of dispatcher.
                    TranslationCache.getInstance().store(translations)
                }
            }

            // Store the new eTag and reset the foreign key failure state
            eTag?.let {
                preferences.foreignKeyFailureTally = 0
                preferences.setTimersEtag(eTag)
                preferences.setDateMediaUpdated(System.currentTimeMillis())
                preferences.setForeignKeyEmailSent(false)
            }
            // 0 marks the last Timers sync as successful; the catch path sets 1.
            preferences.setSyncDbErrorMessage(0)
            updateSyncFailureHeader(false, PortalDataManager.SyncModule.Timers)
            checkUsersAndLogout()
            EventBus.getInstance()?.post(MessageHolder("Timers Sync - Data inserted successfully"))
            EventBus.getInstance()?.post(
                ModuleLoadRequest(
                    false,
                    PortalDataManager.SyncModule.Timers
                )
            )
            true
        } catch (e: Exception) {
            // Holds whatever eTag is stored when the exception occurs, which is usually the
            // previous one because setTimersEtag runs only after all writes.
            val currentDb = preferences.timersEtag
            EventBus.getInstance()?.post(
                TimersSyncResult(
                    etag = currentDb,
                    timersData = response.results
                )
            )
            e.printStackTrace()
            crashlytics.log("Error while trying to save nome syncb data exception: $e")
            crashlytics.recordException(e)
            e.printStackTrace()
            AppLogger.logFormatted("Error while trying to save nome sync data exception: $e")

            preferences.setSyncDbErrorMessage(1)
            e.printStackTrace()
            // A missing setting means true; a present value is true only when it reads "true"
            // ignoring case, so "yes" gives false.
            val sendEmail = NomeSettingsCache.instance.getSetting("AutoSendEmailOnException")?.toBoolean()
                ?: true
            // The email is attempted only when the sent flag is not set, so repeated failures do
            // not each send one.
            if (sendEmail && !preferences.isForeignKeyEmailSentFallbackFlag) {
                try {
                    val validator = ForeignKeyValidator
                    // Checks the whole response payload for invalid foreign keys, writes the
                    // details to files tagged with the stored eTag and mails them.
                    val invalidKeys = validator.findInvalidKeys(context, response.results as PortalData?)
                    val errorDetails = validator.buildErrorMessage(invalidKeys)
                    val files = validator.createErrorFiles(context, currentDb, errorDetails)
                    sendForeignKeyFailureEmail(currentDb, files, PortalDataManager.SyncModule.Timers)
                }
                catch (ex: Exception) {
                    ex.printStackTrace()
                    AppLogger.logFormatted("Error in sending foreign key email:" + ex.message)
                }
            }
            checkUsersAndLogout()
            // Updates the failure count for the Timers module; the success path instead resets
            // foreignKeyFailureTally when an eTag is given.
            handleForeignKeyFailureCount(PortalDataManager.SyncModule.Timers)
            EventBus.getInstance()?.post(
                ModuleLoadRequest(
                    false,
                    PortalDataManager.SyncModule.Timers
                )
            )
            // Reached after the closing ModuleLoadRequest, which both paths post so listeners
            // always see the load end.
            false
        }
    }
}
