package avd.api.printers;

import avd.api.core.exceptions.ApiPrinterException;

/**
 * Speed is written as a byte, so -128 to 127, but is returned as an int.
 */
public interface IPrinterVariableSpeed {

    /**
     * Returns current value of speed.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    int getSpeed () throws ApiPrinterException;

    /**
     * Sets value of speed.
     * @param speed Value to send to device
     * @throws ApiPrinterException
     */
    void setSpeed (final byte speed) throws ApiPrinterException;

}
