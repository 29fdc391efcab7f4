/*
 * Converts LocalDateTime values to and from JSON strings with a T separator and millisecond
 * precision for Gson. Blank text reads as null.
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
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class NomeLocalDateTimeConverter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime?> {

    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): LocalDateTime? {
        // Whitespace-only text counts as blank.
        return if (json.asString.isBlank()) {
            null
        } else {
            // The input must have exactly three fraction digits after the seconds, and text
            // without them fails to parse.
            formatter.parse(json.asString) { temporal -> LocalDateTime.from(temporal) }
        }
    }

    override fun serialize(
            src: LocalDateTime?,
            typeOfSrc: Type,
            context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(formatter.format(src))
    }

    companion object {
        /**
         * Formatting cuts the nanoseconds to three digits, so a time with nano 123456789 is
         * written with the seconds followed by .123.
         */
        private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
    }
}
