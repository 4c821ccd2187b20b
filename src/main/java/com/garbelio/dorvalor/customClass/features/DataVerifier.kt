package com.garbelio.dorvalor.customClass.features

import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlTypeEnum
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.RoomEnum

object DataVerifier {
    /**
     * A feedback control frame without its '@' and '#': "C", control type, room, hex position,
     * then data whose second character ([5]) is the on/off digit.
     */
    fun verifyControl(frame: String): Boolean =
        frame.length > 5 &&
            frame[0] == 'C' &&
            ControlTypeEnum.entries.any { it.value == frame[1] } &&
            RoomEnum.fromValue(frame[2]) != RoomEnum.NONE &&
            frame[3].digitToIntOrNull(16) != null &&
            frame[5].isDigit()
}
