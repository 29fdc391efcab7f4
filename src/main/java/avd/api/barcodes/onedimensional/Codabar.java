/*
 * Reads and writes Codabar settings on a scanner through IApiAdapter byte parameters in the
 * Scanner category. Each accessor logs the request at info level, calls getByteParameter or
 * setByteParameter with a fixed parameter code, and logs the value at debug level. Each accessor
 * rewraps ApiConfigurationException as ApiScannerException with the same error code. Flags are
 * stored as byte 1 for true and 0 for false. Lengths are returned as ints on read and narrowed to
 * a byte on write. The getter and setter of one property use the same code.
 */
package avd.api.barcodes.onedimensional;

import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Codabar extends OneDimensionalBarcode {
    /**
     * A single named logger shared by all instances, using a fixed name string rather than the
     * class.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogCodabar");

    public Codabar(IApiAdapter api) {
        super(api);
        logger.info("Initialized an instance of Codabar entity");
    }

    @Override
    public int getLength1() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Codabar property length1");
            // Reads the same parameter code that setLength1 writes, so a set followed by a get
            // sees the device's stored value.
            int value = this.api.getByteParameter(CommandCategory.Scanner, 4880);
            logger.debug("Retrieved length1 value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            // Only ApiConfigurationException is translated here; any other exception from the
            // adapter passes through unchanged.
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public int getLength2() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Codabar property length2");
            // Same pattern as getLength1, using the code that setLength2 writes.
            int value = this.api.getByteParameter(CommandCategory.Scanner, 5136);
            logger.debug("Retrieved length2 value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    public boolean isClsiEditingEnabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Codabar property clsiEditingEnabled");
            // Only a stored byte of exactly 1 reads as true; 0, 2 or any other value gives false.
            boolean value = this.api.getByteParameter(CommandCategory.Scanner, 17152) == 1;
            logger.debug("Retrieved clsiEditingEnabled value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public boolean isEnabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Codabar property enabled");
            // Uses the same strict 1-means-true test as the other flag getters.
            boolean value = this.api.getByteParameter(CommandCategory.Scanner, 4368) == 1;
            logger.debug("Retrieved enabled value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    public boolean isNotisEditingEnabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Codabar property notisEditingEnabled");
            // Reads the code that setNotisEditingEnabled writes, using the same 1-means-true test.
            boolean value = this.api.getByteParameter(CommandCategory.Scanner, 17408) == 1;
            logger.debug("Retrieved notisEditingEnabled value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    public void setClsiEditingEnabled(boolean value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Codabar property clsiEditingEnabled");
            // True is written as 1 and false as 0, matching the == 1 test in isClsiEditingEnabled.
            this.api.setByteParameter(CommandCategory.Scanner, 17152, (byte)(value ? 1 : 0));
            logger.debug("Sent request to set clsiEditingEnabled to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setEnabled(boolean value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Codabar property enabled");
            // Writes the flag read back by isEnabled.
            this.api.setByteParameter(CommandCategory.Scanner, 4368, (byte)(value ? 1 : 0));
            logger.debug("Sent request to set enabled to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setLength1(int value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Codabar property length1");
            // The cast keeps only the low eight bits, so 300 is sent as 44 and 200 as the signed
            // byte -56; no range check is made first.
            this.api.setByteParameter(CommandCategory.Scanner, 4880, (byte)value);
            logger.debug("Sent request to set length1 to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setLength2(int value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Codabar property length2");
            // Narrowed the same way as setLength1, so values outside a byte wrap rather than fail.
            this.api.setByteParameter(CommandCategory.Scanner, 5136, (byte)value);
            logger.debug("Sent request to set length2 to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    public void setNotisEditingEnabled(boolean value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Codabar property notisEditingEnabled");
            // Writes 1 or 0 to the code that isNotisEditingEnabled reads.
            this.api.setByteParameter(CommandCategory.Scanner, 17408, (byte)(value ? 1 : 0));
            logger.debug("Sent request to set notisEditingEnabled to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
}
