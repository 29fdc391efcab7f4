/*
 * Keeps a store's settings JSON in step between the server and the local Realm database.
 * syncCustomTemplates and syncContainerData each fetch the current settings through
 * checkStoreSettingsUpdate and merge caller data into them: templates go into "otherTemplates" and
 * per-product measure rows into "products". They then post the result with sendStoreSettings and,
 * when the server returns a non-null result, save that same JSON locally through
 * updateStoreSettings. The local save writes the JSON into the code field of the store's settings
 * record, creating the record on demand, and then flags the current store as changed unless
 * NeedsUpdateChecker already reports it. Server calls report back through TwoArgHandler callbacks,
 * where transport errors become ServiceError(-2000, message) and payload or parse failures arrive
 * as the ServiceError the API or parser filled in.
 */
package app.prepping

import android.content.Context
import android.text.TextUtils
import app.accounts.SettingsResult
import app.accounts.StoreManager
import app.accounts.StoreSettingsSync
import app.backup.StoreConfigurationBackup
import app.backup.NeedsUpdateChecker
import app.database.RealmService
import app.events.AccountSettingsEvent
import app.model.Invoice
import app.model.Store2
import app.util2.AppMode
import app.util2.ServiceError
import app.util2.Utilities
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bridabex.goops.subventory.services.SubventoryServiceFactory
import com.bridabex.goops.subventory.services.TwoArgHandler
import com.bridabex.goops.subventory.services.VarargHandler
import com.bridabex.goops.views.fragments.ContainersAndBottlesFragment
import com.bridabex.subops.R
import io.realm.Realm
import java.util.Date
import java.util.HashMap
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own; every method reads the current store again from StoreManager, so
 * results follow whichever store is current at the time of the call.
 */
object StoreSettingsManager {

    /**
     * Forwards to the private Realm update on the manager passed in; both sync methods pass
     * StoreSettingsManager itself, and reasonMessage ends up as the change reason written on the
     * store.
     */
    fun updateStoreSettings(
        storeSettingsManager: StoreSettingsManager,
        context: Context,
        storeSettings: String,
        reasonMessage: String
    ) {
        storeSettingsManager.updateStoreSettingsInRealm(context, storeSettings, reasonMessage)
    }

    /**
     * Forwards to sendSettings on the given manager; both sync methods pass the store number as
     * storeSettings, which becomes the second argument of postJson.
     */
    fun sendStoreSettings(
        storeSettingsManager: StoreSettingsManager,
        context: Context,
        storeSettings: String,
        settings: JSONObject,
        callback: TwoArgHandler
    ) {
        storeSettingsManager.sendSettings(context, storeSettings, settings, callback)
    }

    /**
     * Returns the current store's location record, creating and linking one first when the store
     * has none; with no current store it still runs the creation transaction and returns null.
     */
    private fun getStoreSettingsRecord(context: Context): Invoice? {
        val store = StoreManager.getCurrentStore(context)
        if(store?.fetchLocation() == null) {
            // Creation runs in its own runTransaction call even though the caller,
            // saveStoreSettingsData, is itself already running inside one.
            RealmService.getInstance().runTransaction { realm -> createStoreSettingsRecord(context, realm) }
        }

        // fetchLocation is read again so the record linked by createStoreSettingsRecord during the
        // transaction is the one returned.
        return store?.fetchLocation()
    }

    /**
     * Builds an empty settings record owned by the current store, then links it to that store as
     * its location.
     */
    private fun createStoreSettingsRecord(context: Context, realm: Realm) {
        val currentStore = StoreManager.getCurrentStore(context)
        val seed = UUID.randomUUID().toString()
        val hashed = seed.hashCode()
        // The primary key is the Int hash code of a fresh random UUID string, so it can be any
        // 32-bit value, negative ones included; the !! throws if createObject returns null.
        val settingsBackup = RealmService.getInstance().createObject(Invoice::class.java, hashed)!!
        settingsBackup.title2 = ""
        // A store already managed by Realm is used as is; otherwise the managed copy is looked up
        // by id, using 0 when there is no current store.
        val store = if (currentStore?.isManaged == true) currentStore else {
            StoreManager.getStoreById(currentStore?.fetchStoreId() ?: 0)
        }
        settingsBackup.setTenantRef(store)
        // With no current store the new record is created but linked to no store.
        currentStore?.updateLocation(settingsBackup)
    }

    /**
     * Update store settings in Realm
     */
    private fun updateStoreSettingsInRealm(context: Context, storeSettings: String, reasonMessage: String) {
        // Wraps the whole save, the record write and the change flag, in one runTransaction call.
        RealmService.getInstance().runTransaction { realm ->
            saveStoreSettingsData(context, storeSettings, reasonMessage, realm)
        }
    }

    /**
     * Save store settings data in Realm transaction
     */
    private fun saveStoreSettingsData(
        context: Context,
        storeSettingsData: String,
        reasonMessage: String,
        realm: Realm
    ) {
        // Declared outside the try so the catch can still log the store name if it was read before
        // the exception.
        var currentStore: Store2? = null
        try {
            currentStore = StoreManager.getCurrentStore(context)
            // A null result means no current store, and the safe call below then skips the write.
            val location = getStoreSettingsRecord(context)
            // The complete settings JSON string is kept in the record's code field.
            location?.code = storeSettingsData
            if (currentStore != null) {
                // The change flag is written only when a current store exists.
                markSettingsNeedUpdate(context, currentStore, reasonMessage)
            }
        } catch (ex: IllegalStateException) {
            FirebaseCrashlytics.getInstance().log("StoreNumber: ${currentStore?.fetchName() ?: "N/A"} with Exception: ${ex}")
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    /**
     * Send settings to API
     */
    private fun sendSettings(
        context: Context,
        storeSettings: String,
        settings: JSONObject,
        callback: TwoArgHandler
    ) {
        // A new API client in GOVENTORY mode is built on every call.
        val api = SubventoryServiceFactory.create(context, AppMode.GOVENTORY)
        api.postJson(context, storeSettings, settings, null, object : TwoArgHandler() {
            override fun onResult(response: Any?, errorMessage: Any?) {
                if (errorMessage != null) {
                    // Transport errors arrive as a message, which is cast to String and wrapped
                    // with code -2000.
                    callback.onResult(null, ServiceError(-2000, errorMessage as String))
                
                } else {
                    val payloadError = ServiceError()
                    // When buildResultPayload returns null it has filled payloadError, which is
                    // what gets forwarded below.
                    val payload = api.buildResultPayload(context, response, 0, payloadError)
                    if (payload != null) {
                        val parseError = ServiceError()
                        // Reads the save response under "saveStoreSettings" and
                        // "lastModifiedStoreSettings"; a non-null result is what both sync methods
                        // treat as success before saving locally, and a null one sends parseError
                        // instead.
                        val result = StoreSettingsSync.parseLastModified(context, payload, "saveStoreSettings", "lastModifiedStoreSettings", parseError)
                        if (result != null) {
                            callback.onResult(result, null)
                        }else {
                            callback.onResult(null, parseError)
                        }
                    } else {
                        callback.onResult(null, payloadError)
                    }
                }
            }

        })
    }

    /**
     * If NeedsUpdateChecker reports the store already needs an update nothing is written, so the
     * reason and time stored earlier stay as they were.
     */
    private fun markSettingsNeedUpdate(
        context: Context,
        store: Store2,
        reason: String
    ) {
        val needsUpdate = NeedsUpdateChecker.hasNeedsUpdate(store)
        if (!needsUpdate) {
            // Opens a further runTransaction, reached from inside the transaction of
            // saveStoreSettingsData.
            RealmService.getInstance().runTransaction { realm ->
                StoreSettingsManager.markSettingsChanged(context, reason, realm)
            }
        }
    }

    /**
     * Re-reads the current store and returns quietly when there is none.
     */
    private fun markSettingsChanged(
        context: Context,
        reason: String,
        realm: Realm
    ) {
        val currentStore = StoreManager.getCurrentStore(context) ?: return
        with(currentStore) {
            // The realmSet$ accessors write the fields directly: deleted becomes true, updatedAt
            // the current time and address the reason string, for example
            // "NeedsUpdateReason_SettingsFromCloudChanged".
            `realmSet$deleted`(true)
            `realmSet$updatedAt`(Date())
            `realmSet$address`(reason)
        }
    }

    /**
     * Both callers pass a null lastModifiedDate and read the store's settings under
     * "storeSettings" and "lastModifiedDateStoreSettings".
     */
    private fun checkStoreSettingsUpdate(
        context: Context,
        storeNumber: String,
        lastModifiedDate: Date?,
        callback: TwoArgHandler
    ){
        val api = SubventoryServiceFactory.create(context, AppMode.GOVENTORY)
        api.queryOrderStatus(context, storeNumber, lastModifiedDate, null, "store",object :  TwoArgHandler() {
            override fun onResult(response: Any?, errorMessage: Any?) {
                if (errorMessage != null) {
                    callback.onResult(null, ServiceError(-2000, errorMessage as String))

                } else {
                    val payloadError = ServiceError()
                    val payload = api.buildResultPayload(context, response, 0, payloadError)
                    if (payload != null) {
                        // Unlike sendSettings, a null parse result is still delivered as a success
                        // with no error, so callers must cope with a null settingsResult.
                        val result = StoreSettingsSync.parseSettingsResponse(payload, "storeSettings", "lastModifiedDateStoreSettings")
                        callback.onResult(result, null)
                    }else {
                        callback.onResult(null, payloadError)
                    }
                }
            }

        })

    }

    /**
     * Syncs custom templates for a store by merging with existing templates and sending to API
     *
     * @param ctx The context
     * @param storeNumber The store number
     * @param customTemplates The custom templates JSONObject to merge
     * @param completion The completion handler
     */
    /**
     * The other Ops apps, lowercased as template targets are compared: their templates are kept in
     * the store's settings but disabled and hidden here.
     */
    private fun storeTypeOrder(): List<String> =
        listOf("SubOps", "BohaOps", "GoOps").map { it.lowercase() }.filter { it != Utilities.getAppName().lowercase() }

    /**
     * Rebuilds "otherTemplates" from the server copy: templates aimed at the other apps are kept
     * disabled and hidden, templates aimed at this app are replaced by the caller's template of
     * the same key or, when none is supplied, disabled and hidden, and any other target is kept
     * unchanged. Caller templates left over are appended after the highest position seen, then the
     * merged settings are posted and saved locally on success.
     */
    fun syncCustomTemplates(
        ctx: Context,
        storeNumber: String,
        customTemplates: JSONObject,
        completion: VarargHandler
    ) {
        // Built from scratch and then replaces "otherTemplates" wholesale, so entries skipped
        // during the walk are dropped from the saved settings.
        val orderTemplates = JSONArray()
        checkStoreSettingsUpdate(ctx, storeNumber, null, object : TwoArgHandler() {
            override fun onResult(settingsResult: Any?, errorMessage: Any?) {
                if (errorMessage != null) {
                    // Any fetch error is reported as the localized "no location settings" text
                    // plus the store number, not as the ServiceError itself.
                    completion.onComplete(ctx.getString(R.string.there_is_no_location_settings_available_for_location_) +storeNumber)
                    return
                }
                // A null or foreign result, or one without settingsJson, falls through to the run
                // block at the end.
                val settingsResultObj = settingsResult as? SettingsResult
                var settingsJson = JSONObject()
                settingsResultObj?.settingsJson?.let { settings ->
                    var customData = customTemplates
                    // Tracks the highest position among the kept templates; with positions 1, 4
                    // and 2 it ends at 4, and two leftover custom templates then get 5 and 6.
                    var positionIndex = 0
                    // With "otherTemplates" missing or not an array the walk is skipped and every
                    // caller template is appended from position 1.
                    if (settings.opt("otherTemplates") != null) {
                        val templates = settings.opt("otherTemplates") as? JSONArray
                        templates?.let { templatesArray ->
                            val appName = Utilities.getAppName()
                            for (i in 0 until templatesArray.length()) {
                                // Entries that are not JSON objects are skipped and so vanish from
                                // the rebuilt array.
                                val template = templatesArray.opt(i) as? JSONObject ?: continue
                                val key = template.opt("key") as? String
                                var target: Any? = template.opt("target")
                                // Untargeted templates whose key contains the lowercased app name
                                // are claimed for this app; the key itself is compared without
                                // lowercasing.
                                if (target == null && key != null && key.contains(
                                        appName.lowercase()
                                    )
                                ) {
                                    try {
                                        template.put("target", appName)
                                        target = template.get("target")
                                    } catch (ex: JSONException) {
                                        ex.printStackTrace()
                                    }
                                }
                                // A template still without a target after this point is not added,
                                // so it is removed from the settings.
                                if (target?.toString() != null) {
                                    // The other-app list is recomputed for every template and
                                    // compared in lowercase.
                                    if (storeTypeOrder()
                                            .contains(target.toString().lowercase())
                                    ) {
                                        try {
                                            template.put("isDisabled", true)
                                            template.put("hidden", true)
                                        } catch (ex: JSONException) {
                                            ex.printStackTrace()
                                        }
                                        // Their positions do not raise positionIndex.
                                        orderTemplates.put(template)
                                    } else if (target.toString()
                                            .lowercase() == appName.lowercase()
                                    ) {
                                        // customData is the caller's customTemplates object, so
                                        // matched keys removed below are removed from the caller's
                                        // object too.
                                        if (customData.opt(key) != null) {
                                            try {
                                                val customSettings = customData.opt(key) as? JSONObject
                                                // The server's position is copied onto the caller's
                                                // template, so the server order wins for keys that
                                                // already exist.
                                                customSettings?.put(
                                                    "position",
                                                    template.opt("position")
                                                )
                                                // Parsed JSON numbers can be Int or Double; a Double
                                                // is truncated, so 3.0 becomes 3.
                                                val pos = template.opt("position")
                                                    .let { it as? Int ?: (it as? Double)?.toInt() }
                                                if (pos != null && positionIndex < pos) {
                                                    positionIndex = pos
                                                }
                                                orderTemplates.put(customSettings)
                                                // Removing the matched key keeps the append loop
                                                // below from adding this template a second time.
                                                customData.remove(key)
                                            } catch (ex: JSONException) {
                                                ex.printStackTrace()
                                            }
                                        } else {
                                            try {
                                                // A template for this app that the caller did not
                                                // supply is kept but disabled and hidden rather than
                                                // deleted.
                                                template.put("isDisabled", true)
                                                template.put("hidden", true)
                                            } catch (ex: JSONException) {
                                                ex.printStackTrace()
                                            }
                                            orderTemplates.put(template)
                                        }
                                    } else {
                                        // Only Int positions raise positionIndex here; a Double
                                        // position is ignored.
                                        val pos = template.opt("position") as? Int
                                        if (pos != null && positionIndex < pos) {
                                            positionIndex = pos
                                        }
                                        orderTemplates.put(template)
                                    }
                                }
                            }
                        }
                    }
                    // Only unmatched caller templates remain, and they are appended in the
                    // JSONObject's key order.
                    val customKeys = customData.keys()
                    while (customKeys.hasNext()) {
                        val key = customKeys.next()
                        try {
                            val template = customData.get(key) as? JSONObject
                            // Incremented before use, so the first appended template gets the
                            // highest position seen plus one.
                            positionIndex += 1
                            template?.put("position", positionIndex)
                            orderTemplates.put(template)
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                    }
                    try {
                        // settings is the object held by the SettingsResult, so it is changed in
                        // place before being sent.
                        settings.put("otherTemplates", orderTemplates)
                        sendStoreSettings(
                            StoreSettingsManager,
                            ctx,
                            storeNumber,
                            settings,
                            object : TwoArgHandler() {
                                override fun onResult(result: Any?, error: Any?) {
                                    // The local copy is written only after the server accepts it,
                                    // and it stores exactly the JSON that was posted.
                                    if (result != null) {
                                        updateStoreSettings(
                                            StoreSettingsManager,
                                            ctx,
                                            settings.toString(),
                                            "NeedsUpdateReason_SettingsFromCloudChanged"
                                        )
                                        completion.onComplete()
                                    } else if (error != null) {
                                        completion.onComplete(error)
                                    }
                                }
                            })
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                        // A JSONException while filling or sending is reported with the same
                        // localized text as a missing configuration.
                        completion.onComplete(ctx.getString(R.string.there_is_no_location_settings_available_for_location_) +storeNumber)
                    }
                } ?: run {
                    // Reached when no settings came back, giving the same localized message.
                    completion.onComplete(ctx.getString(R.string.there_is_no_location_settings_available_for_location_) +storeNumber)
                }
            }
        })
    }

    /**
     * Syncs container data for a store by filtering products with container settings
     */
    fun syncContainerData(
        ctx: Context,
        storeNumber: String,
        containerData: List<ContainersAndBottlesFragment.ProductRow>,
        completion: VarargHandler
    ) {
        val orderTemplates = JSONArray()
        // Rebuilds "products" from the store's own products, carrying over measure overrides from
        // the caller's rows, and keeps server products the store does not know about.
        checkStoreSettingsUpdate(ctx, storeNumber, null, object : TwoArgHandler() {
            override fun onResult(settingsResult: Any?, errorMessage: Any?) {
                // Fetch errors end the sync with the localized text, as in syncCustomTemplates.
                if (errorMessage != null) {
                    completion.onComplete(ctx.getString(R.string.there_is_no_location_settings_available_for_location_) +storeNumber)
                    return
                }
                val settingsResultObj = settingsResult as? SettingsResult
                val settingsJson = settingsResultObj?.settingsJson
                // Missing settings become an empty object, so unlike syncCustomTemplates the sync
                // still goes on and sends only the store's own products.
                val settings = settingsJson ?: JSONObject()
                var productsArr = JSONArray()
                val templatesArr = JSONArray()

                // Existing products by lowercased key
                val existingProductsMap: MutableMap<String, JSONObject?> = HashMap()
                // Records keys written by the product loop so the later pass adds only server
                // products that loop did not touch.
                val handledKeys = mutableSetOf<String>()
                val existingProducts = settings.optJSONArray("products")
                // Indexes server products by lowercased key, where a later duplicate key
                // overwrites an earlier one in the map; productsArr keeps the server array for the
                // later pass.
                if (existingProducts != null && existingProducts.length() != 0) {
                    for (i in 0..<existingProducts.length()) {
                        val obj = existingProducts.optJSONObject(i)
                        if (obj != null) {
                            existingProductsMap.put(
                                obj.optString("key", "").lowercase(),
                                obj
                            )
                        }
                    }
                    productsArr = existingProducts
                }

                val serializeTime = System.currentTimeMillis()
                val store = StoreManager.getCurrentStore(ctx)
                if (store != null) {
                    store.queryFeatures()?.let { features ->
                        for (product in features) {
                            // Products with a null key all share the key "", so they merge with
                            // the same server entry.
                            val key =
                                if (product.key != null) product.key.lowercase() else "".lowercase()
                            // The server entry with the same key seeds the config that
                            // productConfigurationJson merges into; with none, it starts from an
                            // empty object.
                            var productConfig = existingProductsMap.get(key)
                            if (productConfig == null) {
                                productConfig = JSONObject()
                            }

                            val existingPartial =
                                StoreConfigurationBackup().productConfigurationJson(
                                    ctx,
                                    product,
                                    AccountSettingsEvent(1),
                                    productConfig
                                );
                            val parData = containerData;

                            var currentProducts: ContainersAndBottlesFragment.ProductRow? = null
                            // Takes the first row for this product that has measureOverride or
                            // useDynamicMeasure set; rows with neither flag are ignored.
                            for (row in parData) {
                                if (row.productId == product.loadId() && (row.measureOverride || row.useDynamicMeasure)) {
                                    currentProducts = row;
                                    break;
                                }
                            }

                            if (currentProducts != null) {
                                val sourceMeasure = currentProducts.sourceMeasureName
                                val targetMeasure = currentProducts.targetMeasureName
                                // A dynamic measure drops any stored otherMeasure; otherwise both
                                // measure names must be non-empty, and if either is empty the
                                // existing otherMeasure is left as it was.
                                if (currentProducts.useDynamicMeasure) {
                                    existingPartial.remove("otherMeasure")
                                } else if (!TextUtils.isEmpty(sourceMeasure) && !TextUtils.isEmpty(targetMeasure)) {
                                    val otherMeasure = JSONObject()
                                    otherMeasure.put(
                                        "sourceMeasureName",
                                        currentProducts.sourceMeasureName
                                    )
                                    // The counts are stored as strings taken from the row's
                                    // quantity texts.
                                    otherMeasure.put(
                                        "sourceMeasureCount",
                                        currentProducts.quantityText.toString()
                                    )
                                    otherMeasure.put(
                                        "targetMeasureName",
                                        currentProducts.targetMeasureName
                                    )
                                    otherMeasure.put(
                                        "targetMeasureCount",
                                        currentProducts.targetQuantityText.toString()
                                    )
                                    existingPartial.put("otherMeasure", otherMeasure)
                                }
                            }

                            // Recording the key marks this product as handled for the pass over
                            // existing products below.
                            existingProductsMap.put(key, existingPartial) // Overwrite/merge (handles add/update via key)
                            handledKeys.add(key)
                            templatesArr.put(existingPartial) // Always add/update in final array
                        }
                    }
                }

                // Prints the milliseconds spent in the product loop to standard error.
                System.err.println("products loop: " + (System.currentTimeMillis() - serializeTime))
                // Add existing products that have no entry in the map
                val productsLength = productsArr.length()
                // Server products not matched by a local product are kept after the local ones in
                // server order; server A, B, C with local B, D gives B, D, A, C.
                for (i in 0..<productsLength) {
                    val existingObj = productsArr.optJSONObject(i)
                    if (existingObj != null) {
                        val existingKey = existingObj.optString("key", "").lowercase()
                        if (!handledKeys.contains(existingKey)) {
                            templatesArr.put(existingObj)
                        }
                    }
                }

                // Assign updated products back to settings
                settings.put("products", templatesArr)
                // Add metadata and timestamps to settings
                val metadata: JSONObject? = store?.let {
                    // With no current store metadata is null, and org.json's put with a null value
                    // removes the "metadata" key.
                    StoreSettingsSync.buildSettingsPayload(ctx, it)
                }
                settings.put("metadata", metadata)
                val timestamps: JSONObject? = store?.let {
                    // Timestamps are built from the store and the settings after the products were
                    // replaced.
                    StoreSettingsSync.buildTimestampJson(
                        it,
                        AccountSettingsEvent(listOf(1, 0)),
                        settings,
                        true
                    )
                }
                settings.put("timestamps", timestamps)
                try {
                    // Same send-then-save flow as syncCustomTemplates: a non-null server result
                    // triggers the local save and a plain completion.
                    sendStoreSettings(
                        StoreSettingsManager,
                        ctx,
                        storeNumber,
                        settings,
                        object : TwoArgHandler() {
                            override fun onResult(result: Any?, error: Any?) {
                                if (result != null) {
                                    // The local save flags the store with the cloud-changed reason
                                    // through markSettingsNeedUpdate.
                                    updateStoreSettings(
                                        StoreSettingsManager,
                                        ctx,
                                        settings.toString(),
                                        "NeedsUpdateReason_SettingsFromCloudChanged"
                                    )
                                    completion.onComplete()
                                } else if (error != null) {
                                    completion.onComplete(error)
                                }
                            }
                        })
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    // A JSONException while sending is reported with the same localized text used
                    // for missing settings.
                    completion.onComplete(ctx.getString(R.string.there_is_no_location_settings_available_for_location_) +storeNumber)
                }
            }
        })
    }
}
