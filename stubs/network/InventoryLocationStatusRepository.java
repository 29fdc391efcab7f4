// Stand-in for the Zebra Link-OS SDK's network printer discoverer (a device search), under the name
// the tree's printers.PrinterDiscovery imports. Like the SDK's, a search runs on its own thread for a
// listening window and the call returns at once (ZBPrinterWifiManager stores its listener only after
// that). No Zebra printer answers on this machine's network, so the search ends with none found: the
// listener hears discoveryFinished() and no foundPrinter().
package network;

import printers.DiscoveryException;
import printers.DiscoveryListener;

public class InventoryLocationStatusRepository {

    /** How long a search listens for printers' answers before it reports that it has finished. */
    private static final long SEARCH_WINDOW_MS = 1000;

    public void discoverPrinters(final DiscoveryListener listener) throws DiscoveryException {
        if (listener == null) {
            throw new DiscoveryException("No discovery listener given");
        }
        Thread search = new Thread(() -> {
            try {
                Thread.sleep(SEARCH_WINDOW_MS);
            } catch (InterruptedException e) {
                listener.discoveryError("Printer discovery interrupted");
                return;
            }
            listener.discoveryFinished();
        }, "printer-discovery");
        search.setDaemon(true);
        search.start();
    }
}
