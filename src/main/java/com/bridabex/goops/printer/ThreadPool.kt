package com.bridabex.goops.printer

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One shared pool for printer port work (opening a port blocks), so it stays off the main thread.
 */
class ThreadPool private constructor() {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun addTask(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        val instantiation: ThreadPool by lazy { ThreadPool() }
    }
}
