/*
 * Gson model of a push notification payload, where a missing key leaves its field null.
 */
package notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushNotificationDataModel(
    @SerializedName("notificationType") @Expose val notificationType: String?,
    @SerializedName("entitiesToUpdate") @Expose val entitiesToUpdate: String?
)
