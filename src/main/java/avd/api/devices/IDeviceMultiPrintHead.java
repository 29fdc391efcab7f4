package avd.api.devices;

import avd.api.core.IPrinter;

/**
 * Interface for devices with several printheads
 */

public interface IDeviceMultiPrintHead {

    /**
     * Funtion to get connected printer
     * @return Referens to connected printer
     */
    public IPrinter getPrinter(int model);
}
