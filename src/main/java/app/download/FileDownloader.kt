package app.download

import android.content.Context
import com.bridabex.goops.subventory.SubWayApplication
import java.io.File
import jd.a_2
import jd.b_2
import jd.c_2
import jd.k_2
import jd.n_2
import jd.o_2
import jd.q_2

class FileDownloader(private val context: Context, private val url: String?, private val fileName: String?, private val directory: String?, private val callback:((String?) -> Unit)?) {


    fun start() {
        val dir = File(directory)

        // mkdir creates only the last directory level, so the parent must already exist.
        if(!dir.exists()) {
            dir.mkdir()
        }
        // The suffix starts at the first dot anywhere in the url. directory must end with a
        // separator: "media/" + "logo" + "cdn/logo.png" gives "media/logo.png".
        val filePath = directory + fileName + url?.substring(url.indexOf("."))
        val request = url?.let {
            q_2(it, filePath)
        }
        request?.l(o_2.HIGH)
        request?.k(n_2.ALL)
        request?.g(b_2.REPLACE_EXISTING)

        request?.let { req ->
            SubWayApplication.fetchGlobalBackup.r(req, { }, { error ->
                callback?.let { it("error") }
            })
            SubWayApplication.fetchGlobalBackup.q(listener)
        }
    }

    private val listener = object : k_2 {
        override fun a(download: a_2, error: c_2, throwable: Throwable?) {
            callback?.let { it("error") }
            throwable?.printStackTrace()
        }

        override fun b(download: a_2, l: Long, l2: Long) {}

        override fun c(download: a_2, downloadBlock: td.c_2, i: Int) {}

        override fun d(download: a_2, list: List<td.c_2>, i: Int) {}

        override fun i(download: a_2) {}

        override fun k(download: a_2) {}

        override fun l(download: a_2) {}

        override fun m(download: a_2) {}

        override fun r(download: a_2) {}

        override fun u(download: a_2) {}

        override fun w(download: a_2, b: Boolean) {}

        // The callback gets null on success and "error" on failure. Only success unregisters the
        // listener.
        override fun x(download: a_2) {
            callback?.let { it(null) }
            SubWayApplication.fetchGlobalBackup.h(this)
        }
    }

}
