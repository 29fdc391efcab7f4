/*
 * Adds nothing of its own; passes all four constructor arguments unchanged to LabelStylingModel.
 */
package com.bridabex.goops.entity.customlabel

class TextStylingModel(
    id: Int,
    name: String?,
    image: String?,
    enabled: Boolean?
) : LabelStylingModel(
    id,
    name,
    image,
    enabled
)
