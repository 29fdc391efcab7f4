/*
 * Resumes a suspended coroutine with an empty string when the status is 200 and with the error
 * message otherwise. It always resumes with success and never with an exception.
 */
package app.prepping

import kotlin.coroutines.Continuation

private class ResultContinuation(private val continuation: Continuation<String>) : Function2<Pair<ArrayList<HashMap<String, Any>>?, Int?>, String, Unit> {
	override fun invoke(hashMapResults: Pair<ArrayList<HashMap<String, Any>>?, Int?>, errorMsg: String) {
		val continuation = this.continuation
		continuation.resumeWith(
			Result.success(if (hashMapResults.second == 200) "" else errorMsg)
		)
	}
}
