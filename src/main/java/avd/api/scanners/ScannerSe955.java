/*
 * Wraps an SE955 scanner model tagged "SC02". The constructors build nine one-dimensional barcode
 * settings objects that share this scanner's api adapter, and the class reads and writes scanner
 * properties as single bytes under CommandCategory.Scanner. The BidirRedundancy property is the
 * only one with its own accessors, and both use offset 9728. The load methods fetch one-byte
 * parameters in a single adapter call: five scanner offsets for the base batch, plus barcode
 * offsets for the full batch. Accessor failures become ApiScannerException with the original error
 * code, while load failures propagate unchanged.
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
import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.baseimplementation.BaseScanner;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.OffsetSizeKeeper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScannerSe955 extends BaseScanner {
    /**
     * The logger is named by a fixed string, so logging configuration has to refer to
     * ApiLogScannerSe955 to control this output.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogScannerSe955");

    /**
     * Each settings object is created in the constructor with this scanner's api and returned by
     * its getter, so barcode configuration goes through these objects on the same adapter.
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

    /**
     * The barcode objects are built only after super(baseImpl) returns, so each receives the api
     * field as the base constructor left it; "SC02" goes into the inherited modelVersion field.
     */
    public ScannerSe955( BaseDevice baseImpl ) {
        super( baseImpl );
        modelVersion = "SC02";

        codabar = new Codabar( api );
        code128 = new Code128( api );
        code39 = new Code39( api );
        code93 = new Code93( api );
        d2of5 = new D2of5( api );
        i2of5 = new I2of5( api );
        msi = new Msi( api );
        gs1 = new Gs1( api );
        upc = new Upc( api );

        logger.info( "Initializing the instance of scanner se 955 entity with provided device." );
    }

    /**
     * Apart from the superclass call and the log text, this matches the device constructor, so the
     * barcode list must be kept in step across both constructors.
     */
    @Deprecated
    public ScannerSe955( IApiAdapter adapter ) {
        super( adapter );
        modelVersion = "SC02";

        codabar = new Codabar( api );
        code128 = new Code128( api );
        code39 = new Code39( api );
        code93 = new Code93( api );
        d2of5 = new D2of5( api );
        i2of5 = new I2of5( api );
        msi = new Msi( api );
        gs1 = new Gs1( api );
        upc = new Upc( api );

        logger.info( "Initializing the instance of scanner se 955 entity with provided adapter." );
    }

    /**
     * Reads the one-byte parameter at offset 9728 and returns it as an int with no range check. A
     * configuration failure is rethrown as ApiScannerException keeping the original error code.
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
     * Each barcode getter returns the object created in the constructor, so repeated calls yield
     * the same instance unless a subclass reassigns the protected field.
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

    public I2of5 getI2of5() {
        return i2of5;
    }

    public Msi getMsi() {
        return msi;
    }

    public Upc getUpc() {
        return upc;
    }

    /**
     * Returns the Gs1 settings object built in the constructor, under the getter name getgsGs1.
     */
    public Gs1 getgsGs1() {
        return gs1;
    }

    /**
     * Fetches the five scanner-level offsets in one adapter call, each with a size of 1. Unlike
     * the SE4500 list, there is no 9472 entry here. Errors propagate as ApiConfigurationException
     * without wrapping.
     */
    @Override
    public void loadBaseSettings() throws ApiConfigurationException {
        logger.info( "Retrieving values of all basic storeable properties of scanner Se 955 entity" );

        // parameter offsets, one byte each
        OffsetSizeKeeper[] keepers = {
                new OffsetSizeKeeper( 8448, 1 ),
                new OffsetSizeKeeper( 8704, 1 ),
                new OffsetSizeKeeper( 8960, 1 ),
                new OffsetSizeKeeper( 9216, 1 ),
                new OffsetSizeKeeper( 9728, 1 )
        };
        api.loadParametersFromDevice( CommandCategory.Scanner, keepers );
    }

    /**
     * Loads scanner and barcode parameters in one call. The first five entries repeat the
     * loadBaseSettings list, so a new scanner-level offset belongs in both arrays.
     */
    @Override
    public void loadSettings() throws ApiConfigurationException {
        logger.info( "Retrieving values of all storeable properties, include barcodes, of scanner Se 955 entity" );

        // parameter offsets, one byte each: scanner properties first, then barcode properties
        OffsetSizeKeeper[] keepers = {
                new OffsetSizeKeeper( 8448, 1 ),
                new OffsetSizeKeeper( 8704, 1 ),
                new OffsetSizeKeeper( 8960, 1 ),
                new OffsetSizeKeeper( 9216, 1 ),
                new OffsetSizeKeeper( 9728, 1 ),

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
                new OffsetSizeKeeper( 13312, 1 )
        };
        api.loadParametersFromDevice( CommandCategory.Scanner, keepers );
    }

    /**
     * The byte cast keeps only the low eight bits, so 300 is sent as 44 and 200 as -56, with no
     * error for out-of-range input. Adapter failures are rethrown as ApiScannerException with the
     * same error code.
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
}
