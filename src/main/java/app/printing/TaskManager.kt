package app.printing

import android.os.Handler
import android.os.Looper

/** Runs CheckTasks on the main thread, each again after its interval, until stop() cancels them all. */
class TaskManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val running = ArrayList<Runnable>()

    fun start(task: CheckTask) {
        val runnable = object : Runnable {
            override fun run() {
                task.check()
                handler.postDelayed(this, task.intervalMillis)
            }
        }
        running.add(runnable)
        handler.post(runnable)
    }

    fun stop() {
        running.forEach { handler.removeCallbacks(it) }
        running.clear()
    }

    companion object {
        private val instance = TaskManager()

        @JvmStatic
        fun getInstance(): TaskManager = instance
    }
}
