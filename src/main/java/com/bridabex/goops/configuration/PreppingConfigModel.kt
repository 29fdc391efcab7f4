/*
 * Generic section shape whose json is a required list of loosely typed, string-keyed maps with
 * nullable values.
 */
package com.bridabex.goops.configuration

class PreppingConfigModel(
        var licensed: Boolean? = false,
        var enabled: Boolean? = false,
        var order: Int? = 0,
        var json: ArrayList<HashMap<String, Any?>>
)
