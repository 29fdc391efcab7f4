/*
 * Converts LocalDate values to and from JSON strings in year-month-day form for Gson.
 * Deserializing turns blank text into null and otherwise parses the text with the shared
 * formatter. Serializing formats the value into a JSON string primitive.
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
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateConverter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate?> {

    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): LocalDate? {
        // Blank or whitespace-only text gives null instead of a parse error.
        return if (json.asString.isBlank()) {
            null
        } else {
            // The text must match the whole pattern, or parsing throws.
            formatter.parse(json.asString) { temporal -> LocalDate.from(temporal) }
        }
    }

    override fun serialize(
            src: LocalDate?,
            typeOfSrc: Type,
            context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(formatter.format(src))
    }

    companion object {
        private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
