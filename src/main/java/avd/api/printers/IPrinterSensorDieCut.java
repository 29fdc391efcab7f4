package avd.api.printers;

import avd.api.core.exceptions.ApiPrinterException;

/**
 * Die-cut sensor operations sit in their own interface so a printer can support them independently
 * of the other extended settings.
 */
public interface IPrinterSensorDieCut {

    /**
     * Not all printers have this command available.
     */
    void calibrateDieCut () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    int getDieCutSensorCalibration () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    int getDieCutSensorValue () throws ApiPrinterException;
}
