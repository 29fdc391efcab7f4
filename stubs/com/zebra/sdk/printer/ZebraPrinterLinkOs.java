// Stand-in for the Zebra Link-OS SDK's ZebraPrinterLinkOs (see ZebraPrinter.java in this folder).
package com.zebra.sdk.printer;

public interface ZebraPrinterLinkOs extends ZebraPrinter {
}
