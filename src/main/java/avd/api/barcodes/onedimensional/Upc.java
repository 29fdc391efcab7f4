/*
 * Reads and writes the scanner settings for the UPC and EAN barcode family, one property at a
 * time, through the adapter held by BaseBarcode. Each property has one getter and one setter, and
 * both use the same numeric parameter id in the Scanner command category, so a value written by a
 * setter is read back by its getter under that id. Flags are stored as one byte, 1 for on and 0
 * for off, and preamble modes go through UpcPreambleTransmissionMode. Every getter and setter
 * catches ApiConfigurationException and rethrows it as ApiScannerException, so callers handle a
 * single checked exception type. Nothing is cached in this class, so each call goes to the
 * adapter.
 */
package avd.api.barcodes.onedimensional;

import avd.api.core.baseimplementation.BaseBarcode;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no fields of its own apart from the logger. All device access goes through the inherited
 * api field, so the class adds no state that could fall out of step with the scanner.
 */
public class Upc extends BaseBarcode {
    
    /**
     * The logger is looked up by the fixed name "ApiLogUpc" rather than by class, and it is
     * static, so all instances write to one log. Each getter and setter logs at info before it
     * calls the adapter and at debug only after that call returns.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogUpc");
    /**
     * The adapter is handed to the BaseBarcode constructor, and every method below reaches the
     * device through the inherited this.api. The info line is written only after super(api)
     * returns.
     */
    public Upc(IApiAdapter api) {
        super(api);
        logger.info("Initialized an instance of Upc entity");
    }
    /**
     * Returns the raw stored number with no mapping or range check, so callers must know the
     * encoding. Id 13568 is also the one setSupplementalMode writes.
     */
    public int getSupplementalMode()
            throws ApiScannerException {
        // The same try/catch shape appears in every accessor: only ApiConfigurationException is
        // converted, so runtime exceptions from the adapter pass through unwrapped.
        try {
            // Logged before the adapter call, so if the read fails the log holds this info line
            // and no matching debug line.
            logger.info("Retrieving the value of barcode Upc property supplementalMode");
            int result = this.api.getByteParameter(CommandCategory.Scanner, 13568);
            logger.debug("Retrieved supplementalMode value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            // The caught exception becomes the cause and its error code is copied across, so
            // callers can still inspect the underlying code through ApiScannerException.
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Returns the raw stored number from id 13824, the id setSupplementalRedundancy writes, with
     * no interpretation in this class.
     */
    public int getSupplementalRedundancy()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property supplementalRedundancy");
            int result = this.api.getByteParameter(CommandCategory.Scanner, 13824);
            logger.debug("Retrieved supplementalRedundancy value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * The stored byte at id 14080 is turned into an enum by
     * UpcPreambleTransmissionMode.getUpcPreambleTransmissionMode. Any handling of a byte that
     * matches no mode belongs to that method, not to this one.
     */
    public UpcPreambleTransmissionMode getUpcaPreambleMode()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upcaPreambleMode");
            // The adapter read happens first and the enum lookup second, so a read failure is
            // wrapped by the catch below before any mapping is attempted.
            UpcPreambleTransmissionMode result = UpcPreambleTransmissionMode.getUpcPreambleTransmissionMode(this.api.getByteParameter(CommandCategory.Scanner, 14080));
            logger.debug("Retrieved upcaPreambleMode value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Uses the same enum mapping as getUpcaPreambleMode, but reads id 16640, which
     * setUpce1PreambleMode writes.
     */
    public UpcPreambleTransmissionMode getUpce1PreambleMode()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upce1PreambleMode");
            UpcPreambleTransmissionMode result = UpcPreambleTransmissionMode.getUpcPreambleTransmissionMode(this.api.getByteParameter(CommandCategory.Scanner, 16640));
            logger.debug("Retrieved upce1PreambleMode value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Uses the same enum mapping as the other preamble getters, but reads id 14336, which
     * setUpcePreambleMode writes.
     */
    public UpcPreambleTransmissionMode getUpcePreambleMode()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upcePreambleMode");
            UpcPreambleTransmissionMode result = UpcPreambleTransmissionMode.getUpcPreambleTransmissionMode(this.api.getByteParameter(CommandCategory.Scanner, 14336));
            logger.debug("Retrieved upcePreambleMode value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Flag getters treat only a stored 1 as true. For example, 1 gives true, while 0 and 2 both
     * give false. Id 4359 pairs with setCouponCodeEnabled.
     */
    public boolean isCouponCodeEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property couponCodeEnabled");
            // The == 1 comparison turns the byte into a boolean. Since the setters write only 0 or
            // 1, a round trip through this class keeps the value.
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 4359) == 1;
            logger.debug("Retrieved couponCodeEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 4357, the id setEan13Enabled writes. Only a stored 1 counts as true.
     */
    public boolean isEan13Enabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property ean13Enabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 4357) == 1;
            logger.debug("Retrieved ean13Enabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 4356, the id setEan8Enabled writes. Only a stored 1 counts as true.
     */
    public boolean isEan8Enabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property ean8Enabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 4356) == 1;
            logger.debug("Retrieved ean8Enabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 13312, the id setEan8ToEan13ConversionEnabled writes. Only a stored 1 counts
     * as true.
     */
    public boolean isEan8ToEan13ConversionEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property ean8ToEan13ConversionEnabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 13312) == 1;
            logger.debug("Retrieved ean8ToEan13ConversionEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 13056, the id setEan8ZerosExtensionEnabled writes. Only a stored 1 counts as
     * true.
     */
    public boolean isEan8ZerosExtensionEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property ean8ZerosExtensionEnabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 13056) == 1;
            logger.debug("Retrieved ean8ZerosExtensionEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 4358, the id setEanBooklandEnabled writes. Only a stored 1 counts as true.
     */
    public boolean isEanBooklandEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property eanBooklandEnabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 4358) == 1;
            logger.debug("Retrieved eanBooklandEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Overrides the BaseBarcode method, so code that holds a generic barcode reference reads id
     * 4353 for this symbology. The same 1-means-true rule applies.
     */
    @Override
    public boolean isEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property enabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 4353) == 1;
            logger.debug("Retrieved enabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 5633, paired with setUpcaCheckDigitsTransmissionEnabled. The neighbouring
     * UPC-E and UPC-E1 check-digit flags use 5634 and 5635.
     */
    public boolean isUpcaCheckDigitsTransmissionEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upcaCheckDigitsTransmissionEnabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 5633) == 1;
            logger.debug("Retrieved upcaCheckDigitsTransmissionEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 5635, paired with setUpce1CheckDigitsTransmissionEnabled. Only a stored 1
     * counts as true.
     */
    public boolean isUpce1CheckDigitsTransmissionEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upce1CheckDigitsTransmissionEnabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 5635) == 1;
            logger.debug("Retrieved upce1CheckDigitsTransmissionEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 4355, paired with setUpce1Enabled. This flag is separate from isUpceEnabled at
     * id 4354.
     */
    public boolean isUpce1Enabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upce1Enabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 4355) == 1;
            logger.debug("Retrieved upce1Enabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 12800, paired with setUpce1ToUpcaConversionEnabled. Only a stored 1 counts as
     * true.
     */
    public boolean isUpce1ToUpcaConversionEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upce1ToUpcaConversionEnabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 12800) == 1;
            logger.debug("Retrieved upce1ToUpcaConversionEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 5634, paired with setUpceCheckDigitsTransmissionEnabled. Only a stored 1
     * counts as true.
     */
    public boolean isUpceCheckDigitsTransmissionEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upceCheckDigitsTransmissionEnabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 5634) == 1;
            logger.debug("Retrieved upceCheckDigitsTransmissionEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 4354, paired with setUpceEnabled. Only a stored 1 counts as true.
     */
    public boolean isUpceEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upceEnabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 4354) == 1;
            logger.debug("Retrieved upceEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Reads flag id 12544, paired with setUpceToUpcaConversionEnabled. The UPC-E1 variant of this
     * flag sits at 12800.
     */
    public boolean isUpceToUpcaConversionEnabled()
            throws ApiScannerException {
        try {
            logger.info("Retrieving the value of barcode Upc property upceToUpcaConversionEnabled");
            boolean result = this.api.getByteParameter(CommandCategory.Scanner, 12544) == 1;
            logger.debug("Retrieved upceToUpcaConversionEnabled value {}", result);
            return result;
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Flag setters encode true as byte 1 and false as byte 0, the exact values the matching
     * getters compare against. This one writes id 4359.
     */
    public void setCouponCodeEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property couponCodeEnabled");
            // The ternary means only 0 or 1 is ever written for a flag, so the getter's == 1 test
            // reads the value back correctly.
            this.api.setByteParameter(CommandCategory.Scanner, 4359, value ? (byte) 1 : (byte) 0);
            // Reached only when setByteParameter returns without throwing, so a debug line here
            // shows that the request was handed to the adapter.
            logger.debug("Sent request to set couponCodeEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 4357, which isEan13Enabled reads, using the 1/0 encoding.
     */
    public void setEan13Enabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property ean13Enabled");
            this.api.setByteParameter(CommandCategory.Scanner, 4357, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set ean13Enabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 4356, which isEan8Enabled reads, using the 1/0 encoding.
     */
    public void setEan8Enabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property ean8Enabled");
            this.api.setByteParameter(CommandCategory.Scanner, 4356, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set ean8Enabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 13312, which isEan8ToEan13ConversionEnabled reads, using the 1/0 encoding.
     */
    public void setEan8ToEan13ConversionEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property ean8ToEan13ConversionEnabled");
            this.api.setByteParameter(CommandCategory.Scanner, 13312, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set ean8ToEan13ConversionEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 13056, which isEan8ZerosExtensionEnabled reads, using the 1/0 encoding.
     */
    public void setEan8ZerosExtensionEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property ean8ZerosExtensionEnabled");
            this.api.setByteParameter(CommandCategory.Scanner, 13056, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set ean8ZerosExtensionEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 4358, which isEanBooklandEnabled reads, using the 1/0 encoding.
     */
    public void setEanBooklandEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property eanBooklandEnabled");
            this.api.setByteParameter(CommandCategory.Scanner, 4358, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set eanBooklandEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Overrides the BaseBarcode method, so enabling or disabling through a generic barcode
     * reference writes id 4353 with the 1/0 encoding.
     */
    @Override
    public void setEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property enabled");
            this.api.setByteParameter(CommandCategory.Scanner, 4353, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set enabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Takes an int but stores one byte, and this class does no range check before sending it.
     */
    public void setSupplementalMode(int value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property supplementalMode");
            // The (byte) cast keeps only the low eight bits. For example, 44 is sent as 44, 300 is
            // sent as 44 (300 minus 256), and 255 becomes the byte -1. Two different ints can
            // therefore end up as the same stored value.
            this.api.setByteParameter(CommandCategory.Scanner, 13568, (byte) value);
            logger.debug("Sent request to set supplementalMode to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Like setSupplementalMode, narrows the int to a byte with no range check before writing id
     * 13824. For example, 260 is sent as 4.
     */
    public void setSupplementalRedundancy(int value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property supplementalRedundancy");
            this.api.setByteParameter(CommandCategory.Scanner, 13824, (byte) value);
            logger.debug("Sent request to set supplementalRedundancy to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 5633, which isUpcaCheckDigitsTransmissionEnabled reads, using the 1/0
     * encoding.
     */
    public void setUpcaCheckDigitsTransmissionEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upcaCheckDigitsTransmissionEnabled");
            this.api.setByteParameter(CommandCategory.Scanner, 5633, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set upcaCheckDigitsTransmissionEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Stores the enum's getValue() narrowed to a byte at id 14080. The argument must not be null:
     * value.getValue() would throw NullPointerException before the adapter is called, and the
     * catch below does not wrap it.
     */
    public void setUpcaPreambleMode(UpcPreambleTransmissionMode value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upcaPreambleMode");
            // The byte cast keeps only the low eight bits of getValue(), so the round trip through
            // getUpcaPreambleMode depends on the enum values fitting in a byte.
            this.api.setByteParameter(CommandCategory.Scanner, 14080, (byte) value.getValue());
            logger.debug("Sent request to set upcaPreambleMode to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 5635, which isUpce1CheckDigitsTransmissionEnabled reads, using the 1/0
     * encoding.
     */
    public void setUpce1CheckDigitsTransmissionEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upce1CheckDigitsTransmissionEnabled");
            this.api.setByteParameter(CommandCategory.Scanner, 5635, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set upce1CheckDigitsTransmissionEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 4355, which isUpce1Enabled reads, using the 1/0 encoding.
     */
    public void setUpce1Enabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upce1Enabled");
            this.api.setByteParameter(CommandCategory.Scanner, 4355, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set upce1Enabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Stores the preamble mode at id 16640, the id getUpce1PreambleMode reads. As with the UPC-A
     * setter, a null value throws NullPointerException before any write.
     */
    public void setUpce1PreambleMode(UpcPreambleTransmissionMode value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upce1PreambleMode");
            this.api.setByteParameter(CommandCategory.Scanner, 16640, (byte) value.getValue());
            logger.debug("Sent request to set upce1PreambleMode to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 12800, which isUpce1ToUpcaConversionEnabled reads, using the 1/0 encoding.
     */
    public void setUpce1ToUpcaConversionEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upce1ToUpcaConversionEnabled");
            this.api.setByteParameter(CommandCategory.Scanner, 12800, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set upce1ToUpcaConversionEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 5634, which isUpceCheckDigitsTransmissionEnabled reads, using the 1/0
     * encoding.
     */
    public void setUpceCheckDigitsTransmissionEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upceCheckDigitsTransmissionEnabled");
            this.api.setByteParameter(CommandCategory.Scanner, 5634, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set upceCheckDigitsTransmissionEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 4354, which isUpceEnabled reads, using the 1/0 encoding.
     */
    public void setUpceEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upceEnabled");
            this.api.setByteParameter(CommandCategory.Scanner, 4354, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set upceEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Stores the preamble mode at id 14336, the id getUpcePreambleMode reads. A null value throws
     * NullPointerException, which the catch does not wrap.
     */
    public void setUpcePreambleMode(UpcPreambleTransmissionMode value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upcePreambleMode");
            this.api.setByteParameter(CommandCategory.Scanner, 14336, (byte) value.getValue());
            logger.debug("Sent request to set upcePreambleMode to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }

    /**
     * Writes flag id 12544, which isUpceToUpcaConversionEnabled reads, using the 1/0 encoding.
     */
    public void setUpceToUpcaConversionEnabled(boolean value)
            throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of barcode Upc property upceToUpcaConversionEnabled");
            this.api.setByteParameter(CommandCategory.Scanner, 12544, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set upceToUpcaConversionEnabled to value {}",value);
        } catch (ApiConfigurationException ex) {
            throw new ApiScannerException(ex, ex.getErrorCode());
        }
    }
}
