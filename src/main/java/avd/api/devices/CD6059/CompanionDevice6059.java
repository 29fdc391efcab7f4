package avd.api.devices.CD6059;

import avd.api.core.IConnection;
import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.baseimplementation.BaseRfidPrinter;
import avd.api.core.imports.Api6059Imports;
import avd.api.core.imports.ApiAdapter;
import avd.api.printers.Printer6059;
import avd.api.scanners.Scanner6059;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for 6059 companion device object
 */
public class CompanionDevice6059 extends BaseDevice {
    // logger
    private static Logger logger = LoggerFactory.getLogger("ApiLogCompanionDevice6059");

    /**
     * Construct an instance of CompanionDevice6059 with specified connection, printer and scanner
     *
     * @param connection   The {@link avd.api.core.IConnection} that should be used by the device object.
     * @param printerClass Class of supported printer entity.
     * @param scannerClass Class of supported scanner entity.
     * @param serialNumber serial number of the device.
     */
    public CompanionDevice6059(IConnection connection, Class<?> printerClass, Class<?> scannerClass, String serialNumber) {
        // The base constructor leaves an adapter in this.api, and it is wrapped only afterwards,
        // so anything done inside super() uses the unwrapped adapter. The cast throws
        // ClassCastException if that adapter is not an ApiAdapter.
        super(connection, printerClass, scannerClass, serialNumber);
        this.api = new Api6059Imports((ApiAdapter) this.api);
        logger.info("Initializing the instance of CompanionDevice6059 entity with provided connection entity, name of printer class and name of scanner class.");
    }

    public CompanionDevice6059(IConnection connection, String serialNumber) {
        this(connection, Printer6059.class, Scanner6059.class, serialNumber);
    }

    /**
     * Gets the printer instance.
     *
     * @return An instance of {@link BaseRfidPrinter}.
     */
    public BaseRfidPrinter getRfidPrinter() {
        // Succeeds only when the printer built from printerClass is a BaseRfidPrinter; otherwise
        // ClassCastException.
        return (BaseRfidPrinter) this.printer;
    }

    @Override
    public Printer6059 getPrinter() {
        // Throws ClassCastException when the device was built with a printer class other than
        // Printer6059.
        return (Printer6059) this.printer;
    }

    @Override
    public Scanner6059 getScanner() {
        return (Scanner6059) this.scanner;
    }
}
