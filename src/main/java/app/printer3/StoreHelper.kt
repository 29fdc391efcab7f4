package app.printer3

/**
 * Posted on the EventBus after a printer was connected, saved or deleted, so printer views refresh.
 */
class StoreHelper
