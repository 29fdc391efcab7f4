package app.util2

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

/**
 * This can save login info keyed to a "sharedService" .
 * These are cached into the AppPreferences as a json object of json objects
 * keyed by the "sharedService".
 */
object KeychainHelper {

    private var cache: JSONObject?=null

    /**
     * removes the sensitive data for a particular service in the KeyChain
     *
     * @param ctx        This is needed to state the context of the invokation
     * @param serviceKey this is the key to the credential information
     */
    @JvmStatic
    fun removeService(ctx: Context, serviceKey: String?) {
        if (cache == null) {
            load(ctx)
        }
        val atts = cache?.optJSONObject(serviceKey)
        if (atts != null) {
            cache?.remove(serviceKey)
        }
        save(ctx)
    }

    /**
     * Gets the attributes stored for a service as a string map
     *
     * @param ctx        This is needed to state the context of the invokation
     * @param serviceKey this is the key to the credential information
     * @return the attributes of the service, empty if there are none
     */
    @JvmStatic
    fun getAttributesForService(ctx: Context, serviceKey: String?): Map<String, String> {
        if (cache == null) {
            load(ctx)
        }
        var jsonObject = cache?.optJSONObject(serviceKey)
        if (jsonObject == null) {
            jsonObject = JSONObject()
        }
        try {
            cache?.put(serviceKey, jsonObject)
        } catch (e: JSONException) {
            Logger2.error("Unable to hold keys on getKeychainAttributesForService")
        }

        return toStringMap(jsonObject)
    }

    /**
     * loads the initial keychain if any
     *
     * @param context context  The context for getting the cached value
     */
    private fun load(context: Context) {
        cache = AppPreferences.getInstance(context).getKeychain()
    }

    /**
     * This is used to save login info to the given sharedservice key
     *
     * @param account     account name
     * @param valueData   This is the "password"
     */
    @JvmStatic
    fun saveAccount(
        ctx: Context,
        account: String?,
        valueData: String?,
        serviceKey: String?
    ) {
        if (cache == null) {
            load(ctx)
        }
        try {
            var `object` = cache?.optJSONObject(serviceKey)
            if (`object` == null) {
                `object` = JSONObject()
                cache?.put(serviceKey, `object`)
            }
            `object`.put("account", account)
            `object`.put("valueData", valueData)
        } catch (e: JSONException) {
            Logger2.error("Unable to saveAccount")
        }
        save(ctx)
    }

    /**
     * Caches the keyChain into AppPreferences
     *
     * @param context The context for caching the value
     */
    private fun save(context: Context) {
        AppPreferences.getInstance(context).setKeychain(cache)
    }

    /**
     * Converts the jsonObject to a string Map
     *
     * @param jsonObject the object to convert
     * @return string map
     */
    private fun toStringMap(jsonObject: JSONObject): Map<String, String> {
        val ret = HashMap<String, String>()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val `val` = jsonObject.optString(key)
            ret[key] = `val`
        }
        return ret
    }
}
