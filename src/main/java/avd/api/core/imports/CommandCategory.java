package avd.api.core.imports;

/**
 * Each command received by device application contains command setting ID. All IDs are 1-byte and divided into
 * several categories. This enumeration contains this categories values.
 */
public enum CommandCategory {

	Device((byte)0),
	Printer((byte)1),
	Scanner((byte)2),
	Diagnostic((byte)3),
	Rfid((byte)4),
	RfidConfig((byte)5),
	MultiPrinter((byte)6),
	MultiPrinterStatus((byte)7),
	MultiPrinterDiagnostic((byte)8),
	PrinterAlternative((byte)101),
	DiagnosticAlternative((byte)103),
	;

	private byte commandCategoryConstantValue;

	/**
	 * Stored as a byte because the category id is one byte, so 101 and 103 fit unchanged.
	 */
	private CommandCategory(byte value) {
		commandCategoryConstantValue = value;
	}
	
	/**
	 * Inverse of getValue for the values listed below. Any other value throws
	 * IllegalArgumentException.
	 */
	public static CommandCategory getCommandCategory(int value) {
		switch(value) {
		case 0:
			return Device;
		case 1:
			return Printer;
		case 2:
			return Scanner;
		case 3:
			return Diagnostic;
		case 4: 
			return Rfid;
		case 5: 
			return RfidConfig;
		case 6:
			return MultiPrinter;
		case 7:
			return MultiPrinterStatus;
		case 8:
			return MultiPrinterDiagnostic;
		case 101:
			return PrinterAlternative;
		case 103:
			return DiagnosticAlternative;
		default:
			throw new IllegalArgumentException(
					"Command category is supplied wrong integer value");
		}
	}

	/**
	 * Passed to the SDK as the category argument of parameter calls.
	 */
	public byte getValue() {
		return this.commandCategoryConstantValue;
	}

}
