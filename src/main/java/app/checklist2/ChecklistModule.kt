/*
 * Holds one shared set of checklist services and providers for the process. initialize builds them
 * in order: it clears the app cache, opens the database, creates the client and sync services from
 * the environment and session provider, passes these to the sync manager and upload manager, and
 * only then publishes the module. shutdown clears caches and sync state, then resets the instance
 * so that initialize may run again. Both are synchronized on the companion, but getInstance and
 * isInitialized read the instance without locking.
 */
package app.checklist2

import android.content.Context
import app.cache.AppCache
import app.checklist.sync.ChecklistSyncManager
import app.checklist.upload.ChecklistService
import app.checklist.upload.SyncService
import app.checklist.upload.UploadManager
import app.prefs2.ChecklistPrefs
import app.translation.TranslationCache
import app.user.AppConfig
import app.user.ChecklistLogCallback
import app.user.RemoteUserService
import app.user.StyleProvider
import app.user.UserStubRepository
import checklist.ChecklistEnvironment
import com.bridabex.checklist.persistence.database.ChecklistDatabase

/**
 * The constructor is private, so instances come only from initialize; storage is fetched from the
 * context when the module is built.
 */
class ChecklistModule private constructor(
    val context: Context,
    val environment: ChecklistEnvironment,
    val repository: ChecklistSyncManager,
    val uploadManager: UploadManager,
    val sessionProvider: AppConfig,
    val loggingProvider: ChecklistLogCallback,
    val errorReportingProvider: RemoteUserService,
    val usersProvider: UserStubRepository,
    val reportProvider: StyleProvider
  ) {

  /*
   * Global storage and general details accessible by
   * the various objects.
   */
  val storage: ChecklistPrefs = ChecklistPrefs.getInstance(context)

  companion object {

    /**
     * Tag of this class.
     */
    private val TAG = ChecklistModule::class.java.simpleName

    /**
     * Current module instance, null until initialized.
     */
    var instance: ChecklistModule? = null
      // Only initialize and shutdown assign this, so callers can read it but not replace it.
      private set

    /**
     * Releases module resources and clears the instance.
     */
    @Synchronized
    fun shutdown() {
      val c = getInstance()
      // When no module exists, the cleanup steps are skipped and the instance is simply set to
      // null again.
      if (c != null) {

        AppCache.clear(c.context)

        TranslationCache.getInstance().clear()
      }
      val d = getInstance()
      if (d != null) {
        d.repository?.clearSyncState()
      }
      // Cleared last, after the cleanup, so isInitialized stays true until teardown finishes.
      instance = null
    }

    /**
     * Returns the current module instance, or null if not initialized.
     */
    @JvmName("currentInstance")
    fun getInstance(): ChecklistModule? {
      return instance
    }

    @Synchronized
    fun
   initialize(
             appContext: Context,
       environment: ChecklistEnvironment,
       sessionProvider: AppConfig,
       loggingProvider: ChecklistLogCallback,
       errorReportingProvider: RemoteUserService,
       usersProvider: UserStubRepository,
       reportProvider: StyleProvider,
       version: Int
     ) {

      // prevent re-initialization
      if (ChecklistModule.isInitialized()) {
        // A second call without an earlier shutdown fails here, before any cache is cleared or
        // service is created.
        throw IllegalStateException("Checklist Module already initialized")
      }

      AppCache.clear(appContext)

      // initialize database instance
      val db = ChecklistDatabase.getInstance(appContext)

      /*
       * Services built from the chosen environment
       * and session provider.
       */
      val client = ChecklistService.createService(appContext, environment, sessionProvider)

      val server = SyncService.createService(appContext, environment, sessionProvider)

      val repository = ChecklistSyncManager.getOrCreate(appContext, client, server, sessionProvider, environment, version)

      val uploads = UploadManager.obtain(appContext, db, environment, sessionProvider)

      // Assigned only after every factory call has returned. If one throws, the instance stays
      // null, so initialize can be retried.
      instance =
        ChecklistModule(
          appContext,
          environment,
          repository,
          uploads,
          sessionProvider,
          loggingProvider,
          errorReportingProvider,
          usersProvider,
          reportProvider
        )
    }

    fun isInitialized(): Boolean {
      // Initialization state comes only from whether the instance is non-null.
      return ChecklistModule.getInstance() != null
    }
  }

}
