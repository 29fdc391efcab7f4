package com.bridabex.goops.database.entity

import com.google.gson.annotations.SerializedName

/**
 * What a locked timer still lets the user change in its duration. The flag is the server's value;
 * it equals the ordinal, which is what the database stores.
 */
enum class LockingActionAllowed(val flag: Int) {

    @SerializedName("0")
    TimeDecrease(0),
    @SerializedName("1")
    TimeIncrease(1),
    @SerializedName("2")
    None(2),
    @SerializedName("3")
    TimeIncreaseAndDecrease(3);

    /** Whether the duration may be raised. */
    val allowTimeIncrease: Boolean get() = this == TimeIncrease || this == TimeIncreaseAndDecrease

    /** Whether the duration may be lowered. */
    val allowTimeDecrease: Boolean get() = this == TimeDecrease || this == TimeIncreaseAndDecrease
}
