/*
 * Header entry that passes its text and "-1" to the SizeAndId constructor.
 */
package app.adapters

class DefaultHeaderItem(header: String) : SizeAndId(header, "-1")
