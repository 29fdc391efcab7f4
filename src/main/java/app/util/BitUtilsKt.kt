package app.util

/**
 * Copies src[srcPos, srcPos + count) into dst at dstPos and returns dst.
 */
fun copyBytes(src: ByteArray, srcPos: Int, dst: ByteArray, dstPos: Int, count: Int): ByteArray =
  src.copyInto(dst, dstPos, srcPos, count + srcPos)

fun min(a: Int, b: Int): Int = if (a >= b) b else a

// Shifts the low bits out and wraps them around to the high end
fun Int.rotateRight(bits: Int): Int = (this ushr bits) or (this shl (32 - bits))
