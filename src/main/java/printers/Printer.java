/*
 * Serializable printer base identified by its address, which toString returns. It has a string
 * property map that starts empty and that subclasses may replace.
 */
package printers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class Printer implements Serializable {

	public final String address;
	protected Map<String, String> properties;

	public Map<String, String> getProperties() {
		return properties;
	}

	public String toString() {
		return address;
	}

	public Printer(String address) {
		this.address = address;
		this.properties = new HashMap<>();
	}
}
