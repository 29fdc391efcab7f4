package app.ui

import java.io.Serializable

class MeasurementRequest : Serializable {
    /**
     * The setters take non-null values, so a field that has been set cannot return to null.
     * storeKey, appInstanceId and measurementId stay null until they are set.
     */
    @ga.c_2("storeKey")
    private var storeKey: String? = null

    @ga.c_2("appInstanceId")
    private var appInstanceId: String? = null

    @ga.c_2("measurementID")
    private var measurementId: String? = null

    @ga.c_2("measurementSystem")
    private var measurementSystem: String? = "F"

    @ga.c_2("templateType")
    private var templateType: Int? = 1

    fun setAppInstanceId(appInstanceId: String) {
        this.appInstanceId = appInstanceId
    }

    fun setMeasurementId(measurementId: String) {
        this.measurementId = measurementId
    }

    fun setMeasurementSystem(measurementSystem: String) {
        this.measurementSystem = measurementSystem
    }

    fun setStoreKey(storeKey: String) {
        this.storeKey = storeKey
    }

    fun setTemplateType(templateType: Int) {
        this.templateType = templateType
    }
}
