/*
 * Enumerates printer file types, each holding the file-name extensions or prefixes passed to its
 * constructor; UNSUPPORTED and FIRMWARE hold none.
 */
package printer.formats;

import java.util.Arrays;
import java.util.List;

public enum PrinterFileType {
    UNSUPPORTED,
    PRINTER_PNG(".PNG", "~DY_P"), //for printer png files
    PRINTER_GRF(".GRF", "~DY_G"), //for printer grf files
    FONT(".TTF", ".TTE", ".FNT", "~DY_E", "~DY_T"),
    ZPL(".ZPL"), //for zpl
    NRD(".NRD", "~DY_NRD"),
    PAC(".PAC", "~DY_PAC"),
    FIRMWARE,
    PCX(".PCX", "~DY_X"),
    BMP(".BMP", "~DY_B");

    private List<String> extensions;

    /**
     * Arrays.asList wraps the varargs array as a fixed-size list, which is empty rather than null
     * when no arguments are given.
     */
    PrinterFileType(String... extensions) {
        this.extensions = Arrays.asList(extensions);
    }
}
