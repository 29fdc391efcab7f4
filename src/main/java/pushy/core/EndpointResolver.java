package pushy.core;

import android.content.Context;

/**
 * Determine which API and MQTT endpoints to use based on various configuration preferences.
 */
public class EndpointResolver {
    /**
     * Get the Pushy API endpoint, either the standard URL or the pushyEnterpriseAPIEndpoint or pushyProxyEndpoint preferences.
     * @param context The application context
     * @return API endpoint, either standard URL (default) or pushyEnterpriseAPIEndpoint or pushyProxyEndpoint preferences
     */
    public static String getApiEndpoint(Context context) {
        // Proxy mode?
        String proxy = PreferenceStore.getString("pushyProxyEndpoint", null, context);

        // Proxy endpoint configured?
        if (proxy != null) {
            // API is also hosted on the proxy
            return "https://" + proxy;
        }

        // Default to standard HTTP API endpoint if none provided
        return PreferenceStore.getString("pushyEnterpriseAPIEndpoint", "https://api.pushy.me", context);
    }

    /**
     * Get the Pushy MQTT endpoint, either the standard URL or the pushyEnterpriseMQTTEndpoint or pushyProxyEndpoint preferences.
     * @param context The application context
     * @return MQTT endpoint, either standard URL (default) or pushyEnterpriseMQTTEndpoint or pushyProxyEndpoint preferences
     * @throws Exception Failed to retrieve the MQTT broker IP
     */
    public static String getMqttEndpoint(Context context) throws Exception {
        // Enterprise a specific MQTT endpoint?
        String endpoint = PreferenceStore.getString("pushyEnterpriseMQTTEndpoint", null, context);

        // Enterprise endpoint takes precedence over the proxy
        if (endpoint != null) {
            return endpoint;
        }

        // Proxy mode?
        String proxy = PreferenceStore.getString("pushyProxyEndpoint", null, context);

        // Proxy endpoint configured?
        if (proxy != null) {
            // Let's always connect via the proxy IP and MQTT port (1883)
            return "tcp://" + proxy + ":1883";
        }

        // Direct connectivity configured?
        if (PreferenceStore.getBoolean("pushyDirectConnectivity", false, context)) {
            // Return standard MQTT
            return "tcp://mqtt.pushy.me:1883";
        }

        // IP as the response body
        String ip = HttpClient.sendGet("https://mqtt.pushy.me/ip");

        // No IP returned?
        if (Callback.isEmpty(ip)) {
            // MQTT IP lookup failed
            throw new Exception("Failed to retrieve MQTT broker IP.");
        }

        // Return the MQTT IP
        return "tcp://" + ip + ":1883";
    }
}
