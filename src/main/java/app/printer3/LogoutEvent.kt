package app.printer3

/**
 * Posted on the EventBus when the user must be logged out.
 */
class LogoutEvent
