/*
 * Holds a reply with a status string and a result wrapper that may be null.
 */
package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose

data class UpdateResponse (
        @Expose val status: String,
        @Expose val result: ErrorUpdateWrapper?)
