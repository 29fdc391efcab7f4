package app.preferences

/**
 * Who decides whether a feature (the advanced ops checklist) is used: the server's setting, or a
 * local override that forces it on or off. Stored by name.
 */
enum class EnvironmentMode {
    SERVER,
    ON,
    OFF
}
