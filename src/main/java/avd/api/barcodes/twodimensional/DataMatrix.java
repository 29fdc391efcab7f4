package avd.api.barcodes.twodimensional;

import avd.api.core.baseimplementation.BaseBarcode;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements and manages the behavior of barcode type DataMatrix.
 * 
 * Extends the {@link avd.api.core.baseimplementation.BaseBarcode} class. Directly inherits most
 * of its members and adds DataMatrix specific features.
 */
public class DataMatrix extends BaseBarcode {
    /**
     * One logger is shared by every DataMatrix instance, and the name given here tags all of this
     * class's log entries.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogDataMatrix");

    /**
     * The adapter is passed to BaseBarcode. Every method below reaches the scanner only through
     * the inherited api field.
     */
    public DataMatrix(IApiAdapter adapter) {
        super(adapter);
        logger.info("Initialized an instance of DataMatrix entity");
    }

    /**
     * Gets the current inverse scanning mode.
     * @return {@link InverseScanningMode}
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public InverseScanningMode getInverseScanning() throws ApiScannerException {
        // propertyId is used only in log text. The scanner is addressed solely by the numeric
        // parameter id, so this label has no effect on the device.
        final String propertyId = "inverseScanning";
        try {
            logger.info("Retrieving the value of barcode " + "DataMatrix" + " property " + propertyId);
            // Parameter 22016 is also written by setInverseScanning. Both must use the same id, or
            // a value that was set will not be the one read back.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 22016);
            // Turning the raw byte into a mode is left entirely to InverseScanningMode.
            InverseScanningMode inverseScanningMode = InverseScanningMode.getInverseScanningMode(paramValue);
            logger.debug("Retrieved " + propertyId + " value {}", inverseScanningMode);
            return inverseScanningMode;
        } catch (ApiConfigurationException e) {
            // A configuration failure is rethrown as ApiScannerException, keeping the original as
            // cause along with its error code, so callers handle one checked exception type.
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Gets the mirror decoding mode.
     * @return {@link MirrorDecodingMode}
     * 
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public MirrorDecodingMode getMirrorDecoding() throws ApiScannerException {
        final String propertyId = "mirrorDecodingMode";
        try {
            logger.info("Retrieving the value of barcode " + "DataMatrix" + " property " + propertyId);
            // The id 22272 must stay identical to the one in setMirrorDecoding.
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 22272);
            MirrorDecodingMode mirrorDecodingMode = MirrorDecodingMode.getMirrorDecodingMode(paramValue);
            logger.debug("Retrieved " + propertyId + " value {}", mirrorDecodingMode);
            return mirrorDecodingMode;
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
            logger.info("Retrieving the value of barcode " + "DataMatrix" +" property " + propertyId);
            int paramValue = api.getByteParameter(CommandCategory.Scanner, 4377);
            // Only an exact 1 counts as enabled. A 0, or any other value the scanner reports,
            // reads as false.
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
    public void setEnabled(boolean enabled) throws ApiScannerException {
        final String propertyId = "enabled";
        try {
            logger.info("Sending request to set the value of barcode " + "DataMatrix" + " property " + propertyId);
            // This writes 1 or 0, the encoding isEnabled tests for, so the flag set here reads
            // back as given.
            api.setByteParameter(CommandCategory.Scanner, 4377, enabled? (byte)1 : (byte)0);
            // This is logged only after setByteParameter returns. A failed write throws before
            // reaching it, and nothing is read back to confirm the scanner kept the value.
            logger.debug("Sent request to set " + propertyId + " to value {}", enabled);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Sets the new inverse scanning mode.
     * 
     * @param value Mode value.
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setInverseScanning(InverseScanningMode value) throws ApiScannerException {
        final String propertyId = "inverseScanning";
        try {
            logger.info("Sending request to set the value of barcode " + "DataMatrix" + " property " + propertyId);
            // A null value throws NullPointerException at getValue before any request is sent, and
            // that exception is not wrapped. The cast keeps only the low 8 bits, so a getValue of
            // 256 would be sent as 0.
            api.setByteParameter(CommandCategory.Scanner, 22016, (byte)value.getValue());
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /**
     * Sets the new mirror decoding mode.
     * 
     * @param value Mode value.
     * @throws ApiScannerException Thrown, when API could not access the scanner
     *                             or a general scanning error occurred.
     */
    public void setMirrorDecoding(MirrorDecodingMode value) throws ApiScannerException {
        final String propertyId = "mirrorDecoding";
        try {
            logger.info("Sending request to set the value of barcode " + "DataMatrix" + " property " + propertyId);
            // As in setInverseScanning, null throws before the write and getValue is narrowed to a
            // byte.
            api.setByteParameter(CommandCategory.Scanner, 22272, (byte)value.getValue());
            logger.debug("Sent request to set " + propertyId + " to value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }
}
