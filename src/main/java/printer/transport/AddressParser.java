package printer.transport;

/**
 * Bluetooth MAC addresses: "ac3fa4123456", "AC-3F-A4-12-34-56" and "ac:3f:a4:12:34:56" all give
 * "AC:3F:A4:12:34:56". Text that is not twelve hex digits is returned as given.
 */
public class AddressParser {
    public static String parse(String address) {
        if (address == null) {
            return null;
        }
        String hex = address.replaceAll("[:\\-\\s]", "").toUpperCase();
        if (!hex.matches("[0-9A-F]{12}")) {
            return address;
        }
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) {
                mac.append(':');
            }
            mac.append(hex, i, i + 2);
        }
        return mac.toString();
    }
}
