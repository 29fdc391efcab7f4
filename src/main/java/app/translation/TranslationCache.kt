package app.translation

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Translations received from the portal, kept in memory for the process and looked up by entity
 * key and field in the app's locale.
 */
class TranslationCache private constructor() {

    private val entries = ConcurrentHashMap<String, TranslationEntry>()

    /** A received entry replaces the one stored for the same key and field. */
    fun store(translations: List<TranslationEntry>) {
        translations.forEach { entries[id(it.key, it.field)] = it }
    }

    /**
     * The text for the locale's language tag ("en-us", "en_us") or else its language ("en");
     * null when there is none or it is empty (a removed translation), so callers keep their own.
     */
    fun translate(key: String, field: String, locale: Locale): String? {
        val values = entries[id(key, field)]?.localizedTranslations ?: return null
        val tag = locale.toLanguageTag().lowercase(Locale.US)
        return listOf(tag, tag.replace('-', '_'), locale.language.lowercase(Locale.US))
            .firstNotNullOfOrNull { values[it]?.takeIf { text -> text.isNotEmpty() } }
    }

    fun clear() {
        entries.clear()
    }

    private fun id(key: String, field: String) = "$key|$field"

    companion object {
        private val instance = TranslationCache()

        @JvmStatic
        fun getInstance(): TranslationCache = instance
    }
}
