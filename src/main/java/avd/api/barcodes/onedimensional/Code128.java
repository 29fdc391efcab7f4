/*
 * Reads and writes Code128 settings on a scanner through IApiAdapter byte parameters in the
 * Scanner category. Every method follows one sequence: an info log, a getByteParameter or
 * setByteParameter call with a fixed code, then a debug log of the value.
 * ApiConfigurationException is converted to ApiScannerException, keeping the error code. The
 * enabled, UCC/EAN-128 and ISBT-128 flags use three consecutive codes and are stored as 1 or 0.
 * The two lengths travel as ints that are narrowed to a byte when written.
 */
package avd.api.barcodes.onedimensional;

import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Code128 extends OneDimensionalBarcode {
    /**
     * A single named logger shared by all instances, distinct from the logger Codabar uses.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogCode128");

    public Code128(IApiAdapter api) {
        super(api);
        logger.info("Initialized an instance of Code128 entity");
    }

    @Override
    public int getLength1() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Code128 property length1");
            // Reads the code that setLength1 writes; the int is whatever getByteParameter returns
            // for that byte.
            int value = this.api.getByteParameter(CommandCategory.Scanner, 4872);
            logger.debug("Retrieved length1 value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            // The cause and its error code are both kept on the wrapping ApiScannerException.
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public int getLength2() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Code128 property length2");
            // Mirrors getLength1 for the second length, using the code that setLength2 writes.
            int value = this.api.getByteParameter(CommandCategory.Scanner, 5128);
            logger.debug("Retrieved length2 value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public boolean isEnabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Code128 property enabled");
            // Any stored value other than exactly 1 reports the symbology as disabled.
            boolean value = this.api.getByteParameter(CommandCategory.Scanner, 4360) == 1;
            logger.debug("Retrieved enabled value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    public boolean isIsbt128Enabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Code128 property isbt128Enabled");
            // ISBT-128 has a flag of its own, next to the enabled and UCC/EAN-128 flags and read
            // with the same 1-means-true test.
            boolean value = this.api.getByteParameter(CommandCategory.Scanner, 4362) == 1;
            logger.debug("Retrieved isbt128Enabled value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    public boolean isUccEan128Enabled() throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Code128 property uccEan128Enabled");
            // Reads the UCC/EAN-128 flag, which is separate from the main enabled flag and set
            // independently.
            boolean value = this.api.getByteParameter(CommandCategory.Scanner, 4361) == 1;
            logger.debug("Retrieved uccEan128Enabled value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setEnabled(boolean value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Code128 property enabled");
            // Writes 1 or 0, which isEnabled maps back to true or false.
            this.api.setByteParameter(CommandCategory.Scanner, 4360, (byte)(value ? 1 : 0));
            logger.debug("Sent request to set enabled to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    public void setIsbt128Enabled(boolean value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Code128 property isbt128Enabled");
            // Only this single flag byte is changed; the enabled and UCC/EAN-128 flags are left as
            // they are.
            this.api.setByteParameter(CommandCategory.Scanner, 4362, (byte)(value ? 1 : 0));
            logger.debug("Sent request to set isbt128Enabled to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setLength1(int value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Code128 property length1");
            // The (byte) cast keeps the low eight bits, so 256 is sent as 0 and 130 as -126; no
            // range check is made.
            this.api.setByteParameter(CommandCategory.Scanner, 4872, (byte)value);
            logger.debug("Sent request to set length1 to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    @Override
    public void setLength2(int value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Code128 property length2");
            // Narrowed the same way as setLength1.
            this.api.setByteParameter(CommandCategory.Scanner, 5128, (byte)value);
            logger.debug("Sent request to set length2 to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    public void setUccEan128Enabled(boolean value) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Code128 property uccEan128Enabled");
            // Writes 1 or 0 to the code that isUccEan128Enabled reads.
            this.api.setByteParameter(CommandCategory.Scanner, 4361, (byte)(value ? 1 : 0));
            logger.debug("Sent request to set uccEan128Enabled to value {}", value);
        } catch (ApiConfigurationException e) {
            // Each setter wraps adapter failures the same way, so callers only have to handle
            // ApiScannerException.
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
}
