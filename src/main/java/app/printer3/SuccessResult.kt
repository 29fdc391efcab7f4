/*
 * Wraps a nullable success flag, so null stays distinct from false.
 */
package app.printer3

class SuccessResult(val success : Boolean?) {
}
