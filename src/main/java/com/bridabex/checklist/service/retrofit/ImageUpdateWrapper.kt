/*
 * Carries the media URL of an image, and that URL may be null.
 */
package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose

data class ImageUpdateWrapper(
        @Expose var mediaUrl: String?)
