package app.util2

import org.json.JSONException
import org.json.JSONObject

object JsonHelper {
    // Parses an object from a provided json string; null if it cannot be parsed.
    @JvmStatic
    fun parseObject(data: String?): JSONObject? {
        var response: JSONObject?
        try {
            response = JSONObject(data)
        } catch (e: JSONException) {
            AppLogger.logFormatted("JSONHelper", "JSONHelper.objectFromJSONString Cannot parse provided data")

            response = null
        }
        return response
    }

    /**
     * Copies every entry of fromDictionary into toDictionary.
     */
    @JvmStatic
    fun copyEntries(fromDictionary: JSONObject, toDictionary: JSONObject) {
        val keys = fromDictionary.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            try {
                toDictionary.put(key, fromDictionary.opt(key))
            } catch (e: JSONException) {
                Logger2.error("JSONHelper.addEntriesFromDictionary unable to insert object")
            }
        }
    }
}
