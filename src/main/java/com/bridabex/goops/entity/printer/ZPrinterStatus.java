package com.bridabex.goops.entity.printer;

/**
 * A Zebra printer's state as the status query reports it; the status manager fills the fields.
 */
public class ZPrinterStatus {
    public boolean headOpen;
    public boolean paused;
    public boolean paperOut;
    public boolean readyToPrint;
    public boolean headCold;
    public boolean headTooHot;

    public boolean isHeadOpen() {
        return headOpen;
    }

    public boolean isPaperOut() {
        return paperOut;
    }

    public boolean isReadyToPrint() {
        return readyToPrint;
    }
}
