package resources

import android.content.Context
import android.content.res.Configuration
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Locale

object ResourceHelper {

    /**
     * The string as the English resources give it, whatever locale the app shows, so that stored
     * names (such as a log level's) compare the same in every language.
     */
    @JvmStatic
    fun getStringInEnglish(context: Context?, resId: Int): String {
        val base = context ?: SubWayApplication.getAppContext()
        val english = Configuration(base.resources.configuration).apply { setLocale(Locale.ENGLISH) }
        return base.createConfigurationContext(english).getString(resId)
    }
}
