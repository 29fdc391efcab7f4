/*
 * Works out which tables a store still has to migrate by comparing its stored version number with
 * a fixed set of steps from version 0 up to 4. A lazily built singleton holds the four steps in
 * the order they were added. getTablesToMigrate reads the stored version from AppPreferences, and
 * findMigrationPath chooses the steps at or above that version. The table names of those steps are
 * then merged without duplicates. resetStore writes 4, so any later call returns an empty list.
 */
package app.prepping

import app.preferences.AppPreferences
import com.bridabex.goops.subventory.SubWayApplication

abstract class OfflineDataMigrationManager {
  abstract class OfflineDataMigration(val startVersion: Int, val endVersion: Int) {
    abstract fun getTableNames(): Set<String>
  }

  companion object {
    private val migration0To1 = object : OfflineDataMigration(0, 1) {
      override fun getTableNames(): Set<String> {
        return setOf("BrandTimerTemplates")
      }
    }

    private val migration1To2 = object : OfflineDataMigration(1, 2) {
      override fun getTableNames(): Set<String> {
        return setOf("BrandTimerTemplates")
      }
    }

    private val migration2To3 = object : OfflineDataMigration(2, 3) {
      override fun getTableNames(): Set<String> {
        return setOf("BrandTimerTemplates")
      }
    }

    private val migration3To4 = object : OfflineDataMigration(3, 4) {
      override fun getTableNames(): Set<String> {
        return setOf("BrandTimerTemplates")
      }
    }

    private var instance: OfflineDataMigrationManager? = null

    /**
     * Synchronized so that concurrent first calls create only one instance, with all four steps
     * registered.
     */
    @Synchronized
    fun getOrCreateInstance(): OfflineDataMigrationManager {
      if (instance == null) {
        instance = object : OfflineDataMigrationManager() {

        }.addMigration(migration0To1)
            .addMigration(migration1To2)
            .addMigration(migration2To3)
            .addMigration(migration3To4)
      }
      return instance!!
    }
  }

  private val migrations = ArrayList<OfflineDataMigration>()

  /**
   * Returns this so that calls can be chained, as getOrCreateInstance does.
   */
  fun addMigration(offlineDataMigration: OfflineDataMigration): OfflineDataMigrationManager {
    migrations.add(offlineDataMigration)
    return this
  }

  fun resetStore(storeNumber: String) {
    AppPreferences.getInstance(SubWayApplication.getAppContext()).setStoreVisibleCount(4, storeNumber)
  }

  /**
   * For a stored value of 2, the steps 2→3 and 3→4 are chosen, which gives "BrandTimerTemplates"
   * twice; the last line folds this into one entry.
   */
  fun getTablesToMigrate(storeNumber: String): List<String> {
    val oldVersion = AppPreferences.getInstance(SubWayApplication.getAppContext()).getStoreVisibleCount(storeNumber)
    val pathToMigration = findMigrationPath(oldVersion)
    val tableNames = ArrayList<String>()
    for (migration in pathToMigration) {
      tableNames.addAll(migration.getTableNames())
    }
    // toSet keeps the order in which names were first seen, so the list follows step order.
    return tableNames.toSet().toList()
  }

  /**
   * Keeps the steps whose whole range lies within fromVersion..toVersion, and for each start
   * version only the step with the highest end. A fromVersion of 4 or more yields an empty list.
   */
  private fun findMigrationPath(fromVersion: Int, toVersion: Int = 4): List<OfflineDataMigration> {
    // Filter migrations that are within the version range
    val relevantMigrations = migrations.filter { it.startVersion >= fromVersion && it.endVersion <= toVersion }

    // Group by the starting version to find the highest endVersion for each step
    val migrationsByFromVersion = relevantMigrations
        .groupBy { it.startVersion }
        .mapValues { entry -> entry.value.maxBy { it.endVersion } }

    // Convert the map to a list
    val migrationPath = migrationsByFromVersion.values.toList()

    // Sort the path in ascending order by startVersion
    return migrationPath.sortedWith(MigrationVersionComparator())
  }

  class MigrationVersionComparator : Comparator<OfflineDataMigration> {
    override fun compare(o1: OfflineDataMigration, o2: OfflineDataMigration): Int {
      // Only startVersion is compared.
      return compareValues(o1.startVersion, o2.startVersion)
    }
  }
}
