/*
 * Decides once, when created, whether label printing should be blocked. It loads the repository's
 * blocking store report and tests it against the print queue with blocksPrinting. The answer is
 * cached in shouldBlockPrinting. checkShouldBlockPrinting hands that answer to a callback right
 * away, or polls for it while the load is still running.
 */
package inventory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brirobex.repository.BriroBexReportRepository
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import print.labels.PrintQueue

class BriroBexPrintBlockingViewModel(
    private val briroBexReportRepository: BriroBexReportRepository,
    private val sessionProvider: PrintQueue
) : ViewModel() {
    /**
     * Null means the load started in init has not finished. Each branch of that load sets it once,
     * to true or false.
     */
    private var shouldBlockPrinting: Boolean? = null
        set(value) {
            field = value
        }

    var reportKey: StoreConfig? = null
        private set
    var report: BriroBexReport? = null
        private set

    init {
        refreshShouldBlockPrinting()
    }

    private fun refreshShouldBlockPrinting() {
        viewModelScope.launch {
            val currentReportValue = briroBexReportRepository.getBlockingStoreReport()
            // The report and its key are kept only when printing is blocked.
            if (currentReportValue == null || !blocksPrinting(currentReportValue, sessionProvider)) {
                shouldBlockPrinting = false
            } else {
                reportKey = currentReportValue.first
                report = currentReportValue.second
                shouldBlockPrinting = true
            }
        }
    }

    /**
     * The callback runs at most once. It runs immediately if the answer is known, or otherwise
     * from a coroutine that checks every 500 ms. If the answer is still null after the tenth
     * check, the callback is never called.
     */
    fun checkShouldBlockPrinting(callback: (block: Boolean) -> Unit) {
        if (shouldBlockPrinting != null)
        {
            callback(shouldBlockPrinting!!)
        }
        else
        {
            viewModelScope.launch {
                val maxAttempts = 10 // 5 seconds / 0.5 seconds = 10 attempts
                for (attempt in 1..maxAttempts) {
                    delay(500) // Wait 0.5 seconds

                    if (shouldBlockPrinting != null)
                    {
                        callback(shouldBlockPrinting!!)
                        // Returning here stops the remaining checks so the callback is not
                        // repeated.
                        return@launch
                    }
                }
                // Timeout reached, just leave as is.
            }
        }
    }

    companion object {
        /** Printing is blocked only when a current report exists and the print queue is empty. */
        fun blocksPrinting(report: Pair<StoreConfig, BriroBexReport>?, queue: PrintQueue): Boolean =
            report != null && queue.isEmpty()
    }
}
