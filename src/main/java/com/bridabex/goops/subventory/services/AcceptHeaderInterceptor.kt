/*
 * OkHttp interceptor that adds the default headers from ApiRequests.buildHeaders for the accept
 * value and app mode. It never overrides a header the caller already set.
 */
package com.bridabex.goops.subventory.services

import okhttp3.Response
import okhttp3.Interceptor
import app.util2.AppMode
import java.io.IOException

class AcceptHeaderInterceptor(private val acceptHeader: String,
                              private val headerType: AppMode) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()
        val originalHeaders = original.headers.names()

        // Adds the default headers that the request does not already carry
        val headers = ApiRequests.buildHeaders(acceptHeader, headerType)
        for (key in headers.keys) {
            // A header the request already carries by that name keeps its own value. Defaults only
            // fill in the gaps.
            if (!originalHeaders.contains(key)) {
                val value = headers[key]
                if (value != null)
                    requestBuilder.header(key, value)
            }
        }

        val request = requestBuilder.method(original.method, original.body).build()

        // When the default map is empty, the untouched original request is sent instead of the
        // rebuilt copy.
        return if (headers.size > 0)
            chain.proceed(request)
        else
            chain.proceed(original)
    }
}
