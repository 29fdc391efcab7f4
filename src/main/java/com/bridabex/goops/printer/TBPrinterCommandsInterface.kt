package com.bridabex.goops.printer

/*
    Interface for the different command Ids and statuses for TB printer sdk
 */
interface TBPrinterCommandsInterface {


    /**
     * Each implementation supplies these ids and status codes for its own SDK.
     */
    val deviceVendorId:      Int
    val statusSuccess:       Int
    val statusCannotResolveDevice: Int
    val externalPrinterId:   Int
    val internalLeftPrinterId:  Int
    val internalRightPrinterId: Int

}
