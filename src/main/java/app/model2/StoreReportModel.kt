/*
 * Holds one store report's fields; six must be assigned before reading, and three optional ones
 * default to null.
 */
package app.model2

class StoreReportModel {
    lateinit var storeName: String
    lateinit var storeNumber: String
    lateinit var region: String
    lateinit var reportId: String
    lateinit var reportDate: String
    lateinit var status: String
    var notes: String? = null
    var tag: String? = null
    var label: String? = null
}
