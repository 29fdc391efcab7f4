package avd.api.core.imports;

/**
 * Enumeration of possible printer on-demand sensor statuses.
 */
public enum OnDemandStatus {
	
	/**
	 * Specifies that sensor hasn't detected any labels and ready to capture next label.
	 */
	Clear(0),
	
	/**
	 * Specifies that sensor hasn't detected any labels and busy with labels moving. 
	 */
	Blocked(1),
	
	/**
	 * Specifies that sensor hasn't been connected to printer.
	 */
	NoSensor(2),
	
	/**
	 * Specifies that there was capture error. 
	 */
	CaptureError(3),
	
	/**
	 * Specifies that sensor is busy with label capture. 
	 */
	CaptureBusy(4),
	
	
	/**
	 * Specifies that sensor has detected a label on motion and treat it as good.
	 */
	MotionBusy(255),
	
	;

	/**
	 * Status as reported by the printer.
	 */
	private int companionApiConstantValue;

	private OnDemandStatus(int value) {
		companionApiConstantValue = value;
	}

	/**
	 * Inverse of getValue for 0..4 and 255. Any other value throws IllegalArgumentException.
	 */
	public static OnDemandStatus getOnDemandStatus(int value) {
		switch (value) {
		case 0:
			return Clear;
		case 1:
			return Blocked;
		case 2:
			return NoSensor;
		case 3:
			return CaptureError;
		case 4: 
			return CaptureBusy;
		case 255:
			return MotionBusy;
		default:
			throw new IllegalArgumentException(
					"Printer on-demand sensor status is supplied wrong integer value");
		}
	}

	public int getValue() {
		return this.companionApiConstantValue;
	}

}
