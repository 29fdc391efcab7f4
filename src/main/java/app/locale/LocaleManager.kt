/*
 * Resolves which Locale the app should use and applies it to Android resources. getLocale picks
 * either the device locale, limited to supported languages, or the saved tag from TerminalPrefs,
 * depending on an AppPreferences flag. saveLanguage normalises and stores a tag.
 * createLocalizedContext pushes the resolved locale into the JVM default, the given context's
 * resources and the application context's resources. Companion functions accept a null context and
 * then use the application context.
 */
package app.locale

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import app.checklist.toPosixLocale
import app.preferences.AppPreferences
import app.util4.BrandFlags
import app.util4.TerminalPrefs
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Locale

/** Applies and persists the user's chosen locale. */
internal class LocaleManager(private val context: Context) {

    /**
     * These checks call getLocale without a context, so they read preferences through the
     * application context rather than the constructor's.
     */
    fun isEnglish(): Boolean = getLocale().language.startsWith("en", ignoreCase = true)
    fun isSpanish(): Boolean = getLocale().language.startsWith("es", ignoreCase = true)
    fun isFrench(): Boolean = getLocale().language.startsWith("fr", ignoreCase = true)

    fun saveLanguage(language: String) {
        getPreferenceStore(context).setString("PREFS_APP_LOCALE", matchSupportedLanguage(language))
    }

    /**
     * Saving must come first because createLocalizedContext re-reads the locale from preferences.
     */
    fun changeLanguage(language: String): Context {
        saveLanguage(language)
        return createLocalizedContext()
    }

    fun createLocalizedContext(): Context {
        val locale = getLocale(context)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) applyLocaleNougat(context, locale)
        else applyLocaleLegacy(context, locale)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun applyLocaleNougat(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        // The copy is returned as a configuration context, while the in-place setLocale and
        // updateConfiguration calls also change resources already held through the old context and
        // the application context.
        val cfg = Configuration(context.resources.configuration).apply {
            setLocale(locale)
        }
        context.resources.configuration.setLocale(locale)
        SubWayApplication.getAppContext()?.resources?.configuration?.setLocale(locale)

        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        cfg.setLocales(localeList)

        context.resources.updateConfiguration(cfg, null)
        SubWayApplication.getAppContext()?.resources?.updateConfiguration(cfg, null)

        return context.createConfigurationContext(cfg)
    }

    private fun applyLocaleLegacy(context: Context, locale: Locale): Context {
        val resources: Resources = context.resources
        // Below N the existing configuration object is modified in place, and the same context is
        // returned.
        val cfg = resources.configuration.apply { this.locale = locale }
        resources.updateConfiguration(cfg, resources.displayMetrics)
        return context
    }

    companion object {
        private val supportedLanguages: ArrayList<String> = arrayListOf("en-US", "fr-CA", "es-MX", "zh-HANT")

        private fun getDatabase(context: Context?): AppPreferences =
            AppPreferences.get(context ?: SubWayApplication.getAppContext())

        /**
         * Unlike getSystemLocale, this reads the locales list only once the first run is done;
         * before that the older locale field is used.
         */
        private fun getDeviceLocale(): Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && SubWayApplication.firstRunDone)
                Resources.getSystem().configuration.locales.get(0)
            else
                Resources.getSystem().configuration.locale

        // Bare language codes are expanded to the first supported tag that contains them
        private fun matchSupportedLanguage(langCode: String): String =
            if (!langCode.contains("-"))
                /**
                 * For example "fr" becomes "fr-CA", while an unmatched code such as "de" becomes
                 * an empty string, which parseLocale later maps to Locale.US.
                 */
                supportedLanguages.firstOrNull { it.contains(langCode, true) } ?: ""
            else langCode

        private fun getPreferenceStore(context: Context?): TerminalPrefs =
            TerminalPrefs.get2(context ?: SubWayApplication.getAppContext())

        private fun isSupportedLanguage(lang: String): Boolean =
            supportedLanguages.any { it.startsWith(lang, true) }

        fun getSavedLanguage(context: Context?): String =
            getPreferenceStore(context).getString("PREFS_APP_LOCALE", "en-US")

        fun getLanguageCode(mContext: Context? = null): String {
            val locale = getLocale(mContext)
            val langCode = locale.toLanguageTag()
                .lowercase(Locale.US.toPosixLocale())
            // Locale("zh","HANT") has no valid BCP 47 region, so its tag is just "zh"; toString
            // gives "zh_HANT", which is returned as "zh-hant". Other tags, such as "en-US", come
            // back as "en-us".
            return if (langCode == "zh") {
                locale.toString()
                    .replace("_", "-")
                    .lowercase(Locale.US.toPosixLocale())
            } else {
                langCode.lowercase(Locale.US.toPosixLocale())
            }
        }

        fun getLocale(mContext: Context? = null): Locale =
            if (getDatabase(mContext).isLanguageUseSystemDefault(!BrandFlags.isUserLoggedIn())) {
                // A device language is kept only if a supported tag starts with it, so "fr" from
                // fr-FR keeps fr_FR, but "de" falls back to Locale.US.
                getDeviceLocale().let { newLang ->
                    if (!isSupportedLanguage(newLang.language)) Locale.US else newLang
                }
            } else {
                parseLocale(matchSupportedLanguage(getSavedLanguage(mContext)))
            }

        fun parseLocale(countryCodeWithRegion: String): Locale =
            if (countryCodeWithRegion.isNotEmpty() && countryCodeWithRegion.contains("-")) {
                countryCodeWithRegion.split("-").let {
                    // Only a two-part tag is accepted: "en-US" gives Locale("en","US"), while
                    // "a-b-c" or a tag without a hyphen gives Locale.US.
                    if (it.size == 2) Locale(it[0], it[1]) else Locale.US
                }
            } else Locale.US

        fun getSystemLocale(): Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Resources.getSystem().configuration.locales.get(0)
            else
                Resources.getSystem().configuration.locale
    }
}
