/*
 * Names the printer channel a transport opens; Bluetooth connections pick PRINTING_CHANNEL.
 */
package printer.connection;

public enum ChannelType {
    STATUS_CHANNEL,
    PRINTING_CHANNEL
}
