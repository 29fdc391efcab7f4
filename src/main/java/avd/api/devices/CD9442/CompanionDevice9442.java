package avd.api.devices.CD9442;

import avd.api.core.IConnection;
import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiDeviceException;
import avd.api.core.imports.Api9442Imports;
import avd.api.core.imports.CommandCategory;
import avd.api.printers.Printer9442;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for 9442 companion device object
 */
public class CompanionDevice9442 extends BaseDevice {
    // logger
    private static Logger logger = LoggerFactory.getLogger("ApiLogCompanionDevice9442");
    /**
     * Construct an instance of CompanionDevice9442 with specified connection, printer and scanner
     *
     * @param connection   The {@link IConnection} that should be used by the device object.
     * @param printerClass Class of supported printer entity.
     * @param scannerClass Class of supported scanner entity.
     * @param serialNumber serial number of the device.
     */
    public CompanionDevice9442(IConnection connection, Class<?> printerClass, Class<?> scannerClass, String serialNumber) {
        // Both the 9442T and 9442D model names map to this class.
        super(connection, printerClass, scannerClass, serialNumber);
        this.api = new Api9442Imports(this.api);
        logger.info("Initializing the instance of CompanionDevice9442 entity with provided provided connection entity and device name.");
    }

    /**
     * Reset device configuration and reload its settings
     * @throws ApiDeviceException
     */
    public void reset() throws ApiDeviceException {
        // The order matters: the device resets first, so that the settings reloaded afterwards
        // reflect the reset state.
        try {
            logger.info("Sending command resetConfiguration to CompanionDevice9442 entity");
            api.sendSimpleCommand(CommandCategory.Device, 5120, (byte) 0);
            unloadAllSettings();
            loadSettings();
        } catch (ApiConfigurationException ex) {
            // A configuration failure during unload or reload surfaces as ApiDeviceException with
            // the same error code. A device failure from the command itself propagates unchanged.
            throw new ApiDeviceException(ex, ex.getErrorCode());
        }
    }

    /**
     * Initialize device with given serial number
     * @param serialNumber serial number of the device.
     */
    public CompanionDevice9442(IConnection connection, String serialNumber) {
        this(connection, Printer9442.class, null, serialNumber);
    }
}
