/*
 * A base factory for the printer SDK families: each accessor throws UnsupportedOperationException
 * naming the current brand unless a subclass overrides it, so a brand only supplies the SDKs it
 * supports.
 */
package com.bridabex.goops.printer

abstract class AbstractPrinterSDKFactory {

    open fun getTBPrinterSDK(): TBPrinterSDKInterface {
        // The brand name is read when the call is made, so the message names whichever brand is
        // active at that moment.
        throw UnsupportedOperationException("This factory method is not implemented for ${app.util2.Utilities.getBrandName()}")
    }

    open fun getTBPrinterCommands(): TBPrinterCommandsInterface {
        throw UnsupportedOperationException("This factory method is not implemented for ${app.util2.Utilities.getBrandName()}")
    }

    open fun getADPrinterSDK(): AdSDKInterface {
        throw UnsupportedOperationException("This factory method is not implemented for ${app.util2.Utilities.getBrandName()}")
    }

    open fun getGLPrinterSDK(): GLPrinterSDKInterface {
        throw UnsupportedOperationException("This factory method is not implemented for ${app.util2.Utilities.getBrandName()}")
    }

    open fun getZBPrinterSDK(): ZbSDKInterface {
        throw UnsupportedOperationException("This factory method is not implemented for ${app.util2.Utilities.getBrandName()}")
    }
}
