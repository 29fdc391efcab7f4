package avd.api.barcodes.twodimensional;

import avd.api.core.baseimplementation.BaseBarcode;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements and manages the behavior of barcode type GS1 Extended 2D.
 * 
 * Extends the {@link avd.api.core.baseimplementation.BaseBarcode} class. Directly inherits most
 * of its members and adds Gs1Ext2D specific features.
 */
public class Gs1Ext2D extends BaseBarcode {
    /**
     * One logger is shared by every Gs1Ext2D instance, and the name given here tags this class's
     * entries.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogGs1Ext2D");

    /**
     * The adapter is passed to BaseBarcode. All scanner access below goes through the inherited
     * api field.
     */
    public Gs1Ext2D(IApiAdapter adapter) {
        super(adapter);
        logger.info("Initialized an instance of Gs1Ext2D entity");
    }
    
    /**
     * @return Gets a value indicating whether a composite CC-AB symbol is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public boolean isCompositeCcAbEnabled() throws ApiScannerException {
        // This class manages five separate flags on ids 4372 to 4376, each read and written by one
        // getter/setter pair. propertyId only labels the log lines.
        final String propertyId = "compositeCcAbEnabled";
        try {
            logger.info("Retrieving the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // Id 4376 must match setCompositeCcAbEnabled.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4376);
            // Only an exact 1 is true. Any other reported value, not just 0, gives false.
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            // The configuration error is wrapped with its cause and error code so every method
            // throws the same checked type.
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * @return Gets a value indicating whether a composite C symbol is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public boolean isCompositeCccEnabled() throws ApiScannerException {
        final String propertyId = "compositeCccEnabled";
        try {
            logger.info("Retrieving the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // Id 4375 must match setCompositeCccEnabled.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4375);
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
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
            logger.info("Retrieving the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // This reads only the symbology switch 4372. The expanded, limited and composite flags
            // are not consulted, so isEnabled can return false while one of them reads true.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4372);
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * @return Gets a value indicating whether the expanded GS1 extended 2D symbology is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public boolean isExpandedEnabled() throws ApiScannerException {
        final String propertyId = "expandedEnabled";
        try {
            logger.info("Retrieving the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // Id 4374 must match setExpandedEnabled.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4374);
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * @return Gets a value indicating whether the limited GS1 extended 2D symbology is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public boolean isLimitedEnabled() throws ApiScannerException {
        final String propertyId = "limitedeEnabled";
        try {
            logger.info("Retrieving the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // Id 4373 must match setLimitedEnabled.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4373);
            boolean enabled = paramValue == 1;
            logger.debug("Retrieved " + propertyId + " value {}", enabled);
            return enabled;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * Sets a value indicating whether a composite CC-AB symbol is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setCompositeCcAbEnabled(boolean value) throws ApiScannerException {
        final String propertyId = "compositeCcAbEnabled";
        try {
            logger.info("Sending request to set the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // This writes 1 or 0, the only encoding the getters treat as true or false
            // respectively.
            api.setByteParameter(CommandCategory.Scanner, 4376, value? (byte)1 : (byte)0);
            // This is logged only once setByteParameter has returned. A failed write throws first,
            // and the value is never read back to confirm it.
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * Sets a value indicating whether a composite C symbol is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setCompositeCccEnabled(boolean value) throws ApiScannerException {
        final String propertyId = "compositeCccEnabled";
        try {
            logger.info("Sending request to set the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // Id 4375 is shared with isCompositeCccEnabled.
            api.setByteParameter(CommandCategory.Scanner, 4375, value? (byte)1 : (byte)0);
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
    public void setEnabled(boolean enabled) throws ApiScannerException {
        final String propertyId = "enabled";
        try {
            logger.info("Sending request to set the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // This changes only 4372. The expanded, limited and composite flags keep whatever
            // values they had.
            api.setByteParameter(CommandCategory.Scanner, 4372, enabled? (byte)1 : (byte)0);
            logger.debug("Sent request to set " + propertyId + " to value {}", enabled);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * Sets a value indicating whether the expanded GS1 extended 2D symbology is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setExpandedEnabled(boolean value) throws ApiScannerException {
        final String propertyId = "expandedEnabled";
        try {
            logger.info("Sending request to set the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // Id 4374 is shared with isExpandedEnabled.
            api.setByteParameter(CommandCategory.Scanner, 4374, value? (byte)1 : (byte)0);
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
    
    /**
     * Sets a value indicating whether the limited GS1 extended 2D symbology is enabled or disabled.
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setLimitedEnabled(boolean value) throws ApiScannerException {
        final String propertyId = "limitedEnabled";
        try {
            logger.info("Sending request to set the value of barcode " + "Gs1Ext2D" + " property " + propertyId);
            // Id 4373 is shared with isLimitedEnabled.
            api.setByteParameter(CommandCategory.Scanner, 4373, value? (byte)1 : (byte)0);
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
}
