/*
 * Gson model for a reply holding status text, a numeric status code and an AppReleaseNotesWrapper
 * result.
 */
package com.bridabex.appupdate.model

import com.google.gson.annotations.Expose

data class ApiGenericMainResponse(@field:Expose val status: String,
                                  @field:Expose val results: AppReleaseNotesWrapper,
                                  @field:Expose val statusCode: Int)
