/*
 * Carries one EPC record in text form and converts it into the database EPC entity.
 */
package com.bridabex.goops.nome.models

import utils.parseDateUtcT
import com.bridabex.goops.database.kiosk.EPC

data class EPCDto(
    var epcId: String,
    var reportId: String?=null,
    var printDate: String?=null,
    var gtin: String,
    var requestId: String,
    var syncStatus: Int?= 0,
    var atmaStatus: Int?= null,
    var isRemoved: Boolean=false
) {

    fun mapToDomainModel(): EPC{
        // The print date string is parsed to a time value; if parsing yields null, the entity gets
        // a null time. The seventh argument is always the literal 1.
        return EPC(epcId, reportId, parseDateUtcT(printDate)?.time, gtin, requestId, syncStatus, 1, atmaStatus, isRemoved)

    }
}
