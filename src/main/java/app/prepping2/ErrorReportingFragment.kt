/*
 * Base fragment on top of MainMenuFragment that gives subclasses three shared services: an error
 * toast that is also logged as a screen event, a container that disposes RxJava subscriptions when
 * the fragment is destroyed, and a report of the visible fragment's class to the crash logger on
 * every resume. Subclasses pass subscriptions through addDisposable, and onDestroy disposes them.
 * ActionListener declares callbacks for the UI actions a host can handle.
 */
package app.prepping2

import android.graphics.drawable.Drawable
import android.widget.Toast
import app.util2.AppLogger
import app.util4.CrashlyticsLogger
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import menu.MainMenuFragment

open class ErrorReportingFragment : MainMenuFragment() {

    /**
     * Holds every non-null subscription passed to addDisposable; clear() disposes them all but
     * leaves the container usable.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    var isBusy = false

    interface ActionListener {
        fun onSelectAllPressed()
        fun onMoveToPrintPressed()
        fun onRepairPressed()
        fun onResetPressed()
        fun onDismissRequested()
        fun onLoadStarted()
        fun onSubmitPressed()
        fun onNextPressed()
        fun onClearPressed()
        fun onFinishRequested()
        fun onDeletePressed()
        fun onEditPressed()
        fun onToggleEnabled(enabled: Boolean)
        fun onCancelPressed()
        fun onRetryPressed()
        fun onHideDetails()
        fun onRefreshRequested()
        fun onNoteAdded()
        fun onTitleChanged()
        fun onCountChanged(count: Int)
        fun onRowsChanged(rows: Int)
        fun onCodeEntered(code: String)
        fun onPrintStarted()
        fun onStopPressed()
        fun onOpenSettings()
        fun onIndexChanged(index: Int)
        fun onShowDetails()
        fun onPreviousPressed()
        fun onSizeChanged(width: Int, height: Int)
        fun onCopyPressed()
        fun onSharePressed()
        fun onNameChanged(name: String)
        fun onFlagChanged(flagged: Boolean)
        fun onSearchChanged(query: String)
        fun onLevelChanged(level: Int)
        fun onTemplateAdded(labelTemplate: LabelTemplateModel, numberOfAddedViews: Int?)
        fun onLabelChanged(label: String)
        fun onItemRemoved(index: Int)
        fun onIconChanged(icon: Drawable?)
        fun onWidthChanged(width: Int)
    }

    /**
     * Logs the message under the "Prepping page" screen before showing it as a short toast.
     */
    fun showError(message: String) {
        AppLogger.logScreenEvent("An error occurred - [$message]", "Prepping page", "")
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null disposable is returned untouched and not tracked; returning the argument lets a
     * caller wrap a subscribe call inline.
     */
    fun addDisposable(disposable: io.reactivex.disposables.Disposable?): io.reactivex.disposables.Disposable? {
        if (disposable != null) {
            disposables.add(disposable)
        }
        return disposable
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // this::class resolves to the runtime subclass, so the reported name is that of the
        // concrete screen, not this base class.
        CrashlyticsLogger.setVisibleFragment(this::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
