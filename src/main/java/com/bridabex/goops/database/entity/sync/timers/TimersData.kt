package com.bridabex.goops.database.entity.sync.timers

import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.database.kiosk.TimerAssignedItemAssoc
import com.bridabex.goops.nome.models.PortalBrandTimerTemplate
import com.google.gson.annotations.SerializedName

/**
 * Timer payload of a portal sync. The @SerializedName keys differ from the property names, and each list
 * defaults to null, so callers must handle a missing array.
 */
data class TimersData(
        @field:SerializedName("timerArray")
        var brandTimerTemplateArray: ArrayList<PortalBrandTimerTemplate>? = null,
        @field:SerializedName("timerAssignedItemArray")
        var timerAssignedItemAssocArray: ArrayList<TimerAssignedItemAssoc>? = null,
        @field:SerializedName("translationArray")
        var translationArray: ArrayList<TimersTranslation>? = null,
) : PortalData()
