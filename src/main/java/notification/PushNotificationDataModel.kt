package notification

import ga.a_2
import ga.c_2

/**
 * Both fields are nullable, so either key may be absent from the payload.
 */
data class PushNotificationDataModel(
    @c_2("notificationType") @a_2 val notificationType: String?,
    @c_2("entitiesToUpdate") @a_2 val entitiesToUpdate: String?
)
