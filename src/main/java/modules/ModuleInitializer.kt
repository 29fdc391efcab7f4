package modules

import android.content.Context
import app.checklist2.ChecklistModule
import app.preferences.AppPreferences
import app.prepping.EnvironmentMigrator
import app.users.AppInfoProvider
import app.users.ChecklistAuth
import app.users.ChecklistErrorReporter
import app.users.ChecklistStyleProvider
import app.users.NomeUserRepository

/**
 * Sets up the feature modules at start-up, the same way a background checklist sync does when it
 * runs first: a module that is already initialized is left as it is.
 */
object ModuleInitializer {
    @JvmStatic
    fun init(context: Context) {
        if (!ChecklistModule.isInitialized()) {
            ChecklistModule.initialize(
                context = context.applicationContext,
                environment = EnvironmentMigrator.requireEnvironment().toSettings(),
                appInfoProvider = AppInfoProvider(context.applicationContext),
                authProvider = ChecklistAuth(),
                errorReporter = ChecklistErrorReporter(),
                userRepository = NomeUserRepository(),
                reportStyleProvider = ChecklistStyleProvider(),
                initialTerminalAccountId = AppPreferences.ConfigAccess[context].terminalAccountId,
            )
        }
    }
}
