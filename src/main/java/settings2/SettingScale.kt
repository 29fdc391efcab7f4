/*
 * Settings row with a fixed key and type, mutable text and value, and an optional Scale.
 */
package settings2

import com.bridabex.goops.scale.entities.Scale

data class SettingScale(
        val key: String,
        var text: String,
        val type: Int,
        var value: String,
        var scale: Scale? = null
)
