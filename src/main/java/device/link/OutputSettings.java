/*
 * Holds the outcome of parsing a scale's settings replies. For each command name it keeps a
 * success flag and the raw reply bytes, and it also keeps every byte that matched no reply.
 * sendText and sendCommand look up the flag by string or by the Command's enum name; both share
 * one key space and return null when nothing was recorded.
 */
package device.link;

import java.util.HashMap;
import java.util.Map;

abstract class OutputSettings implements CommandSet {
    private Map<String, byte[]> bytesByName;
    private Map<String, Boolean> booleansByName;
    /**
     * Unmatched bytes accumulate here across calls in arrival order, and nothing in this class
     * resets them.
     */
    private byte[] response;

    OutputSettings() {
        bytesByName = new HashMap<>();
        booleansByName = new HashMap<>();
        this.response = new byte[0];
    }

    @Override
    public byte[] getResponse() {
        return this.response;
    }

    @Override
    public Boolean sendText(String commandName) {
        if (!booleansByName.containsKey(commandName)) {
            return null;
        }

        return booleansByName.get(commandName);
    }

    @Override
    public Boolean sendCommand(Command command) {
        if (!booleansByName.containsKey(command.name())) {
            return null;
        }

        return booleansByName.get(command.name());
    }

    protected void appendByte(byte b) {
        response = ByteUtils.appendByte(response, b);
    }

    /**
     * Null values are ignored, so an earlier entry for the key stays; a non-null value replaces
     * it.
     */
    protected void putBoolean(String key, Boolean value) {
        if(value != null) {
            booleansByName.put(key, value);
        }
    }

    protected void putBytes(String key, byte[] value) {
        if(value != null) {
            bytesByName.put(key, value);
        }
    }

    protected void putBoolean(Command command, Boolean value) {
        if(value != null) {
            booleansByName.put(command.name(), value);
        }
    }

    protected void putBytes(Command command, byte[] value) {
        if(value != null) {
            bytesByName.put(command.name(), value);
        }
    }
}
