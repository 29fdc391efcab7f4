/*
 * Subclass of RequestBuilder whose finishing step adds nothing to the prepared request.
 */
package app.ui

import android.content.Context

/**
 * Returns the request unchanged.
 */
class DefaultRequestBuilder() : RequestBuilder() {
    override fun finalizeRequest(context: Context, requestBody: MeasurementRequest): MeasurementRequest {
        return requestBody
    }
}
