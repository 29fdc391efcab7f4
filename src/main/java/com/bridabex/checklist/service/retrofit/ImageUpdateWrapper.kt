package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose as Column

/**
 * mediaUrl is nullable and mutable, so readers must handle it being absent.
 */
data class ImageUpdateWrapper(
        @Column var mediaUrl: String?)
