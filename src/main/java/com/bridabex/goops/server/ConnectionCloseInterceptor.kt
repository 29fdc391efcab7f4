package com.bridabex.goops.server

import http.Interceptor
import http.Response

internal class ConnectionCloseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() replaces any existing Connection value, so each connection is closed after its
        // response instead of being reused.
        val newRequest = originalRequest.newBuilder()
            .header("Connection", "close")
            .build()
        return chain.proceed(newRequest)
    }
}
