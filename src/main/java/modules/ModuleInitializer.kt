package modules

import android.content.Context
import app.checklist2.ChecklistModule
import app.preferences.AppPreferences
import app.prepping.EnvironmentMigrator
import app.users.AppInfoProvider
import app.users.ChecklistLogger
import app.users.NomeUserRepository
import app.users.ReportStyleProvider
import app.users.SyncErrorReporter

/**
 * Sets up the feature modules at start-up, the same way a background checklist sync does when it
 * runs first: a module that is already initialized is left as it is.
 */
object ModuleInitializer {
    @JvmStatic
    fun init(context: Context) {
        if (!ChecklistModule.isInitialized()) {
            ChecklistModule.initialize(
                appContext = context.applicationContext,
                environment = EnvironmentMigrator.requireEnvironment().toSettings(),
                sessionProvider = AppInfoProvider(context.applicationContext),
                loggingProvider = ChecklistLogger(),
                errorReportingProvider = SyncErrorReporter(),
                usersProvider = NomeUserRepository(),
                reportProvider = ReportStyleProvider(),
                version = AppPreferences.get(context).terminalAccountId,
            )
        }
    }
}
