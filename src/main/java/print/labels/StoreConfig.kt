/*
 * Store settings: identifiers, locale, optional text maps, API base URL and auth token.
 */
package print.labels

interface StoreConfig {
    val tenantId: String
    val storeNumber: String
    val locationNumber: String?
    val locale: String
    val overrides: Map<String, String>?
    val labelTexts: Map<String, String>?
    val apiBaseUrl: String?
    val authToken: String?
}
