package app.update

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import api.update.AppUpdateService
import com.google.gson.Gson
import com.bridabex.appupdate.model.ApiGenericMainResponse
import com.bridabex.appupdate.model.AppUpdate
import java.io.File
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import storage.DeviceInfo as ContentProvider
import storage.Logger
import storage.PreferenceStore

/**
 * Single process-wide manager for update APKs. An archive counts as an update only if it is for
 * this package, carries the installed app's signing certificates, and has a higher version code.
 */
class AppUpdateManager(
    val appContext: Context,
    private val loggingProvider: Logger,
    val sharedPrefsPrefsProvider: PreferenceStore,
    val isAutoLaunchOnUpdate: Boolean,
    private val contentProvider: ContentProvider
) {

    companion object {
        /**
         * The static instance keeps appContext alive for as long as the process runs.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: AppUpdateManager? = null

        /**
         * Initializes the singleton instance of AppUpdateManager.
         *
         *
         * This method is synchronized to ensure thread-safe initialization.
         *
         * @throws IllegalStateException if the manager has already been initialized.
         */
        @JvmStatic
        @Synchronized
        fun initialize(
            appContext: Context,
            loggingProvider: Logger,
            sharedPrefsPrefsProvider: PreferenceStore,
            autoLaunchOnUpdateCheck: Boolean,
            contentProvider: ContentProvider
        ) {
            loggingProvider.log("initializing app update manager")
            // Initialization happens once; a second call throws. Until then getInstance returns
            // null.
            if (instance != null) {
                throw IllegalStateException("App Update Manager already initialized")
            }
            instance = AppUpdateManager(
                appContext,
                loggingProvider,
                sharedPrefsPrefsProvider,
                autoLaunchOnUpdateCheck,
                contentProvider
            )
        }

        /**
         * Gets the singleton instance of AppUpdateManager.
         *
         * @return The singleton instance, or null, if not yet initialized.
         */
        @JvmStatic
        fun getInstance(): AppUpdateManager? = instance

        /**
         * Checks whether the manager is initialized
         *
         * @return True, if the manager is initialized, else False.
         */
        @JvmStatic
        fun isInitialized(): Boolean = instance != null
    }


    fun getLogger(): Logger {
        return this.loggingProvider
    }

    private val packageManager: PackageManager = appContext.packageManager

    /**
     * Appended to the external storage root to form the scan directory. moveApkToInstall replaces
     * this segment with "/Install/".
     */
    private val APK_DIR  = "/Download/GoOps/"

    /**
     * A null path does nothing. An archive that is not newer or not signed like the installed app
     * is deleted.
     */
    fun checkDownloadedVersion(downloadPath: String?){
        loggingProvider.log("checkAppVersionDownloaded $downloadPath")
        if (downloadPath != null) {
            val downloadedVersionInfo: PackageInfo? =
                packageManager.getPackageArchiveInfo(downloadPath, PackageManager.GET_SIGNATURES)
            loggingProvider.log("checkAppVersionDownloaded ${downloadedVersionInfo?.versionCode}")
            // Example: installed 41 and archive 42 gives an update; archive 41 or 40 is deleted.
            if (isSignedLikeInstalledApp(downloadedVersionInfo) && (downloadedVersionInfo?.versionCode
                    ?: 0) > getVersionCode()
            ) {
                // The notice is saved and published only when the release-notes call returns. On
                // failure the notes are null, but the update is still recorded.
                fetchReleaseNotes(downloadedVersionInfo?.versionName) {releaseNotes ->
                    val appUpdate =
                        AppUpdate(downloadedVersionInfo?.versionName,
                            downloadPath,
                            true,
                            System.currentTimeMillis(),
                            releaseNotes)
                    val versionNotice = Gson().toJson(appUpdate)
                    // UPDATE_AVAILABLE holds an AppUpdate as JSON. An empty string means no
                    // update, which scanDownloadedFiles and clearStaleUpdate rely on.
                    sharedPrefsPrefsProvider.save(appContext, "UPDATE_AVAILABLE", versionNotice)
                    UpdateStore.publishUpdate(downloadPath, downloadedVersionInfo)
                }
            } else { // Cleanup old APKs
                deleteFiles(arrayListOf(File(downloadPath)))
            }
        }
    }

    /**
     * Checks the external download directory for downloaded apks subsequent to the one installed
     * If more than one version, uses the latest and deletes the older versions
     * If none, then there is no update available
     */
    fun scanDownloadedFiles() {
        // Runs first so that a notice for the version now installed is dropped before the
        // directory is scanned.
        clearStaleUpdate()
        loggingProvider.log("checkDownloadedFiles")
        var  downloadPath = Environment.getExternalStorageDirectory().path +  APK_DIR

        val versionCode: Int = getVersionCode()

        var newVersionCode = 0
        var newVersionPath = ""
        // Null if the directory is missing or unreadable. Nothing is deleted then, and the notice
        // is cleared below.
        val fileList: Array<File>? = File(downloadPath).listFiles()
        val obsoleteFileList: ArrayList<File> = ArrayList()
        Log.d("Files", "Size: " + fileList?.size)
        fileList?.let { array ->
            array.forEach { file ->
                val path: String = file.path
                Log.d("Files", "FileName:" + file.name)


                val downloadedVersionInfo: PackageInfo? =
                    packageManager.getPackageArchiveInfo(
                        path,
                        PackageManager.GET_ACTIVITIES or PackageManager.GET_SIGNATURES
                    )
                if (downloadedVersionInfo != null && isSignedLikeInstalledApp(downloadedVersionInfo)) {
                    // Keeps the highest version code above the installed one. Example: installed
                    // 40 and files 42 then 41 makes 42 the candidate and deletes 41.
                    val candidateVersionCode =
                        downloadedVersionInfo.versionCode


                    // Use the APK, if it is newer
                    if (candidateVersionCode > versionCode && candidateVersionCode > newVersionCode) { // Then it is the new version to point to, or update to!!!
                        loggingProvider.log("newVersionCode $newVersionCode")

                        newVersionPath = path
                        newVersionCode = candidateVersionCode
                    } else {  // Not needed!
                        obsoleteFileList.add(file)
                    }
                } else { // Not an APK file of this app
                    // Any file that is not an archive of this package with matching certificates
                    // is deleted, including non-APK files.
                    obsoleteFileList.add(file)
                }
            }
        }

        // Remove the obsolete files, we don't need them!!!!
        deleteFiles(obsoleteFileList)

        // Update and notify if found!
        if (newVersionPath.isNotEmpty()) {
            // Rechecks the chosen archive, which fetches release notes and publishes the update.
            checkDownloadedVersion(newVersionPath)
        } else {
            // No newer archive was found, so any earlier notice is cleared.
            sharedPrefsPrefsProvider.save(appContext, "UPDATE_AVAILABLE", "")
        }
    }


    fun deleteFiles(filesToDelete: ArrayList<File>){
        for (deleteFile in filesToDelete){
            // The result of delete is ignored; a file that cannot be deleted stays and is scanned
            // again next time.
            deleteFile.delete()
        }
    }


    /**
     * Attempts to move the APK file to an installation directory. Returns false if no file is found
     * at the specified location
     **/
    fun moveApkToInstall(pathToApk: String?): Boolean{
        if (!pathToApk.isNullOrEmpty()) {
            val hqFile = File(pathToApk)
            // Replaces every occurrence of APK_DIR. A path without it maps to itself.
            val installDirPath = pathToApk.replace(APK_DIR, "/Install/")
            val installDirFile = File(installDirPath)
            // The result of renameTo is not checked, so true only means the path was non-empty.
            hqFile.renameTo(installDirFile)
            return true
        } else {
            return false
        }
    }



    /**
     * Retrieves the version code of the currently installed app.
     *
     * @return The version code, or 0 if the package info cannot be retrieved.
     */
    private fun getVersionCode(): Int {
        // Stays 0 on any exception, so any matching archive with a positive version code then
        // counts as newer.
        var versionCode = 0
        try {
            val packageInfo = packageManager.getPackageInfo(appContext.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
        }
        return versionCode
    }

    /**
     * Returns true if the archive belongs to this app's package and carries the same
     * signing certificates as the installed app.
     */
    @Suppress("DEPRECATION")
    private fun isSignedLikeInstalledApp(archiveInfo: PackageInfo?): Boolean {
        // An archive for another package never qualifies, whatever its signature.
        if (archiveInfo == null || archiveInfo.packageName != appContext.packageName) {
            return false
        }
        val archiveSignatures = archiveInfo.signatures
        // An archive without signatures is rejected, not compared.
        if (archiveSignatures == null || archiveSignatures.isEmpty()) {
            return false
        }
        return try {
            val installedSignatures = packageManager
                .getPackageInfo(appContext.packageName, PackageManager.GET_SIGNATURES)
                .signatures
            // Compared as sets: order is ignored and all certificates must match. A single shared
            // certificate is not enough.
            installedSignatures != null && installedSignatures.isNotEmpty() &&
                    archiveSignatures.toSet() == installedSignatures.toSet()
        } catch (e: PackageManager.NameNotFoundException) {
            // If this package is not installed, nothing qualifies.
            false
        }
    }

    private fun clearStaleUpdate() {
        // The notice is cleared once its appVersion equals the installed versionName, meaning that
        // update is now installed.
        val currentUpdateStr = sharedPrefsPrefsProvider.load(appContext, "UPDATE_AVAILABLE", "")
        if (currentUpdateStr.isNotEmpty()) {
            val currentUpdate = Gson().fromJson(currentUpdateStr, AppUpdate::class.java)
            try {
                if (currentUpdate.appVersion == appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName) {
                    sharedPrefsPrefsProvider.save(appContext, "UPDATE_AVAILABLE", "")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Calls onResult exactly once: with the template on a response, or null on failure. A missing
     * body or field also gives null.
     */
    private fun fetchReleaseNotes(
        versionName: String?,
        onResult: (String?) -> Unit
    )  {
        val service = AppUpdateService.Factory.create(appContext, contentProvider)
        service.getAppReleaseNote(
            contentProvider.getSerialNumber(),
            contentProvider.getAppName(),
            versionName
        ).enqueue(object : Callback<ApiGenericMainResponse?> {
            override fun onResponse(
                call: Call<ApiGenericMainResponse?>,
                response: Response<ApiGenericMainResponse?>
            ) {
                getLogger().log("getReleaseNotes success, ${response.body()?.results?.releaseNoteTemplate}")
                onResult(response.body()?.results?.releaseNoteTemplate)
            }

            override fun onFailure(call: Call<ApiGenericMainResponse?>, t: Throwable) {
                getLogger().log("getReleaseNotes app update manager ${t.message}]")
                onResult(null)
            }
        })
    }

}
