// Stand-in for android-image-picker's Image (com.esafirm.imagepicker), which the registry does not serve;
// see features/ImagePicker.kt.
package com.esafirm.imagepicker.model

data class Image(val id: Long, val name: String, val path: String)
