package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose as Column

/**
 * result is nullable, so a response may carry only a status.
 */
data class ImageUploadResponse(
        @Column val status: String,
        @Column val result: ImageUpdateWrapper?)
