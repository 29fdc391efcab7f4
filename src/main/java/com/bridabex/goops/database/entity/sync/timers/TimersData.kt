package com.bridabex.goops.database.entity.sync.timers

import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.database.kiosk.TimerAssignedItemAssoc
import com.bridabex.goops.nome.models.PortalBrandTimerTemplate
import ga.c_2

/**
 * Timer payload of a portal sync. The c_2 keys differ from the property names, and each list
 * defaults to null, so callers must handle a missing array.
 */
data class TimersData(
        @field:c_2("timerArray")
        var brandTimerTemplateArray: ArrayList<PortalBrandTimerTemplate>? = null,
        @field:c_2("timerAssignedItemArray")
        var timerAssignedItemAssocArray: ArrayList<TimerAssignedItemAssoc>? = null,
        @field:c_2("translationArray")
        var translationArray: ArrayList<TimersTranslation>? = null,
) : PortalData()
