/*
 * Holds the fields of a measurement request, serialized by Gson under the names in the
 * SerializedName annotations, and also Serializable. All fields start as null except
 * measurementSystem, which defaults to F, and templateType, which defaults to 1. The setters only
 * replace values and take non-null arguments, so a field that has been set cannot be returned to
 * null.
 */
package app.ui

import java.io.Serializable

class MeasurementRequest : Serializable {
    @com.google.gson.annotations.SerializedName("storeKey")
    private var storeKey: String? = null

    @com.google.gson.annotations.SerializedName("appInstanceId")
    private var appInstanceId: String? = null

    @com.google.gson.annotations.SerializedName("measurementID")
    private var measurementId: String? = null

    @com.google.gson.annotations.SerializedName("measurementSystem")
    private var measurementSystem: String? = "F"

    @com.google.gson.annotations.SerializedName("templateType")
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
