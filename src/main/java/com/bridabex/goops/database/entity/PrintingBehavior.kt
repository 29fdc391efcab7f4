package com.bridabex.goops.database.entity

import com.google.gson.annotations.SerializedName

/**
 * Each constant's flag equals its ordinal and its @SerializedName value. Keep all three in step when adding
 * constants.
 */
enum class PrintingBehavior(val flag: Int) {

    @SerializedName("0")
    AtStart(0),
    @SerializedName("1")
    AtEnd(1);

}
