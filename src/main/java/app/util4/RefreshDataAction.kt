package app.util4

import android.content.Context
import app.prefs2.ChecklistVersionFactory

/**
 * Resets checklist version state. It can be passed as a () -> Unit callback.
 */
class RefreshDataAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        ChecklistVersionFactory.getInstance(context).reset()
    }
}
