/*
 * Holds a control type, a number and a data string, each with a default; random comes from
 * Func.randomInt.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

import com.garbelio.dorvalor.customClass.features.Func

data class Control2lData(
    val type: ControlTypeEnum = ControlTypeEnum.CONTROL,
    val number: Int = 0,
    val data: String = "",
    val random: Int = Func.randomInt()
)
