/*
 * Drives one print head of a 9418 device through the api object inherited from BasePrinter. Each
 * interface call becomes one of three things sent under this head's command category: a command, a
 * parameter read or write, or a print request, each addressed by a numeric offset. The constructor
 * fixes that category from the head index, and almost every later call routes through it; the
 * exceptions are the die-cut sensor reader, which picks a diagnostic category, and print and the
 * listener methods, which pass the index itself. Each ApiConfigurationException is rethrown as
 * ApiPrinterException with the same error code, except in endSetSession and loadSettings. Error
 * listeners live in the inherited list, and errorCallback is registered with api on the first add
 * and deregistered when the last one is removed.
 */
package avd.api.printers;

import avd.api.core.IListenerError;
import avd.api.core.SupplyType;
import avd.api.core.baseimplementation.BasePrinter;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiPrinterException;
import avd.api.core.imports.Api9418Imports;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.EnergyType;
import avd.api.core.imports.OffsetSizeKeeper;
import avd.api.devices.CD9418.CompanionDevice9418;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Arrays;

/**
 * This class represents instance of the 9418 printer entity and its methods for communication.
 * This printer entity provides methods for direct communication with the printer head in the printer and for 
 * the requests and callbacks of events represented by the errors.
 */
public class Printer9418 extends BasePrinter implements IPrinterExtended, IPrinterSensorDieCut
{
    /**
     * One static logger serves every instance, so each message carries the head index to tell the
     * heads apart in a shared log.
     */
    private static Logger logger = LoggerFactory.getLogger("ApiLogPrinter9418"); 
    
    /**
     * This is the index of the print head on the printer. It is assigned by the creator of the instance 
     * and is utilized to identify the printer entity to send messages to during communication with the CD entity. 
     * A nonzero index selects the alternative command category.
     */
    private int printHeadIndex = 0;
    
    /**
     * Assigned only here and in the constructor, so every command and parameter call made by one
     * instance targets the same category for its whole life.
     */
    private CommandCategory printHeadCategory = CommandCategory.Printer;
    
    /**
     * @param companionDevice  parent CD that will be used for communication with the printer entity
     * @param printHeadIndex  number of the print head that should be utilized to communicate with this entity
     * 
     */
    public Printer9418(CompanionDevice9418 companionDevice, int printHeadIndex)
    {   
        super(companionDevice);
        modelVersion = "PR01";
        this.printHeadIndex = printHeadIndex;
        // Any nonzero index selects the alternative category, not only 1: index 0 gives Printer,
        // while 1, 5 or even -1 all give PrinterAlternative.
        if(printHeadIndex != 0)
        {
            printHeadCategory = CommandCategory.PrinterAlternative;
        }
        logger.info("Initializing the instance of printer9418 entity with print head index {} with provided parent device.", printHeadIndex);
    }
    
    @Override
    public void abortAllJobs() throws ApiPrinterException
    {
        // As a command, 0x3500 aborts jobs. The same number as a parameter in getEnergyType and
        // setEnergyType is a different item, because sendSimpleCommand and the parameter calls are
        // separate paths. Every command in this class sends a zero argument byte.
        try 
        {
            logger.info("Sending command abortAllJobs to printer head with index {}", printHeadIndex);
            api.sendSimpleCommand(printHeadCategory, 0x3500, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        {
            // Passes the original exception and its error code along, so callers of the interface
            // only ever handle ApiPrinterException from these methods.
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }
    
    @Override
    public void abortError() throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending command abortError to printer head with index {}", printHeadIndex);
            // abortError (0x1400) and clearError (0x1300) are distinct commands that sit next to
            // each other in offset but are sent separately.
            api.sendSimpleCommand(printHeadCategory, 0x1400, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }
    
    @Override
    public void addListenerPrinterError(IListenerError callback) throws ApiPrinterException
    {
        logger.debug("addListenerPrinterError method invoked, callback is {} ",callback);
        
        // A null callback is ignored without error; the list is unchanged and no registration with
        // api is attempted.
        if (null == callback)
        {
            return;
        }
        
        //if the list is empty, no registration was made
        if (errorCallbackList.isEmpty())
        {
            // Registration runs before the add, so if api rejects it the exception leaves the list
            // empty and the next call tries to register again.
            try 
            {
                logger.info("Registering instance of printer as a listener to error callbacks");
                ((Api9418Imports)api).registerPrinterErrorCallback(errorCallback, printHeadIndex);
            } 
            catch(ApiConfigurationException e) 
            {
                throw new ApiPrinterException(e, e.getErrorCode());
            }  
        }
        
        // Listeners after the first are only appended; the single registration made for the first
        // one is not repeated.
        errorCallbackList.add(callback);
    }
 
    
    @Override
    public void beginSetSession() 
    {
        logger.info("Starting set session before sending set parameter request to the 9418 printer head with index {}",printHeadIndex);
        // Declares no checked exception, unlike endSetSession, which lets
        // ApiConfigurationException reach the caller without wrapping.
        api.beginSetSession(printHeadCategory);
    }
    
    @Override
    public void calibrateBlackMark() throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending command calibrateBlackMark to printer head with index {}", printHeadIndex);
            // Command 0x2300 calibrates; parameter 0x2300 is the overfeed distance, read and
            // written through the parameter calls.
            api.sendSimpleCommand(printHeadCategory, 0x2300, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }
    
    @Override
    public void calibrateDieCut() throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending command calibrateDieCut to printer head with index {}", printHeadIndex);
            // Command 0x4100 calibrates the die-cut sensor, while parameter 0x4100 holds the
            // maximum label length.
            api.sendSimpleCommand(printHeadCategory, 0x4100, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void clearError() throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending command clearError to printer head with index {}", printHeadIndex);
            api.sendSimpleCommand(printHeadCategory, 0x1300, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void endSetSession() throws ApiConfigurationException
    {
        logger.info("Ending set session and sending set parameter request to the 9418 printer head with index {}",printHeadIndex);
        // Uses the same category as beginSetSession, so a session opened and closed on one
        // instance always refers to the same head.
        api.endSetSession(printHeadCategory);
    }

    @Override
    public void feedLabel() throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending command feedLabel to printer head with index {}", printHeadIndex);
            // Command 0x1100 feeds a label; parameter 0x1100 is the supply type.
            api.sendSimpleCommand(printHeadCategory, 0x1100, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public int getBackFeedDistance() throws ApiPrinterException 
    {
        try 
        {
            logger.info("Retrieving the value of printer 9418 property backFeedDistance for printer head with index {}",printHeadIndex);
            // Read as unsigned: a stored byte of 0xC8 comes back as 200 rather than -56, the value
            // Java gives that byte as a signed number.
            int result = api.getUnsignedByteParameter(printHeadCategory, 0x2100);
            logger.debug("Retrieved backFeedDistance value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public int getContrast() throws ApiPrinterException
    {
        try 
        {
            logger.info("Retrieving the value of printer property contrast for print head with index {}",printHeadIndex);
            // Offset 0x3400 is shared with setContrast and the loadSettings list; changing it here
            // means changing all three.
            int result = api.getByteParameter(printHeadCategory, 0x3400);
            logger.debug("Retrieved contrast value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public int getDieCutSensorCalibration() throws ApiPrinterException
    {
        try 
        {
            logger.info("Retrieving the value of printer 9418 property die-cut sensor calibration for printer head with index {}",printHeadIndex);
            // Unsigned short, so the result spans 0..65535. This offset has no setter here and is
            // not in the loadSettings list.
            int result = api.getUnsignedShortParameter(printHeadCategory, 0x4300);
            logger.debug("Retrieved die-cut sensor calibration {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }        
    }

    @Override
    public int getDieCutSensorValue() throws ApiPrinterException
    {
        try 
        {
            logger.info("Retrieving the value of printer 9418 property die-cut sensor value for printer head with index {}",printHeadIndex);
            // The diagnostic category follows the same rule as the constructor: index 0 reads
            // Diagnostic, any other index, such as 1, reads DiagnosticAlternative.
            CommandCategory category = (printHeadIndex == 0) ? CommandCategory.Diagnostic : CommandCategory.DiagnosticAlternative;
            // Offset 0x1600 here lives in the diagnostic category and is unrelated to parameter
            // 0x1600 under the printer category, which getHorizontalAdjust reads.
            int result = api.getUnsignedShortParameter(category, 0x1600);
            logger.debug("Retrieved die-cut sensor value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }        
    }

    @Override
    public EnergyType getEnergyType() throws ApiPrinterException  
    {
        try 
        {
            logger.info("Retrieving the value of printer property energyType for print head with index {}",printHeadIndex);
            // Only ApiConfigurationException is wrapped here; unlike getSupplyType, nothing from
            // the EnergyType lookup is caught.
            EnergyType result = EnergyType.getEnergyType(api.getByteParameter(printHeadCategory, 0x3500));
            logger.debug("Retrieved energyType value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public int getHorizontalAdjust() throws ApiPrinterException 
    {
        try 
        {
            logger.info("Retrieving the value of printer 9418 property horizontalAdjust for printer head with index {}",printHeadIndex);
            // Shares offset 0x1600 with setHorizontalAdjust and the loadSettings list.
            int result = api.getByteParameter(printHeadCategory, 0x1600);
            logger.debug("Retrieved horizontalAdjust value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public int getMaxLabelLength() throws ApiPrinterException  
    {
        try 
        {
            logger.info("Retrieving the value of printer 9418 property maxLabelLength for printer head with index {}",printHeadIndex);
            // Read as unsigned, so the result spans 0..255, like the distance getters.
            int result = api.getUnsignedByteParameter(printHeadCategory, 0x4100);
            logger.debug("Retrieved maxLabelLength value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public int getOverFeedDistance() throws ApiPrinterException
    {
        try 
        { 
            logger.info("Retrieving the value of printer 9418 property overFeedDistance for printer head with index {}",printHeadIndex);
            // Unsigned like getBackFeedDistance, so values 0..255 are returned as non-negative
            // ints.
            int result = api.getUnsignedByteParameter(printHeadCategory, 0x2300);
            logger.debug("Retrieved overFeedDistance value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }
    
    /**
     * Reads the print queue status of the print head.
     * @return the value of the print queue status
     * @throws ApiPrinterException
     */
    public int getPrintQueueStatus() throws ApiPrinterException
    {
        try 
        { 
            logger.info("Retrieving the value of printer 9418 property print queue status for printer head with index {}",printHeadIndex);
            // The 0xFF offsets (status 0xFF11, black mark 0xFF13, queue status 0xFF15) are only
            // read here. No setter writes them, and loadSettings does not fetch them.
            int result = api.getUnsignedByteParameter(printHeadCategory, 0xFF15);
            logger.debug("Retrieved print queue status value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public int getStatus() throws ApiPrinterException
    {
        try 
        { 
            logger.info("Retrieving the value of printer property status for print head with index {}",printHeadIndex);
            // isInErrorState builds on this value, so a change to the read here changes both
            // methods.
            int result = api.getUnsignedByteParameter(printHeadCategory, 0xFF11);
            logger.debug("Retrieved status value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public int getSupplyPosition() throws ApiPrinterException
    {
        try 
        { 
            logger.info("Retrieving the value of printer property supplyPosition for print head with index {}",printHeadIndex);
            int result = api.getByteParameter(printHeadCategory, 0x1200);
            logger.debug("Retrieved supplyPosition value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public SupplyType getSupplyType() throws ApiPrinterException  
    {
        try 
        {
            logger.info("Retrieving the value of printer property supplyType for print head with index {}",printHeadIndex);
            // The raw byte is logged before conversion, so an unrecognised value still shows up in
            // the debug log when the lookup below fails.
            int byteResult = api.getByteParameter(printHeadCategory, 0x1100);
            logger.debug("Retrieved supplyType byte value {}", byteResult);
            SupplyType result = SupplyType.getSupplyType(byteResult);
            logger.debug("Retrieved supplyType value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
        catch (IllegalArgumentException ex)
        {
            // The lookup's IllegalArgumentException carries no error code of its own, so the fixed
            // code 11 is attached to keep the ApiPrinterException contract.
            throw new ApiPrinterException(ex, 11);
        }
    }

    @Override
    public int getVerticalAdjust() throws ApiPrinterException
    {
        try 
        {
            logger.info("Retrieving the value of printer 9418 property verticalAdjust for printer head with index {}",printHeadIndex);
            int result = api.getByteParameter(printHeadCategory, 0x1700);
            logger.debug("Retrieved verticalAdjust value {}", result);
            return result;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void goToBlack() throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending command goToBlack to printer head with index {}", printHeadIndex);
            api.sendSimpleCommand(printHeadCategory, 0x3400, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }
    
    @Override
    public boolean isInErrorState() throws ApiPrinterException
    {
        logger.info("Retrieving the value of printer property inErrorState for print head with index {}",printHeadIndex);
        // Delegates to getStatus, which already wraps api failures, so no try block is needed
        // here.
        int result = getStatus();
        // Any nonzero status counts as an error, not only specific codes: 0x00 gives false, while
        // 0x01 or 0x80 both give true.
        boolean inErrorState = result != 0x00;
        logger.debug("Retrieved inErrorState value {}", inErrorState);
        return inErrorState;
    }

    @Override
    public boolean isOnBackFeed() throws ApiPrinterException  
    {
        try 
        {
            logger.info("Retrieving the value of printer 9418 property onBackFeed for printer head with index {}",printHeadIndex);
            int result = api.getByteParameter(printHeadCategory, 0x1800);
            // Only exactly 1 counts as true; 0, 2 or -1 all give false. setIsOnBackFeed writes
            // only 1 or 0, so values it wrote read back consistently.
            boolean onBackFeed = result == 1;
            logger.debug("Retrieved onBackFeed value {}", onBackFeed);
            return onBackFeed;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public boolean isOnBlackMark() throws ApiPrinterException
    {
        try 
        {
            logger.info("Retrieving the value of printer property onBlackMark for print head with index {}",printHeadIndex);
            // Read-only flag under offset 0xFF13; the same exactly-1 test as the other flags
            // applies.
            int result = api.getByteParameter(printHeadCategory, 0xFF13);
            boolean onBlackMark = result == 1;
            logger.debug("Retrieved onBlackMark value {}", onBlackMark);
            return onBlackMark;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public boolean isOnLineMode() throws ApiPrinterException
    {
        try 
        { 
            logger.info("Retrieving the value of printer property onLineMode for print head with index {}",printHeadIndex);
            // Shares offset 0x3800 with setIsOnLineMode; a device value other than 0 or 1 reads as
            // false.
            int result = api.getByteParameter(printHeadCategory, 0x3800);
            boolean onLineMode = result == 1;
            logger.debug("Retrieved onLineMode value {}", onLineMode);
            return onLineMode;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public boolean isOnOverFeed() throws ApiPrinterException
    {
        try 
        {
            logger.info("Retrieving the value of printer 9418 property onOverFeed for printer head with index {}",printHeadIndex);
            // Same exactly-1 rule as isOnBackFeed, paired with setIsOnOverFeed at offset 0x2200.
            int result = api.getByteParameter(printHeadCategory, 0x2200);
            boolean onOverFeed = result ==1;
            logger.debug("Retrieved onOverFeed value {}", onOverFeed);
            return onOverFeed;
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        } 
    }

    @Override
    public void loadSettings() throws ApiConfigurationException
    {
        logger.info("Retrieving values of all storeable properties of printer 9418 printer head with index {}", printHeadIndex);
        // Twelve one-byte entries, the same twelve offsets the setters in this class write. The
        // read-only status offsets and the unsigned short calibration value are left out.
        OffsetSizeKeeper[] parametersToBeFetched = new OffsetSizeKeeper[]
        {
            new OffsetSizeKeeper(0x1100, 1),
            new OffsetSizeKeeper(0x1200, 1),
            new OffsetSizeKeeper(0x3400, 1),
            new OffsetSizeKeeper(0x3500, 1),
            new OffsetSizeKeeper(0x3800, 1),
            new OffsetSizeKeeper(0x1800, 1),
            new OffsetSizeKeeper(0x2100, 1),
            new OffsetSizeKeeper(0x2200, 1),
            new OffsetSizeKeeper(0x2300, 1),
            new OffsetSizeKeeper(0x1600, 1),
            new OffsetSizeKeeper(0x1700, 1),
            new OffsetSizeKeeper(0x4100, 1)
        };
        // ApiConfigurationException is not wrapped here, matching the method's declared throws
        // clause.
        api.loadParametersFromDevice(printHeadCategory, parametersToBeFetched);
    }

    @Override
    public void print(String jobName, int numberOfItemsToBePrinted, byte[][] printData) throws ApiPrinterException
    {
        logger.info("Sending print request with alias {} and quantity {} to print head with index {}", jobName, numberOfItemsToBePrinted, printHeadIndex);
        // printData and each of its rows must be non-null, since the loop dereferences them before
        // the request is sent. An empty array logs nothing and still sends the request.
        for(int i = 0; i < printData.length; i++)
        {
            // The String form decodes the bytes with the platform default charset and is for the
            // log only; the bytes passed to print are not altered.
            logger.info("Print parameter number {} is {} represented as String", i, new String(printData[i]));
            logger.info("Print parameter number {} is {} represented as Byte Array", i, Arrays.toString(printData[i]));
        }
        // print takes the head index rather than the category, like the listener registration
        // calls, so api resolves the head from the index itself.
        try
        {
            ((Api9418Imports)api).print(printHeadIndex, jobName, numberOfItemsToBePrinted, printData);
        }
        catch (ApiConfigurationException e)
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
        
    }
    
    @Override
    public void printCheckerboard() throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending command printCheckerboard to printer head with index {}", printHeadIndex);
            // Command 0x2100 prints a checkerboard, while parameter 0x2100 is the back feed
            // distance.
            api.sendSimpleCommand(printHeadCategory, 0x2100, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void printGrayscale() throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending command printGrayscale to printer head with index {}", printHeadIndex);
            // Command 0x2200 prints the grayscale pattern; parameter 0x2200 is the overfeed flag.
            api.sendSimpleCommand(printHeadCategory, 0x2200, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void removeListenerPrinterError(IListenerError callback) throws ApiPrinterException
    {
        logger.debug("removeListenerPrinterError method invoked, callback is {} ",callback);
        
        // With no listeners there is nothing registered, so this early return keeps an empty list
        // from triggering a second deregistration.
        if (errorCallbackList.isEmpty())
        {
            return;
        }
        logger.info("Removing listener from printer error notifications");
        // Removing a null or unknown callback leaves the list unchanged. Deregistration below runs
        // only when this removal took out the last entry.
        errorCallbackList.remove(callback);
        if (errorCallbackList.isEmpty())
        {
            // The list is already empty when this runs, so if deregistration fails, the next
            // addListenerPrinterError call will call registerPrinterErrorCallback again.
            try 
            {
                logger.info("Deregistering instance of printer as a listener to error callbacks");
                ((Api9418Imports)api).deregisterPrinterErrorCallback(errorCallback, printHeadIndex);
            } 
            catch (ApiConfigurationException e) 
            {
                throw new ApiPrinterException(e, e.getErrorCode());
            }  
        }
    }

    @Override
    public void resync() throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending command resync to printer head with index {}", printHeadIndex);
            // Command 0x1200 resyncs, while parameter 0x1200 is the supply position.
            api.sendSimpleCommand(printHeadCategory, 0x1200, (byte) 0);
        } 
        catch(ApiConfigurationException e) 
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setBackFeedDistance(byte value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer 9418 property backFeedDistance for printer head with index {}",printHeadIndex);
            // The value is a Java byte, so a distance above 127 must be passed as a cast, for
            // example (byte) 200, which Java holds as -56; getBackFeedDistance reads it back
            // unsigned.
            api.setByteParameter(printHeadCategory, 0x2100, value);
            logger.debug("Sent request to set backFeedDistance to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setContrast(byte value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer property contrast for print head with index {}",printHeadIndex);
            // Contrast is written and read at the same offset 0x3400 under the head's category.
            api.setByteParameter(printHeadCategory, 0x3400, value);
            logger.debug("Sent request to set contrast to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setEnergyType(EnergyType value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer property energyType for print head with index {}",printHeadIndex);
            // A null value throws NullPointerException at getValue before api is called, and that
            // exception is not wrapped.
            api.setByteParameter(printHeadCategory, 0x3500, (byte) value.getValue());
            logger.debug("Sent request to set energyType to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setHorizontalAdjust(byte value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer 9418 property horizontalAdjust for printer head with index {}",printHeadIndex);
            api.setByteParameter(printHeadCategory, 0x1600, value);
            logger.debug("Sent request to set horizontalAdjust to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setIsOnBackFeed(boolean value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer 9418 property onBackFeed for printer head with index {}",printHeadIndex);
            // true is written as 1 and false as 0, matching the exactly-1 test in isOnBackFeed.
            api.setByteParameter(printHeadCategory, 0x1800, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set onBackFeed to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setIsOnLineMode(boolean value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer property onLineMode for print head with index {}",printHeadIndex);
            // Written as 1 or 0 so that isOnLineMode, which tests for exactly 1, reads the same
            // boolean back.
            api.setByteParameter(printHeadCategory, 0x3800, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set onLineMode to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setIsOnOverFeed(boolean value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer 9418 property onOverFeed for printer head with index {}",printHeadIndex);
            // Written as 1 or 0 to pair with isOnOverFeed's exactly-1 test at offset 0x2200.
            api.setByteParameter(printHeadCategory, 0x2200, value ? (byte) 1 : (byte) 0);
            logger.debug("Sent request to set onOverFeed to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setMaxLabelLength(byte value) throws ApiPrinterException  
    {
        try 
        {
            logger.info("Sending request to set the value of printer 9418 property maxLabelLength for printer head with index {}",printHeadIndex);
            // Lengths above 127 must be passed as a cast byte; getMaxLabelLength reads them back
            // as unsigned 0..255.
            api.setByteParameter(printHeadCategory, 0x4100, value);
            logger.debug("Sent request to set maxLabelLength to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setOverFeedDistance(byte value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer 9418 property overFeedDistance for printer head with index {}",printHeadIndex);
            // Pairs with getOverFeedDistance at 0x2300; the same cast rule applies as for
            // setBackFeedDistance.
            api.setByteParameter(printHeadCategory, 0x2300, value);
            logger.debug("Sent request to set overFeedDistance to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setSupplyPosition(byte value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer property supplyPosition for print head with index {}",printHeadIndex);
            // Written at 0x1200 and read back by getSupplyPosition at the same offset.
            api.setByteParameter(printHeadCategory, 0x1200, value);
            logger.debug("Sent request to set supplyPosition to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setSupplyType(SupplyType value) throws ApiPrinterException  
    {
        try 
        {
            logger.info("Sending request to set the value of printer property supplyType for print head with index {}",printHeadIndex);
            // As with setEnergyType, a null value fails at getValue before any request is sent.
            // getSupplyType maps the stored byte back through SupplyType.getSupplyType.
            api.setByteParameter(printHeadCategory, 0x1100, (byte) value.getValue());
            logger.debug("Sent request to set supplyType to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
    public void setVerticalAdjust(byte value) throws ApiPrinterException
    {
        try 
        {
            logger.info("Sending request to set the value of printer 9418 property verticalAdjust for printer head with index {}",printHeadIndex);
            // Vertical adjust shares offset 0x1700 with its getter and the loadSettings list.
            api.setByteParameter(printHeadCategory, 0x1700, value);
            logger.debug("Sent request to set verticalAdjust to value {}", value);
        } 
        catch(ApiConfigurationException e) 
        { 
            throw new ApiPrinterException(e, e.getErrorCode());
        } 
    }

    @Override
    public void unloadSettings()
    {
        logger.info("Unloading stored parameter values for the 9418 printer head with index {}", printHeadIndex);
        // Counterpart to loadSettings for the same category; it declares no checked exception, so
        // callers have nothing to catch here.
        api.eraseDeviceParameters(printHeadCategory);
    }
}
