package com.bridabex.checklist.service.retrofit

import ga.a_2

/**
 * result is nullable, so read status before relying on an ErrorUpdateWrapper.
 */
data class UpdateResponse (
        @a_2 val status: String,
        @a_2 val result: ErrorUpdateWrapper?)
