package app.network4

import dt.e0_2
import rw.b_2
import uw.f_2
import uw.y_2

/**
 * Download endpoint whose target address comes from the fileUrl argument.
 */
interface FileDownloadService {
    @f_2
    fun downloadFile(@y_2 fileUrl: String): b_2<e0_2>
}
