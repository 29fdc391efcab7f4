/*
 * Maps the printer settings of one device model onto numbered parameter codes and forwards each
 * read or write to the inherited api object, which performs the device exchange. Every getter and
 * setter follows the same path: log, call one api accessor with CommandCategory.Printer (or
 * Diagnostic for the on-demand sensor value) and a fixed code, log the result, and turn any
 * ApiConfigurationException into an ApiPrinterException carrying the same error code. A getter and
 * a setter for the same property share one code, and loadSettings pulls a batch of codes in a
 * single request. The class keeps no state of its own beyond the inherited fields and a static
 * logger.
 */
package avd.api.printers;

import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.baseimplementation.BaseRfidPrinter;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiPrinterException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.OffsetSizeKeeper;
import avd.api.core.imports.OnDemandStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Inherits the api object and the modelVersion field from BaseRfidPrinter and adds extended label
 * settings, a variable speed, and the on-demand sensor, but not the die-cut sensor interface.
 */
public class Printer6059 extends BaseRfidPrinter implements IPrinterExtended,
                                                            IPrinterVariableSpeed,
                                                            IPrinterSensorOnDemand {

    /**
     * Looked up by a fixed name instead of the class, so logging configuration must use the string
     * ApiLogPrinter6059 to control this output.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogPrinter6059");

    /**
     * The parent device is passed straight to the RFID printer base constructor; nothing is sent
     * to the device here.
     */
    public Printer6059(final BaseDevice parentDevice) {
        super(parentDevice);

        // Assigned after super returns, so the superclass constructor runs before this value is
        // set on the instance.
        this.modelVersion = "PR01";
        logger.info("Initializing the instance of printer6059 entity with provided parent device.");
    }

    /**
     * Performs on-demand sensor calibration.
     */
    @Override
    public void calibrateOnDemand () throws ApiPrinterException {
        // Calibration is fire-and-forget: a simple command with no reply value, so success only
        // means no exception was raised by the api layer.
        try {
            logger.info("Sending command calibrateDieCut to printer entity");
            // The single argument byte is 0x00; the command code 9216 is not used by any getter,
            // setter, or the loadSettings list.
            this.api.sendSimpleCommand(CommandCategory.Printer, 9216,
                    (byte) 0x00);
        } catch (ApiConfigurationException e) {
            // Every accessor in this class rethrows this way, keeping the original exception as
            // the cause and its error code, so callers only ever need to handle
            // ApiPrinterException.
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * See description of {@link IPrinterExtended#getBackFeedDistance()}.
     */
    @Override
    public int getBackFeedDistance () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6059 property backFeedDistance");
            // The two feed distances are read with getUnsignedByteParameter, while the
            // adjustments, speed, and max label length use getByteParameter; keep the same
            // accessor when changing a property so callers see the same value range as before.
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
            logger.info("Retrieving the value of printer 6059 property horizontalAdjust");
            // The returned int comes straight from the api accessor; no scaling or range check is
            // applied here.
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
            logger.info("Retrieving the value of printer 6059 property maxLabelLength");
            // Shares code 16640 with setMaxLabelLength and with the last entry of the loadSettings
            // list.
            final int maxLabelLength = this.api.getByteParameter(CommandCategory.Printer, 16640);
            logger.debug("Retrieved maxLabelLength value {}", maxLabelLength);
            return maxLabelLength;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Reads the on-demand sensor value from the diagnostic parameters.
     */
    @Override
    public int getOnDemandSensorValue () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6059 property on-demand sensor value");
            // The only read from CommandCategory.Diagnostic and the only two-byte accessor in this
            // class; this code is not in the loadSettings list, so it is always read live.
            final int value = this.api.getUnsignedShortParameter(CommandCategory.Diagnostic, 4864);
            logger.debug("Retrieved on-demand sensor value {}", value);
            return value;
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Returns current status of the on-demand sensor.
     */
    @Override
    public OnDemandStatus getOnDemandStatus () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6059 on-demand status");
            // The raw byte is not checked here; validation is left to the OnDemandStatus lookup on
            // the next step.
            final int statusIndex = this.api.getByteParameter(CommandCategory.Printer, 65298);
            logger.debug("Retrieved on-demand status byte value {}", statusIndex);
            // Converts the numeric index to an enum value; if the lookup throws
            // IllegalArgumentException, the catch below reports it as an ApiPrinterException with
            // code 11.
            final OnDemandStatus status = OnDemandStatus.getOnDemandStatus(statusIndex);
            logger.debug("Retrieved on-demand status value {}", status);
            return status;
        } catch (ApiConfigurationException e) {
            // Two distinct failure paths: device or configuration errors keep their own error
            // code, while an unrecognised status index is reported with the fixed code 11, so
            // callers can tell the two apart by code.
            throw new ApiPrinterException(e, e.getErrorCode());
        } catch (IllegalArgumentException e) {
            // unknown status byte
            throw new ApiPrinterException(e, 11);
        }
    }

    /**
     * See description of {@link IPrinterExtended#getOverFeedDistance()}.
     */
    @Override
    public int getOverFeedDistance () throws ApiPrinterException {
        try {
            logger.info("Retrieving the value of printer 6059 property overFeedDistance");
            // Read with the unsigned accessor, like getBackFeedDistance.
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
            logger.info("Retrieving the value of printer 6059 property speed");
            // Code 5376 is shared with setSpeed and appears in the loadSettings list.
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
            logger.info("Retrieving the value of printer 6059 property verticalAdjust");
            // Code 5888 is shared with setVerticalAdjust and appears in the loadSettings list.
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
            logger.info("Retrieving the value of printer 6059 property onBackFeed");
            // Only an exact value of 1 counts as on: 0x01 gives true, while 0x00 or any other byte
            // such as 0x02 gives false.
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
            logger.info("Retrieving the value of printer 6059 property onOverFeed");
            // Same rule as isOnBackFeed: only 0x01 maps to true.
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
        // Unlike the other methods, ApiConfigurationException is not wrapped here and reaches the
        // caller unchanged.
        logger.info("Retrieving values of all storeable properties of printer 6059 entity");
        // Thirteen codes, each paired with 0x01. The last eight match the getters and setters of
        // this class; the first five (4352, 4608, 13312, 13568, 14336) are not accessed by any
        // other method here. The on-demand status and sensor codes are not included.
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
        // All thirteen entries go to the device in one call under CommandCategory.Printer; if a
        // property is added to this class, its code has to be added to the array for it to be
        // loaded.
        this.api.loadParametersFromDevice(CommandCategory.Printer, keepers);
    }

    /**
     * See description of {@link IPrinterExtended#setBackFeedDistance(byte)}.
     */
    @Override
    public void setBackFeedDistance (final byte backFeedDistance) throws ApiPrinterException {
        try {
            logger.info("Sending request to set the value of printer 6059 property backFeedDistance");
            // The value is sent as a Java byte, so a caller wanting 200 must pass (byte) 200,
            // which holds -56; the getter reads it back with the unsigned accessor.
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
            logger.info("Sending request to set the value of printer 6059 property horizontalAdjust");
            // No range check happens in this class; whatever byte the caller passes is sent as is.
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
            logger.info("Sending request to set the value of printer 6059 property onBackFeed");
            // The boolean is encoded as 0x01 or 0x00, which matches the exact 0x01 test in
            // isOnBackFeed.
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
            logger.info("Sending request to set the value of printer 6059 property onOverFeed");
            // Encoded as 0x01 or 0x00 to match the check in isOnOverFeed.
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
            logger.info("Sending request to set the value of printer 6059 property maxLabelLength");
            // Written with code 16640, the same code getMaxLabelLength reads.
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
            logger.info("Sending request to set the value of printer 6059 property overFeedDistance");
            // Like setBackFeedDistance, values above 127 must be cast to byte and arrive negative
            // in Java terms.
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
            logger.info("Sending request to set the value of printer 6059 property speed");
            // Uses code 5376, the same one getSpeed reads.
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
            logger.info("Sending request to set the value of printer 6059 property verticalAdjust");
            // Uses code 5888, the same one getVerticalAdjust reads.
            this.api.setByteParameter(CommandCategory.Printer, 5888, verticalAdjust);
            logger.debug("Sent request to set verticalAdjust to value {}", verticalAdjust);
        } catch (ApiConfigurationException e) {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }
}
