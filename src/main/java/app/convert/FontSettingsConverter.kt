/*
 * Stores AndroidFontSettings as a JSON string through Gson and reads it back, passing null through
 * unchanged in both directions. Without @ProvidedTypeConverter, Room creates this class itself.
 */
package app.convert

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.database.kiosk.AndroidFontSettings

class FontSettingsConverter {
    @TypeConverter
    fun fromJson(measureStats: String?): AndroidFontSettings? {
        return if (measureStats == null)
            null
        else {
            // A fresh Gson is built per call, so calls share no state.
            val gson = Gson()
            val type = FontSettingsTypeToken().type
            gson.fromJson<AndroidFontSettings>(measureStats, type)
        }
    }

    @TypeConverter
    fun toJson(measureStats: AndroidFontSettings?): String? {
        return if (measureStats == null)
            null
        else {
            val gson = Gson()
            gson.toJson(measureStats)
        }
    }

    class FontSettingsTypeToken : TypeToken<AndroidFontSettings>()
}
