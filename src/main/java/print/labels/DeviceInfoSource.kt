package print.labels

/**
 * What the inventory module asks the app about this device and build: version texts, the device
 * serial, and the headers its requests carry.
 */
interface DeviceInfoSource {
    fun getBaseUrl(): String
    fun getAuthToken(): String
    fun getLocale(): String
    fun getLocationNumber(): String
    fun getHeaders(): Map<String, String>
    fun getBasicAuthHeaders(): Map<String, String>
    fun getStoreNumber(): String
    fun getApiBaseUrl(): String
}
