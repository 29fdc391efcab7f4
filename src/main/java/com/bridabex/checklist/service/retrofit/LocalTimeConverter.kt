/*
 * Converts LocalTime values to and from hour:minute JSON strings for Gson. Blank text reads as
 * null, and any other text is parsed with the shared formatter.
 */
package com.bridabex.checklist.service.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class LocalTimeConverter : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime?> {

    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): LocalTime? {
        // Whitespace-only text counts as blank and gives null.
        return if (json.asString.isBlank()) {
            null
        } else {
            // Text that includes seconds, such as 14:05:30, fails to parse because the pattern
            // stops after the minutes.
            formatter.parse(json.asString) { temporal -> LocalTime.from(temporal) }
        }
    }

    override fun serialize(
            src: LocalTime?,
            typeOfSrc: Type,
            context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(formatter.format(src))
    }

    companion object {
        /**
         * Formatting drops seconds and any smaller units, so 14:05:30 is written as 14:05.
         */
        private val formatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
