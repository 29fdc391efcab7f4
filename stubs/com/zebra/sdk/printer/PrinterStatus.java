// Stand-in for the Zebra Link-OS SDK's PrinterStatus (see ZebraPrinter.java in this folder). The field
// names are the ones the app's code reads: g head open, l paused, i paper out, m ready to print,
// f head cold, h head too hot. Filled from the printer's ZPL host status (~HS) reply: its first line
// holds the paper-out, pause, under- and over-temperature flags (fields 2, 3, 11 and 12), its second
// the head-up flag (field 3).
package com.zebra.sdk.printer;

import printer.connection.ConnectionException;

public class PrinterStatus {
    public boolean g;
    public boolean l;
    public boolean i;
    public boolean m;
    public boolean f;
    public boolean h;

    PrinterStatus(String hostStatus) throws ConnectionException {
        String[] lines = hostStatus.replace("\u0002", "").replace("\u0003", "").trim().split("\\r?\\n");
        if (lines.length < 2) {
            throw new ConnectionException("Malformed status response - unable to determine printer status");
        }
        String[] first = lines[0].trim().split(",");
        String[] second = lines[1].trim().split(",");
        if (first.length < 12 || second.length < 3) {
            throw new ConnectionException("Malformed status response - unable to determine printer status");
        }
        i = "1".equals(first[1].trim());
        l = "1".equals(first[2].trim());
        g = "1".equals(second[2].trim());
        f = "1".equals(first[10].trim());
        h = "1".equals(first[11].trim());
        m = !(i || l || g || h);
    }
}
