package com.bridabex.appupdate.model

import ga.a_2
import ga.c_2

/**
 * releaseNoteTemplate stays null when it is not passed to the constructor.
 */
class AppReleaseNotesWrapper(

  @field:a_2
  @field:c_2("releaseNoteTemplate")
  var releaseNoteTemplate: String? = null

)
