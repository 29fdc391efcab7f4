// Stand-in for the Zebra Link-OS SDK's SGD (see ZebraPrinter.java in this folder): Set-Get-Do commands
// sent as plain text over the connection ("! U1 getvar" / "! U1 setvar"). c(...) is the name the app's
// code calls for SET.
package com.zebra.sdk.printer;

import printer.connection.Connection2;
import printer.connection.ConnectionException;

public class SGD {
    public static void c(String setting, String value, Connection2 connection) throws ConnectionException {
        requireOpen(connection);
        connection.write(("! U1 setvar \"" + setting + "\" \"" + value + "\"\r\n").getBytes());
    }

    /** The setting's value: the text between the first pair of double quotes in the reply. */
    public static String GET(String setting, Connection2 connection) throws ConnectionException {
        requireOpen(connection);
        byte[] request = ("! U1 getvar \"" + setting + "\"\r\n").getBytes();
        byte[] reply = connection.readWithChecker(request, connection.getReadTimeout(), connection.getWriteTimeout(),
                blob -> new String(blob).chars().filter(ch -> ch == '"').count() >= 2);
        String text = new String(reply);
        int start = text.indexOf('"');
        int end = text.indexOf('"', start + 1);
        return start >= 0 && end > start ? text.substring(start + 1, end) : "";
    }

    private static void requireOpen(Connection2 connection) throws ConnectionException {
        if (connection == null || !connection.isConnected()) {
            throw new ConnectionException("Connection is not open");
        }
    }
}
