package avd.api.barcodes.twodimensional;

import avd.api.core.baseimplementation.BaseBarcode;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements and manages the behavior of barcode type PDF417.
 * 
 * Extends the {@link avd.api.core.baseimplementation.BaseBarcode} class. Directly inherits most
 * of its members and adds PDF417 specific features.
 */ 
public class Pdf417 extends BaseBarcode {
    /**
     * One logger is shared by every Pdf417 instance, and the name given here tags this class's
     * entries.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogPdf417");

    public Pdf417(IApiAdapter adapter) {
        super(adapter);
        logger.info("Initialized an instance of Pdf417 entity");
    }
    
    /**
     * @return Gets a value indicating whether Code 128 emulation is enabled or disabled.
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public boolean isCode128EmulationEnabled() throws ApiScannerException {
        // propertyId is used only in log text. The device is addressed by the numeric id alone.
        final String propertyId = "code128EmulationEnabled";
        try {
            logger.info("Retrieving the value of barcode " + "Pdf417" + " property " + propertyId);
            // Id 21760 must match setCode128EmulationEnabled. Only an exact 1 is true.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 21760);
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            // The configuration error is rethrown as ApiScannerException with its cause and error
            // code kept.
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * @return Gets a value indicating whether the barcode symbology is enabled or disabled.
     *
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    @Override
    public boolean isEnabled() throws ApiScannerException {
        final String propertyId = "enabled";
        try {
            logger.info("Retrieving the value of barcode " + "Pdf417" + " property " + propertyId);
            // This reads only switch 4370. The MicroPDF417 flag at 4371 is separate and is not
            // combined into this result.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4370);
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * @return Gets a value indicating whether the MicroPDF417 variant is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public boolean isMicroEnabled() throws ApiScannerException {
        final String propertyId = "microEnabled";
        try {
            logger.info("Retrieving the value of barcode " + "Pdf417" + " property " + propertyId);
            // Id 4371 must match setMicroEnabled. Any value other than 1 reads as false.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4371);
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * Sets a value indicating whether Code 128 emulation is enabled or disabled.
     * @param value New value.
     *
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setCode128EmulationEnabled(boolean value) throws ApiScannerException {
        final String propertyId = "code128EmulationEnabled";
        try {
            logger.info("Sending request to set the value of barcode " + "Pdf417" + " property " + propertyId);
            // This writes 1 or 0 to match the getter. The log below runs only after a successful
            // write, and nothing is read back.
            api.setByteParameter(CommandCategory.Scanner, 21760, value? (byte)1 : (byte)0);
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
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
            logger.info("Sending request to set the value of barcode " + "Pdf417" + " property " + propertyId);
            // This changes only 4370. The Micro flag at 4371 keeps its own value.
            api.setByteParameter(CommandCategory.Scanner, 4370, value? (byte)1 : (byte)0);
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * Sets a value indicating whether the MicroPDF417 variant is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setMicroEnabled(boolean value) throws ApiScannerException {
        final String propertyId = "microEnabled";
        try {
            logger.info("Sending request to set the value of barcode " + "Pdf417" + " property " + propertyId);
            // Id 4371 is shared with isMicroEnabled.
            api.setByteParameter(CommandCategory.Scanner, 4371, value? (byte)1 : (byte)0);
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
}
