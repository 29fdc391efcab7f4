/*
 * Checks TimerDao's queries for running timers and timers in a period, and that saved timers
 * survive the database being reopened after a version change. Timers are inserted through
 * insertAll with fixed millisecond dates and read back by store number.
 */
package com.bridabex.goops.database.interfaces

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.Timer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimerDaoTest {
    /**
     * Builds a timer with the given id, start and end times in milliseconds, and store.
     */
    private fun timer(id: String, start: Long, end: Long, store: String) = Timer().apply {
        this.id = id
        templateId = "template-1"
        startDate = Date(start)
        endDate = Date(end)
        storeNumber = store
    }

    @Test
    fun runningTimersAreThoseOfTheStoreThatEndAfterNowWithTheirDatesKept() {
        val dao = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).timerDao()
        // A fixed "now" keeps the results from depending on the clock.
        val now = Date(1_000_000_000L)
        val start = now.time - 60_000
        // Only "running" matches: "done" ended 1 ms before now, "other-store" belongs to store 8,
        // and "later" starts 1 ms after now.
        dao.insertAll(listOf(timer("running", start, now.time + 300_000, "7"), timer("done", start, now.time - 1, "7"),
            timer("other-store", start, now.time + 300_000, "8"), timer("later", now.time + 1, now.time + 300_000, "7")))

        val running = dao.getRunningTimers(now, "7")

        assertEquals(listOf("running"), running.map { it.id })
        // The dates come back as the same millisecond values they were saved with.
        assertEquals(Date(now.time + 300_000), running[0].endDate)
        assertEquals(Date(start), running[0].startDate)
        // The period query selects by start date: both timers started in it, the later one not.
        assertEquals(setOf("running", "done"), dao.getTimersInPeriod(Date(0), now, now, "7").map { it.id }.toSet())
    }

    @Test
    fun timersSavedByTheBuildBeforeAreStillThereWhenThisBuildOpensItsDatabase() {
        val app = RuntimeEnvironment.getApplication()
        val database = AppDatabase.getAppDatabase(app)
        database.timerDao().insertAll(listOf(timer("saved", 1_000, 2_000, "7")))
        // The database as the build before leaves it: at version 102, the last one its migrations reach.
        database.openHelper.writableDatabase.version = 102
        database.close()
        // Clearing the private INSTANCE singleton makes the next getAppDatabase open the database
        // again, running the migration from 102.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

        val reopened = AppDatabase.getAppDatabase(app)

        // The timer saved before the reopen is still found by id and store.
        assertEquals("saved", reopened.timerDao().get("saved", "7")?.id)
        // The reopened database is at version 103, one past the version set before closing.
        assertEquals(103, reopened.openHelper.readableDatabase.version)
    }
}
