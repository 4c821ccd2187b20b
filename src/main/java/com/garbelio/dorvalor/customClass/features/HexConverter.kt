package com.garbelio.dorvalor.customClass.features

/**
 * A device number travels as one hex digit in a control frame: 1 -> "1", 12 -> "C". The list
 * position that the on/off state is keyed with is that number less one.
 */
object HexConverter {
    fun intToHex(n: Int): String = n.toString(16).uppercase()

    fun hexToPosition(hex: String): Int = hex.toInt(16) - 1
}
