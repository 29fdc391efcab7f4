package avd.api.devices.management;

import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.baseimplementation.BasePrinter;
import avd.api.core.baseimplementation.BaseScanner;
import avd.api.devices.CD6059.CompanionDevice6059;
import avd.api.devices.CD6140.CompanionDevice6140;
import avd.api.devices.CD9418.CompanionDevice9418;
import avd.api.devices.CD9442.CompanionDevice9442;
import avd.api.printers.Printer6140;
import avd.api.scanners.ScannerSe4500;
import avd.api.scanners.ScannerSe955;

import java.util.HashMap;
import java.util.Map;

/**
 * Class that maps device components to the enumerated types that represent supported device components
 */
public class ModelMappingProvider {
    /**
     * Map with device model map
     */
    private static Map<String, Class<?>> DEVICE_MAP = new HashMap<>();
    /**
     * Map with printer model map
     */
    private static Map<String, Class<?>> PRINTER_MAP;
    /**
     * Map with scanner model map
     */
    private static Map<String, Class<?>> SCANNER_MAP;

    /**
     * Map device model name from the component string to library type, {@link BaseDevice} if unknown
     */
    public static Class<?> GetDeviceTypeFromString(String response) {
        // An unknown or empty name yields the base class, never null.
        if (DEVICE_MAP.containsKey(response)) {
            return DEVICE_MAP.get(response);
        } else {
            return BaseDevice.class;
        }
    }

    /**
     * Map printer model name from the component string to library type, {@link BasePrinter} if unknown
     */
    public static Class<?> GetPrinterTypeFromString(String response) {
        if (PRINTER_MAP.containsKey(response)) {
            return PRINTER_MAP.get(response);
        } else {
            return BasePrinter.class;
        }
    }

    /**
     * Map scanner model name from the component string to library type, {@link BaseScanner} if unknown
     */
    public static Class<?> GetScannerTypeFromString(String response) {
        if (SCANNER_MAP.containsKey(response)) {
            return SCANNER_MAP.get(response);
        } else {
            return BaseScanner.class;
        }
    }

    /**
     * Fill the maps from component model names to library types
     */
    static {
        // The static block runs before any static method can be called. PRINTER_MAP and
        // SCANNER_MAP are assigned only here, so lookups never see them null.
        DEVICE_MAP.put("M06140", CompanionDevice6140.class);
        DEVICE_MAP.put("M06059", CompanionDevice6059.class);
        DEVICE_MAP.put("M09418", CompanionDevice9418.class);
        DEVICE_MAP.put("9442T", CompanionDevice9442.class);
        DEVICE_MAP.put("9442D", CompanionDevice9442.class);

        PRINTER_MAP = new HashMap<>();
        PRINTER_MAP.put("PR01", Printer6140.class);

        SCANNER_MAP = new HashMap<>();
        // "SC00" yields Void.class, not BaseScanner, and DeviceManager passes that on as the
        // scanner class.
        SCANNER_MAP.put("SC00", Void.class);
        SCANNER_MAP.put("SC01", ScannerSe4500.class);
        SCANNER_MAP.put("SC02", ScannerSe955.class);
    }
}
