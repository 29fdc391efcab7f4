package avd.api.barcodes.twodimensional;

import avd.api.core.baseimplementation.BaseBarcode;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements and manages the behavior of barcode type MaxiCode.
 * 
 * Extends the {@link avd.api.core.baseimplementation.BaseBarcode} class. Directly inherits most
 * of its members and adds MaxiCode specific features.
 */ 
public class MaxiCode extends BaseBarcode {
    /**
     * One logger is shared by every MaxiCode instance, and the name given here tags this class's
     * entries.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogMaxiCode");

    public MaxiCode(IApiAdapter adapter) {
        super(adapter);
        logger.info("Initialized an instance of MaxiCode entity");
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
            logger.info("Retrieving the value of barcode " + "MaxiCode" + " property " + propertyId);
            // Id 4380 is also used by setEnabled. Only an exact 1 reads as enabled, and any other
            // value gives false.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4380);
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            // The configuration error is wrapped, keeping its cause and error code.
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
            logger.info("Sending request to set the value of barcode " + "MaxiCode" + " property " + propertyId);
            // This writes 1 or 0 to match isEnabled. The log line below runs only if the write did
            // not throw.
            api.setByteParameter(CommandCategory.Scanner, 4380, value? (byte)1 : (byte)0);
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
}
