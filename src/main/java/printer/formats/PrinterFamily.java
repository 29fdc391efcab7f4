/*
 * Enumerates printer families: an UNSUPPORTED constant plus seven named families.
 */
package printer.formats;

public enum PrinterFamily {
    UNSUPPORTED,
    CISDF,
    DY,
    DG,
    DZ,
    DC,
    HZO,
    MPF
}
