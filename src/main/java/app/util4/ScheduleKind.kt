package app.util4

/**
 * Kind of a prepping/thawing schedule.
 */
enum class ScheduleKind { PREPPING, THAWING }
