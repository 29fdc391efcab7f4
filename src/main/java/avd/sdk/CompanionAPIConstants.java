/*
 * Holds the codes passed to the native CompanionAPI methods: connection types, callback types,
 * category bytes, and the command and setting IDs for each category. Category constants are
 * declared byte to match the bCategory parameter of GetParameter, SetParameter and SendCommand,
 * while command and setting IDs are int to match nSetting and nCommand. Many IDs repeat across
 * groups, for example 0x1100 appears in the system, printer, scanner and RFID groups. An ID alone
 * therefore does not identify a setting; it has to be paired with its category byte and with the
 * method it is passed to.
 */
package avd.sdk;

/**
 * Class containing the constants used with the Companion SDK.
 */
@SuppressWarnings("unused")
public class CompanionAPIConstants {

    //Connection Types and Constants

    public static final int CON_BLUETOOTH = 0;
    public static final int CON_WIFI = 1;
    public static final int CON_USB = 2;
    public static final int CON_ALL = 3;
    public static final int CON_SIMULATOR = 4;
    public static final int CON_BLE = 5;
    /**
     * Shares the value 0 with CON_BLUETOOTH, so a lookup from value back to name cannot tell the
     * two apart.
     */
    public static final int CON_LNT = 0;
    /**
     * This is the only negative connection constant, so it cannot collide with any connection type
     * above.
     */
    public static final int CON_HANDLE_VOID = -1;

    //Buttons
    public static final int CON_BTN_TRIGGER = 0;
    public static final int CON_BTN_FEED = 1;

    //Resource types
    public static final int CON_GRAPHIC = 1;
    /**
     * Resource types start at 1, whereas connection and button codes start at 0.
     */
    public static final int CON_FONT = 2;

    // Callback Types 
    public static final int CB_PRINT_ERROR = 1;
    /**
     * Callback types run from 1 to 6 with no gaps, and none of them uses 0.
     */
    public static final int CB_SCAN_DATA = 2;
    public static final int CB_RAW_RECEIVE = 3;
    public static final int CB_BUTTON_DATA = 4;
    public static final int CB_SYSTEM_ERROR = 5;
    public static final int CB_CONNECTION_ERROR = 6;


    //Setting Group IDs
    public static final byte CAT_SYSTEM = 0x00;
    /**
     * Categories are consecutive from 0x00 to 0x08, and each fits in a signed byte without a cast.
     */
    public static final byte CAT_PRINTER = 0x01;
    public static final byte CAT_SCANNER = 0x02;
    public static final byte CAT_DIAGNOSTIC = 0x03;
    public static final byte CAT_RFID = 0x04;
    public static final byte CAT_RFID_CONFIG = 0x05;
    public static final byte CAT_MULTI_PRINTER = 0x06;
    public static final byte CAT_MULTI_PRINTER_STATUS = 0x07;
    public static final byte CAT_MULTI_PRINTER_DIAGNOSTIC = 0x08;

    //System Settings 
    //System Commands
    public static final int SYS_COM_SLEEP = 0x1100;
    /**
     * Values do not follow declaration order: SHUTDOWN is 0x1300 and SOFTRESET is 0x1200. Refer to
     * these constants by name, never by their position in the list.
     */
    public static final int SYS_COM_SHUTDOWN = 0x1300;
    public static final int SYS_COM_SOFTRESET = 0x1200;
    public static final int SYS_COM_FACTORYRESET = 0x1400;
    public static final int SYS_COM_DEFAULT = 0x1500;

    //System Settables
    public static final int SYS_SET_TRIGGERMODE = 0x1100;
    /**
     * Settable IDs reuse the command range: SYS_SET_TRIGGERMODE and SYS_COM_SLEEP are both 0x1100.
     * Which meaning applies depends on whether the value goes to SendCommand or to
     * Get/SetParameter.
     */
    public static final int SYS_SET_BATTERYVOLTAGE = 0x1200;
    public static final int SYS_SET_BATTERYPERCENT = 0x1300;
    public static final int SYS_SET_DEVICECOMPONENTS = 0x1400;
    public static final int SYS_SET_DEVICETYPE = 0x1500;
    public static final int SYS_SET_VERSIONSTRING = 0x1600;
    public static final int SYS_SET_VOLUME = 0x1700;
    public static final int SYS_SET_FEEDKEYMESSAGES = 0x1800;
    /**
     * The 0xFF prefix keeps status values apart from the 0x1100 to 0x1800 settables. Even so,
     * 0xFF11 is also PRT_SET_STATUS, and SYS_SET_STATUS below (0xFF12) equals
     * PRT_SET_ONDEMANDSTATUS, so the category byte is what separates them.
     */
    public static final int SYS_SET_BUTTONSTATUS = 0xFF11;
    public static final int SYS_SET_STATUS = 0xFF12;

    //System Modes
    public static final int SYS_TM_CON_SCAN = 0;
    /**
     * These are plain values from 0 to 2, not IDs. They sit in the same small range as the
     * scan-mode and energy-mode values.
     */
    public static final int SYS_TM_CON_DROP = 1;
    public static final int SYS_TM_CON_FORWARD = 2;

    //System Feed button states
    public static final int CON_BTN_UP = 0;
    /**
     * This pair also uses 0 and 1, the same values as CON_BTN_TRIGGER and CON_BTN_FEED, so a
     * button number and a button state share the same values.
     */
    public static final int CON_BTN_DOWN = 1;



    //Printer Settings 
    //Setting IDs  Printer Commands
    public static final int PRT_COM_FEED = 0x1100;
    public static final int PRT_COM_RESYNC = 0x1200;
    public static final int PRT_COM_CLEARERROR = 0x1300;
    public static final int PRT_COM_ABORTERROR = 0x1400;
    /**
     * GRAYSCALE (0x2200) is declared before CHECKERBOARD (0x2100), and CALIBRATEBONDEMAND (0x2400)
     * before CALIBRATEBLACKMARK (0x2300), so the listing is not sorted by value.
     */
    public static final int PRT_COM_GRAYSCALE = 0x2200;
    public static final int PRT_COM_CHECKERBOARD = 0x2100;
    public static final int PRT_COM_CALIBRATEBONDEMAND = 0x2400;
    public static final int PRT_COM_CALIBRATEBLACKMARK = 0x2300;
    public static final int PRT_COM_INDEXTOBLACK = 0x3400;
    public static final int PRT_COM_ABORTPRINTJOBS = 0x3500;
    public static final int PRT_COM_CALIBRATEDIECUT = 0x4100;

    //Setting IDs  Printer Settables

    // Status Settables
    public static final int PRT_SET_KEYSTATE = 0xFF22;
    /**
     * KEYSTATE uses 0xFF22, while the other printer status IDs use 0xFF11 to 0xFF17.
     * CALIBRATIONSTATUS (0xFF14) appears last even though its value falls in the middle of that
     * run.
     */
    public static final int PRT_SET_STATUS = 0xFF11;
    public static final int PRT_SET_ONDEMANDSTATUS = 0xFF12;
    public static final int PRT_SET_BLACKMARK = 0xFF13;
    public static final int PRT_SET_QUEUESTATUS = 0xFF15;
    public static final int PRT_SET_JOBPENDINGSTATUS = 0xFF16;
    public static final int PRT_SET_JOBCOMPLETESTATUS = 0xFF17;
    public static final int PRT_SET_CALIBRATIONSTATUS = 0xFF14;


    // Printer Settables
    public static final int PRT_SET_SUPPLYTYPE = 0x1100;
    /**
     * The IDs span 0x1100 to 0x4300 with gaps, and several are declared out of value order, such
     * as BACKFEEDDISTANCE (0x2100) after OVERFEEDDISTANCE (0x2300). Search by value rather than
     * scanning the list in order.
     */
    public static final int PRT_SET_SUPPLYPOSITION = 0x1200;
    public static final int PRT_SET_FEEDMODE = 0x1300;
    public static final int PRT_SET_FEEDDISTANCE = 0x1400;
    public static final int PRT_SET_SPEED = 0x1500;
    public static final int PRT_SET_HORIZONTALPRINTADJUST = 0x1600;
    public static final int PRT_SET_VERTICALPRINTADJUST = 0x1700;
    public static final int PRT_SET_BACKFEED = 0x1800;
    public static final int PRT_SET_OVERFEED = 0x2200;
    public static final int PRT_SET_OVERFEEDDISTANCE = 0x2300;
    public static final int PRT_SET_BLACKMARKCALIBRATIONVALUE = 0x3700;
    public static final int PRT_SET_BACKFEEDDISTANCE = 0x2100;
    public static final int PRT_SET_CONTRAST = 0x3400;
    public static final int PRT_SET_ENERGY = 0x3500;
    public static final int PRT_SET_VERSIONSTRING = 0x3600;
    public static final int PRT_SET_NONINDEXLINEMODE = 0x3800;
    public static final int PRT_SET_MACHINEINCHES = 0x2400;
    public static final int PRT_SET_MACHINEPRINTINCHES = 0x2600;
    public static final int PRT_SET_MACHINEHIINCHES = 0x2500;
    public static final int PRT_SET_MACHINELABELS = 0x2700;
    public static final int PRT_SET_SERVICEINCHES = 0x2800;
    public static final int PRT_SET_SERVICEPRINT = 0x3200;
    public static final int PRT_SET_SERVICELABELS = 0x3300;
    public static final int PRT_SET_SERVICEHIINCHES = 0x3100;
    public static final int PRT_SET_DIECUT_CALIBRATIONVALUE = 0x4300;
    public static final int PRT_SET_MAXLABELLENGTH = 0x4100;


    //<editor-fold desc="Diagnostic Settings">

    // Diagnostic Settables
    public static final int DIA_SET_PHTEMPERATURE = 0x1500;
    /**
     * Diagnostic IDs reuse values found in other groups; DIA_SET_BLACKMARK (0x1100), for example,
     * equals PRT_SET_SUPPLYTYPE. They are told apart only by the CAT_DIAGNOSTIC category.
     */
    public static final int DIA_SET_PHDOTRESISTANCE = 0x1200;
    public static final int DIA_SET_PHBADDOTS = 0x2100;
    public static final int DIA_SET_BATTERYVOLTAGE = 0x1700;
    public static final int DIA_SET_DIECUT = 0x1600;
    public static final int DIA_SET_BLACKMARK = 0x1100;
    public static final int DIA_SET_ONDEMAND = 0x1300;
    public static final int DIA_SET_PCBREVISION = 0x1400;
    public static final int DIA_SET_BATTERYPERCENT = 0x1800;
    /**
     * The two list IDs use an 0xFE prefix rather than the 0xFF prefix of the status IDs, so they
     * do not overlap any status value.
     */
    public static final int DIA_SET_PHDOTRESISTANCELIST = 0xFE0A;
    public static final int DIA_SET_PHBADDOTLIST = 0xFE0B;
    //</editor-fold>


    public static final int PRT_ST_CON_DIECUT = 1;
    /**
     * These values run from 1 to 5 and leave 0 unused, unlike the energy and on-demand values
     * below.
     */
    public static final int PRT_ST_CON_BLACKMARK = 2;
    public static final int PRT_ST_CON_NONE = 3;
    public static final int PRT_ST_CON_ONDEMAND = 4;
    public static final int PRT_ST_CON_LINEMODE = 5;


    //Print Energy Modes
    public static final int PRT_EN_CON_STANDARD = 0;
    public static final int PRT_EN_CON_HIGH = 1;

    //Each constant value indicates the reason for on-demand sensor being blocked
    public static final int PRT_EN_ONDEMAND_CLEAR = 0;
    public static final int PRT_EN_ONDEMAND_BLOCKED = 1;
    public static final int PRT_EN_ONDEMAND_NOSENSOR = 2;
    public static final int PRT_EN_ONDEMAND_CAPTURE_ERROR = 3;
    public static final int PRT_EN_ONDEMAND_CAPTURE_BUSY = 4;
    /**
     * The run 0 to 4 jumps to 255 here rather than continuing at 5, so code that checks for this
     * state must not assume the values are contiguous.
     */
    public static final int PRT_EN_ONDEMAND_MOTION_BUSY = 255;


    //Scanner Constants
    //Scanner Commands
    public static final int SCN_COM_CONFIGCOMPLETE = 0x1100;
    /**
     * Each of these four values also appears as an RFID command: 0x1100, 0x1200, 0x1400 and 0x1500
     * occur in both groups. CAT_SCANNER or CAT_RFID decides which command is meant.
     */
    public static final int SCN_COM_DEFAULT = 0x1200;
    public static final int SCN_COM_DISABLE = 0x1500;
    public static final int SCN_COM_ENABLE = 0x1400;
    public static final int SCN_COM_DISABLEALLBARCODES = 0x1300;
    public static final int SCN_COM_START = 0x1600;
    public static final int SCN_COM_STOP = 0x1700;

    //Scanner Settables
    public static final int SCN_SET_AIMDURATION = 0x2300;
    public static final int SCN_SET_BIDIRREDUNDANCY = 0x2600;
    public static final int SCN_SET_CLSIEDIT_CODABAR = 0x4300;
    public static final int SCN_SET_CODE32PREFIX_CODE39 = 0x4500;
    public static final int SCN_SET_CONVERTTOUPCEAN_RSS = 0x5400;
    public static final int SCN_SET_EANZEROEXTEND_UPCEAN = 0x3300;
    public static final int SCN_SET_FULLASCII_CODE39 = 0x4700;
    /**
     * For per-symbology IDs whose low byte is nonzero, that low byte is the same for every ID of
     * one symbology, and the high byte marks the kind of setting. Code 39, for example, uses 0x0B
     * in ENABLE 0x110B, LENGTH1 0x130B, LENGTH2 0x140B, VERIFYCD 0x150B and TRANSMITCD 0x160B.
     */
    public static final int SCN_SET_LENGTH1_CODABAR = 0x1310;
    public static final int SCN_SET_LENGTH2_CODABAR = 0x1410;
    public static final int SCN_SET_LENGTH1_CODE128 = 0x1308;
    public static final int SCN_SET_LENGTH2_CODE128 = 0x1408;
    public static final int SCN_SET_LENGTH1_CODE39 = 0x130B;
    public static final int SCN_SET_LENGTH2_CODE39 = 0x140B;
    public static final int SCN_SET_LENGTH1_CODE93 = 0x130D;
    public static final int SCN_SET_LENGTH2_CODE93 = 0x140D;
    public static final int SCN_SET_LENGTH1_D2OF5 = 0x130F;
    public static final int SCN_SET_LENGTH2_D2OF5 = 0x140F;
    public static final int SCN_SET_LENGTH1_I2OF5 = 0x130E;
    public static final int SCN_SET_LENGTH2_I2OF5 = 0x140E;
    public static final int SCN_SET_LENGTH1_MSI = 0x1311;
    public static final int SCN_SET_LENGTH2_MSI = 0x1411;
    public static final int SCN_SET_LINEARSECURITY = 0x2400;
    public static final int SCN_SET_MIRROR_DATAMATRIX = 0x5700;
    public static final int SCN_SET_NOTISEDIT_CODABAR = 0x4400;
    public static final int SCN_SET_PICKLISTMODE = 0x2500;
    public static final int SCN_SET_SCANMODE = 0x2100;
    public static final int SCN_SET_SECURITY_UPCEAN = 0x4200;
    public static final int SCN_SET_SUPPLEMENT_UPCEAN = 0x3500;
    public static final int SCN_SET_SUPPLEMENTREDUNDANCY_UPCEAN = 0x3600;
    public static final int SCN_SET_TIMEOUT = 0x2200;
    public static final int SCN_SET_TO128EMULATION_PDF417 = 0x5500;
    public static final int SCN_SET_TRANSLATE8TO13_UPCEAN = 0x3400;
    public static final int SCN_SET_TRANSLATEE1TOA_UPCEAN = 0x3200;
    public static final int SCN_SET_TRANSLATEETOA_UPCEAN = 0x3100;
    public static final int SCN_SET_TRANSLATETOCODE32_CODE39 = 0x4600;
    public static final int SCN_SET_TRANSLATETOEAN13_I2OF5 = 0x4800;
    /**
     * Transmit-check-digit IDs take the 0x16 high byte plus the symbology's low byte; UPCA is
     * 0x1601, matching SCN_SET_ENABLE_UPCA at 0x1101.
     */
    public static final int SCN_SET_TRANSMITCD_CODE39 = 0x160B;
    public static final int SCN_SET_TRANSMITCD_I2OF5 = 0x160E;
    public static final int SCN_SET_TRANSMITCD_MSI = 0x1611;
    public static final int SCN_SET_TRANSMITCD_UPCA = 0x1601;
    public static final int SCN_SET_TRANSMITCD_UPCE = 0x1602;
    public static final int SCN_SET_TRANSMITCD_UPCE1 = 0x1603;
    public static final int SCN_SET_TRANSMITUPCAPREAMBLE_UPCEAN = 0x3700;
    public static final int SCN_SET_TRANSMITUPCE1PREAMBLE_UPCEAN = 0x4100;
    public static final int SCN_SET_TRANSMITUPCEPREAMBLE_UPCEAN = 0x3800;
    public static final int SCN_SET_USE2CDS_MSI = 0x5200;
    public static final int SCN_SET_USEMOD10MOD11CDALG_MSI = 0x5300;
    /**
     * Only Code 39 and I2OF5 have verify-check-digit IDs, both using the 0x15 high byte.
     */
    public static final int SCN_SET_VERIFYCD_CODE39 = 0x150B;
    public static final int SCN_SET_VERIFYCD_I2OF5 = 0x150E;
    /**
     * Enable IDs run from 0x1101 to 0x111C under the 0x11 high byte. BOOKLANDEAN (0x1106) is
     * declared after COUPONCODE (0x1107).
     */
    public static final int SCN_SET_ENABLE_UPCA = 0x1101;
    public static final int SCN_SET_ENABLE_UPCE = 0x1102;
    public static final int SCN_SET_ENABLE_UPCE1 = 0x1103;
    public static final int SCN_SET_ENABLE_EAN8 = 0x1104;
    public static final int SCN_SET_ENABLE_EAN13 = 0x1105;
    public static final int SCN_SET_ENABLE_COUPONCODE = 0x1107;
    public static final int SCN_SET_ENABLE_BOOKLANDEAN = 0x1106;
    public static final int SCN_SET_ENABLE_CODE128 = 0x1108;
    public static final int SCN_SET_ENABLE_UCCEAN = 0x1109;
    public static final int SCN_SET_ENABLE_ISBT = 0x110A;
    public static final int SCN_SET_ENABLE_CODE39 = 0x110B;
    public static final int SCN_SET_ENABLE_CODE39TRIOPTIC = 0x110C;
    public static final int SCN_SET_ENABLE_CODE93 = 0x110D;
    public static final int SCN_SET_ENABLE_I2OF5 = 0x110E;
    public static final int SCN_SET_ENABLE_D2OF5 = 0x110F;
    public static final int SCN_SET_ENABLE_CODABAR = 0x1110;
    public static final int SCN_SET_ENABLE_MSI = 0x1111;
    public static final int SCN_SET_ENABLE_PDF417 = 0x1112;
    public static final int SCN_SET_ENABLE_MICROPDF417 = 0x1113;
    public static final int SCN_SET_ENABLE_RSS14 = 0x1114;
    public static final int SCN_SET_ENABLE_RSSLIMITED = 0x1115;
    public static final int SCN_SET_ENABLE_RSSEXPANDED = 0x1116;
    public static final int SCN_SET_ENABLE_CCCCOMPOSITE = 0x1117;
    public static final int SCN_SET_ENABLE_CCABCOMPOSITES = 0x1118;
    public static final int SCN_SET_ENABLE_DATAMATRIX = 0x1119;
    public static final int SCN_SET_ENABLE_QRCODE = 0x111A;
    public static final int SCN_SET_ENABLE_MICROQRCODE = 0x111B;
    public static final int SCN_SET_ENABLE_MAXICODE = 0x111C;
    /**
     * This pair, like the other 0xXX00 scanner IDs, has a zero low byte, so the matching rule for
     * symbology IDs does not apply to it.
     */
    public static final int SCN_SET_INVERSE_QRCODE = 0x5800;
    public static final int SCN_SET_INVERSE_DATAMATRIX = 0x5600;

    //Scanning Modes
    public static final int SCN_SM_CON_MOMENTARY = 0;
    /**
     * These are values for the scan-mode setting, not IDs, and they overlap the trigger-mode
     * values 0 to 2.
     */
    public static final int SCN_SM_CON_CONTINUOUS = 1;
    public static final int SCN_SM_CON_COMPATIBLE = 2;

    //RFID Tag Controls
    public static final int RFID_COM_DISABLE = 0x1500;
    /**
     * ENABLE (0x1400) is numerically below DISABLE (0x1500), the same ordering the scanner
     * commands use.
     */
    public static final int RFID_COM_ENABLE = 0x1400;
    public static final int RFID_COM_CONFIG_COMPLETE = 0x1100;
    public static final int RFID_COM_SET_DEFAULTS = 0x1200;
    public static final int RFID_COM_AUTO_POWER = 0x1300;

    //Configure Write Behavior for RFID Tags on Error
    public static final int RFID_CONFIG_EN_CON_NORMAL = 0;
    /**
     * These are values for the error-handling setting, running from 0 to 2.
     */
    public static final int RFID_CONFIG_EN_CON_BLANK_LABEL = 1;
    public static final int RFID_CONFIG_EN_CON_STRIKEOUT = 2;

    //RFID Configuration Settables
    public static final int RFID_CONFIG_SET_WRITE_POWER = 0x1300;
    /**
     * These values are also used by RFID tag settables: 0x1300 is RFID_SET_TID_FIELD_TAG_ID and
     * 0x1400 is RFID_SET_ACCESS_PASSWORD. CAT_RFID_CONFIG and CAT_RFID tell them apart.
     */
    public static final int RFID_CONFIG_SET_READ_POWER = 0x1400;
    public static final int RFID_CONFIG_SET_ERROR_HANDLING = 0x2600;

    //RFID Tag Settables
    public static final int RFID_SET_ACCESS_PASSWORD = 0x1400;
    /**
     * Tag settables cover 0x1100 to 0x1600 without gaps, but they are declared out of value order,
     * with EPC data at 0x1100 listed second.
     */
    public static final int RFID_SET_EPC_DATA = 0x1100;
    public static final int RFID_SET_KILL_PASSWORD = 0x1500;
    public static final int RFID_SET_LOCK_CODE = 0x1600;
    public static final int RFID_SET_TID_FIELD_TAG_ID = 0x1300;
    public static final int RFID_SET_USER_MEMORY = 0x1200;
}
