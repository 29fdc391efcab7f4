/*
 * Starts printer discovery by handing the listener to a new InventoryLocationStatusRepository.
 */
package printers;

import network.InventoryLocationStatusRepository;

public class PrinterDiscovery
{
  public static void discover(DiscoveryListener listener)
    throws DiscoveryException
  {
    new InventoryLocationStatusRepository().discoverPrinters(listener);
  }
}
