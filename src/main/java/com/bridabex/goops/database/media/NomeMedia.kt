package com.bridabex.goops.database.media

/**
 * A media file (image, video or pdf) of the NomeMedia table, filed under a media category. The
 * constructor takes the columns in the order the DAOs read them. Serializable, as the media dialog
 * takes the media chosen on the recipe in its arguments.
 */
data class NomeMedia(
    var id: String,
    var name: String?,
    var filePath: String?,
    var tenantId: String?,
    var storeNumber: String?,
    var type: String?,
    var isRemoved: Boolean = false,
    var description: String?,
    var length: Long?,
    var mediaCategoryId: String?
) : java.io.Serializable
