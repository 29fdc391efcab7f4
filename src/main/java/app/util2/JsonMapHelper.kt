/*
 * Two parsers for JSON text. One builds an org.json object and returns null on bad input. The
 * other uses Jackson to build a map of string keys to lists of string maps, and hands any error
 * back through an array slot.
 */
package app.util2

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import org.json.JSONException
import org.json.JSONObject

object JsonMapHelper {

    @JvmStatic
    fun parseObject(string:String?):JSONObject?{
        var ret:JSONObject?
        try {
            ret = JSONObject(string)
        } catch (e: JSONException) {
            e.printStackTrace()
            ret = null
        }
        return ret
    }

    @JvmStatic
    fun parseStringListMap(data: String?, options: Int, errorAddr: Array<ApiException2?>): Map<String, List<Map<String, String>>>? {
        var ret: HashMap<String, List<Map<String, String>>>? = HashMap()
        val objectMapper = ObjectMapper()
        try {
            // For example, {"a":[{"k":"v"}]} gives a map with key "a" holding one map of "k" to
            // "v".
            ret = objectMapper.readValue(data, object : TypeReference<HashMap<String, List<Map<String, String>>>>() {})
            return ret
        } catch (e: Exception) {
            errorAddr[0] = ApiException2(0, String.format("Exception occurred: %s", e.localizedMessage))
            return null
        }

    }
}
