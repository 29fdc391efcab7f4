/*
 * Converts LocalTime values to and from JSON strings that carry seconds and a seven-digit
 * fraction, for Gson. Blank text reads as null.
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

class NomeLocalTimeConverter : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime?> {

    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): LocalTime? {
        // Whitespace-only text counts as blank.
        return if (json.asString.isBlank()) {
            null
        } else {
            // The input needs exactly seven fraction digits, so 14:05:09.1234567 parses to a nano
            // value of 123456700.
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
         * Formatting keeps only the first seven nano digits, so nano 123456789 is written as
         * .1234567.
         */
        private val formatter = DateTimeFormatter.ofPattern("HH:mm:ss.SSSSSSS")
    }
}
