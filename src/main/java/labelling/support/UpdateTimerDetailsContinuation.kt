package labelling.support

import com.bridabex.goops.database.kiosk.NomeItem

/**
 * Loads the timer details of [nomeItem] and posts them to the view model's timer details live data.
 */
public suspend fun updateTimerDetailsContinuation(
    viewModel: LabellingViewModel,
    nomeItem: NomeItem?
) {
    val timerDetailsLiveData = viewModel.getTimerDetailsLiveData()
    val repository = viewModel.getTimerDetailsRepository()
    // postValue works from any thread. If it is called again before dispatch, observers see only
    // the latest value.
    timerDetailsLiveData.postValue(nomeItem?.let { repository.getTimerDetails(it) })
}
