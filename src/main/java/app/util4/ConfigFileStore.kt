/*
 * Stores and loads JSON configuration in two places. Per-store files for the configuration and the
 * custom labels live under filesDir, with UserDefaultManager.storeNumber appended to the file
 * name. Label templates, widget groups and text styling come from bundled assets and are parsed
 * with Gson into model lists. Files in a SubOpsDirectory folder are read, written, listed and
 * deleted by name, and every write deletes any old file before creating the new one.
 * migrateSubOpsFiles copies that folder from LabelFileStore's root into filesDir and shares the
 * copyFailed flag with copyRecursively to decide whether the source may be removed.
 */
package app.util4

import app.util2.Utilities
import android.content.Context
import app.prepping.ConfigurationRepository
import app.prepping.TenantGoOpsLoader
import app.prepping.UserDefaultManager
import app.files.LabelFileStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.entity.VideoModel
import com.bridabex.goops.entity.customlabel.CustomLabelTemplateCategoryModel
import com.bridabex.goops.entity.customlabel.CustomLabelWidgetGroupModel
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.customlabel.TextStylingModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel

object ConfigFileStore {

    /**
     * The store number is appended after the extension, so store number 12 gives
     * GoOpsConfiguration.json12, and each store keeps its own file.
     */
    private const val configFileName = "GoOpsConfiguration.json"
    private const val labelsFileName = "StoreConfigurationCustomLabels.json"
    val templateFileName = "template.json"
    /**
     * copyRecursively sets this when any copy throws, and migrateSubOpsFiles resets it before
     * copying and reads it afterwards.
     */
    private var copyFailed = false

    /**
     * Replaces the current store's file: an existing file is deleted, then a new one is created
     * holding data.
     */
    fun saveGoOpsConfiguration(data: String, context: Context) {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + configFileName + UserDefaultManager.storeNumber
        if (labelFileStore.fileExists(filePath)) {
            labelFileStore.deleteFile(filePath)
        }
        labelFileStore.createFile(filePath, data)
    }

    // get file
    fun readGoOpsConfiguration(context: Context): String {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + configFileName + UserDefaultManager.storeNumber
        // Gives an empty string when the file is missing, when reading throws any Exception, or
        // when loading it runs out of memory.
        return if (labelFileStore.fileExists(filePath)) {
            try {
                labelFileStore.readTextFile(filePath)
            } catch (e: Exception) {
                ""
            } catch (e: OutOfMemoryError) {
                ""
            }
        } else {
            ""
        }
    }

    // delete file
    fun deleteGoOpsConfiguration(context: Context) {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + configFileName + UserDefaultManager.storeNumber
        if (labelFileStore.fileExists(filePath)) {
            labelFileStore.deleteFile(filePath)
        }
    }

    fun hasGoOpsConfiguration(context: Context): Boolean {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + configFileName + UserDefaultManager.storeNumber
        return labelFileStore.fileExists(filePath)
    }

    fun readCustomLabelsTemplatesConfig(context: Context) : String {

        val tenantGoOps = TenantGoOpsLoader.loadTenantGoOps(context)
        // Blaze tenants read from the blaze/ asset subfolder, and a null or any other tenant reads
        // from the asset root.
        val tenantPath = if (tenantGoOps != null && tenantGoOps.isBlaze()) {
            "blaze/"
        } else {
            ""
        }
        val fileName = "${tenantPath}custom_labels_templates_configuration.json"
        // assets.open throws when the asset is absent, and that exception is not caught here, so
        // it reaches the caller.
        return context.assets.open(fileName).bufferedReader().use{it.readText()}
    }

    fun loadCategories(context: Context) : ArrayList<CustomLabelTemplateCategoryModel> {

        val jsonData = readCustomLabelsTemplatesConfig(context)
        val gson = GsonBuilder().create()

        return gson.fromJson(jsonData, object : TypeToken<ArrayList<CustomLabelTemplateCategoryModel>>() {}.type)
    }

    /**
     * Parses the stored per-store labels file, not the bundled templates, so a missing or
     * unreadable file ends as an empty list.
     */
    fun loadLabelTemplates(context: Context): ArrayList<LabelTemplateModel> {
        val jsonData = readStoredLabels(context)
        return parseLabelTemplates(jsonData)
    }

    fun loadWidgetGroups(context: Context): ArrayList<CustomLabelWidgetGroupModel> {
        val jsonData = readWidgetList(context)
        val gson = GsonBuilder().create()
        return gson.fromJson(jsonData, object : TypeToken<ArrayList<CustomLabelWidgetGroupModel>>() {}.type)
    }

    fun loadTextStyling(context: Context) : ArrayList<TextStylingModel> {

        // readAssetText gives null on an IOException, and Gson returns null for a null string.
        val jsonData = readAssetText("text_styling_list.json", context)
        val gson = GsonBuilder().create()

        return gson.fromJson(jsonData, object : TypeToken<ArrayList<TextStylingModel>>() {}.type)
    }

    /**
     * Written with a default Gson, so map entries whose value is null are left out of the saved
     * JSON.
     */
    fun saveStoreCustomLabels(context: Context, jsonArray : ArrayList<HashMap<String, Any?>>) {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + labelsFileName + UserDefaultManager.storeNumber
        if (labelFileStore.fileExists(filePath)) {
            labelFileStore.deleteFile(filePath)
        }
        labelFileStore.createFile(filePath, Gson().toJson(jsonArray))
    }

    /**
     * Reads the bundled asset key.json and parses it through Utilities, while findLabelTemplate
     * searches the stored per-store list instead.
     */
    fun loadLabelTemplate(key: String, context: Context): LabelTemplateModel {
        val jsonData = readLabelTemplate(key, context)
        return Utilities.parseLabelTemplate(jsonData)
    }

    fun findLabelTemplate(key: String, context: Context): LabelTemplateModel? {
        // Re-reads and parses the whole stored file on each call, then returns the first template
        // whose id equals key, or null if none matches.
        val data = loadLabelTemplates(context).firstOrNull {
            it.id == key
        }
        return data
    }

    private fun parseLabelTemplates(jsonStringConfigurationFile: String): ArrayList<LabelTemplateModel> {

        // Create a Gson object
        val gson = GsonBuilder().create()

        // Parse the JSON string into a list of label templates
        val labelTemplates: ArrayList<LabelTemplateModel>? =
            gson.fromJson(jsonStringConfigurationFile, object : TypeToken<ArrayList<LabelTemplateModel>>() {}.type)
        // Gson turns an empty string into null, so an absent store file becomes an empty list
        // here.
        return labelTemplates ?: arrayListOf()
    }

    private fun readStoredLabels(context: Context): String {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + labelsFileName + UserDefaultManager.storeNumber
        return if (labelFileStore.fileExists(filePath)) {
            try {
                labelFileStore.readTextFile(filePath)
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    fun readLabelTemplate(key: String, context: Context): String {
        val tenantGoOps = TenantGoOpsLoader.loadTenantGoOps(context)
        val tenantPath = if (tenantGoOps != null && tenantGoOps.isBlaze()) {
            "blaze/"
        } else {
            ""
        }
        // For key "abc" and a Blaze tenant this opens blaze/custom_labels_templates/abc.json.
        val jsonString = context.assets.open(
            "${tenantPath}custom_labels_templates/$key.json"
        ).bufferedReader().use { it.readText() }
        return jsonString
    }

    fun readWidgetList(context: Context): String {
        val fileName = "custom_labels_widget_list.json"
        return context.assets.open(fileName).bufferedReader().use { it.readText() }
    }

    fun readAssetText(fileName: String, context: Context): String? {
        val json: String?
        try {
            val inputStream: InputStream = context.assets.open(fileName)
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8.
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    fun getPreppingJson(context: Context): ArrayList<HashMap<String, Any?>> {
        val configurationRepo = ConfigurationRepository.getStoredConfiguration(context)
        return configurationRepo.prepping?.json ?: arrayListOf()
    }

    fun readSubOpsFile(context: Context, fileName: String): String {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + "SubOpsDirectory" + File.separator + fileName
        // Errors from readTextFile are not caught here, unlike in the per-store readers.
        return if (labelFileStore.fileExists(filePath)) {
            labelFileStore.readTextFile(filePath)
        } else {
            ""
        }
    }

    fun writeSubOpsFile(data : String, context: Context, fileName: String) {
        writeSubOpsFileWithCallback(data, context, fileName, null)
    }

    /**
     * The callback gets whatever createFile returns and is invoked before this method returns.
     */
    fun writeSubOpsFileWithCallback(data: String, context: Context, fileName: String, callback: ((Boolean) -> Unit)?) {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + "SubOpsDirectory" + File.separator + fileName
        if (labelFileStore.fileExists(filePath)) {
            labelFileStore.deleteFile(filePath)
        }
        val succeeded = labelFileStore.createFile(filePath, data)
        callback?.invoke(succeeded)
    }

    fun deleteSubOpsFile(context: Context, fileName: String) : Boolean {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + "SubOpsDirectory" + File.separator + fileName
        // Because of &&, a missing file returns false without attempting a delete.
        return labelFileStore.fileExists(filePath) && labelFileStore.deleteFile(filePath)
    }

    fun deleteLicenseAgreements(context: Context) {
        val path = getSubOpsDirectory(context)

        val directory = File(path)
        val filesList: Array<File>? = directory.listFiles()
        if (filesList != null) {
            for (file in filesList) {
                // Only the direct children of SubOpsDirectory are checked, and the result of each
                // delete is ignored; a missing directory lists as null, so nothing happens.
                if (file.name.contains("license_agreement")) {
                    file.delete()
                }
            }
        }
    }

    fun hasSubOpsFile(context: Context, fileName: String): Boolean {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + "SubOpsDirectory" + File.separator + fileName
        return labelFileStore.fileExists(filePath)
    }

    fun loadVideos(context: Context, fileName: String? = ""): ArrayList<VideoModel>? {
        val gson = GsonBuilder().create()
        // The result is null when no configuration is stored or it has no videos entry.
        val configVideosData = readGoOpsConfiguration(context)

        return if (fileName == "mcdo_videos.json") {
            val videosConfig =
                gson.fromJson(configVideosData, object : TypeToken<ConfigurationModel>() {}.type) as ConfigurationModel?
            videosConfig?.videos?.json
        } else {
            val videosConfig =
                gson.fromJson(configVideosData, object : TypeToken<ConfigurationModel>() {}.type) as ConfigurationModel?
            videosConfig?.videos?.json
        }
    }

    // Forms and Procedures


    fun loadFormsVideos(context: Context): ArrayList<VideoModel>? {
        val gson = GsonBuilder().create()
        val configVideosData = readGoOpsConfiguration(context)

        // With no stored configuration the read returns "" and Gson gives null: no forms.
        val goOpsConfiguration = gson.fromJson(configVideosData, object : TypeToken<ConfigurationModel>() {}.type) as ConfigurationModel?

        return goOpsConfiguration?.formsAndProcedures?.json
    }

    fun getFormsProcedurePdf(context: Context, name: String): File {
        val tag = "FormsProcedures"
        var filesDir = context.filesDir.path + File.separator + "SubOpsDirectory" + File.separator + tag + File.separator
        val file = File(filesDir)
        // Creates the FormsProcedures folder if needed, but never the PDF itself, so the returned
        // File may not exist.
        if (!file.exists()) {
            file.mkdirs()
        }
        // filesDir already ends in a separator, so this adds a second one: for name "guide" the
        // path ends FormsProcedures//guide.pdf, which java.io.File reduces to a single separator.
        filesDir += File.separator
        filesDir += name
        filesDir += ".pdf"
        return File(filesDir)
    }

    fun getSubOpsFile(context: Context, fileName: String): File {
        val labelFileStore = LabelFileStore(context)
        val filePath = context.filesDir.path + File.separator + "SubOpsDirectory" + File.separator + fileName
        // An existing file is returned in absolute form, while a missing one is first created
        // empty and returned as getFile gives it.
        if (labelFileStore.fileExists(filePath)) {
            return labelFileStore.getFile(filePath).absoluteFile
        }
        labelFileStore.createFile(filePath, "")
        return labelFileStore.getFile(filePath)
    }

    fun getSubOpsDirectory(context: Context): String {
        return context.filesDir.path + File.separator + "SubOpsDirectory" + File.separator
    }

    // Migration

    fun migrateSubOpsFiles(context: Context) {
        val labelFileStore = LabelFileStore(context)
        // Each top-level entry of the source SubOpsDirectory is copied by name into
        // SubOpsDirectory under filesDir.
        val path = labelFileStore.getRootDirectory() + File.separator + "SubOpsDirectory"
        val sourceDirectory = File(path)
        val sourceFiles : Array<File>? = sourceDirectory.listFiles()
        val destinationFilesDir = context.filesDir.path + File.separator + "SubOpsDirectory"

        // Cleared first so that a failure in an earlier migration does not block deleting the
        // source this time.
        copyFailed = false
        // A missing source directory lists as null and copies nothing, which leaves copyFailed
        // false.
        sourceFiles?.forEach {copyRecursively(it.path, destinationFilesDir)}
        // The source tree is deleted only when every file was copied. The result of the delete is
        // ignored.
        if (!copyFailed) {
            deleteRecursively(sourceDirectory)
        }
    }

    /**
     * Creates the parent directories and an empty destination file, then copies the whole source
     * through transferFrom starting at position 0. FileOutputStream truncates any existing
     * destination, so it is overwritten.
     */
    @Throws(IOException::class)
    private fun copyFile(file: File, destinationFile: File) {

        if (!destinationFile.parentFile.exists()) {
            destinationFile.parentFile.mkdirs()
        }
        if (!destinationFile.exists()) {
            destinationFile.createNewFile()
        }

        var sourceChannel: FileChannel? = null
        var destinationChannel: FileChannel? = null
        try {
            sourceChannel = FileInputStream(file).channel
            destinationChannel = FileOutputStream(destinationFile).channel
            if (destinationChannel != null && sourceChannel != null) {
                destinationChannel.transferFrom(sourceChannel, 0, sourceChannel.size())
            }
        } finally {
            sourceChannel?.close()
            destinationChannel?.close()
        }
    }

    /**
     * Mirrors the tree: source a/dir holding x.txt with path dest lands at dest/dir/x.txt.
     * Directories are only created as parents by copyFile, so empty ones are not copied. An
     * exception in one entry is printed and sets copyFailed, and its siblings are still copied.
     */
    private fun copyRecursively(source: String, path: String) {
        try {
            val sourceFile = File(source)
            val destinationFile = File(path, sourceFile.name)

            if (sourceFile.isDirectory) {
                sourceFile.list().forEach { sourceSubFileName ->
                    val sourceSubFilePath = File(sourceFile, sourceSubFileName).path
                    val destinationPath = destinationFile.path
                    copyRecursively(sourceSubFilePath, destinationPath)
                }
            } else {
                copyFile(sourceFile, destinationFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            copyFailed = true
        }
    }

    /**
     * Deletes children depth-first and then the path itself, ignoring the children's results. An
     * existing path that cannot be listed returns true untouched, and a missing path returns false
     * from delete.
     */
    private fun deleteRecursively(path: File):Boolean {
        if (path.exists()) {
            val files = path.listFiles()?:return true
            for (subFile in files) {
                if (subFile.isDirectory) {
                    deleteRecursively(subFile)
                } else {
                    subFile.delete()
                }
            }
        }
        return path.delete()

    }
}
