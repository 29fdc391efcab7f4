package app.printer3

/**
 * Posted on the EventBus after a setting was saved, so screens showing it refresh.
 */
class SettingsChangedEvent
