/*
 * Models a reporting response in which each category has its own error code and the
 * disregarded-users section also lists users, each with a reason and a code. Gson fills these
 * nested types from the JSON keys named in the annotations.
 */
package com.bridabex.goops.nome.models

import com.google.gson.annotations.SerializedName

class ReportingResults(
    @SerializedName("itemReporting")
    val itemReporting: GenericInternalResults,
    @SerializedName("mediaReporting")
    val mediaReporting: GenericInternalResults,
    @SerializedName("configPresetReporting")
    val configPresetReporting: GenericInternalResults,
    @SerializedName("briroBexReporting")
    val briroBexReporting: GenericInternalResults,
    @SerializedName("disregardedUsers")
    val disregardedUsers: UsersInternalResults
) {

    companion object{
        const val ITEM_REPORTING_ERROR = 8700
        const val MEDIA_REPORTING_ERROR = 8701
        const val PRESETS_REPORTING_ERROR = 8702
        const val ITEM_REPORTING_EPC_ERROR = 8705
        const val DISREGARDED_USERS_ERROR = 8704

        open class GenericInternalResults(@SerializedName("errorCode") val errorCode: Int)

        /**
         * errorCode is passed up to the parent class, so the JSON "errorCode" field is mapped
         * through the parent's annotation and only "users" is declared here.
         */
        class UsersInternalResults(
            errorCode: Int,
            @SerializedName("users")
            val users: Array<User>
        ) : GenericInternalResults(errorCode)


        class User(
            @SerializedName("key")
            val key: String,
            @SerializedName("reason")
            val reason: String,
            @SerializedName("errorCode")
            val errorCode: Int
        )
    }
}
