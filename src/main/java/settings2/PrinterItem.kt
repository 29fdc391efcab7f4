package settings2

/**
 * A row of the settings list: a header, a setting or one of the printer, scale and storage rows.
 */
abstract class PrinterItem
