/*
 * Null-returning readers for `JSONObject` keys.
 */
package app.units

import org.json.JSONObject

public fun JSONObject.getDoubleOrNull(key: String): Double? {
    val result = optDouble(key)

    // `optDouble` yields NaN for a missing or non-numeric value, so NaN maps to null.
    if (result.isNaN()) {
        return null
    }

    return result
}

public fun JSONObject.getStringOrNull(key: String): String? {
    return optString(key, null)
}
