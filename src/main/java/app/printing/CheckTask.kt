package app.printing

/** A check (such as the printer status) that TaskManager repeats every intervalMillis until stopped. */
abstract class CheckTask(val intervalMillis: Long) {
    abstract fun check()
}
