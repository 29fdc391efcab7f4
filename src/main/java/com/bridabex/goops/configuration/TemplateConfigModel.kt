/*
 * Holds licence, enable and order flags plus a required list of TemplateLabelEntity records for
 * label templates.
 */
package com.bridabex.goops.configuration

import com.bridabex.goops.entity.customlabel.TemplateLabelEntity

class TemplateConfigModel(
        var licensed: Boolean? = false,
        var enabled: Boolean? = false,
        var order: Int? = 0,
        var json: ArrayList<TemplateLabelEntity>
)
