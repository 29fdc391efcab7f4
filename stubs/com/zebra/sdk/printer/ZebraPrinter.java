// Stand-in for the Zebra Link-OS SDK's ZebraPrinter (com.zebra.sdk.printer, a vendor jar not served by
// Maven Central), for a device that can't be had here. c() is the name the app's code calls for
// getCurrentStatus(). The connection is the tree's own printer.connection.Connection2.
package com.zebra.sdk.printer;

import printer.connection.Connection2;
import printer.connection.ConnectionException;

public interface ZebraPrinter {
    Connection2 getConnection();

    PrinterStatus c() throws ConnectionException;
}
