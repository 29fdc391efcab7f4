/*
 * Weighing decoded from a length-prefixed status frame. StatusFrameParser.parseMessage checks a
 * frame at the given index: a length byte nL at offset 4, a total size of nL plus 7, fixed bytes
 * at offsets 2 and 3, and a trailing CRC-16 over all earlier bytes. parseFrame then copies the
 * nL-byte payload, checks its separators, and reads stability, net or gross mode, unit and weight
 * text from fixed payload positions. Error frames are returned as they are, and all other frames
 * must pass isValid.
 */
package device.link;

import java.util.Arrays;

public class StatusFrame extends AbstractWeighing {

    /**
     * Error frames skip this test in parseMessage, since their mode, unit and weight are never
     * decoded.
     */
    boolean isValid() {
        return data != null
                && data.length >= 7
                && unit != Weighing.Unit.INVALID
                && mode != Weighing.DisplayMode.INVALID
                && stability != Weighing.Stability.INVALID
                && getDecimals() >= 0;
    }

    static class StatusFrameParser extends FrameParser {
        /**
         * Set by parseMessage to the size of the frame it is checking, and read by FrameParser
         * through getFrameLength to know how far to skip after a match. It starts at 7.
         */
        private int expectedLength = 7;

        private StatusFrame parseFrame(byte[] buffer, int payloadLength) {
            if (buffer.length < expectedLength) {
                return null;
            }
            byte[] payload = new byte[payloadLength];
            // The payload is the nL bytes after the five header bytes, so it ends just before the
            // two CRC bytes.
            System.arraycopy(buffer, 5, payload, 0, payloadLength);

            // Payload bytes 2 and 5 must hold fixed separator values, and anything else is not a
            // status frame.
            if ((payload[2] != (byte) 0x2C)
                    || (payload[5] != (byte) 0x3A)) {
                return null;
            }

            StatusFrame frame = new StatusFrame();
            frame.setData(payload);

            // ERRORチェック
            frame.setStability(parseStability(payload, payloadLength));
            // An error frame stops here, with mode, unit and weight left unset.
            if (frame.getStatus() == Weighing.Stability.ERROR) {
                return frame;
            }

            // Net/Grossチェック
            frame.setMode(parseBilling(payload, payloadLength));
            // 単位チェック
            Weighing.Unit unit = parseUnit(payload, payloadLength);
            // The weight is decoded only when the unit code is recognized.
            if (unit != Weighing.Unit.INVALID) {
                frame.setUnit(unit);
                frame.setStats(parseWeight(payload, payloadLength));
            }

            return frame;
        }

        @Override
        protected Weighing parseMessage(byte[] buffer, int index) {
            // The last condition lets index equal the buffer length; the next check then rejects
            // it because fewer than 7 bytes remain.
            if (buffer == null || index < 0 || buffer.length < index) {
                return null;
            }

            if (buffer.length - index < 7) {
                return null;
            }

            // nL nHの取得
            Byte nL = buffer[index + 4];
            // Byte.intValue keeps the sign, so a length byte of 0x80 or more is negative and fails
            // the minimum check.
            int nLiHI = nL.intValue();

            // 最低9バイトを判定
            if (nLiHI < 9) {
                return null;
            }

            // 残りのバイト長が不足しているか判定
            int remaining = buffer.length - index;
            // Example: nL = 12 needs 19 bytes from index, made of 5 header bytes, 12 payload bytes
            // and 2 CRC bytes.
            if (remaining < nLiHI + 7) {
                return null;
            }

            // Stored on the parser because FrameParser.onReceive asks getFrameLength how far to
            // advance once this frame is accepted.
            expectedLength = nLiHI + 7;
            byte[] extrabyte = new byte[expectedLength];
            System.arraycopy(buffer, index, extrabyte, 0, expectedLength);

            byte[] header = {};
            // 先頭バイトの判定
            if (!ByteUtils.hasPrefixAt(extrabyte, 0, header)) {
                return null;
            }

            if (extrabyte[2] != (byte) 0x00) {
                return null;
            }

            if ((extrabyte[3] != (byte) 0x02)
                    && (extrabyte[3] != (byte) 0x04)) {
                return null;
            }

            //CRC-16の計算
            byte[] payload = new byte[expectedLength - 2];
            System.arraycopy(buffer, index, payload, 0, expectedLength - 2);
            // The CRC-16 covers every frame byte except the last two, which must hold it.
            byte[] crc16 = Crc16.crc16(payload, payload.length);
            // CRC-16エラーの検知
            if (!ByteUtils.hasPrefixAt(extrabyte, extrabyte.length - 2, crc16)) {
                return null;
            }

            StatusFrame frame = parseFrame(extrabyte, nLiHI);
            if (frame == null) {
                return null;
            }

            // Error frames are accepted even though their other fields were not decoded.
            if (frame.getStatus() == Weighing.Stability.ERROR) {
                return frame;
            } else if (!frame.isValid()) {
                return null;
            }

            return frame;
        }

        @Override
        int getMinLength() {
            // Seven bytes is the shortest block that is parsed; FrameParser keeps shorter blocks
            // whole as remainder.
            return 7;
        }

        @Override
        int getFrameLength() {
            return expectedLength;
        }

        private Weighing.Stability parseStability(byte[] buffer, int length) {
            Weighing.Stability stability = Weighing.Stability.INVALID;
            if (buffer.length < length) {
                return stability;
            }

            // An error mark at payload offset 6 takes precedence over the stability prefix at
            // offset 0. If neither stability prefix matches, the result stays INVALID.
            byte[] errorMark1 = {};
            byte[] errorMark2 = {};
            if (ByteUtils.hasPrefixAt(buffer, 6, errorMark1) || ByteUtils.hasPrefixAt(buffer, 6, errorMark2)) {
                stability = Weighing.Stability.ERROR;
            } else {
                byte[] stable = {};
                byte[] unstable = {};
                if (ByteUtils.hasPrefixAt(buffer, 0, stable)) {
                    stability = Weighing.Stability.STABLE;
                } else if (ByteUtils.hasPrefixAt(buffer, 0, unstable)) {
                    stability = Weighing.Stability.UNSTABLE;
                }
            }

            return stability;
        }

        private Weighing.DisplayMode parseBilling(byte[] buffer, int length) {
            Weighing.DisplayMode billing = Weighing.DisplayMode.INVALID;
            if (buffer.length < length) {
                return billing;
            }

            byte[] gross = {};
            byte[] net = {};
            // Net is tested before gross at payload offset 3; a payload matching neither stays
            // INVALID and fails isValid.
            if (ByteUtils.hasPrefixAt(buffer, 3, net)) {
                billing = Weighing.DisplayMode.NET;
            } else if (ByteUtils.hasPrefixAt(buffer, 3, gross)) {
                billing = Weighing.DisplayMode.GROSS;
            }

            return billing;
        }

        private Weighing.Unit parseUnit(byte[] buffer, int length) {
            Weighing.Unit unit = Weighing.Unit.INVALID;
            if (buffer.length < length) {
                return unit;
            }

            // The unit code sits in the last two payload bytes.
            int index = buffer.length - 2;
            byte[] unitKg = {};
            byte[] unitLb = {};
            byte[] unitOz = {};
            if (ByteUtils.hasPrefixAt(buffer, index, unitKg)) {
                unit = Weighing.Unit.KG;
            } else if (ByteUtils.hasPrefixAt(buffer, index, unitLb)) {
                unit = Weighing.Unit.LB;
            } else if (ByteUtils.hasPrefixAt(buffer, index, unitOz)) {
                unit = Weighing.Unit.OZ;
            }

            return unit;
        }

        private WeightValue parseWeight(byte[] buffer, int length) {
            if (buffer.length < length) {
                return new WeightValue.WeightValueBuilder().build();
            }

            // The weight text runs from payload offset 6 up to the unit code and is decoded with
            // the platform default charset. Example: a 12-byte payload yields bytes 6 to 9, four
            // characters.
            String strWeight = new String(Arrays.copyOfRange(buffer, 6, buffer.length - 2));

            return parseWeightValue(strWeight);
        }
    }
}
