/*
 * Loads media records for a menu item and publishes them through live data. loadMediasForItem runs
 * the repository query on an IO-dispatched scope, removes duplicate ids and posts the list to the
 * medias live data. queryMedias instead returns the repository result straight to the caller. The
 * categories live data is only handed out here and never filled. onCleared cancels the job behind
 * the scope, which ends any load still running.
 */
package labelling.support

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.kiosk.MediaRepository
import app.prepping.MediaUtils
import app.prepping.UserDefaultManager
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MediaItemViewModel(
    app: Application,
    mediaItemRepository: MediaRepository,
    mediaDataManager: MediaUtils
) : AndroidViewModel(app) {

    private var application: Application = app
    private var repository: MediaRepository = mediaItemRepository
    private var mediaDataManager: MediaUtils = mediaDataManager

    /**
     * A SupervisorJob parent means one failed load does not cancel the scope, so later loads can
     * still launch.
     */
    private val viewModelJob = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO.plus(viewModelJob))

    private val categoriesLiveData: MutableLiveData<List<NomeMediaCategory>> = MutableLiveData()
    private val mediasLiveData: MutableLiveData<List<NomeMedia>> = MutableLiveData()

    private val exceptionHandler: CoroutineExceptionHandler

    init {
        // Passing the CoroutineExceptionHandler companion supplies the key under which the handler
        // sits in each launch context.
        exceptionHandler = MediaItemExceptionHandler(CoroutineExceptionHandler)
    }

    /**
     * Unlike loadMediasForItem, this runs on the calling thread and returns the repository list
     * without removing duplicates.
     */
    fun queryMedias(storeNumber: String?, categoryId: String, variantParentId: String?) :List<NomeMedia>{
        val mediaList = repository.getMediaByCategoryForItem2(storeNumber, categoryId, variantParentId)
        return mediaList
    }

    fun getCategoriesLiveData(): MutableLiveData<List<NomeMediaCategory>> {
        return categoriesLiveData
    }

    fun getMediasLiveData(): MutableLiveData<List<NomeMedia>> {
        return mediasLiveData
    }


    fun loadMediasForItem(jntItemId: String?, primaryVariantId: String?) {
        // Each call starts a new coroutine, and earlier loads are not cancelled, so the last post
        // to finish wins.
        scope.launch(exceptionHandler) {
            try {
                val storeNumber = UserDefaultManager.storeNumber

                val categorizedMedias: MutableList<NomeMedia> = ArrayList<NomeMedia>()

                val menuItemMedias: List<NomeMedia> =
                    repository.getMediaReports(jntItemId, primaryVariantId, storeNumber)

                categorizedMedias.addAll(menuItemMedias)
                // Publish the medias without duplicate ids
                getMediasLiveData().postValue(categorizedMedias.distinctBy { it.id })

            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrowing hands the exception to exceptionHandler, which prints it a second
                // time; the medias live data keeps its previous value.
                throw e
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops every coroutine started from scope, and later launches are
        // cancelled at once.
        viewModelJob.cancel()
    }

}
