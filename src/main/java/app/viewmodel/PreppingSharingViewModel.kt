/*
 * Carries one-off sharing events from senders to a collector through a channel exposed as a Flow.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PreppingSharingViewModel : ViewModel() {

    sealed class SharingEvent
    class RefreshEvent(val reportIds: ArrayList<String>) : SharingEvent()
    class SyncEvent() : SharingEvent()

    /**
     * The default rendezvous channel suspends each send until a collector takes it, and each event
     * reaches a single collector.
     */
    private val eventChannel = Channel<SharingEvent>()
    val events = eventChannel.receiveAsFlow()

    fun onItemsSaved(reportIds: ArrayList<String>) = viewModelScope.launch {
        eventChannel.send(RefreshEvent(reportIds))
    }

    fun refresh() = viewModelScope.launch {
        eventChannel.send(SyncEvent())
    }
}
