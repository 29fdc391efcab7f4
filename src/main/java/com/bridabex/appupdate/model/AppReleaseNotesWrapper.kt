/*
 * Gson holder for the releaseNoteTemplate JSON field, which stays null when the field is absent.
 */
package com.bridabex.appupdate.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppReleaseNotesWrapper(

  @field:Expose
  @field:SerializedName("releaseNoteTemplate")
  var releaseNoteTemplate: String? = null

)
