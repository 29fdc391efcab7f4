package app.printer3

/**
 * Posted on the EventBus after the timers were synced and reloaded.
 */
class TimersRefreshedEvent
