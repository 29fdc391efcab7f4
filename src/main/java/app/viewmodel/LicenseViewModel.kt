/*
 * Supplies the license agreement PDF for a version, and the license status. getLicenseFileLiveData
 * returns a LiveData at once and later posts the local file or null. getLicenseStatus returns null
 * when no repository was given.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.FileDownloader
import app.repository.LicenseAgreementRepository
import app.util4.ConfigFileStore
import app.util4.Result2
import java.io.File

class LicenseViewModel(private val repository: LicenseAgreementRepository?) : ViewModel() {
    fun getLicenseFileLiveData(
        context: Context,
        url: String,
        version: String
    ): MutableLiveData<File?> {
        val licenseFileName = "license_agreement$version.pdf"
        // The download name lacks the .pdf suffix used for the lookup; version 3 is downloaded as
        // license_agreement3 and then looked up as license_agreement3.pdf.
        val downloadFileName = "license_agreement$version"
        val localFileLiveData by lazy { MutableLiveData<File?>() }
        // A file already present for this version is reused; otherwise ConfigFileStore clears
        // stored agreements before the download starts.
        if (!ConfigFileStore.hasSubOpsFile(context, licenseFileName)) {
            ConfigFileStore.deleteLicenseAgreements(context)
            // Null is posted on a download error or when the file can't be found afterwards, so
            // observers must handle null.
            FileDownloader(context, url, downloadFileName, ConfigFileStore.getSubOpsDirectory(context)) { error ->
                if (error == null) {
                    val file = ConfigFileStore.getSubOpsFile(context, licenseFileName)
                    if (file != null) {
                        localFileLiveData.postValue(file)
                    } else {
                        localFileLiveData.postValue(null)
                    }
                } else {
                    localFileLiveData.postValue(null)
                }
            }.start()
        } else {
            val file = ConfigFileStore.getSubOpsFile(context, licenseFileName)
            if (file != null) {
                localFileLiveData.postValue(file)
            } else {
                localFileLiveData.postValue(null)
            }
        }
        return localFileLiveData
    }

    fun getLicenseStatus(): MutableLiveData<Result2<LicenseAgreementRepository.LicenseData>>? {
        return repository?.fetchLicenseData()
    }
}
