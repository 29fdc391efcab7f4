/*
 * Writes an ItemStatus to a Parcel as its integer code and reads it back through fromValue.
 */
package app.model3

import android.os.Parcel

fun Parcel.writeItemStatus(status: ItemStatus) = writeInt(status.value)

fun Parcel.readItemStatus(): ItemStatus = ItemStatus.fromValue(readInt())
