package com.bridabex.goops.entity.customlabel

/**
 * A style the custom label editor offers (canvas or text): its id, name, icon drawable name and
 * whether it can be chosen.
 */
open class LabelStylingModel(
    var id: Int,
    var name: String?,
    var image: String?,
    var enabled: Boolean?
)
