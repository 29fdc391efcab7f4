/*
 * Lists log files, reads the selected one, deletes logs and keeps search state for stepping
 * through matches. loadLogFiles fills logFiles once, labelling each file with its modification
 * time. readSelectedLog supplies the selected file's text and caches it on the LogFile. The view
 * reports matches through addMatch and setMatchCount, and nextMatch and previousMatch walk them.
 * setSearchQuery and resetSearch decide through searchEnabled whether a new search may start.
 */
package app.viewmodel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.Utilities
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.services.SupportMailer
import java.io.File
import java.text.DateFormat
import java.util.Date

class LogViewerViewModel(private val context: Context) : ViewModel() {
    private var selectedLog: LogFile? = null
    fun loadLogFiles() {
        val listOfLogs = SupportMailer().listLogs(
            context
        )
        // The list is filled only while empty, so repeated calls add no duplicates; an empty
        // listing leaves it unchanged.
        if (listOfLogs.isNotEmpty() && logFiles.isEmpty()) {
            listOfLogs.forEach {
                val file = File(it)
                val modifiedTimeMillis = file.lastModified()
                val df = DateFormat.getDateInstance(DateFormat.MEDIUM)
                val tf = DateFormat.getTimeInstance(DateFormat.MEDIUM)
                // The subtitle joins the default locale's medium date and medium time of the last
                // modification.
                val textSubtitle = "${df.format(Date(modifiedTimeMillis))} ${tf.format(Date(modifiedTimeMillis))}"
                val logFile = LogFile(textSubtitle, it)
                logFiles.add(logFile)
            }
        }
    }

    fun deleteLogFiles() {
        // Empties the log table as well, then removes the parent folder of the first listed log
        // with everything in it.
        AppDatabase.getAppDatabase(context).ZYLogDao().nukeTable()
        val logFileURLs = SupportMailer().listLogs(
            context
        )
        if (logFileURLs.isEmpty()) return
        val first = logFileURLs.first()
        val folder = File(first).parentFile ?: return
        folder.deleteRecursively()
    }

    var logFiles = mutableListOf<LogFile>()
        private set

    private val searchEnabled = MutableLiveData<Boolean>()
    private val matchCount = MutableLiveData<Int?>()
    private val matchIndices = ArrayList<Int>()
    var searchQuery: String? = null
        private set
    private var matchPosition: Int? = null
    /**
     * Holds the query of the last search started through resetSearch, so the same text can't
     * enable search again.
     */
    private var committedQuery: String? = null

    fun getSearchEnabled(): LiveData<Boolean> = searchEnabled
    fun getMatchCount(): LiveData<Int?> = matchCount

    fun setSearchQuery(query: String?) {
        if (query == "") {
            committedQuery = null
        }
        searchQuery = query
        // Enabled only for a query of at least three characters differing from the committed one;
        // after searching "err", typing "err" again keeps it disabled, and clearing to "" forgets
        // the commit.
        searchEnabled.value = committedQuery != query && !searchQuery.isNullOrEmpty() && ((searchQuery?.length ?: 0) >= 3)
    }

    fun readSelectedLog(callBack: (text: String) -> Unit) {
        // Matches belong to the previous text, so they are dropped first; clearMatches uses
        // setValue, so this must be called on the main thread.
        clearMatches()
        // Cached text is delivered at once, yet the file is still read again through
        // Utilities.runInBackground, so the callback can fire twice.
        selectedLog?.logFileText?.let {
            callBack(it)
        }
        selectedLog?.logFileUrl?.let {
            Utilities.runInBackground {
                // The appended sentence marks the end of the text for the reader.
                val text = File(it).readText()
                    .plus("...End Of Logged File, this message is intentional to determine the end of file...")
                selectedLog?.logFileText = text
                callBack(text)
            }
        }
    }

    fun selectLogFile(logFile: LogFile) {
        this.selectedLog = logFile
    }

    fun getSelectedLogFile(): File? {
        return  selectedLog?.logFileUrl?.let { url ->
            File("", url).takeIf { it.exists() && it.canRead() }
        }
    }

    fun addMatch(index: Int) {
        matchIndices.add(index)
    }

    fun setMatchCount(count: Int) {
        matchCount.value = count
    }

    /**
     * Steps back without wrapping: at position 0 it stays on the first match, and with no position
     * yet it starts at the first.
     */
    fun previousMatch(): Triple<Int, Int, Int>? { //triple = (position, location, matchCount)
        if (matchIndices.isEmpty()) return null

        return matchPosition?.let { position ->
            if (position == 0) {
                matchPosition = 0
                Triple(0, matchIndices[0], matchCount.value ?: 0)
            } else {
                matchPosition = position - 1
                Triple(matchPosition!!, matchIndices[matchPosition!!], matchCount.value ?: 0)
            }
        } ?: run {
            matchPosition = 0
            Triple(0, matchIndices[0], matchCount.value ?: 0)
        }
    }

    fun resetSearch() {
        committedQuery = searchQuery
        clearMatches()
        searchEnabled.value = false
    }

    /**
     * Steps forward and wraps: with three matches, positions go 0, 1, 2, 0.
     */
    fun nextMatch(): Triple<Int, Int, Int>? { //triple = (position, location, matchCount)
        if (matchIndices.isEmpty()) return null

        return if (matchPosition == null) {
            matchPosition = 0
            Triple(0, matchIndices[0], matchCount.value ?: 0)
        } else {
            if (matchPosition == matchIndices.size - 1) {
                matchPosition = 0
                Triple(0, matchIndices[0], matchCount.value ?: 0)
            } else {
                matchPosition = matchPosition!! + 1
                Triple(matchPosition!!, matchIndices[matchPosition!!], matchCount.value ?: 0)
            }
        }
    }

    /**
     * matchCount becomes null, not zero, until the view reports a new count.
     */
    private fun clearMatches() {
        matchIndices.clear()
        matchPosition = null
        matchCount.value = null
    }

    companion object

    /**
     * Only entryName and logFileUrl are parcelled, so a recreated LogFile has no cached text,
     * while equals and hashCode still compare it.
     */
    class LogFile(val entryName: String?, val logFileUrl: String?, var logFileText: String? = null) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LogFile) return false

            if (entryName != other.entryName) return false
            if (logFileUrl != other.logFileUrl) return false
            if (logFileText != other.logFileText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = entryName?.hashCode() ?: 0
            result = 31 * result + (logFileUrl?.hashCode() ?: 0)
            result = 31 * result + (logFileText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LogFile(entryName=$entryName, logFileUrl=$logFileUrl, logFileText=$logFileText)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(entryName)
            parcel.writeString(logFileUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LogFile> {
            override fun createFromParcel(parcel: Parcel): LogFile {
                return LogFile(parcel)
            }

            override fun newArray(size: Int): Array<LogFile?> {
                return arrayOfNulls(size)
            }
        }

    }
}
