package avd.api.core;

/**
 * A generic enumeration for connection types supported by devices.
 *
 */
public enum ConnectionType {
	
	/**
	 * Constant devoted to Bluetooth connection
	 */
	Bluetooth(0),
	
	/**
	 * Constant devoted to Wi-Fi connection
	 */
	WiFi(1),
	
	/**
	 * Constant devoted to connection using Bluetooth Low Energy (a.k.a. BLE) technologies
	 */
	BLE(5),
	
	/**
	 * Attempt to establish connection using any available method of connection 
	 */
	All(3);
	
	/**
	 * Single-argument constructor for instantiating this Enum. 
	 * @param cdc_constant constant value representing the value that should be passed to CompanionAPI 
	 */
	private ConnectionType(int cdc_constant) {
		// These are the integers handed to CompanionAPI.connectToDevice through getValue. They are
		// not contiguous (0, 1, 5, 3).
		companionApiConstantValue = cdc_constant;
	}

	/**
	 * Integer representation of connection values passed to the API.
	 */
	private int companionApiConstantValue;
	
	
	/**
	 * Function for getting the connection type by the integer value used by CompanionAPI.
	 * @param value integer representation of the connection type
	 * @return the matching connection type
	 * @throws IllegalArgumentException if the value matches no connection type
	 */
	public static ConnectionType getConnectionType(int value) {
		// Must list exactly the constructor values. An unlisted value such as 2 or 4 throws
		// IllegalArgumentException.
		switch (value) {
		case 0:
			return Bluetooth;
		case 1:
			return WiFi;
		case 5:
			return BLE;
		case 3:
			return All;
		default:
			throw new IllegalArgumentException("Connection type is supplied wrong integer value");
		}
	}
	
	/**
	 * Returns the value of the integer representation for the current entity value.
	 * @return integer representation used by CompanionAPI
	 */
	public int getValue() {
		return companionApiConstantValue;
	}

}
