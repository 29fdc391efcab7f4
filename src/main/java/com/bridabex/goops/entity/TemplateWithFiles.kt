/*
 * Pairs a TimerTemplate with optional image and sound TimerFiles and a resolved image URL.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.database.entity.TimerFile
import com.bridabex.goops.database.entity.TimerTemplate

class TemplateWithFiles(timerTemplate: TimerTemplate) {
    val timerTemplate: TimerTemplate = timerTemplate
    val imageUrl: String?
    var imageFile: TimerFile? = null
    var soundFile: TimerFile? = null

    /**
     * imageUrl is fixed here at construction, so assigning imageFile later does not change it.
     */
    init {
        imageUrl = timerTemplate.imageUrl ?: imageFile?.url
    }
}
