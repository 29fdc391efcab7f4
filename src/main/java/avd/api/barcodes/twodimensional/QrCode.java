package avd.api.barcodes.twodimensional;

import avd.api.core.baseimplementation.BaseBarcode;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements and manages the behavior of barcode type Qr Code.
 * 
 * Extends the {@link avd.api.core.baseimplementation.BaseBarcode} class. Directly inherits most
 * of its members and adds QrCode specific features.
 */ 
public class QrCode extends BaseBarcode {
    /**
     * One logger is shared by every QrCode instance, and the name given here tags this class's
     * entries.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogQrCode");

    public QrCode(IApiAdapter adapter) {
        super(adapter);
        logger.info("Initialized an instance of QrCode entity");
    }
    
    /**
     * Gets the current inverse mode.
     * @return {@link InverseScanningMode}
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public InverseScanningMode getInverseMode() throws ApiScannerException {
        // propertyId only labels log lines. The scanner sees the numeric id alone.
        final String propertyId = "inverseMode";
        try {
            logger.info("Retrieving the value of barcode " + "QrCode" + " property " + propertyId);
            // Id 22528 is QrCode's own. It is distinct from DataMatrix's inverse id even though
            // both are mapped through InverseScanningMode, and setInverseMode must use the same
            // id.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 22528);
            InverseScanningMode inverseScanningMode = InverseScanningMode.getInverseScanningMode(paramValue);
            logger.debug("Retrieved " + propertyId + " value {}", inverseScanningMode);
            return inverseScanningMode;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * @return Gets a value indicating whether the QR code and Micro QR code is enabled or disabled.
     *
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    @Override
    public boolean isEnabled()  throws ApiScannerException {
        final String propertyId = "enabled";
        try {
            logger.info("Retrieving the value of barcode " + "QrCode" + " property " + propertyId);
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4378);
            // This reads only 4378. Micro QR has its own flag at 4379, and only an exact 1 here
            // counts as enabled.
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            // The configuration error is wrapped, keeping its cause and error code.
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * @return Gets a value indicating whether the Micro QR code variant is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public boolean isMicroEnabled() throws ApiScannerException {
        final String propertyId = "microEnabled";
        try {
            logger.info("Retrieving the value of barcode " + "QrCode" + " property " + propertyId);
            // Id 4379 must match setMicroEnabled.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4379);
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * Sets a value indicating whether the barcode symbology is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    @Override
    public void setEnabled(boolean value) throws ApiScannerException {
        final String propertyId = "enabled";
        try {
            logger.info("Sending request to set the value of barcode " + "QrCode" + " property " + propertyId);
            // This writes 1 or 0 to 4378 only, leaving the Micro QR flag unchanged. The log below
            // runs only if the write succeeds.
            api.setByteParameter(CommandCategory.Scanner, 4378, value? (byte)1 : (byte)0);
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * Sets the new inverse mode.
     * 
     * @param value Mode value.
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setInverseMode(InverseScanningMode value) throws ApiScannerException {
        final String propertyId = "inverseMode";
        try {
            logger.info("Sending request to set the value of barcode " + "QrCode" + " property " + propertyId);
            // A null value throws NullPointerException before any request, and it is not wrapped.
            // getValue is cut to its low 8 bits by the cast.
            api.setByteParameter(CommandCategory.Scanner, 22528, (byte)value.getValue());
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * Sets a value indicating whether the Micro QR code variant is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setMicroEnabled(boolean value) throws ApiScannerException {
        final String propertyId = "microEnabled";
        try {
            logger.info("Sending request to set the value of barcode " + "QrCode" + " property " + propertyId);
            // This writes 1 or 0, matching isMicroEnabled, and nothing is read back to confirm the
            // value.
            api.setByteParameter(CommandCategory.Scanner, 4379, value? (byte)1 : (byte)0);
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
}
