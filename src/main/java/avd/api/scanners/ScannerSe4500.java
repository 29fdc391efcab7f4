/*
 * Wraps an SE4500 scanner model. It stores the model version "SC01", builds fourteen barcode
 * settings objects, and reads or writes scanner properties as single bytes through the api adapter
 * under CommandCategory.Scanner. Both constructors give each barcode object the same api
 * reference, so scanner and barcode settings reach the device through one channel. The load
 * methods fetch a batch of one-byte parameters in a single adapter call: the base batch holds only
 * scanner offsets, and the full batch adds the barcode offsets. Property accessors rethrow
 * configuration failures as ApiScannerException with the original error code.
 */
package avd.api.scanners;

import avd.api.barcodes.onedimensional.Codabar;
import avd.api.barcodes.onedimensional.Code128;
import avd.api.barcodes.onedimensional.Code39;
import avd.api.barcodes.onedimensional.Code93;
import avd.api.barcodes.onedimensional.D2of5;
import avd.api.barcodes.onedimensional.Gs1;
import avd.api.barcodes.onedimensional.I2of5;
import avd.api.barcodes.onedimensional.Msi;
import avd.api.barcodes.onedimensional.Upc;
import avd.api.barcodes.twodimensional.DataMatrix;
import avd.api.barcodes.twodimensional.Gs1Ext2D;
import avd.api.barcodes.twodimensional.MaxiCode;
import avd.api.barcodes.twodimensional.Pdf417;
import avd.api.barcodes.twodimensional.QrCode;
import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.baseimplementation.BaseScanner;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.OffsetSizeKeeper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScannerSe4500 extends BaseScanner {
    /**
     * The logger is named by a fixed string rather than by class, so logging configuration has to
     * refer to ApiLogScannerSe4500 to tune this output.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogScannerSe4500");

    /**
     * Each per-symbology settings object is created in the constructor with this scanner's api and
     * returned as-is by its getter, so callers configure barcodes through these objects rather
     * than through this class.
     */
    protected Codabar codabar;
    protected Code128 code128;
    protected Code39 code39;
    protected Code93 code93;
    protected D2of5 d2of5;
    protected I2of5 i2of5;
    protected Msi msi;
    protected Gs1 gs1;
    protected Upc upc;
    protected DataMatrix dataMatrix;
    protected MaxiCode maxiCode;
    protected Pdf417 pdf417;
    protected QrCode qrCode;
    protected Gs1Ext2D gs1Ext2D;

    /**
     * The barcode objects are built only after super(baseImpl) returns, so each receives the api
     * field as the base constructor left it; "SC01" goes into the inherited modelVersion field.
     */
    public ScannerSe4500( BaseDevice baseImpl ) {
        super( baseImpl );
        modelVersion = "SC01";

        codabar = new Codabar( api );
        code128 = new Code128( api );
        code39 = new Code39( api );
        code93 = new Code93( api );
        d2of5 = new D2of5( api );
        i2of5 = new I2of5( api );
        msi = new Msi( api );
        gs1 = new Gs1( api );
        upc = new Upc( api );
        dataMatrix = new DataMatrix( api );
        maxiCode = new MaxiCode( api );
        pdf417 = new Pdf417( api );
        qrCode = new QrCode( api );
        gs1Ext2D = new Gs1Ext2D( api );

        logger.info( "Initializing the instance of scanner se 4500 entity with provided device." );
    }

    /**
     * Apart from the superclass call and the log text, this does the same work as the device
     * constructor, so any change to the barcode set must be made in both constructors.
     */
    @Deprecated
    public ScannerSe4500( IApiAdapter adapter ) {
        super( adapter );
        modelVersion = "SC01";

        codabar = new Codabar( api );
        code128 = new Code128( api );
        code39 = new Code39( api );
        code93 = new Code93( api );
        d2of5 = new D2of5( api );
        i2of5 = new I2of5( api );
        msi = new Msi( api );
        gs1 = new Gs1( api );
        upc = new Upc( api );
        dataMatrix = new DataMatrix( api );
        maxiCode = new MaxiCode( api );
        pdf417 = new Pdf417( api );
        qrCode = new QrCode( api );
        gs1Ext2D = new Gs1Ext2D( api );

        logger.info( "Initializing the instance of scanner se 4500 entity with provided adapter." );
    }

    /**
     * Reads the one-byte parameter at offset 9728 and returns it as an int with no range check.
     * The same offset is in both load lists and is what setBidirRedundancy writes. A failed read
     * surfaces as ApiScannerException carrying the adapter's error code.
     */
    public int getBidirRedundancy() throws ApiScannerException {
        try {
            logger.info( "Retrieving the value of scanner property biDirRedundancy" );

            int val = api.getByteParameter( CommandCategory.Scanner, 9728 );

            logger.debug( "Retrieved biDirRedundancy value {}", val );
            return val;
        } catch ( ApiConfigurationException ex ) {
            throw new ApiScannerException( ex, ex.getErrorCode() );
        }
    }

    /**
     * Each barcode getter returns the object built in the constructor, so repeated calls give the
     * same instance unless a subclass reassigns the protected field.
     */
    public Codabar getCodabar() {
        return codabar;
    }

    public Code128 getCode128() {
        return code128;
    }

    public Code39 getCode39() {
        return code39;
    }

    public Code93 getCode93() {
        return code93;
    }

    public D2of5 getD2of5() {
        return d2of5;
    }

    public DataMatrix getDataMatrix() {
        return dataMatrix;
    }

    public Gs1 getGs1() {
        return gs1;
    }

    public Gs1Ext2D getGs1Ext2D() {
        return gs1Ext2D;
    }

    public I2of5 getI2of5() {
        return i2of5;
    }

    public MaxiCode getMaxiCode() {
        return maxiCode;
    }

    public Msi getMsi() {
        return msi;
    }

    public Pdf417 getPdf417() {
        return pdf417;
    }

    public QrCode getQrCode() {
        return qrCode;
    }

    public Upc getUpc() {
        return upc;
    }

    /**
     * Only a stored byte of exactly 1 counts as enabled; 0, 2 or any other value reads as false.
     * This matches the 1/0 encoding that setIsPickListModeEnabled writes to offset 9472.
     */
    public boolean isPickListModeEnabled() throws ApiScannerException {
        try {
            logger.info( "Retrieving the value of scanner property pickListModeEnabled" );

            int val = api.getByteParameter( CommandCategory.Scanner, 9472 );

            boolean res = val == 1;
            logger.debug( "Retrieved pickListModeEnabled value {}", res );
            return res;
        } catch ( ApiConfigurationException ex ) {
            throw new ApiScannerException( ex, ex.getErrorCode() );
        }
    }

    /**
     * Fetches the six scanner-level offsets in one adapter call, and each keeper pairs an offset
     * with a size of 1. The list includes 9472 and 9728, the offsets used by the pick-list and
     * BidirRedundancy accessors. Failures propagate as ApiConfigurationException, whereas the
     * property accessors wrap them.
     */
    @Override
    public void loadBaseSettings() throws ApiConfigurationException {
        logger.info( "Retrieving values of all basic storeable properties of scanner Se 4500 entity" );

        // parameter offsets, one byte each
        OffsetSizeKeeper[] keepers = {
                new OffsetSizeKeeper( 8448, 1 ),
                new OffsetSizeKeeper( 8704, 1 ),
                new OffsetSizeKeeper( 8960, 1 ),
                new OffsetSizeKeeper( 9216, 1 ),
                new OffsetSizeKeeper( 9728, 1 ),
                new OffsetSizeKeeper( 9472, 1 )
        };
        api.loadParametersFromDevice( CommandCategory.Scanner, keepers );
    }

    /**
     * Loads scanner and barcode parameters in a single loadParametersFromDevice call. The first
     * six entries repeat the loadBaseSettings list, so a new scanner-level property has to be
     * added to both arrays to be loaded by both methods.
     */
    @Override
    public void loadSettings() throws ApiConfigurationException {
        logger.info( "Retrieving values of all storeable properties, include barcodes, of scanner Se 4500 entity" );

        // parameter offsets, one byte each: scanner properties first, then barcode properties
        OffsetSizeKeeper[] keepers = {
                new OffsetSizeKeeper( 8448, 1 ),
                new OffsetSizeKeeper( 8704, 1 ),
                new OffsetSizeKeeper( 8960, 1 ),
                new OffsetSizeKeeper( 9216, 1 ),
                new OffsetSizeKeeper( 9728, 1 ),
                new OffsetSizeKeeper( 9472, 1 ),

                new OffsetSizeKeeper( 4368, 1 ),
                new OffsetSizeKeeper( 4880, 1 ),
                new OffsetSizeKeeper( 5136, 1 ),
                new OffsetSizeKeeper( 17152, 1 ),
                new OffsetSizeKeeper( 17408, 1 ),
                new OffsetSizeKeeper( 4360, 1 ),
                new OffsetSizeKeeper( 4872, 1 ),
                new OffsetSizeKeeper( 5128, 1 ),
                new OffsetSizeKeeper( 4362, 1 ),
                new OffsetSizeKeeper( 4361, 1 ),
                new OffsetSizeKeeper( 4363, 1 ),
                new OffsetSizeKeeper( 4875, 1 ),
                new OffsetSizeKeeper( 5131, 1 ),
                new OffsetSizeKeeper( 17664, 1 ),
                new OffsetSizeKeeper( 18176, 1 ),
                new OffsetSizeKeeper( 4364, 1 ),
                new OffsetSizeKeeper( 5387, 1 ),
                new OffsetSizeKeeper( 4365, 1 ),
                new OffsetSizeKeeper( 4877, 1 ),
                new OffsetSizeKeeper( 5133, 1 ),
                new OffsetSizeKeeper( 4367, 1 ),
                new OffsetSizeKeeper( 4879, 1 ),
                new OffsetSizeKeeper( 5135, 1 ),
                new OffsetSizeKeeper( 4366, 1 ),
                new OffsetSizeKeeper( 4878, 1 ),
                new OffsetSizeKeeper( 5134, 1 ),
                new OffsetSizeKeeper( 5390, 1 ),
                new OffsetSizeKeeper( 18432, 1 ),
                new OffsetSizeKeeper( 5646, 1 ),
                new OffsetSizeKeeper( 4369, 1 ),
                new OffsetSizeKeeper( 4881, 1 ),
                new OffsetSizeKeeper( 5137, 1 ),
                new OffsetSizeKeeper( 20992, 1 ),
                new OffsetSizeKeeper( 21248, 1 ),
                new OffsetSizeKeeper( 5649, 1 ),
                new OffsetSizeKeeper( 4372, 1 ),
                new OffsetSizeKeeper( 21504, 1 ),
                new OffsetSizeKeeper( 4353, 1 ),
                new OffsetSizeKeeper( 4354, 1 ),
                new OffsetSizeKeeper( 4355, 1 ),
                new OffsetSizeKeeper( 4356, 1 ),
                new OffsetSizeKeeper( 4357, 1 ),
                new OffsetSizeKeeper( 4358, 1 ),
                new OffsetSizeKeeper( 13568, 1 ),
                new OffsetSizeKeeper( 13824, 1 ),
                new OffsetSizeKeeper( 5633, 1 ),
                new OffsetSizeKeeper( 5634, 1 ),
                new OffsetSizeKeeper( 5635, 1 ),
                new OffsetSizeKeeper( 14080, 1 ),
                new OffsetSizeKeeper( 14336, 1 ),
                new OffsetSizeKeeper( 16640, 1 ),
                new OffsetSizeKeeper( 4359, 1 ),
                new OffsetSizeKeeper( 12544, 1 ),
                new OffsetSizeKeeper( 12800, 1 ),
                new OffsetSizeKeeper( 13056, 1 ),
                new OffsetSizeKeeper( 13312, 1 ),
                new OffsetSizeKeeper( 4377, 1 ),
                new OffsetSizeKeeper( 22016, 1 ),
                new OffsetSizeKeeper( 22272, 1 ),
                new OffsetSizeKeeper( 4380, 1 ),
                new OffsetSizeKeeper( 4370, 1 ),
                new OffsetSizeKeeper( 4371, 1 ),
                new OffsetSizeKeeper( 21760, 1 ),
                new OffsetSizeKeeper( 4378, 1 ),
                new OffsetSizeKeeper( 4379, 1 ),
                new OffsetSizeKeeper( 22528, 1 ),
                new OffsetSizeKeeper( 4372, 1 ),
                new OffsetSizeKeeper( 4376, 1 ),
                new OffsetSizeKeeper( 4375, 1 ),
                new OffsetSizeKeeper( 4374, 1 ),
                new OffsetSizeKeeper( 4373, 1 )
        };
        api.loadParametersFromDevice( CommandCategory.Scanner, keepers );
    }

    /**
     * The int is narrowed with a byte cast that keeps only the low eight bits: 3 is sent as 3, 300
     * becomes 44 and 200 becomes the byte -56. Out-of-range input raises no error.
     */
    public void setBidirRedundancy( int val ) throws ApiScannerException {
        try {
            logger.info( "Sending request to set the value of scanner property biDirRedundancy" );

            api.setByteParameter( CommandCategory.Scanner, 9728, (byte) val );

            logger.debug( "Sent request to set biDirRedundancy to value {}", val );
        } catch ( ApiConfigurationException ex ) {
            throw new ApiScannerException( ex, ex.getErrorCode() );
        }
    }

    /**
     * Writes true as 1 and false as 0 at offset 9472, the encoding that isPickListModeEnabled
     * tests for. Adapter failures are rethrown as ApiScannerException with the same error code.
     */
    public void setIsPickListModeEnabled( boolean val ) throws ApiScannerException {
        try {
            logger.info( "Sending request to set the value of scanner property pickListModeEnabled" );

            // Both branches of the conditional are byte-typed, because the constant 0 fits in a
            // byte, so no cast is needed on the false branch.
            api.setByteParameter( CommandCategory.Scanner, 9472, ( val ? (byte) 1 : 0 ) );

            logger.debug( "Sent request to set onLineMode to value {}", val );
        } catch ( ApiConfigurationException ex ) {
            throw new ApiScannerException( ex, ex.getErrorCode() );
        }
    }
}
