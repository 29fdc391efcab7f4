/*
 * Defines the integer sync-state codes and an MD5 hex digest extension for strings.
 */
package com.bridabex.checklist.persistence.database.entity

import java.security.MessageDigest

const val NOT_SYNCED = 0
const val SYNCING = 1
const val SYNCED = 2
const val UPLOAD = 3
const val UPLOADING = 4

/**
 * Each digest byte becomes two lowercase hex digits, giving 32 characters.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(this.toByteArray())
        .joinToString("") {
            "%02x".format(it)
        }
