package helpers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs queued database work off the main thread, one task after another in the order queued.
 */
object BackgroundExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun enqueue(task: () -> Unit) {
        executor.execute(task)
    }
}
