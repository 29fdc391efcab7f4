/*
 * Maps each device type to its integer value, and getDeviceType maps back, rejecting anything
 * outside 0 to 6 with IllegalArgumentException.
 */
package avd.api.core.imports;

/**
 * Enumeration of supported device types received from CDIL
 */
public enum DeviceType {
	/**
	 * ApiAdapter starts with this value and passes it to preview and field validation.
	 */
	Default(0),
	Type6140(1),
	Type6057(2),
	Type6059(3),
	Type9418(4),
	Type9442(5),
	Type9485(6),
	;

	private int deviceTypeConstantValue;

	private DeviceType(int value) {
		deviceTypeConstantValue = value;
	}
	
	public static DeviceType getDeviceType(int value) {
		switch (value) {
		case 0:
			return Default;
		case 1:
			return Type6140;
		case 2:
			return Type6057;
		case 3:
			return Type6059;
		case 4:
			return Type9418;
		case 5: 
			return Type9442;
		case 6:
			return Type9485;
		default:
			throw new IllegalArgumentException(
					"Device type is supplied wrong integer value");
		}
	}

	public int getValue() {
		return this.deviceTypeConstantValue;
	}

}
