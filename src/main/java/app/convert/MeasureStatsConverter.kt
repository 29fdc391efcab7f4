/*
 * Converts MeasureStatsWrapper to and from JSON text with Gson, returning null for null input in
 * either direction.
 */
package app.convert

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.entity.MeasureStatsWrapper

/**
 * Marked as provided, so Room does not create it; an instance must be registered on the database
 * builder through addTypeConverter, or Room throws when the converter is needed.
 */
@ProvidedTypeConverter
class MeasureStatsConverter {
    @TypeConverter
    fun fromJson(measureStats: String?): MeasureStatsWrapper? {
        return if (measureStats == null)
            null
        else {
            val gson = Gson()
            val type = MeasureStatsTypeToken().type
            gson.fromJson<MeasureStatsWrapper>(measureStats, type)
        }
    }

    @TypeConverter
    fun toJson(measureStats: MeasureStatsWrapper?): String? {
        return if (measureStats == null)
            null
        else {
            val gson = Gson()
            gson.toJson(measureStats)
        }
    }

    class MeasureStatsTypeToken : TypeToken<MeasureStatsWrapper>()
}
