/*
 * Pairs a status string with an optional ImageUpdateWrapper result.
 */
package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose

data class ImageUploadResponse(
        @Expose val status: String,
        @Expose val result: ImageUpdateWrapper?)
