/*
 * Groups label print reports and EPC records, which Gson names labelingInfoArray and epcInfoArray.
 */
package com.bridabex.goops.nome.models

import com.google.gson.annotations.SerializedName

class PrinterReportWrapper(
    @SerializedName("labelingInfoArray")
    var printReportDtoArray: List<PrintReportDto>,
    @SerializedName("epcInfoArray")
    var epcPrintDtoArray: List<EPCDto>
) {
}
