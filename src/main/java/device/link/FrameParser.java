/*
 * Base parser that splits a received byte block into weighing frames. onReceive resets its state
 * and walks the block. Where the subclass's parseMessage recognizes a frame at the current index,
 * the frame is kept and the index jumps by getFrameLength. Otherwise that one byte goes to
 * remainder and the index moves on by one. getWeighing returns the last frame found and getRequest
 * returns the leftover bytes. parseWeightValue turns frame text into a WeightValue.
 */
package device.link;

import java.util.ArrayList;
import java.util.List;

abstract class FrameParser implements Protocol {
    protected List<Weighing> frameBuffer = new ArrayList<>();
    /**
     * Bytes from the last onReceive call that belonged to no frame, in arrival order.
     */
    protected byte[] remainder = new byte[0];

    protected abstract Weighing parseMessage(byte[] buffer, int index);

    abstract int getFrameLength();
    abstract int getMinLength();

    @Override
    public Weighing getWeighing() {
        if (frameBuffer.size() == 0) {
            return null;
        }

        // Only the newest frame of the last block is exposed; earlier frames in the same block are
        // dropped.
        return frameBuffer.get(frameBuffer.size() - 1);
    }

    @Override
    public byte[] getRequest() {
        return remainder;
    }

    @Override
    public void onReceive(byte[] data) {
        // State from earlier calls is discarded, so leftover bytes are not carried into this block
        // by this method.
        frameBuffer.clear();
        remainder = new byte[0];
        // A block shorter than getMinLength is kept whole as remainder, without any parsing.
        if (data.length < getMinLength()) {
            remainder = data;
            return;
        }

        int index = 0;
        while (index < data.length) {
            Weighing weighing = parseMessage(data, index);
            if (weighing != null) {
                frameBuffer.add(weighing);
                // getFrameLength is read right after a successful parse, because a subclass may
                // set it from the frame it just accepted.
                index += getFrameLength();
            } else {
                remainder = ByteUtils.appendByte(remainder, data[index]);
                index += 1;
            }
        }
    }

    protected WeightValue parseWeightValue(String stringWeightValue) {
        WeightValue.WeightValueBuilder builder = new WeightValue.WeightValueBuilder();

        boolean invert = false;
        // Example: for "- 12.50", the minus sets invert, stripping signs and spaces gives "12.50",
        // decimals is 2, and the parsed value becomes -12.5.
        if (stringWeightValue.contains("-")) {
            invert = true;
        }

        String stringValue;
        stringValue = stringWeightValue.replace("+", "");
        stringValue = stringValue.replace("-", "");
        stringValue = stringValue.replace(" ", "");
        int decimals = 0;
        if (stringValue.contains(".")) {
            decimals = stringValue.substring(stringValue.indexOf(".") + 1).length();
        }

        double parsed;
        try {
            parsed = Double.parseDouble(stringValue);
            if (invert) {
                parsed = parsed * -1;
            }
        } catch (Exception e) {
            // Text that does not parse yields the builder default, weight 0 with decimals -1.
            return builder.build();
        }

        builder.weight(parsed);
        builder.decimals(decimals);

        return builder.build();
    }
}
