/*
 * Carries one received topic and payload, tagged with its ReceiveEnum source kind.
 */
package com.garbelio.dorvalor.data.services._utils.receiveData

import com.garbelio.dorvalor.customClass.features.Func

data class ReceiveMassage(
    val topic: String,
    val massage: String,
    val type: ReceiveEnum,
    val randomS: Int = Func.randomInt() //keeps otherwise identical messages unequal
)
