/*
 * Scans a settings reply stream for fixed-size acknowledgement frames and records each one through
 * OutputSettings. sendBytes walks the buffer, and parseSetting returns the size of a recognized
 * frame at the index, 7 or 8, or 0 if none. On 0, one byte goes to the response and the walk moves
 * on by one. Frames are told apart by the length byte at offset 4 and by a header prefix, and each
 * is accepted only when its last two bytes equal the CRC-16 of the bytes before them.
 */
package device.link;

public class OutputSettingsParser extends OutputSettings {
    OutputSettingsParser() {
    }

    private int parseSetting(byte[] buffer, int index) {
        // Rejects a null buffer or a bad index; every frame needs at least 7 bytes from the index.
        if (buffer == null || index < 0 || buffer.length < index) {
            return 0;
        }

        if (buffer.length - index < 7) {
            return 0;
        }

        // Byte.intValue keeps the sign, so length bytes of 0x80 and up are negative and end in a
        // return of 0.
        int length = Byte.valueOf(buffer[index + 4]).intValue();
        if (length == 0 || length == 1) {
            if (length == 0) {
                // Length 0 means a seven-byte frame, with the length byte at offset 4 and the CRC
                // at offsets 5 and 6.
                byte[] extrabyte = new byte[7];
                System.arraycopy(buffer, index, extrabyte, 0, 7);

                byte[] zpa = {};
                byte[] ocs = {};
                byte[] ocsOff = {};
                byte[] spm = {};
                byte[] spmOff = {};
                if (ByteUtils.hasPrefixAt(extrabyte, 0, zpa)) {
                    // The CRC over bytes 0 to 4 must equal bytes 5 and 6. On a mismatch the frame
                    // is not consumed, so its bytes go to the response one by one.
                    byte[] crc16 = Crc16.crc16(extrabyte, extrabyte.length - 2);
                    if (!ByteUtils.hasPrefixAt(extrabyte, extrabyte.length - 2, crc16)) {
                        return 0;
                    }
                    // A zero-point adjustment acknowledgement records true with its raw bytes.
                    putBoolean(Command.ZeroPointAdjustment, true);
                    putBytes(Command.ZeroPointAdjustment, extrabyte);
                } else if (ByteUtils.hasPrefixAt(extrabyte, 0, ocs)) {
                    byte[] crc16 = Crc16.crc16(extrabyte, extrabyte.length - 2);
                    if (!ByteUtils.hasPrefixAt(extrabyte, extrabyte.length - 2, crc16)) {
                        return 0;
                    }
                    putBoolean("OutputConditionSetting", true);
                    putBytes("OutputConditionSetting", extrabyte);
                } else if (ByteUtils.hasPrefixAt(extrabyte, 0, ocsOff)) {
                    byte[] crc16 = Crc16.crc16(extrabyte, extrabyte.length - 2);
                    if (!ByteUtils.hasPrefixAt(extrabyte, extrabyte.length - 2, crc16)) {
                        return 0;
                    }
                    // The off variant records false under the same key, so the latest output
                    // condition reply wins.
                    putBoolean("OutputConditionSetting", false);
                    putBytes("OutputConditionSetting", extrabyte);
                } else if (ByteUtils.hasPrefixAt(extrabyte, 0, spm)) {
                    byte[] crc16 = Crc16.crc16(extrabyte, extrabyte.length - 2);
                    if (!ByteUtils.hasPrefixAt(extrabyte, extrabyte.length - 2, crc16)) {
                        return 0;
                    }
                    putBoolean("SetProtocolMode", true);
                    putBytes("SetProtocolMode", extrabyte);
                } else if (ByteUtils.hasPrefixAt(extrabyte, 0, spmOff)) {
                    byte[] crc16 = Crc16.crc16(extrabyte, extrabyte.length - 2);
                    if (!ByteUtils.hasPrefixAt(extrabyte, extrabyte.length - 2, crc16)) {
                        return 0;
                    }
                    putBoolean("SetProtocolMode", false);
                    putBytes("SetProtocolMode", extrabyte);
                } else {
                    // A seven-byte frame matching none of the known headers is still consumed when
                    // it carries the error header, and is stored under ParserError with the flag
                    // false.
                    byte[] errorHeader = {};
                    if (!ByteUtils.hasPrefixAt(extrabyte, 0, errorHeader)) {
                        return 0;
                    }
                    putBoolean("ParserError", false);
                    putBytes("ParserError", extrabyte);
                }
                // Every accepted seven-byte kind consumes exactly 7 bytes.
                return 7;
            } else if (length == 1) {
                // Length 1 frames are eight bytes long, so one more byte must be available.
                if (buffer.length - index < 8) {
                    return 0;
                }
                byte[] extrabyte = new byte[8];
                System.arraycopy(buffer, index, extrabyte, 0, 8);
                byte[] zpaResponse = {};
                byte[] zpaResponseAlt = {};
                if ((ByteUtils.hasPrefixAt(extrabyte, 0, zpaResponse)
                        || ByteUtils.hasPrefixAt(extrabyte, 0, zpaResponseAlt))) {
                    byte[] crc16 = Crc16.crc16(extrabyte, extrabyte.length - 2);
                    if (!ByteUtils.hasPrefixAt(extrabyte, extrabyte.length - 2, crc16)) {
                        return 0;
                    }
                    // This reply records false for zero-point adjustment, replacing a true stored
                    // from a seven-byte acknowledgement.
                    putBoolean(Command.ZeroPointAdjustment, false);
                    putBytes(Command.ZeroPointAdjustment, extrabyte);
                    return 8;
                }
                // Other eight-byte frames are not consumed.
                return 0;
            }
        }
        return 0;
    }

    @Override
    public void sendBytes(byte[] buffer) {
        // Example: a 10-byte buffer with a valid seven-byte frame at 0 jumps to index 7, then
        // appends bytes 7, 8 and 9 to the response one at a time.
        int index = 0;
        while (index < buffer.length) {
            int offsetFrames = parseSetting(buffer, index);
            if (offsetFrames <= 0) {
                appendByte(buffer[index]);
                index += 1;
            } else {
                index += offsetFrames;
            }
        }
    }
}
