package app.ui

import android.content.Context
import app.util2.AppPreferences

/**
 * Builds a measurement request for the current store and lets subclasses finish it.
 */
abstract class RequestBuilder {
    /**
     * Completes the prepared request.
     */
    protected abstract fun finalizeRequest(context: Context, requestBody: MeasurementRequest): MeasurementRequest

    /**
     * Sets every field first and calls finalizeRequest last, so subclasses see a populated request
     * and may override any value.
     */
    fun buildRequest(context: Context, measurementId: String): MeasurementRequest {
        val requestBody = MeasurementRequest()

        requestBody.setStoreKey(
            AppPreferences.getInstance(context).getStoreNumber()
        )
        requestBody.setAppInstanceId(
            AppPreferences.getInstance(context).getAppInstanceId(context)
        )

        requestBody.setMeasurementId(measurementId)
        requestBody.setMeasurementSystem("F")
        // Replaces the class default of 1.
        requestBody.setTemplateType(0)
        return finalizeRequest(context, requestBody)
    }
}
