// Stand-in for the Zebra Link-OS SDK's ZebraPrinterFactory (see ZebraPrinter.java in this folder), for a
// device that can't be had here. getInstance and b(...) (the name the app's code also calls) ask the
// connected printer for its languages and accept a ZPL printer; a(...) gives the Link-OS view of a
// printer. The status is read with the ZPL host status command ~HS.
package com.zebra.sdk.printer;

import printer.connection.Connection2;
import printer.connection.ConnectionException;

public class ZebraPrinterFactory {
    public static ZebraPrinter getInstance(Connection2 connection)
            throws ConnectionException, ZebraPrinterLanguageUnknownException {
        if (!connection.isConnected()) {
            throw new ConnectionException("Connection is not open");
        }
        String languages = SGD.GET("device.languages", connection);
        if (!languages.toLowerCase().contains("zpl")) {
            throw new ZebraPrinterLanguageUnknownException(
                    "Zebra printer language could not be determined for " + connection);
        }
        return new ZplPrinter(connection);
    }

    public static ZebraPrinter b(Connection2 connection)
            throws ConnectionException, ZebraPrinterLanguageUnknownException {
        return getInstance(connection);
    }

    public static ZebraPrinterLinkOs a(ZebraPrinter printer) {
        return printer == null ? null : new ZplPrinter(printer.getConnection());
    }

    private static final class ZplPrinter implements ZebraPrinterLinkOs {
        private final Connection2 connection;

        ZplPrinter(Connection2 connection) {
            this.connection = connection;
        }

        @Override
        public Connection2 getConnection() {
            return connection;
        }

        @Override
        public PrinterStatus c() throws ConnectionException {
            byte[] reply = connection.readWithChecker("~HS".getBytes(), connection.getReadTimeout(),
                    connection.getWriteTimeout(), blob -> countOf(blob, (byte) 3) >= 3);
            return new PrinterStatus(new String(reply));
        }

        private static int countOf(byte[] blob, byte value) {
            int count = 0;
            for (byte b : blob) {
                if (b == value) count++;
            }
            return count;
        }
    }
}
