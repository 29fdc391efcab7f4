/*
 * Source of pending print jobs, each an app.inventory3 StoreConfig.
 */
package print.labels

import app.inventory3.StoreConfig

interface PrintQueue {
    fun getJobs(): List<StoreConfig>
    fun isEmpty(): Boolean
    fun getNextJob(): StoreConfig?
}
