/*
 * Applies one status change, from oldStatus to newStatus, through six prepping DAOs by calling
 * each one's sync update method in turn. All DAOs and both status values are supplied at
 * construction, so invoking it takes no arguments and returns nothing. It is a plain function
 * rather than a suspending one, so it runs on whatever thread calls it.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.interfaces.prepping.PreppingCalculationInfoDao
import com.bridabex.goops.database.interfaces.prepping.PreppingProductsConfigurationDao
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao

class PreppingTablesUpdater(
    private val unscheduledPreppingDao: UnscheduledPreppingDao,
    private val oldStatus: Int?,
    private val newStatus: Int?,
    private val thawingScheduleDao: PreppingThawingScheduleDao,
    private val revisionDao: PreppingRevisionDao,
    private val thawingItemDao: PreppingThawingItemDao,
    private val calculationInfoDao: PreppingCalculationInfoDao,
    private val productsConfigurationDao: PreppingProductsConfigurationDao
) : () -> Unit {
    /**
     * The calls run in a fixed order and this method opens no transaction; if one throws, the
     * calls after it do not run.
     */
    override fun invoke() {
        unscheduledPreppingDao.updateUnscheduledPreppingSync(oldStatus, newStatus)
        thawingScheduleDao.updatePreppingThawingScheduleSync(oldStatus, newStatus)
        revisionDao.updatePreppingSettingsRevisionSync(oldStatus, newStatus)
        thawingItemDao.updatePreppingThawingItemSync(oldStatus, newStatus)
        calculationInfoDao.updatePreppingCalculationInfoSync(oldStatus, newStatus)
        productsConfigurationDao.updatePreppingProductsConfigurationSync(oldStatus, newStatus)
    }
}
