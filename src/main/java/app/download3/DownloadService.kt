package app.download3

import dt.e0_2
import rw.b_2
import uw.f_2
import uw.y_2

/**
 * fetchFile takes the address of the file to fetch; FileDownloader passes its url unchanged.
 */
interface DownloadService {
    @f_2
    fun fetchFile(@y_2 fileUrl: String): b_2<e0_2>
}
