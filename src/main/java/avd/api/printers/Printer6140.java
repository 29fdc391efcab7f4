/*
 * Exposes the extended label settings and variable speed of one printer model by sending fixed
 * parameter codes through the inherited api object, with no die-cut or on-demand sensor support.
 * Each getter or setter logs, calls one api accessor under CommandCategory.Printer, logs the
 * result, and rewraps ApiConfigurationException as ApiPrinterException with the same error code.
 * The codes, the boolean encoding, and the thirteen-entry loadSettings list are the same as in
 * Printer6059, so a change to a shared code should be checked in both classes. Three constructors
 * cover building from an adapter, a parent device, or both.
 */
package avd.api.printers;

import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.baseimplementation.BasePrinter;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiPrinterException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.OffsetSizeKeeper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Built on BasePrinter rather than the RFID base class, and it implements only the extended and
 * variable-speed interfaces.
 */
public class Printer6140 extends BasePrinter implements IPrinterExtended, IPrinterVariableSpeed{

    /**
     * Fixed logger name, so logging configuration must target ApiLogPrinter6140 to adjust this
     * output.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogPrinter6140");

    /**
     * Creates the printer entity with the provided adapter.
     * @param adapter
     * @deprecated
     */
    @Deprecated
    public Printer6140(final IApiAdapter adapter) {
        // Adapter-only construction with no parent device; marked deprecated in favour of the two
        // constructors below.
        super (adapter);

        this.modelVersion = "PR01";
        logger.info("Initializing the instance of printer6140 entity with provided adapter.");
    }  
    
    /**
     * Creates the printer entity with the provided parent device and adapter.
     * @param parentDevice
     * @param adapter
     */
    public Printer6140(final BaseDevice parentDevice, final IApiAdapter adapter) {
        // The parent device and the adapter are both forwarded to the base class; this constructor
        // only sets the model string and logs.
        super(parentDevice, adapter);

        this.modelVersion = "PR01";
        logger.info("Initializing the instance of printer6140 entity with provided parent device and an adapter.");
    }

    /**
     * Forwards only the parent device to BasePrinter, leaving it to the base class to provide the
     * api object the methods below rely on.
     */
    public Printer6140(final BaseDevice parentDevice) {
        super(parentDevice);

        this.modelVersion = "PR01";
        logger.info("Initializing the instance of printer6140 entity with provided parent device.");
    }

    /**
     * See description of {@link IPrinterExtended#getBackFeedDistance()}.
     */
    @Override
    public int getBackFeedDistance () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6140 property backFeedDistance");
            // Read with getUnsignedByteParameter, while the adjustments, speed, and max label
            // length use getByteParameter; keep the same accessor if the property changes.
            final int backFeedDistance = this.api.getUnsignedByteParameter(CommandCategory.Printer, 8448);
            logger.debug("Retrieved backFeedDistance value {}", backFeedDistance);
            return backFeedDistance;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#getHorizontalAdjust()}.
     */
    @Override
    public int getHorizontalAdjust () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6140 property horizontalAdjust");
            // Returns the accessor's int directly, with no range check or scaling.
            final int horizontalAdjust = this.api.getByteParameter(CommandCategory.Printer, 5632);
            logger.debug("Retrieved horizontalAdjust value {}", horizontalAdjust);
            return horizontalAdjust;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#getMaxLabelLength()}.
     */
    @Override
    public int getMaxLabelLength () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6140 property maxLabelLength");
            // Code 16640 is shared with setMaxLabelLength and the loadSettings list.
            final int maxLabelLength = this.api.getByteParameter(CommandCategory.Printer, 16640);
            logger.debug("Retrieved maxLabelLength value {}", maxLabelLength);
            return maxLabelLength;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#getOverFeedDistance()}.
     */
    @Override
    public int getOverFeedDistance () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6140 property overFeedDistance");
            // Same unsigned accessor as getBackFeedDistance, sharing code 8960 with
            // setOverFeedDistance.
            final int overFeedDistance = this.api.getUnsignedByteParameter(CommandCategory.Printer, 8960);
            logger.debug("Retrieved overFeedDistance value {}", overFeedDistance);
            return overFeedDistance;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterVariableSpeed#getSpeed()}.
     */
    @Override
    public int getSpeed () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6140 property speed");
            // Shares code 5376 with setSpeed.
            final int speed = this.api.getByteParameter(CommandCategory.Printer, 5376);
            logger.debug("Retrieved speed value {}", speed);
            return speed;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#getVerticalAdjust()}.
     */
    @Override
    public int getVerticalAdjust () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6140 property verticalAdjust");
            // Shares code 5888 with setVerticalAdjust.
            final int verticalAdjust = this.api.getByteParameter(CommandCategory.Printer, 5888);
            logger.debug("Retrieved verticalAdjust value {}", verticalAdjust);
            return verticalAdjust;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#isOnBackFeed()}.
     */
    @Override
    public boolean isOnBackFeed () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6140 property onBackFeed");
            // True only for an exact 0x01; 0x00 or 0x02 both read as false.
            final boolean onBackFeed = this.api.getByteParameter(CommandCategory.Printer, 6144) == 0x01;
            logger.debug("Retrieved onBackFeed value {}", onBackFeed);
            return onBackFeed;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#isOnOverFeed()}.
     */
    @Override
    public boolean isOnOverFeed () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6140 property onOverFeed");
            // Same exact-0x01 rule as isOnBackFeed.
            final boolean onOverFeed = this.api.getByteParameter(CommandCategory.Printer, 8704) == 0x01;
            logger.debug("Retrieved onOverFeed value {}", onOverFeed);
            return onOverFeed;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * This method allows to retrieve the values of all storable properties from given device.
     */
    @Override
    public void loadSettings () throws ApiConfigurationException {
        logger.info("Retrieving values of all storeable properties of printer 6140 entity");
        // Thirteen codes each paired with 0x01; the last eight are the properties this class reads
        // and writes, and the first five are not touched by any other method here.
        final OffsetSizeKeeper[] keepers = { 
                new OffsetSizeKeeper (4352, 0x01),
                new OffsetSizeKeeper (4608, 0x01),
                new OffsetSizeKeeper (13312, 0x01),
                new OffsetSizeKeeper (13568, 0x01),
                new OffsetSizeKeeper (14336, 0x01),
                new OffsetSizeKeeper (6144, 0x01),
                new OffsetSizeKeeper (8448, 0x01),
                new OffsetSizeKeeper (8704, 0x01),
                new OffsetSizeKeeper (8960, 0x01),
                new OffsetSizeKeeper (5376, 0x01),
                new OffsetSizeKeeper (5632, 0x01),
                new OffsetSizeKeeper (5888, 0x01),
                new OffsetSizeKeeper (16640, 0x01)
            };
        // Sends all entries in one request; ApiConfigurationException is not wrapped and reaches
        // the caller as is.
        this.api.loadParametersFromDevice(CommandCategory.Printer, keepers);
    }

    /**
     * See description of {@link IPrinterExtended#setBackFeedDistance(byte)}.
     */
    @Override
    public void setBackFeedDistance (final byte backFeedDistance) throws ApiPrinterException {
        try {
            logger.info("Sending request to set the value of printer 6140 property backFeedDistance");
            // The byte is sent unchanged; a wanted distance of 200 has to be passed as (byte) 200,
            // which is -56 in Java.
            this.api.setByteParameter(CommandCategory.Printer, 8448, backFeedDistance);
            logger.debug("Sent request to set backFeedDistance to value {}", backFeedDistance);
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#setHorizontalAdjust(byte)}.
     */
    @Override
    public void setHorizontalAdjust (final byte horizontalAdjust) throws ApiPrinterException {
        try {
            logger.info("Sending request to set the value of printer 6140 property horizontalAdjust");
            // No validation in this class; the device receives exactly the byte given.
            this.api.setByteParameter(CommandCategory.Printer, 5632, horizontalAdjust);
            logger.debug("Sent request to set horizontalAdjust to value {}", horizontalAdjust);
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#setIsOnBackFeed(boolean)}.
     */
    @Override
    public void setIsOnBackFeed (final boolean isOnBackFeed) throws ApiPrinterException {
        try {
            logger.info("Sending request to set the value of printer 6140 property onBackFeed");
            // Written as 0x01 or 0x00, matching the exact 0x01 comparison in isOnBackFeed.
            this.api.setByteParameter(CommandCategory.Printer, 6144, isOnBackFeed ? (byte) 0x01 : (byte) 0x00);
            logger.debug("Sent request to set onBackFeed to value {}", isOnBackFeed);
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#setIsOnOverFeed(boolean)}.
     */
    @Override
    public void setIsOnOverFeed (final boolean isOnOverFeed) throws ApiPrinterException {
        try {
            logger.info("Sending request to set the value of printer 6140 property onOverFeed");
            // Written as 0x01 or 0x00 to match isOnOverFeed.
            this.api.setByteParameter(CommandCategory.Printer, 8704, isOnOverFeed ? (byte) 0x01 : (byte) 0x00);
            logger.debug("Sent request to set onOverFeed to value {}", isOnOverFeed);
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#setMaxLabelLength(byte)}.
     */
    @Override
    public void setMaxLabelLength (final byte maxLabelLength) throws ApiPrinterException {
        try {
            logger.info("Sending request to set the value of printer 6140 property maxLabelLength");
            // Writes code 16640, the one getMaxLabelLength reads.
            this.api.setByteParameter(CommandCategory.Printer, 16640, maxLabelLength);
            logger.debug("Sent request to set maxLabelLength to value {}", maxLabelLength);
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#setOverFeedDistance(byte)}.
     */
    @Override
    public void setOverFeedDistance (final byte overFeedDistance) throws ApiPrinterException {
        try {
            logger.info("Sending request to set the value of printer 6140 property overFeedDistance");
            // Values above 127 have to be cast to byte and arrive negative in Java terms, as with
            // the back-feed distance.
            this.api.setByteParameter(CommandCategory.Printer, 8960, overFeedDistance);
            logger.debug("Sent request to set overFeedDistance to value {}", overFeedDistance);
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterVariableSpeed#setSpeed(byte)}.
     */
    @Override
    public void setSpeed (final byte speed) throws ApiPrinterException {
        try {
            logger.info("Sending request to set the value of printer 6140 property speed");
            // Uses code 5376, the one getSpeed reads back.
            this.api.setByteParameter(CommandCategory.Printer, 5376, speed);
            logger.debug("Sent request to set speed to value {}", speed);
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#setVerticalAdjust(byte)}.
     */
    @Override
    public void setVerticalAdjust (final byte verticalAdjust) throws ApiPrinterException {
        try {
            logger.info("Sending request to set the value of printer 6140 property verticalAdjust");
            // Uses code 5888, the one getVerticalAdjust reads back.
            this.api.setByteParameter(CommandCategory.Printer, 5888, verticalAdjust);
            logger.debug("Sent request to set verticalAdjust to value {}", verticalAdjust);
        } catch (ApiConfigurationException e) {
            // Same rewrap as every other accessor: the cause and error code are kept, and the
            // exception type becomes ApiPrinterException.
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }    
}
