/*
 * Turns a SearchView's text edits and submissions into one Observable of query strings.
 */
package app.util4

import androidx.appcompat.widget.SearchView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

object SearchQueryFlows {
    fun createSearchQueryFlow(searchView:SearchView?): Observable<String> {
        // BehaviorSubject replays the latest query to each new subscriber; with a null view
        // nothing is ever emitted.
        val queryChannel = BehaviorSubject.create<String>()
        searchView?.setOnQueryTextListener(
            SearchQueryListener(queryChannel)
        )
        return queryChannel
    }

    private class SearchQueryListener(
        private val queryChannel: BehaviorSubject<String>
    ) : SearchView.OnQueryTextListener {
        /**
         * Returning true marks the submit as handled, so SearchView skips its default search
         * action; a null query is sent as an empty string.
         */
        override fun onQueryTextSubmit(query: String?): Boolean {
            queryChannel.onNext(query ?: "")
            return true
        }
        override fun onQueryTextChange(query: String?): Boolean {
            queryChannel.onNext(query ?: "")
            return true
        }
    }
}
