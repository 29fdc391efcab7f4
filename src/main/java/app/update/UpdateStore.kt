package app.update

import android.content.pm.PackageInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the LiveData through which downloaded updates are published.
 */
object UpdateStore {
    /**
     * postValue lets any thread publish. If several posts arrive before the main thread runs,
     * observers get only the last one.
     */
    private val updatesLiveData: MutableLiveData<UpdateInfo> = MutableLiveData()

    /** Observable stream of published updates. */
    val updates: LiveData<UpdateInfo> = updatesLiveData

    /**
     * Publish a new update from any thread.
     *
     * @param apkPath Absolute path to the APK file
     * @param info PackageInfo of the APK file
     */
    fun publishUpdate(
        apkPath: String,
        info: PackageInfo?
    ) {
        // updateDate is taken here, separately from the timestamp stored in the saved AppUpdate
        // notice.
        updatesLiveData.postValue(
            UpdateInfo(
                apkPath = apkPath,
                versionName = info?.versionName,
                updateDate = System.currentTimeMillis(),
                updateAvailable = true
            )
        )
    }
}
