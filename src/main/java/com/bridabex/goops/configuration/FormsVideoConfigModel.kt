/*
 * Holds licence, enable and order flags plus a required list of VideoModel entries;
 * ConfigurationModel uses it for both forms and videos.
 */
package com.bridabex.goops.configuration

import com.bridabex.goops.entity.VideoModel

class FormsVideoConfigModel(
        var licensed: Boolean? = false,
        var enabled: Boolean? = false,
        var order: Int? = 0,
        var json: ArrayList<VideoModel>
)
