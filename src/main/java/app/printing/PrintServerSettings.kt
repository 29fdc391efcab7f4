package app.printing

import org.json.JSONObject

/**
 * Settings of the remote printing server as JSON: "enabled" (Boolean) and "port" (Int; 0 binds
 * any free port).
 */
class PrintServerSettings(val config: JSONObject)
