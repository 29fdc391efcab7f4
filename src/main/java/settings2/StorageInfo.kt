/*
 * Holds immutable storage figures as Long values, plus a configured required-space percentage as a
 * Float.
 */
package settings2

class StorageInfo(val totalSpace: Long,
                  val usedSpace : Long,
                  val mediaSize: Long,
                  val logsSize : Long,
                  val configuredRequiredSpacePercentage : Float)
