package app.cache

import android.content.Context

/**
 * The app's cache directory, emptied when the checklist module starts or shuts down.
 */
object AppCache {

    fun clear(context: Context) {
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
