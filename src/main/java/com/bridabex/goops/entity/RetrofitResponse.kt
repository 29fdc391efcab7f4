package com.bridabex.goops.entity

/**
 * This is the response model of the response from the server side
 */
class RetrofitResponse<T>(// Add the fields you need to parse
    var results: T?
) {
    var status: String? = null
}
