/*
 * Growable byte buffer behind outgoing packets: subclasses append arrays and getBytes returns
 * everything appended so far.
 */
package device.link;

abstract class ByteAccumulator implements Packet {
    private byte[] buffer = new byte[0];

    @Override
    public byte[] getBytes() {
        return buffer;
    }

    /**
     * Copies both arrays into a new one on every call and returns this for chaining.
     */
    public ByteAccumulator append(byte[] b) {
        byte[] newBuffer = new byte[buffer.length + b.length];
        System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
        System.arraycopy(b, 0, newBuffer, buffer.length, b.length);
        buffer = newBuffer;

        return this;
    }

    @Override
    public boolean isValid() {
        // A packet counts as valid once anything has been appended.
        return buffer.length > 0;
    }
}
