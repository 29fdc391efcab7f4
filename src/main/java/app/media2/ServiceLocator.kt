/*
 * Each read of service calls ApiClient.createRetrofit() and Retrofit's create() again, so nothing
 * is cached.
 */
package app.media2

import app.network4.ApiClient
import app.network4.FileDownloadService

/** Provides the file download service. */
internal object ServiceLocator {
    val service: FileDownloadService
        get() = ApiClient.createRetrofit().create(FileDownloadService::class.java)
}
