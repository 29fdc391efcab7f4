/*
 * Keeps a report's items in BriroBexReportDao under the report key; a null list from getListByKey
 * reads as empty, and saving converts each item together with that key.
 */
package app.brirobex.repository

import app.inventory.BriroBexReportDao
import app.inventory3.BriroBexItem

class BriroBexItemRepository(
    private val briroBexItemDao: BriroBexReportDao,
) {
    fun getItemsForReport(briroBexReportKey: String) =
        briroBexItemDao.getListByKey(briroBexReportKey).orEmpty().map { it.toEntity() }

    fun saveItem(briroBexItem: BriroBexItem, briroBexReportKey: String) {
        briroBexItemDao.insert(briroBexItem.toBriroBexReportItem(briroBexReportKey))
    }

    suspend fun deleteItemsForReport(briroBexReportKey: String) {
        briroBexItemDao.deleteByKey(briroBexReportKey)
    }
}
