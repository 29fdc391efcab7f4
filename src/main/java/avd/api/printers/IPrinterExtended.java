package avd.api.printers;

import avd.api.core.IPrinter;
import avd.api.core.exceptions.ApiPrinterException;

/**
 * Feed and position settings on top of IPrinter. Setters take a byte, so the Java range is -128 to
 * 127, while getters return an int. Each implementation decides whether a value is read back
 * through a signed or an unsigned accessor. A written value can therefore read back differently,
 * so check the implementation before relying on a round trip. The two feed switches are exchanged
 * as booleans, and every method reports device failures as ApiPrinterException.
 */
public interface IPrinterExtended extends IPrinter {

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    int getBackFeedDistance () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    int getHorizontalAdjust () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    int getMaxLabelLength () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    int getOverFeedDistance () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    int getVerticalAdjust () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    boolean isOnBackFeed () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @return Value read from device
     * @throws ApiPrinterException
     */
    boolean isOnOverFeed () throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @param backFeedDistance Value to send to device
     * @throws ApiPrinterException
     */
    void setBackFeedDistance (final byte backFeedDistance) throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @param horizontalAdjust Value to send to device
     * @throws ApiPrinterException
     */
    void setHorizontalAdjust (final byte horizontalAdjust) throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @param isOnBackFeed Value to send to device
     * @throws ApiPrinterException
     */
    void setIsOnBackFeed (final boolean isOnBackFeed) throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @param isOnOverFeed Value to send to device
     * @throws ApiPrinterException
     */
    void setIsOnOverFeed (final boolean isOnOverFeed) throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @param maxLabelLength Value to send to device
     * @throws ApiPrinterException
     */
    void setMaxLabelLength (final byte maxLabelLength) throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @param overFeedDistance Value to send to device
     * @throws ApiPrinterException
     */
    void setOverFeedDistance (final byte overFeedDistance) throws ApiPrinterException;

    /**
     * Not all printers have this command available.
     * @param verticalAdjust Value to send to device
     * @throws ApiPrinterException
     */
    void setVerticalAdjust (final byte verticalAdjust) throws ApiPrinterException;
}
