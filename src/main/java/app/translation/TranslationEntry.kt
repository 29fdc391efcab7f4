package app.translation

/**
 * One translated field of one entity, with its text per lowercased language code.
 */
data class TranslationEntry(
    val key: String,
    val entity: String,
    val field: String,
    val localizedTranslations: Map<String, String>,
    val isRemoved: Boolean,
)
