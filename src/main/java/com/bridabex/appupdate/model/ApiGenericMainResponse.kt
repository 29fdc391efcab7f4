package com.bridabex.appupdate.model

import ga.a_2

/**
 * As a data class, equals, hashCode, toString and copy cover all three constructor fields.
 */
data class ApiGenericMainResponse(@field:a_2 val status: String,
                                  @field:a_2 val results: AppReleaseNotesWrapper,
                                  @field:a_2 val statusCode: Int)
