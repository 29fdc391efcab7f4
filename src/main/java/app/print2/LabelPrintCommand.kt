/*
 * Describes one label print job and converts it to and from a JSON string. A job is built in one
 * of two ways: from an id and quantity, with the other fields set afterwards, or from a
 * JSONObject. The JSONObject constructor reads jobId and quantity, then calls fromJson for the
 * rest. toJson writes the keys fromJson reads, plus the command type ordinal.
 */
package app.print2

import app.printing.PrintCommandType
import app.printing.PrintJobState
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LabelPrintCommand : PrintCommand {

    /**
     * Fixed at CREATED; nothing in this class changes it.
     */
    override val state = PrintJobState.CREATED

    val jobId: String
    val quantity: Int
    var labelName = ""
    var printerHeader = ""
    var params: List<String> = ArrayList()
    var requestId = ""

    val commandType: PrintCommandType
        get() = PrintCommandType.LABEL_PRINT_COMMAND

    constructor(jobIdArg: String, quantityArg: Int) {
        this.jobId = jobIdArg
        this.quantity = quantityArg
    }

    /**
     * Missing keys fall back to optString's empty string and optInt's zero.
     */
    constructor(jsonObject: JSONObject) : this(jsonObject.optString("jobId"), jsonObject.optInt("quantity")) {
        fromJson(jsonObject)
    }

    @Throws(JSONException::class)
    override fun toJson(): String {
        val jObject = JSONObject()
        jObject.put("typePrintCommand", commandType.ordinal)
        jObject.put("jobId", jobId)
        jObject.put("quantity", quantity)
        jObject.put("labelName", labelName)
        jObject.put("printerHeader", printerHeader)
        jObject.put("requestId", requestId)

        // Each param is wrapped in an object, so ["A","B"] becomes [{"value":"A"},{"value":"B"}].
        val paramsJsonArray = JSONArray()
        for (param in params) {
            val paramObject = JSONObject()
            paramObject.put("value", param)

            paramsJsonArray.put(paramObject)
        }
        jObject.put("params", paramsJsonArray)
        return jObject.toString()
    }

    fun fromJson(jsonObject: JSONObject) {
        labelName = jsonObject.optString("labelName")
        printerHeader = jsonObject.optString("printerHeader")
        requestId = jsonObject.optString("requestId")
        // An absent params key yields an empty list.
        val paramsJsonArray: JSONArray = jsonObject.optJSONArray("params") ?: JSONArray()

        val paramsList = mutableListOf<String>()
        for (i in 0 until paramsJsonArray.length()) {
            val paramJson = paramsJsonArray.optJSONObject(i)
            val value = paramJson.optString("value")
            paramsList.add(value)
        }
        params = paramsList.toList()

    }

}
