package com.bridabex.goops.nome.models

import ga.c_2

/**
 * Both lists are non-nullable, so empty lists mean no entries.
 */
class PrinterReportWrapper(
    @c_2("labelingInfoArray")
    var printReportDtoArray: List<PrintReportDto>,
    @c_2("epcInfoArray")
    var epcPrintDtoArray: List<EPCDto>
) {
}
