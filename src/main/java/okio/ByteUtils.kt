/*
 * Byte-level helpers that compare byte ranges, check offset/count bounds, map the UNSET_VALUE
 * sentinel to a string's size, reverse byte order of Short, Int and Long, and render bytes and
 * ints as characters looked up by nibble in d_2.f().
 */
package okio

import okio.internal.d_2

private val emptyInstance = c_2.a_2()

private const val UNSET_VALUE = -1234567890

internal fun rangeEquals(
  a: ByteArray,
  aOffset: Int,
  b: ByteArray,
  bOffset: Int,
  byteCount: Int
): Boolean {
  // Performs no bounds check of its own, so callers must keep both ranges inside their arrays; a
  // zero count returns true.
  for (i in 0..<byteCount) {
    if (a[i + aOffset] != b[i + bOffset]) return false
  }
  return true
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
  // Infix or binds tighter than <, so a negative offset or count sets the sign bit and fails;
  // subtracting avoids overflow, e.g. size 10, offset 4, count 7 fails since 6 < 7.
  if (offset or byteCount < 0L || offset > size || size - offset < byteCount) {
    throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
  }
}

internal val UNSET_OFFSET: Int
  get() = UNSET_VALUE

/**
 * Only the exact sentinel becomes size; other values, negatives included, pass through unchanged.
 */
internal fun ByteString.resolveEndIndex(index: Int): Int =
  when (index) {
    UNSET_VALUE -> size
    else -> index
  }

/**
 * Each mask-and-shift moves one byte to its mirrored slot, so 0x12345678 becomes 0x78563412.
 */
internal fun Int.reverseBytesInt(): Int =
  (this and -0x1000000 ushr 24) or
    (this and 0x00ff0000 ushr 8) or
    (this and 0x0000ff00 shl 8) or
    (this and 0x000000ff shl 24)

internal fun Long.reverseBytesLong(): Long =
  (this and -0x100000000000000L ushr 56) or
    (this and 0x00ff000000000000L ushr 40) or
    (this and 0x0000ff0000000000L ushr 24) or
    (this and 0x000000ff00000000L ushr 8) or
    (this and 0x00000000ff000000L shl 8) or
    (this and 0x0000000000ff0000L shl 24) or
    (this and 0x000000000000ff00L shl 40) or
    (this and 0x00000000000000ffL shl 56)

internal fun Short.reverseBytesShort(): Short {
  val i = this.toInt()
  return ((i and 0xff00 ushr 8) or (i and 0x00ff shl 8)).toShort()
}

internal fun Byte.byteToHex(): String {
  val result = CharArray(2)
  result[0] = d_2.f()[(this.toInt() shr 4) and 0xf]
  result[1] = d_2.f()[this.toInt() and 0xf]
  return result.concatToString()
}

internal fun Int.intToHex(): String {
  if (this == 0) return "0"
  val result = CharArray(8)
  result[0] = d_2.f()[(this shr 28) and 0xf]
  result[1] = d_2.f()[(this shr 24) and 0xf]
  result[2] = d_2.f()[(this shr 20) and 0xf]
  result[3] = d_2.f()[(this shr 16) and 0xf]
  result[4] = d_2.f()[(this shr 12) and 0xf]
  result[5] = d_2.f()[(this shr 8) and 0xf]
  result[6] = d_2.f()[(this shr 4) and 0xf]
  result[7] = d_2.f()[this and 0xf]
  // Leading slots equal to '0' are dropped from the eight-character result.
  var firstNonZero = 0
  while (firstNonZero < result.size && result[firstNonZero] == '0') {
    firstNonZero++
  }
  return result.concatToString(firstNonZero, 8)
}
