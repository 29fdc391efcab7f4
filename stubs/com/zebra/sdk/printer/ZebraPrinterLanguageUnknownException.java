// Stand-in for the Zebra Link-OS SDK's ZebraPrinterLanguageUnknownException (see ZebraPrinter.java).
package com.zebra.sdk.printer;

public class ZebraPrinterLanguageUnknownException extends Exception {
    public ZebraPrinterLanguageUnknownException(String message) {
        super(message);
    }
}
