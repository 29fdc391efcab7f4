/*
 * Maps each printer family to its SDK implementation for the abstract factory, so callers reach
 * every SDK through these getters instead of naming the classes directly.
 */
package com.bridabex.goops.printer.ad

import com.bridabex.goops.printer.AbstractPrinterSDKFactory
import com.bridabex.goops.printer.AdSDKInterface
import com.bridabex.goops.printer.GLPrinterSDK
import com.bridabex.goops.printer.GLPrinterSDKInterface
import com.bridabex.goops.printer.TBPrinterSDKInterface
import com.bridabex.goops.printer.ZbSDKInterface
import com.bridabex.goops.printer.zb.ZBPrinterSDK
import com.bridabex.goops.printer.tb.TBPrinterSDK

class PrinterSDKFactory : AbstractPrinterSDKFactory() {
    override fun getADPrinterSDK(): AdSDKInterface = ADPrinterSDK.getInstance()
    override fun getGLPrinterSDK(): GLPrinterSDKInterface = GLPrinterSDK.getInstance()
    override fun getTBPrinterSDK(): TBPrinterSDKInterface = TBPrinterSDK.getInstance()
    /**
     * ZBPrinterSDK is a Kotlin object, so the single object itself is returned.
     */
    override fun getZBPrinterSDK(): ZbSDKInterface = ZBPrinterSDK
}
