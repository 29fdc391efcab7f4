package app.prepping

import android.content.Context
import app.util2.AppPreferences
import app.util4.TerminalPrefs
import com.bridabex.goops.server.Environment
import com.bridabex.goops.subventory.SubWayApplication

/**
 * The server environment the app talks to. The environment chosen in the developer settings is
 * saved in TerminalPrefs ("PREFS_SERVER_ENVIRONMENT") and wins over the build's own; with none
 * saved, the build's environment is used. Saving a custom environment is how a run points the app
 * at another server, such as one on this machine.
 */
object EnvironmentMigrator {

    /**
     * Version of the saved form. Older saved environments are resolved again and saved in this
     * form by the migration steps.
     */
    private const val IMPLEMENTATION_VERSION = 1

    private val context: Context
        get() = SubWayApplication.getAppContext()

    /** The environment this build is made for. */
    @JvmStatic
    val buildEnvironment: Environment
        get() = Environment.createProduction()

    /** Whether a saved environment other than the build's may be used: in developer mode only. */
    @JvmStatic
    fun isEnabled(): Boolean = AppPreferences.getInstance(context).isDeveloperMode(context)

    /** The saved environment, rebuilt from its preset, or null when none is saved. */
    @JvmStatic
    fun getCurrentEnvironment(): Environment? =
        TerminalPrefs.get2(context).getServerEnvironment()?.resolvePreset()

    @JvmStatic
    fun requireEnvironment(): Environment = getCurrentEnvironment() ?: buildEnvironment

    @JvmStatic
    fun saveSelectedEnvironment(environment: Environment) {
        val prefs = TerminalPrefs.get2(context)
        prefs.saveServerEnvironment(environment)
        prefs.saveServerEnvironmentVersion(IMPLEMENTATION_VERSION)
    }

    /**
     * Saves the saved environment again, rebuilt from its preset, so that URLs that depend on the
     * brand and sign-in state follow the current flags.
     */
    @JvmStatic
    fun refreshSavedEnvironment2() {
        getCurrentEnvironment()?.let { saveSelectedEnvironment(it) }
    }

    /**
     * Brings a saved environment of an older version to the current form. Nothing is shown; a
     * mismatch with the build is left for migrateEnvironment to report.
     */
    @JvmStatic
    fun migrateEnvironmentSilently() {
        val prefs = TerminalPrefs.get2(context)
        if (prefs.getServerEnvironmentVersion() < IMPLEMENTATION_VERSION) {
            val saved = getCurrentEnvironment()
            if (saved != null) saveSelectedEnvironment(saved) else prefs.saveServerEnvironmentVersion(IMPLEMENTATION_VERSION)
        }
    }

    /**
     * Migrates the saved environment, then calls onReady; a saved environment that differs from
     * the build's while switching is not enabled goes to onMismatch(saved, build) instead.
     */
    @JvmStatic
    fun migrateEnvironment(onReady: () -> Unit, onMismatch: (Environment, Environment) -> Unit) {
        migrateEnvironmentSilently()
        val saved = getCurrentEnvironment()
        val build = buildEnvironment
        if (saved != null && saved.id != build.id && !isEnabled()) {
            onMismatch(saved, build)
        } else {
            onReady()
        }
    }
}
