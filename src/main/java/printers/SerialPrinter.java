/*
 * Printer built from a property map whose "ADDRESS" entry becomes the address, and the same map
 * object replaces the base class's own. Two serial printers are equal when their addresses match
 * and their trimmed "SERIAL_NUMBER" values match, with a missing or empty serial read as
 * "UNKNOWN". hashCode uses the same two values.
 */
package printers;

import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SerialPrinter extends Printer {

	public SerialPrinter(Map<String, String> properties) {
		super(properties.get("ADDRESS"));
		this.properties = properties;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof SerialPrinter))
			return false;

		if (obj == this)
			return true;

		SerialPrinter other = (SerialPrinter) obj;

		String serial = properties.get("SERIAL_NUMBER");

		// Only null and "" become "UNKNOWN", so a serial of "  " trims to "" and differs from a
		// missing one.
		if (serial == null || serial.isEmpty()) {
			serial = "UNKNOWN";
		}

		String otherSerial = other.getProperties().get("SERIAL_NUMBER");

		if (otherSerial == null || otherSerial.isEmpty()) {
			otherSerial = "UNKNOWN";
		}

		return new EqualsBuilder().append(serial.trim(), otherSerial.trim()).append(this.address, other.address)
				.isEquals();
	}

	public int hashCode() {
		String serial = this.properties.get("SERIAL_NUMBER");

		if (serial == null || serial.isEmpty()) {
			serial = "UNKNOWN";
		}

		return new HashCodeBuilder(47, 3).append(this.address).append(serial.trim()).toHashCode();
	}
}
