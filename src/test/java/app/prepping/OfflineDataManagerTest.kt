/*
 * Robolectric tests for OfflineDataManager against the local backend, each on a signed-in store
 * "1234". sync() runs a full sync and waits for its callback. The later tests set the static
 * isSyncing flag by hand to stand for a sync in progress. They then ask for auto-syncs, which wait
 * and retry on a timer once the flag clears. The last test covers how GetPostSettingsData stamps
 * unscheduled prepping sessions with the newest settings revision.
 */
package app.prepping

import backend.LocalBackend
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision
import com.bridabex.goops.database.entity.sync.SettingsEntity
import com.bridabex.goops.database.entity.sync.Step
import com.bridabex.goops.database.entity.sync.Store
import com.bridabex.goops.database.entity.sync.UnscheduledPrepping
import com.bridabex.goops.sync.GetPostSettingsData
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.pickStore
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.pumpUntil
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.signIn
import helpers.BackgroundExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A sync posts the store's unsynced rows (goops/sync) and reads the store's rows back (goops/updates). */
@RunWith(RobolectricTestRunner::class)
class OfflineDataManagerTest {

    /**
     * Runs a sync and pumps until its completion callback fires; the test fails if it never does.
     */
    private fun sync() {
        var done = false
        OfflineDataManager.sync(RuntimeEnvironment.getApplication(), null, false, false, false, true) { _, _ -> done = true }
        pumpUntil { done }
    }

    @Test
    fun rowPostedInOneSyncComesBackInTheNextAfterTheTableIsCleared() {
        val context = RuntimeEnvironment.getApplication()
        signIn("subway", "1234", LocalBackend.get().accessCode("1234"))
        pickStore("1234")
        val db = AppDatabase.getAppDatabase(context)
        db.agendaDao().saveSetting(SettingsEntity().apply { key = "sync-round-trip"; name = "greeting"; value = "hello"; storeNumber = "1234" })
        sync()
        // rows lists what the backend received for the store, so the setting must have been
        // posted.
        assertTrue(LocalBackend.get().rows("1234", "settingArray").any { it.get("key").asString == "sync-round-trip" })

        // Raw SQL empties the table past the DAO, so only the next sync's download can bring the
        // row back.
        db.openHelper.writableDatabase.execSQL("DELETE FROM SettingsEntity")
        assertNull(db.agendaDao().fetchSettingByKey("sync-round-trip"))
        sync()
        // The value comes back from the server side, which proves that both the post and the
        // download of the last sync ran.
        assertEquals("hello", db.agendaDao().fetchSettingByKey("sync-round-trip")?.value)
    }

    @Test
    fun anUnsyncedStepIsPostedBySync() {
        val context = RuntimeEnvironment.getApplication()
        signIn("subway", "1234", LocalBackend.get().accessCode("1234"))
        pickStore("1234")
        AppDatabase.getAppDatabase(context).agendaDao().saveStep(Step().apply { key = "step-sync"; scheduleKey = "S1"; storeNumber = "1234" })
        sync()
        assertTrue(LocalBackend.get().rows("1234", "stepArray").any { it.get("key").asString == "step-sync" })
    }

    @Test
    fun aPostOnlySyncAskedForWhileAnotherSyncRunsPostsWithoutDownloading() {
        signIn("subway", "1234", LocalBackend.get().accessCode("1234"))
        pickStore("1234")
        // The mark records the backend's request log position, so the check below looks only at
        // requests made after it.
        val mark = LocalBackend.get().mark()
        var done = false
        // With the flag set, runAutoSync cannot start at once and must wait for the running sync
        // to end.
        OfflineDataManager.isSyncing = true
        OfflineDataManager.runAutoSync(RuntimeEnvironment.getApplication(), forceSync = true, post_data_only = true) { _, _ -> done = true }
        // The running sync ends; the post-only sync asked for meanwhile runs through the retry timer.
        OfflineDataManager.isSyncing = false
        pumpUntil { done }
        // await with a timeout of 0 finds no download request to goops/updates after the mark, so
        // only the post ran.
        assertNull(LocalBackend.get().await("POST", "/goops/updates", mark, 0, null))
    }

    @Test
    fun twoSyncsAskedForWhileAnotherSyncRunsBothCallBackOnceItEnds() {
        signIn("subway", "1234", LocalBackend.get().accessCode("1234"))
        pickStore("1234")
        var firstDone = false
        var secondDone = false
        OfflineDataManager.isSyncing = true
        OfflineDataManager.runAutoSync(RuntimeEnvironment.getApplication(), forceSync = true, post_data_only = true) { _, _ -> firstDone = true }
        OfflineDataManager.runAutoSync(RuntimeEnvironment.getApplication(), forceSync = true, post_data_only = true) { _, _ -> secondDone = true }
        OfflineDataManager.isSyncing = false
        // Both deferred requests must end in their own callback; a request that is dropped leaves
        // pumpUntil waiting.
        pumpUntil { firstDone && secondDone }
    }

    @Test
    fun aSyncRetriedWhileAnotherSyncRanLeavesNoRetryTimerThreadRunning() {
        signIn("subway", "1234", LocalBackend.get().accessCode("1234"))
        pickStore("1234")
        var done = false
        // Takes a snapshot of the live threads, so the threads that runAutoSync starts can be
        // picked out.
        val threadsBefore = Thread.getAllStackTraces().keys
        OfflineDataManager.isSyncing = true
        OfflineDataManager.runAutoSync(RuntimeEnvironment.getApplication(), forceSync = true, post_data_only = true) { _, _ -> done = true }
        // java.util.Timer names its threads "Timer-" plus a number, so these are the retry timers
        // that the deferred request started.
        val retryThreads = (Thread.getAllStackTraces().keys - threadsBefore).filter { it.name.startsWith("Timer-") }
        OfflineDataManager.isSyncing = false
        pumpUntil { done }
        // Each timer thread gets up to two seconds to end after the sync has finished.
        retryThreads.forEach { it.join(2_000) }
        // isNotEmpty makes the test fail if no timer was started at all, so it cannot pass without
        // testing anything.
        assertTrue(retryThreads.isNotEmpty() && retryThreads.none { it.isAlive })
    }

    @Test
    fun aNewSettingsRevisionIsStampedOnTheStoresOlderSessionsOnly() {
        val context = RuntimeEnvironment.getApplication()
        signIn("subway", "1234", LocalBackend.get().accessCode("1234"))
        pickStore("1234")
        val db = AppDatabase.getAppDatabase(context)
        val dao = db.unscheduledPreppingDao()
        // Two sessions at revision rev-1, created at 1000, one in store 1234 and one in 4321; only
        // 1234 gets the newer rev-2, created at 2000.
        db.agendaDao().saveStore(Store().apply { storeNumber = "1234" })
        db.preppingRevisionDao().createPreppingRevision(PreppingSettingsRevision().apply { key = "rev-2"; storeNumber = "1234"; createdDateLong = 2000L })
        dao.saveUnscheduledInStorage(listOf("1234", "4321").map { UnscheduledPrepping().apply { key = "session-$it"; storeNumber = it; revisionKey = "rev-1"; createdDateLong = 1000L } })
        val before = System.currentTimeMillis()
        GetPostSettingsData.resetUnscheduledPrepping(context)
        var done = false
        // Waits until a marker task queued on the background executor after the reset has run.
        BackgroundExecutor.enqueue { done = true }
        pumpUntil { done }
        // Compared with the latest revision the DAO returns for 1234, not with a literal key.
        assertEquals(db.preppingRevisionDao().getLatestPreppingSettingsRevision("1234")?.key, dao.getUnscheduledPreppingByKeySync("session-1234", "1234")?.revisionKey)
        // The other store's session keeps its revision.
        assertEquals("rev-1", dao.getUnscheduledPreppingByKeySync("session-4321", "4321")?.revisionKey)
        // The stamped session's update time is no earlier than the moment before the reset.
        assertTrue(dao.getUnscheduledPreppingByKeySync("session-1234", "1234")!!.updatedDateLong!! >= before)
    }
}
