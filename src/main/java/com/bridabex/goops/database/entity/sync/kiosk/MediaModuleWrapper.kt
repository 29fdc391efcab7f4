package com.bridabex.goops.database.entity.sync.kiosk

import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory

/**
 * The media module's part of a portal sync: the media categories and media of the store.
 */
class MediaModuleWrapper(
    var nomeMediaCategory: Records<NomeMediaCategory>? = null,
    var nomeMedia: Records<NomeMedia>? = null
) {
    class Records<T>(var records: ArrayList<T>? = null)
}
