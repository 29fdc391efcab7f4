package app.update

/**
 * Represents information about an available update.
 *
 * This class is used to hold metadata about an update, including its version
 * and file path.
 *
 * @param apkPath The absolute path to the APK file of the update
 * @param versionName The version name of the update
 */
class UpdateInfo(
    private val apkPath: String,
    val versionName: String?,
    private val updateAvailable: Boolean? = false,
    private val updateDate: Long,
    private var releaseNotes: String? = null
)
