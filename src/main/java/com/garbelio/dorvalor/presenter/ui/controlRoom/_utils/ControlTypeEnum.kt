/*
 * Maps each device or message type to the single character that ControlData writes after "C".
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

enum class ControlTypeEnum(val value: Char) {
    LIGHT(ABCEnum.CAPITAL_A.value),
    SOCKET(ABCEnum.CAPITAL_B.value),
    CURTAIN(ABCEnum.CAPITAL_C.value),
    THERMOSTAT(ABCEnum.CAPITAL_D.value),
    IRRIGATION(ABCEnum.CAPITAL_E.value),
    SPLIT(ABCEnum.CAPITAL_F.value),

    CAMERA(ABCEnum.CAPITAL_Y.value),
    MUSIC(ABCEnum.CAPITAL_Z.value),
    /**
     * CONTROL uses 'X', even though it is declared after 'Y' and 'Z'.
     */
    CONTROL(ABCEnum.CAPITAL_X.value);

    companion object {
        /**
         * An unknown character falls back to CONTROL, so 'Q' and 'X' both return CONTROL.
         */
        fun fromValue(value: Char): ControlTypeEnum {
            return ControlTypeEnum.entries.find { it.value == value } ?: CONTROL
        }
    }
}
