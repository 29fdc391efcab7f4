/*
 * Checked exception carrying a message, declared by PrinterDiscovery.discover.
 */
package printers;

public class DiscoveryException extends Exception
{
  public DiscoveryException(String message)
  {
    super(message);
  }
}
