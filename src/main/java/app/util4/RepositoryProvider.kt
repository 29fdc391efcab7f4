/*
 * Builds repositories, view models and view-model factories for the timer and checklist screens,
 * and holds no state of its own. Most timer and checklist functions start from
 * createTimerRepository, so each call gets a new TimerRepository over DAOs from
 * AppDatabase.getAppDatabase. The employee and review functions instead take repositories from
 * SubWayApplication or from the ChecklistModule instance. Functions that need that module return
 * null while it has no repository.
 */
package app.util4

import android.app.Application
import android.content.Context
import app.checklist.sync.ChecklistSyncManager
import app.checklist2.ChecklistModule
import app.checklist3.TaskListViewModelFactory
import app.repository.TimerRepository
import app.ui.AlarmScheduler
import app.viewmodel.factory.AssignedItemViewModelFactory
import app.viewmodel.factory.ChecklistSaveViewModelFactory
import app.viewmodel.factory.TimerTemplateViewModelFactory
import app.viewmodel.factory.ChecklistQueryViewModelFactory
import app.viewmodel.factory.ChecklistDeleteViewModelFactory
import app.viewmodel.factory.ChecklistListViewModelFactory
import app.viewmodel.factory.TimerAssignmentViewModelFactory
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import permission.SessionTimeout
import app.checklist3.ChecklistReviewViewModel
import app.checklist3.EmployeeHealthViewModel
import app.checklist3.EmployeeViewModel

object RepositoryProvider {

    /**
     * This is a getter with no backing field, so it is read again on every access. It is null when
     * getInstance() returns null or when its repository is null.
     */
    private val checklistSync: ChecklistSyncManager?
      get() = ChecklistModule.getInstance()?.repository

    /**
     * ######################################
     * ## Timer Use Cases
     * ######################################
     */
    @JvmStatic
    fun createTimerRepositoryForContext(context: Context) : AlarmScheduler {
      // The scheduler gets its own new TimerRepository. @JvmStatic lets Java callers call this as
      // a static method on RepositoryProvider.
      return AlarmScheduler(context, createTimerRepository(context))
    }

    fun createTimerRepository(context: Context) : TimerRepository {
      return with(AppDatabase.getAppDatabase(context)) {
        // The session timeout is decided once, at construction. A repository built while no user
        // is logged in keeps a null sessionManager even after a later login.
        TimerRepository(
            timerTemplateDao(),
            timerFileDao(),
            timerDao(),
            nomeLabelTemplateDao(),
            timerAssignedItemAssocDao(),
            sessionManager = if (BrandFlags.isUserLoggedIn()) SessionTimeout(context) else null
        )
      }
    }

    /**
     * Returns a view model, not a factory, built directly on the checklist category repository.
     */
    fun createChecklistRequiredEmployeesRepository(): EmployeeViewModel {
      return SubWayApplication.getChecklistCategoryRepo().let {
        EmployeeViewModel(it)
      }
    }

    fun createEmployeeHealthUseCase(): TaskListViewModelFactory? {
      // checklistSync is read once here, and the same instance is passed on. Callers must handle
      // null.
      return checklistSync?.let {
        TaskListViewModelFactory(it)
      }
    }

    fun createEmployeeHealthReviewWorker(mApplication: Application): EmployeeHealthViewModel? {
      // Returns null when checklistSync is null, so no view model is built without it.
      return checklistSync?.let {
        EmployeeHealthViewModel(SubWayApplication.getChecklistRepo(), it, mApplication)
      }
    }

    fun createManagerReviewsRepository() : ChecklistReviewViewModel {
      return SubWayApplication.getChecklistScheduleRepo().let { ChecklistReviewViewModel(it) }
    }

    fun createChecklistQueryUseCase(context: Context) : ChecklistQueryViewModelFactory {
      // The constructor reference passes the new repository as the only argument.
      return createTimerRepository(context).let(::ChecklistQueryViewModelFactory)
    }

    fun createChecklistSaveUseCase(context: Context) : ChecklistSaveViewModelFactory {
      return createTimerRepository(context).let { repository -> ChecklistSaveViewModelFactory(context, repository) }
    }

    fun createChecklistDeleteUseCase(context: Context) : ChecklistDeleteViewModelFactory {
      return createTimerRepository(context).let(::ChecklistDeleteViewModelFactory)
    }

    fun createChecklistListUseCase(context: Context) : ChecklistListViewModelFactory {
      return createTimerRepository(context).let(::ChecklistListViewModelFactory)
    }

    fun createTimerTemplateUseCase(context: Context) : TimerTemplateViewModelFactory {
      return createTimerRepository(context).let(::TimerTemplateViewModelFactory)
    }

    fun createTemplateTimerUseCase(context: Context, templateId: String) : TimerTemplateViewModelFactory {
      // The lookup's result is used directly while building the factory. If no template matches
      // templateId, the factory gets a null template.
      return createTimerRepository(context).let { repository ->
        val templateWithFiles = repository.getTemplateWithFiles(templateId)
        TimerTemplateViewModelFactory(repository, templateWithFiles?.timerTemplate)
      }
    }

    fun createBrandTimerUseCase(context: Context) : AssignedItemViewModelFactory {
      return createTimerRepository(context).let { repository ->
        val brandTimerItemAssocDao = AppDatabase.getAppDatabase(context).brandTimerNomeItemAssocDao()
        val timerAssignedItemAssocDao = AppDatabase.getAppDatabase(context).timerAssignedItemAssocDao()
        AssignedItemViewModelFactory(repository, brandTimerItemAssocDao, timerAssignedItemAssocDao)
      }
    }

    fun createTimerAssignmentUseCase(context: Context) : TimerAssignmentViewModelFactory {
      return createTimerRepository(context).let(::TimerAssignmentViewModelFactory)
    }
}
