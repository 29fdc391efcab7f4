package avd.api.devices.CD6140;

import avd.api.core.IConnection;
import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.imports.Api6140Imports;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for 6140 companion device object
 */
public class CompanionDevice6140 extends BaseDevice {
    // logger
    private static Logger logger = LoggerFactory.getLogger("ApiLogCompanionDevice6140");

    /**
     * Construct an instance of CompanionDevice6140 with specified connection, printer and scanner
     *
     * @param connection   The {@link avd.api.core.IConnection} that should be used by the device object.
     * @param printerClass Class of supported printer entity.
     * @param scannerClass Class of supported scanner entity.
     * @param serialNumber serial number of the device.
     */
    public CompanionDevice6140(IConnection connection, Class<?> printerClass, Class<?> scannerClass, String serialNumber) {
        super(connection, printerClass, scannerClass, serialNumber);
        // Wraps the adapter left by the base constructor, so calls made during super() use the
        // unwrapped one.
        this.api = new Api6140Imports(this.api);
        logger.info("Initializing the instance of CompanionDevice6140 entity with provided connection entity, name of printer class and name of scanner class.");
    }
}
