package app.printing

import org.json.JSONObject

/**
 * Settings of the remote-printing server, kept as JSON: "enabled" and "port" (0 binds any free
 * port).
 */
class PrintServerSettings(val config: JSONObject) {
    val isEnabled: Boolean
        get() = config.optBoolean("enabled")
}
