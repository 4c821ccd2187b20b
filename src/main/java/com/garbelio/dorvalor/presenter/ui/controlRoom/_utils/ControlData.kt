/*
 * Describes one control command for a room, and its toString builds the command text.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.customClass.features.Func
import com.garbelio.dorvalor.customClass.features.HexConverter

data class ControlData(
    val type: ControlTypeEnum,
    val room: RoomEnum,
    val number: Int,
    val data: String,
    val random: Int = Func.randomInt()
) {
    override fun toString(): String {
        // The frame is "$", "C", the type char, the room value, the hex number, the data and "#";
        // LIGHT gives "$CA…#". Every toString call also writes a log line.
        val msg = "$" + "C" + type.value + room.value + HexConverter.intToHex(number) + data + "#"
        AppLogger.d("androidDorvalor", "Send $type: $msg")
        return msg
    }
}
