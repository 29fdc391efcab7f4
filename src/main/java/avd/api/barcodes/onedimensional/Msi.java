package avd.api.barcodes.onedimensional;

import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class uses the same one-byte-per-property scheme as I2of5 but with its own ids. It adds
 * Mod10Mod11 and two-checksum flags, and has no Ean-13 conversion or integrity check.
 */
public class Msi extends OneDimensionalBarcode {
    /**
     * This logger is static and shared by every Msi instance under the name "ApiLogMsi".
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogMsi");

    public Msi(IApiAdapter adapter) {
        super(adapter);
        logger.info("Initialized an instance of Msi entity");
    }

    /**
     * This reads parameter 4881, which setLength1 writes. Changing one id without the other breaks
     * the round trip.
     */
    @Override
    public int getLength1() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Msi property length1");
            // The result is passed on as the int from getByteParameter with no range check.
            int returnVal = api.getByteParameter(CommandCategory.Scanner, 4881);
            logger.debug("Retrieved length1 value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            // The configuration error is rethrown as ApiScannerException with the same error code,
            // so the "Retrieved" log line never appears for a failed read.
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public int getLength2() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Msi property length2");
            int returnVal = api.getByteParameter(CommandCategory.Scanner, 5137);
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
            logger.info("Retrieving the value of barcode Msi property checkDigitsTransmissionEnabled");
            // The comparison is strict: only 0x01 is true, and any other byte, including 0x02,
            // reads as false.
            boolean returnVal = api.getByteParameter(CommandCategory.Scanner, 5649) == 0x01;
            logger.debug("Retrieved checkDigitsTransmissionEnabled value {}", returnVal);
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
            logger.info("Retrieving the value of barcode Msi property enabled");
            boolean returnVal = api.getByteParameter(CommandCategory.Scanner, 4369) == 0x01;
            logger.debug("Retrieved enabled value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Gets if Mod10Mod11 Check is enabled/disabled.
     *
     * @return True if the Mod10Mod11 Check is enabled.
     * @throws ApiScannerException
     */
    public boolean isMod10Mod11Enabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Msi property mod10Mod11Enabled");
            // Id 21248 is shared with setMod10Mod11Enabled, and the flag is true only for 0x01.
            boolean returnVal = api.getByteParameter(CommandCategory.Scanner, 21248) == 0x01;
            logger.debug("Retrieved mod10Mod11Enabled value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Gets if Two Checksums Check is enabled/disabled.
     *
     * @return True if the Two Checksums Check is enabled.
     * @throws ApiScannerException
     */
    public boolean isTwoChecksumsEnabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Msi property twoChecksumsEnabled");
            // Id 20992 is shared with setTwoChecksumsEnabled.
            boolean returnVal = api.getByteParameter(CommandCategory.Scanner, 20992) == 0x01;
            logger.debug("Retrieved twoChecksumsEnabled value {}", returnVal);
            return returnVal;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Sets if barcode transmission of check digits is enabled/disabled.
     *
     * @param isCheckDigitsTransmissionEnabled True if the transmission of check digits is enabled
     * @throws ApiScannerException
     */
    public void setCheckDigitsTransmissionEnabled( boolean isCheckDigitsTransmissionEnabled) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Msi property checkDigitsTransmissionEnabled");
            // The setter writes 0x01 or 0x00 only, the two values the getter's test separates.
            api.setByteParameter(CommandCategory.Scanner, 5649, (byte) (isCheckDigitsTransmissionEnabled ? 0x01 : 0x00));
            logger.debug("Sent request to set checkDigitsTransmissionEnabled to value {}", isCheckDigitsTransmissionEnabled);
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
            logger.info("Sending request to set the value of barcode Msi property enabled");
            // Id 4369 must stay equal to the one read in isEnabled.
            api.setByteParameter(CommandCategory.Scanner, 4369, (byte) (isEnabled ? 0x01 : 0x00));
            logger.debug("Sent request to set enabled to value {}", isEnabled);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setLength1( int length1) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Msi property length1");
            // The cast drops all but the low eight bits without complaint. For example, 256 is
            // sent as 0 and 258 as 2.
            api.setByteParameter(CommandCategory.Scanner, 4881, (byte) length1);
            // The log shows the int argument rather than the truncated byte, so it can differ from
            // what the scanner received.
            logger.debug("Sent request to set length1 to value {}", length1);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setLength2( int length2) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Msi property length2");
            // The same low-byte truncation applies here. Id 5137 pairs with getLength2.
            api.setByteParameter(CommandCategory.Scanner, 5137, (byte) length2);
            logger.debug("Sent request to set length2 to value {}", length2);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Sets if Mod10Mod11 Check is enabled/disabled.
     *
     * @param isMod10Mod11Enabled True if the Mod10Mod11 Check is enabled
     * @throws ApiScannerException
     */
    public void setMod10Mod11Enabled( boolean isMod10Mod11Enabled) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Msi property mod10Mod11Enabled");
            api.setByteParameter(CommandCategory.Scanner, 21248, (byte) (isMod10Mod11Enabled ? 0x01 : 0x00));
            logger.debug("Sent request to set mod10Mod11Enabled to value {}", isMod10Mod11Enabled);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Sets if Two Checksums Check is enabled/disabled.
     *
     * @param isTwoChecksumsEnabled True if the Two Checksums Check is enabled
     * @throws ApiScannerException
     */
    public void setTwoChecksumsEnabled( boolean isTwoChecksumsEnabled) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Msi property twoChecksumsEnabled");
            // This logs only after the write returns, because a thrown ApiConfigurationException
            // skips the next line.
            api.setByteParameter(CommandCategory.Scanner, 20992, (byte) (isTwoChecksumsEnabled ? 0x01 : 0x00));
            logger.debug("Sent request to set twoChecksumsEnabled to value {}", isTwoChecksumsEnabled);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
}
