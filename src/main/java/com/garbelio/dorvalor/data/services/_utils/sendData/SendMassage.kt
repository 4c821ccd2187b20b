package com.garbelio.dorvalor.data.services._utils.sendData

import com.garbelio.dorvalor.customClass.features.Func

/**
 * copy() keeps the existing randomS unless one is passed, so a copy equals its source.
 */
data class SendMassage(
    val topic: String,
    val massage: String,
    val randomS: Int = Func.randomInt() //keeps otherwise identical messages unequal
)
