package app.settings

import android.content.Context
import com.bridabex.goops.subventory.services.TwoArgHandler
import java.util.Date

/**
 * A settings endpoint: fetches one store's settings of a type, optionally only those changed since
 * the given store and account settings dates, and hands (result, error) to the handler.
 */
abstract class SettingsService {
    abstract fun fetchSettings(context: Context?, storeNumber: String?, storeSettingsDate: Date?, accountSettingsDate: Date?, type: String?, handler: TwoArgHandler?)
}
