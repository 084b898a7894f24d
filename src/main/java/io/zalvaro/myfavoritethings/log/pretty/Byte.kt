/*
 * Formats bytes as unsigned hex strings with one 0x prefix and two digits per byte.
 */
package io.zalvaro.myfavoritethings.log.pretty

/**
 * Converting through toUByte keeps negative bytes positive, so -1 gives 0xff rather than -1.
 */
fun Byte.toUHexString() =
    "0x" + this.toUByte().toString(16).padStart(2, '0')

/**
 * Digits are joined without separators, so [1, -2] gives 0x01fe; an empty array gives just 0x.
 */
fun ByteArray.toUHexString() =
    "0x" + this.joinToString("") { it.toUByte().toString(16).padStart(2, '0') }

fun Collection<Byte>.toUHexString() =
    "0x" + this.joinToString("") { it.toUByte().toString(16).padStart(2, '0') }

fun UByte.toHexString() =
    "0x" + this.toString(16).padStart(2, '0')

fun UByteArray.toHexString() =
    "0x" + this.joinToString("") { it.toString(16).padStart(2, '0') }

fun Collection<UByte>.toHexString() =
    "0x" + this.joinToString("") { it.toString(16).padStart(2, '0') }
