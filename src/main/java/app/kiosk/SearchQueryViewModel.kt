/*
 * Holds a search query as LiveData. setQuery publishes it through setValue, so it must run on the
 * main thread, and it drops queries unless UserDefaultManager.goToActivePrepping is true.
 */
package app.kiosk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prepping.UserDefaultManager

class SearchQueryViewModel : ViewModel() {
    private val mutableQuery = MutableLiveData<String>()

    val query: LiveData<String> = mutableQuery


    fun setQuery(mQuery: String) {
        val useDefaultTerminal = UserDefaultManager.goToActivePrepping
        if( useDefaultTerminal) {
            mutableQuery.value = mQuery
        }
    }
}
