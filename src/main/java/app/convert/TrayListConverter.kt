/*
 * Stores a list of printer trays as a JSON array string with Gson, using a TypeToken so the
 * element type survives erasure.
 */
package app.convert

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.printer.OpsPrinterDevice
import java.util.ArrayList

@ProvidedTypeConverter
class TrayListConverter {

    @TypeConverter
    fun fromJson(value: String?): ArrayList<OpsPrinterDevice.Tray>? {
        return Gson().fromJson<ArrayList<OpsPrinterDevice.Tray>>(
            value,
            TrayListTypeToken().type
        )
    }

    /**
     * A null list is written as the text null, which fromJson turns back into null.
     */
    @TypeConverter
    fun toJson(list: ArrayList<OpsPrinterDevice.Tray>?): String {
        return Gson().toJson(list)
    }

    class TrayListTypeToken : TypeToken<ArrayList<OpsPrinterDevice.Tray>>()
}
