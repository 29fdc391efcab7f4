/*
 * Outgoing packet that, on each getData call, appends a six-byte body followed by its CRC-16 to
 * the accumulated buffer.
 */
package device.link;

public class FrameBuilder extends ByteAccumulator {
    public FrameBuilder() {
        super();
    }

    private void buildFrame() {
        byte[] data = new byte[0];

        // The CRC is computed over the six body bytes and is placed right after them.
        byte[] crc = Crc16.crc16(data, 6);
        byte[] bytes = new byte[6 + crc.length];
        System.arraycopy(data, 0, bytes, 0, 6);
        System.arraycopy(crc, 0, bytes, 6, crc.length);
        append(bytes);
    }

    @Override
    public ByteAccumulator getData() {
        buildFrame();
        return this;
    }
}
