/*
 * Declares callbacks for reporting a load's start, finish, messages and errors.
 */
package app.callback

interface LoadCallback {
    fun onMessage(message: String)
    fun onStart()
    fun onFinish()
    fun onError2(error: String)
}
