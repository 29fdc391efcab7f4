package avd.api.core.baseimplementation;

import avd.api.core.IRfidPrinter;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiPrinterException;
import avd.api.core.exceptions.ApiRfidPrinterException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.ErrorHandling;
import avd.api.core.imports.OffsetSizeKeeper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.regex.Pattern;

/**
 * Class, describing RFID printers
 *
 */
public class BaseRfidPrinter extends BasePrinter implements IRfidPrinter {
    /**
     * Logger of this class
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogBaseRfidPrinter");
    /**
     * Pattern for matching EPC data
     */
    private static Pattern pIsHex = Pattern.compile("^[0-9A-Fa-f]+$");
    /**
     * Pattern for matching RFID lock code
     */
    private static Pattern pIs0123 = Pattern.compile("^[0-3]+$");

    /**
     * Initializes the instance of RFID printer entity with provided adapter
     *
     * @param adapter Adapter to use in communication procedures with physical devices
     */
    public BaseRfidPrinter(BaseDevice adapter) {
        super(adapter);

        logger.info("Initializing the instance of RFID printer entity with provided adapter.");

        // This is assigned after super, so it replaces any model version the base constructor set.
        modelVersion = "PRRFID";
    }

    /**
     * Performs full RFID sequence:
     * Clear parameters of current printer;
     * Begin RFID parameter sequence;
     * Set required parameters;
     * End RFID parameter sequence and send parameters;
     * Perform printing print sequence.
     *
     * @param data           Set of keys and sets to print
     * @param accessPassword Access Password
     * @param epcData        EPC Data
     * @param format         Format of printing job
     * @param killPassword   Kill Password
     * @param copies         Number of copies to print
     * @param lockCode       Lock Code
     * @param userMemory     User Memory
     * @throws ApiRfidPrinterException
     */
    @Override
    public void writeRfidTagAndPrint(String format,
                                     int copies,
                                     byte[][] data,
                                     String epcData,
                                     String userMemory,
                                     String accessPassword,
                                     String killPassword,
                                     String lockCode) throws ApiRfidPrinterException {
        // Erases the stored Rfid values before the session starts. Each setter below returns early
        // on null, so a null argument adds nothing after this erase. RfidConfig values such as
        // power and error handling are not erased here.
        this.unloadValues();
        // The session is opened before the setters so their values go out together with
        // endRfidSetSession. A setter that rejects its input throws before endRfidSetSession and
        // print are reached.
        this.beginRfidSetSession();

        this.setEpcData(epcData);
        this.setUserMemory(userMemory);
        this.setAccessPassword(accessPassword);
        this.setKillPassword(killPassword);
        this.setLockCode(lockCode);


        try {
            this.endRfidSetSession();
            // Printing runs only after the set session has ended without error. Both exception
            // types are rewrapped, keeping the original error code.
            this.print(format, copies, data);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        } catch (ApiPrinterException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sends command autoPower to RFID printer entity
     *
     * @throws ApiRfidPrinterException
     */
    @Override
    public void autoPower() throws ApiRfidPrinterException {
        try {
            logger.info("Sending command autoPower to RFID printer entity");

            // Rfid command codes used in this class are 0x1100 completeConfig, 0x1200 setDefaults,
            // 0x1300 autoPower, and 0x1400 and 0x1500 for enable and disable. Each is sent with a
            // zero byte.
            api.sendSimpleCommand(CommandCategory.Rfid, 0x1300, (byte) 0);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Starts RFID config set session before sending RFID config set parameter request to the printer
     */
    public void beginRfidConfigSetSession() {
        logger.info("Starting RFID config set session before sending RFID config set parameter request to the printer");
        // Read Power, Write Power and Error Handling belong to RfidConfig, a session separate from
        // the Rfid one. writeRfidTagAndPrint never opens it, so those values are sent only through
        // endRfidConfigSetSession.
        api.beginSetSession(CommandCategory.RfidConfig);
    }

    /**
     * Starts RFID config set session before sending RFID set parameter request to the printer
     */
    public void beginRfidSetSession() {
        logger.info("Starting RFID config set session before sending RFID set parameter request to the printer");
        api.beginSetSession(CommandCategory.Rfid);
    }

    /**
     * Sends command completeConfig to RFID printer entity
     *
     * @throws ApiRfidPrinterException
     */
    @Override
    public void completeConfig() throws ApiRfidPrinterException {
        try {
            logger.info("Sending command completeConfig to RFID printer entity");

            api.sendSimpleCommand(CommandCategory.Rfid, 0x1100, (byte) 0);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sends command enable to RFID printer entity
     *
     * @param enable Enables or disables RFID entity
     * @throws ApiRfidPrinterException
     */
    @Override
    public void enableRfid(boolean enable) throws ApiRfidPrinterException {
        int code;

        // Codes are scoped by category and by kind of call. 0x1400 here is the enable command,
        // while in getAccessPassword it is an Rfid parameter and in getReadPower an RfidConfig
        // parameter.
        if (enable) {
            code = 0x1400;
        } else {
            code = 0x1500;
        }

        logger.trace("Sending command enable with code {} to RFID printer entity", code);

        try {
            api.sendSimpleCommand(CommandCategory.Rfid, code, (byte) 0);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Ends RFID config set session and sends set RFID config parameter request to the printer
     *
     * @throws ApiConfigurationException When api entity fails to execute requested action
     */
    public void endRfidConfigSetSession() throws ApiConfigurationException {
        logger.info("Ending RFID config set session and sending set RFID config parameter request to the printer");
        api.endSetSession(CommandCategory.RfidConfig);
    }

    /**
     * Ends RFID set session and sends set RFID parameter request to the printer
     *
     * @throws ApiConfigurationException When api entity fails to execute requested action
     */
    public void endRfidSetSession() throws ApiConfigurationException {
        logger.info("Ending RFID config set session and sending set RFID parameter request to the printer");
        api.endSetSession(CommandCategory.Rfid);
    }

    /**
     * Gets value of RFID entity parameter Access Password
     *
     * @return Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public String getAccessPassword() throws ApiRfidPrinterException {
        try {
            logger.info("Retrieving the value of printer RFID parameter Access Password");

            var result = api.getStringParameter(CommandCategory.Rfid, 0x1400);

            // A fixed mask is logged in place of the password, so the password never reaches the
            // log.
            logger.debug("Retrieved Access Password value {}", "********");

            return result;
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Gets value of RFID entity parameter EPC Data
     *
     * @return Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public String getEpcData() throws ApiRfidPrinterException {
        try {
            logger.info("Retrieving the value of printer RFID parameter EPC Data");

            var result = api.getStringParameter(CommandCategory.Rfid, 0x1100);

            logger.debug("Retrieved EPC Data value {}", result);

            return result;
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Gets value of RFID config entity parameter Error Handling
     *
     * @return Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public ErrorHandling getErrorHandling() throws ApiRfidPrinterException {
        try {
            logger.info("Retrieving the value of RFID Printer error handling mode");

            var result = ErrorHandling.getErrorHandling(api.getByteParameter(CommandCategory.RfidConfig,
                    0x2600));

            logger.debug("Retrieved write error handling mode value {}", result);

            return result;
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Gets value of RFID entity parameter Kill Password
     *
     * @return Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public String getKillPassword() throws ApiRfidPrinterException {
        try {
            var result = api.getStringParameter(CommandCategory.Rfid, 0x1500);

            logger.debug("Retrieved Kill Password value {}", "********");

            return result;
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Gets value of RFID entity parameter Lock Code
     *
     * @return Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public String getLockCode() throws ApiRfidPrinterException {
        try {
            logger.info("Retrieving the value of printer RFID parameter Lock Code");

            var result = api.getStringParameter(CommandCategory.Rfid, 0x1600);

            logger.debug("Retrieved Kill Password value {}", result);

            return result;
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Gets value of RFID config entity parameter Read Power
     *
     * @return Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public int getReadPower() throws ApiRfidPrinterException {
        try {
            logger.info("Retrieving the value of RFID Printer read power");

            int result = api.getByteParameter(CommandCategory.RfidConfig,
                    0x1400);

            logger.debug("Retrieved write power value {}", result);

            return result;
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Gets value of RFID entity parameter TID Field Tag Identifier
     *
     * @return Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public String getTID() throws ApiRfidPrinterException {
        try {
            logger.info("Retrieving the value of printer RFID parameter TID Field Tag Identifier");

            var result = api.getStringParameter(CommandCategory.Rfid, 0x1300);

            logger.debug("Retrieved TID Field Tag Identifier value {}", result);

            return result;
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Gets value of RFID entity parameter User Memory
     *
     * @return Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public String getUserMemory() throws ApiRfidPrinterException {
        try {
            logger.info("Retrieving the value of printer RFID parameter User Memory");

            var result = api.getStringParameter(CommandCategory.Rfid, 0x1200);

            logger.debug("Retrieved User Memory value {}", result);

            return result;
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Gets value of RFID config entity parameter Write Power
     *
     * @return Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public int getWritePower() throws ApiRfidPrinterException {
        try {
            logger.info("Retrieving the value of RFID Printer write power");

            int result = api.getByteParameter(CommandCategory.RfidConfig,
                    0x1300);

            logger.debug("Retrieved write power value {}", result);

            return result;
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Retrieves values of all storeable config properties of base rfid printer entity
     *
     * @throws ApiConfigurationException When api entity fails to execute requested action
     */
    public void loadProperties() throws ApiConfigurationException {
        logger.info("Retrieving values of all storeable config properties of base rfid printer entity");
        // Each config property is one byte, matching the byte getters and setters for Write Power
        // (0x1300), Read Power (0x1400) and Error Handling (0x2600).
        var properties = new OffsetSizeKeeper[]{
                new OffsetSizeKeeper(0x1300, 0x01),
                new OffsetSizeKeeper(0x1400, 0x01),
                new OffsetSizeKeeper(0x2600, 0x01)};

        api.loadParametersFromDevice(CommandCategory.RfidConfig, properties);
    }

    /**
     * Retrieves values of all storeable parameter values of base rfid printer entity
     *
     * @throws ApiConfigurationException When api entity fails to execute requested action
     */
    public void loadValues() throws ApiConfigurationException {
        logger.info("Retrieving values of all storeable parameter values of base rfid printer entity");
        // The sizes follow the setters' rules: 0x100 (256) for EPC Data and User Memory, 0x08 for
        // both passwords to match their 8-character check, and 0x05 for Lock Code to match its
        // 5-character check.
        var properties = new OffsetSizeKeeper[]{
                new OffsetSizeKeeper(0x1100, 0x100),
                new OffsetSizeKeeper(0x1200, 0x100),
                new OffsetSizeKeeper(0x1400, 0x08),
                new OffsetSizeKeeper(0x1500, 0x08),
                new OffsetSizeKeeper(0x1600, 0x05)};

        api.loadParametersFromDevice(CommandCategory.Rfid, properties);
    }

    /**
     * Sets value of RFID entity parameter Access Password
     *
     * @param accessPassword Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public void setAccessPassword(String accessPassword) throws ApiRfidPrinterException {
        if (accessPassword == null) {
            return;
        }

        // An empty string is accepted and sent as is. Any other value must be exactly 8
        // characters, the same 0x08 size loadValues uses. The characters themselves are not
        // checked.
        if (accessPassword.length() != 0 && accessPassword.length() != 8) {
            throw new ApiRfidPrinterException(null, 11);
        }

        logger.info("Sending request to set the value of printer RFID parameter Access Password");

        try {
            api.setStringParameter(CommandCategory.Rfid,
                    0x1400,
                    accessPassword);

            logger.debug("Sent request to set Access Password to value {}", "********");
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sends command setDefaults to RFID printer entity
     *
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public void setDefaults() throws ApiRfidPrinterException {
        try {
            logger.info("Sending command setDefaults to RFID printer entity");

            api.sendSimpleCommand(CommandCategory.Rfid, 0x1200, (byte) 0);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sets value of RFID entity parameter EPC Data
     *
     * @param epc Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public void setEpcData(String epc) throws ApiRfidPrinterException {
        if (epc == null) {
            return;
        }

        // This is logged before validation, so it also appears for input that is rejected below.
        logger.info("Sending request to set the value of printer RFID parameter EPC Data");

        // 24 hex characters are 96 bits (24 × 4). Shorter input, including an empty string, fails
        // with code 11 before the hex check runs. No upper limit is checked here, while loadValues
        // reads this parameter back with a 0x100 (256) size.
        if (epc.length() < 24) {
            throw new ApiRfidPrinterException(null, 11);
        }

        if (!this.pIsHex.matcher(epc).matches()) {
            throw new ApiRfidPrinterException(null, 2);
        }

        try {

            api.setStringParameter(CommandCategory.Rfid,
                    0x1100,
                    epc);

            logger.debug("Sent request to set EPC Data to value {}", epc);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sets value of RFID config entity parameter Error Handling
     *
     * @param errorHandling Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public void setErrorHandling(ErrorHandling errorHandling) throws ApiRfidPrinterException {
        try {
            logger.info("Sending request to set the value of printer RFID config parameter Error Handling");

            // A null errorHandling throws NullPointerException on this line, which is not wrapped
            // in ApiRfidPrinterException. The cast keeps only the low 8 bits of getValue().
            api.setByteParameter(CommandCategory.RfidConfig,
                    0x2600,
                    (byte) errorHandling.getValue());

            logger.debug("Sent request to set Error Handling to value {}", errorHandling);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sets value of RFID entity parameter Kill Password
     *
     * @param killPassword Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public void setKillPassword(String killPassword) throws ApiRfidPrinterException {
        if (killPassword == null) {
            return;
        }

        // Same rule as the access password: empty or exactly 8 characters, with content unchecked.
        if (killPassword.length() != 0 && killPassword.length() != 8) {
            throw new ApiRfidPrinterException(null, 11);
        }

        logger.info("Sending request to set the value of printer RFID parameter Kill Password");

        try {
            api.setStringParameter(CommandCategory.Rfid,
                    0x1500,
                    killPassword);

            logger.debug("Sent request to set Access Password to value {}", "********");
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sets value of RFID entity parameter Lock Code
     *
     * @param lockCode Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public void setLockCode(String lockCode) throws ApiRfidPrinterException {
        if (lockCode == null) {
            return;
        }

        if (lockCode.length() != 0 && lockCode.length() != 5) {
            throw new ApiRfidPrinterException(null, 11);
        }

        // The pattern needs at least one character, so an empty lock code passes the length check
        // above but is rejected here with code 2. Only 5 characters, each a digit from 0 to 3, get
        // through, for example "01230".
        if (!pIs0123.matcher(lockCode).matches()) {
            throw new ApiRfidPrinterException(null, 2);
        }
        logger.info("Sending request to set the value of printer RFID parameter Lock Code");

        try {
            api.setStringParameter(CommandCategory.Rfid,
                    0x1600,
                    lockCode);

            logger.debug("Sent request to set Lock Code to value {}", lockCode);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sets value of RFID config entity parameter Read Power
     *
     * @param readPower Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public void setReadPower(byte readPower) throws ApiRfidPrinterException {
        try {
            logger.info("Sending request to set the value of printer RFID config parameter Read Power");

            api.setByteParameter(CommandCategory.RfidConfig,
                    0x1400,
                    readPower);

            logger.debug("Sent request to set Read Power to value {}", readPower);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sets value of RFID entity parameter User Memory
     *
     * @param userMemory Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public void setUserMemory(String userMemory) throws ApiRfidPrinterException {
        // User Memory has no length or format check here. Any non-null string, including an empty
        // one, is sent.
        if (userMemory == null) {
            return;
        }

        try {
            logger.info("Sending request to set the value of printer RFID parameter User Memory");

            api.setStringParameter(CommandCategory.Rfid,
                    0x1200,
                    userMemory);

            logger.debug("Sent request to set User Memory to value {}", userMemory);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Sets value of RFID config entity parameter Write Power
     *
     * @param writePower Parameter value
     * @throws ApiRfidPrinterException When api entity fails to execute requested action
     */
    @Override
    public void setWritePower(byte writePower) throws ApiRfidPrinterException {
        try {
            logger.info("Sending request to set the value of printer RFID config parameter Write Power");

            api.setByteParameter(CommandCategory.RfidConfig,
                    0x1300,
                    writePower);

            logger.debug("Sent request to set Write Power to value {}", writePower);
        } catch (ApiConfigurationException e) {
            throw new ApiRfidPrinterException(e, e.getErrorCode());
        }
    }

    /**
     * Unloads stored config properties for the instance of printer rfid entity
     */
    public void unloadProperties() {
        logger.info("Unloading stored config properties for the instance of printer rfid entity");
        api.eraseDeviceParameters(CommandCategory.RfidConfig);
    }

    /**
     * Unloads stored parameter values for the instance of printer rfid entity
     */
    public void unloadValues() {
        logger.info("Unloading stored parameter values for the instance of printer rfid entity");
        // Only the Rfid category is erased. RfidConfig values are left for unloadProperties.
        api.eraseDeviceParameters(CommandCategory.Rfid);
    }
}
