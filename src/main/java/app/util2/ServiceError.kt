/*
 * An ApiException2 whose title and description both take the given description text.
 */
package app.util2

class ServiceError : ApiException2 {
  constructor(errorCode: Int, description: String) : super() {
    this.code = errorCode
    this.description = description
    this.title = description
  }

  internal constructor() : super() {}

  companion object
}
