package avd.api.printers;

import avd.api.core.exceptions.ApiPrinterException;
import avd.api.core.imports.OnDemandStatus;

/**
 * On-demand sensor operations sit in their own interface. The status is returned as an
 * OnDemandStatus value rather than as the raw byte.
 */
public interface IPrinterSensorOnDemand {

    /**
     * Not all printers have this command available.
     */
    void calibrateOnDemand() throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    int getOnDemandSensorValue () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    OnDemandStatus getOnDemandStatus () throws ApiPrinterException;
}
