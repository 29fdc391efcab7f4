package avd.api.core.imports;

/**
 * Enumeration of CDIL components.
 */
public enum CdilComponent {
	
	/**
	 * Represents all CDIL components.
	 */
	All(0),
	
	/**
	 * Represents CDIL companion API component.
	 */
	CompanionApi(1),
	
	/**
	 * Represents CDIL utilities component.
	 */
	Utilities(2),

	/**
	 * Represents CDIL communication API component.
	 */
	Communication(3),
	
	/**
	 * Represents CDIL xml processor component.
	 */
	XmlProcessor(4),
	
	/**
	 * Represents CDIL LNT processor component.
	 */
	LntProcessor(5),
	
	/**
	 * Represents CDIL interpreter component.
	 */
	Interpreter(6),
	
	/**
	 * Represents CDIL imager component.
	 */
	Imager(7)
	;

	/**
	 * Value passed to CompanionAPI.GetComponentVersion.
	 */
	private int cdilComponentConstantValue;

	private CdilComponent(int value) {
		cdilComponentConstantValue = value;
	}

	/**
	 * Inverse of getValue for 0..7. Any other value throws IllegalArgumentException.
	 */
	public static CdilComponent getCdilComponent(int value) {
		switch (value) {
		case 0:
			return All;
		case 1:
			return CompanionApi;
		case 2:
			return Utilities;
		case 3:
			return Communication;
		case 4:
			return XmlProcessor;
		case 5:
			return LntProcessor;
		case 6:
			return Interpreter;
		case 7:
			return Imager;
		default:
			throw new IllegalArgumentException(
					"CDIL Component is supplied wrong integer value");
		}
	}

	public int getValue() {
		return this.cdilComponentConstantValue;
	}

}
