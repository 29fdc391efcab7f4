/*
 * Turns barcode scans and prepping-count outcomes into events on one channel, which the UI
 * collects through barcodeEventFlow. Each public method launches a coroutine in viewModelScope
 * that sends one event and returns its Job.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barcode.Barcode
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Passes scanned barcodes and prepping count results on as one-shot events.
 */
class BarcodeSharingViewModel : ViewModel() {

    /**
     * Rendezvous channel: each send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val barcodeEvents = Channel<EmptyViewModel>()

    val barcodeEventFlow = barcodeEvents.receiveAsFlow()

    fun barcodeDetected(barcode: Barcode?): Job =
        viewModelScope.launch { barcodeEvents.send(BarcodeItem(barcode)) }

    fun preppingCountApplied(key: String?, count: Int?): Job =
        viewModelScope.launch { barcodeEvents.send(InventoryCount(key, count)) }

    fun preppingCountCancelled(): Job =
        viewModelScope.launch { barcodeEvents.send(EmptyState()) }
}
