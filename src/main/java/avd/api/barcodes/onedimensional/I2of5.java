package avd.api.barcodes.onedimensional;

import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every property here is one byte scanner parameter, read and written under the same id. A getter
 * and its setter must keep the same number, or a value that was set would not be the one read
 * back.
 */
public class I2of5 extends OneDimensionalBarcode {
    /**
     * This logger is static, so every I2of5 instance writes to the one "ApiLogI2of5" logger.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogI2of5");

    public I2of5(IApiAdapter adapter) {
        super(adapter);
        logger.info("Initialized an instance of I2of5 entity");
    }

    /**
     * This reads parameter 4878, the same id that setLength1 writes.
     */
    @Override
    public int getLength1() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode I2of5 property length1");
            // The byte is returned as an int with no range check, so callers get whatever the
            // scanner holds.
            int returnVal = api.getByteParameter(CommandCategory.Scanner, 4878);
            logger.debug("Retrieved length1 value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            // Callers see only ApiScannerException, with the cause and its error code carried
            // over. The "Retrieved" log line above is skipped on failure.
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public int getLength2() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode I2of5 property length2");
            int returnVal = api.getByteParameter(CommandCategory.Scanner, 5134);
            logger.debug("Retrieved length2 value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Gets if barcode transmission of check digits is enabled/disabled.
     *
     * @return True if the transmission of check digits is enabled.
     * @throws ApiScannerException
     */
    public boolean isCheckDigitsTransmissionEnabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode I2of5 property checkDigitsTransmissionEnabled");
            // Only exactly 0x01 reads as true. A 0x00 or any other byte, such as 0x02, reads as
            // false.
            boolean returnVal = api.getByteParameter(CommandCategory.Scanner, 5646) == 0x01;
            logger.debug("Retrieved checkDigitsTransmissionEnabled value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Gets if barcode conversion to Ean-13 is enabled/disabled.
     *
     * @return True if the conversion to Ean-13 is enabled.
     * @throws ApiScannerException
     */
    public boolean isConversionToEan13Enabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode I2of5 property conversionToEan13Enabled");
            // Id 18432 is shared with setConversionToEan13Enabled and uses the same strict 0x01
            // test.
            boolean returnVal = api.getByteParameter(CommandCategory.Scanner, 18432) == 0x01;
            logger.debug("Retrieved conversionToEan13Enabled value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Gets if barcode scanning for this type is enabled/disabled.
     *
     * @return True if the scanning for this type is enabled.
     * @throws ApiScannerException
     */
    @Override
    public boolean isEnabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode I2of5 property enabled");
            // Id 4366 is shared with setEnabled.
            boolean returnVal = api.getByteParameter(CommandCategory.Scanner, 4366) == 0x01;
            logger.debug("Retrieved enabled value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Gets if barcode Integrity Check is enabled/disabled.
     *
     * @return True if the Integrity Check is enabled.
     * @throws ApiScannerException
     */
    public boolean isIntegrityCheckEnabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode I2of5 property integrityCheckEnabled");
            boolean returnVal = api.getByteParameter(CommandCategory.Scanner, 5390) == 0x01;
            logger.debug("Retrieved integrityCheckEnabled value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Sets if barcode transmission of check digits is enabled/disabled.
     *
     * @param isCheckDigitsTransmissionEnabled True if the transmission of check digits is enabled.
     * @throws ApiScannerException
     */
    public void setCheckDigitsTransmissionEnabled( boolean isCheckDigitsTransmissionEnabled) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode I2of5 property checkDigitsTransmissionEnabled");
            // Only 0x01 or 0x00 is written, so a stored value always matches what the getter
            // treats as true or false.
            api.setByteParameter(CommandCategory.Scanner, 5646, (byte) (isCheckDigitsTransmissionEnabled ? 0x01 : 0x00));
            // This runs only after setByteParameter returns without throwing, so a failed write
            // leaves no "Sent" line.
            logger.debug("Sent request to set checkDigitsTransmissionEnabled to value {}", isCheckDigitsTransmissionEnabled);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Sets if barcode conversion to Ean-13 is enabled/disabled.
     *
     * @param isConversionToEan13Enabled True if the conversion to Ean-13 is enabled.
     * @throws ApiScannerException
     */
    public void setConversionToEan13Enabled( boolean isConversionToEan13Enabled) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode I2of5 property conversionToEan13Enabled");
            api.setByteParameter(CommandCategory.Scanner, 18432, (byte) (isConversionToEan13Enabled ? 0x01 : 0x00));
            logger.debug("Sent request to set conversionToEan13Enabled to value {}", isConversionToEan13Enabled);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Sets if barcode scanning for this type is enabled/disabled.
     *
     * @param isEnabled True if the scanning for this type is enabled.
     * @throws ApiScannerException
     */
    @Override
    public void setEnabled( boolean isEnabled) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode I2of5 property enabled");
            api.setByteParameter(CommandCategory.Scanner, 4366, (byte) (isEnabled ? 0x01 : 0x00));
            logger.debug("Sent request to set enabled to value {}", isEnabled);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Sets if barcode Integrity Check is enabled/disabled.
     *
     * @param isIntegrityCheckEnabled True if the Integrity Check is enabled.
     * @throws ApiScannerException
     */
    public void setIntegrityCheckEnabled( boolean isIntegrityCheckEnabled) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode I2of5 property integrityCheckEnabled");
            api.setByteParameter(CommandCategory.Scanner, 5390, (byte) (isIntegrityCheckEnabled ? 0x01 : 0x00));
            logger.debug("Sent request to set integrityCheckEnabled to value {}", isIntegrityCheckEnabled);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setLength1( int length1) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode I2of5 property length1");
            // The narrowing cast keeps only the low eight bits, with no error raised. For example,
            // 300 is sent as 44 and 200 as the byte -56.
            api.setByteParameter(CommandCategory.Scanner, 4878, (byte) length1);
            // This logs the int as passed, not the byte sent. For 300 the log shows 300 while 44
            // went to the scanner.
            logger.debug("Sent request to set length1 to value {}", length1);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setLength2( int length2) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode I2of5 property length2");
            // Length2 is truncated to a byte the same way as length1. Id 5134 must stay equal to
            // the one in getLength2.
            api.setByteParameter(CommandCategory.Scanner, 5134, (byte) length2);
            logger.debug("Sent request to set length2 to value {}", length2);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
}
