package app.preferences

import app.prefs2.SingletonHolder

/**
 * The one shared [AppPreferences] (or other singleton) per process, built by [SingletonHolder] from
 * the first argument given. Callers reach it under each of these names.
 */
open class AppPreferencesProvider<out T, in A>(creator: (A) -> T) : SingletonHolder<T, A>(creator) {
    fun getInstance(arg: A): T = get(arg)
    fun factory(arg: A): T = get(arg)
    fun getFactory(arg: A): T = get(arg)
    fun forContext(arg: A): T = get(arg)
    fun of(arg: A): T = get(arg)
    fun getPreferences(arg: A): T = get(arg)
}
