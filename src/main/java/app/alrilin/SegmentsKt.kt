package app.alrilin

import okio.SegmentedByteString

/**
 * Returns the index of [value] between [fromIndex] and [toIndex] of this ascending array, or
 * `-(insertion point) - 1` if it is absent.
 */
fun IntArray.binarySearch(value: Int, fromIndex: Int, toIndex: Int): Int {
  var left = fromIndex
  var right = toIndex - 1
  while (left <= right) {
    // An unsigned shift keeps the midpoint correct even if left + right overflows Int.
    val mid = (left + right).ushr(1)
    val midVal = this[mid]
    when {
      midVal < value -> left = mid + 1
      midVal > value -> right = mid - 1
      else -> return mid
    }
  }
  return -(left + 1)
}

fun SegmentedByteString.segment(pos: Int): Int {
  val dir = this.directory
  val bin = this.segments
  // Searching for pos + 1 returns the first index whose entry exceeds pos. For example, with
  // entries [8192, 16384], pos 8191 gives 0 and pos 8192 gives 1.
  val i = dir.binarySearch(pos + 1, 0, bin.size)
  return if (i < 0) i.inv() else i
}
