package avd.api.devices.CD9418;

import avd.api.core.IConnection;
import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.imports.Api9418Imports;
import avd.api.devices.IDeviceMultiPrintHead;
import avd.api.printers.Printer9418;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for 9418 dual-head companion device object
 */
public class CompanionDevice9418 extends BaseDevice implements IDeviceMultiPrintHead{
    // logger
    private static Logger logger = LoggerFactory.getLogger("ApiLogCompanionDevice9418");

    private List<Printer9418>  printHeadList;

    /**
     * Construct an instance of CompanionDevice9418 with specified connection, printer and scanner
     *
     * @param connection   The {@link avd.api.core.IConnection} that should be used by the device object.
     * @param printerClass Class of supported printer entity.
     * @param scannerClass Class of supported scanner entity.
     * @param serialNumber serial number of the device.
     */
    public CompanionDevice9418(IConnection connection, Class<?> printerClass, Class<?> scannerClass, String serialNumber) {
        // The printer and scanner classes are ignored; this device builds its own printheads
        // below.
        super(connection, null, null, serialNumber);
        this.api = new Api9418Imports(this.getApi());
        printHeadList = new ArrayList<>(2);
        // Always exactly two heads, indices 0 and 1. Each head is registered as a listener on the
        // shared connection.
        for (byte index = 0; index < 2; index++) {
            Printer9418 printhead = new Printer9418(this,index);
            printHeadList.add(printhead);
            this.connection.addConnectionListener(printhead); 
        }
        logger.info("Initializing the instance of  entity with provided connection entity, name of printer class and name of scanner class.");
    }

    /**
     * Funtion to get printer specified by index
     *
     * @param  index  Index group number
     * @return Referens to connected printer
     */
    @Override
    public Printer9418 getPrinter(int index) {
       // The list is still null while super() runs, so a call made then returns null. An index
       // outside 0..1 also returns null rather than throwing.
       if(printHeadList != null && index>=0 && index< printHeadList.size())
            return printHeadList.get(index);
       else {
               return null;
       }


    }

    /**
     * Funtion to get connected printer
     *
     * @return Referens to connected printer
     */
    @Override
    public Printer9418 getPrinter() {
        // Head 0 stands for the whole device wherever a single printer is expected.
        return getPrinter(0);
    }

    public CompanionDevice9418(IConnection connection, String serialNumber) {
        this(connection, Printer9418.class, null, serialNumber);
    }
}
