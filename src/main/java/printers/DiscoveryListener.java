/*
 * Receives each found printer, an end-of-discovery signal, and error text.
 */
package printers;

public abstract interface DiscoveryListener
{
  public abstract void foundPrinter(Printer paramPrinter);

  public abstract void discoveryFinished();

  public abstract void discoveryError(String paramString);
}
