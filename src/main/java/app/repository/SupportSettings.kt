/*
 * Reads support options from the shared settings cache, giving an empty string when the knowledge
 * base URL or support email is unset.
 */
package app.repository

import app.styleable.NomeSettingsCache

class SupportSettings() {

    private val chatKey = "hasChat"
    private val supportEmailKey = "supportEmail"
    private val kbUrlKey = "KBURL"

    fun getKnowledgeBaseUrl(): String {
        return NomeSettingsCache.getSetting(kbUrlKey) ?: ""
    }

    fun getSupportEmail(): String {
        return NomeSettingsCache.getSetting(supportEmailKey) ?: ""
    }

    fun isChatEnabled(): Boolean {
        // Chat defaults to enabled when unset, and any stored value other than "true", ignoring
        // case, disables it.
        return NomeSettingsCache.getSetting(chatKey)?.toBoolean() ?: true
    }
}
