// Stand-in for the Zebra Link-OS SDK's network printer discoverer (a device search), under the name
// the tree's printers.PrinterDiscovery imports. No Zebra printer answers on this machine's network, so
// a search ends at once with none found: the listener hears discoveryFinished() and no foundPrinter().
package network;

import printers.DiscoveryException;
import printers.DiscoveryListener;

public class InventoryLocationStatusRepository {

    public void discoverPrinters(DiscoveryListener listener) throws DiscoveryException {
        if (listener == null) {
            throw new DiscoveryException("No discovery listener given");
        }
        listener.discoveryFinished();
    }
}
