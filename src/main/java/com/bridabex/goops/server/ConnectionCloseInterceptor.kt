/*
 * Rewrites each request to carry a Connection: close header, replacing any existing value, so the
 * server is asked to end the connection after responding.
 */
package com.bridabex.goops.server

import okhttp3.Interceptor
import okhttp3.Response

internal class ConnectionCloseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
            .header("Connection", "close")
            .build()
        return chain.proceed(newRequest)
    }
}
