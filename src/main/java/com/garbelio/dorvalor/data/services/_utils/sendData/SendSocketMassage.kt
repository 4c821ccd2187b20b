/*
 * Carries one outgoing socket message: topic, payload text and a SocketEnum value.
 */
package com.garbelio.dorvalor.data.services._utils.sendData

import com.garbelio.dorvalor.customClass.features.Func

data class SendSocketMassage(
    val topic: String,
    val massage: String,
    val type: SocketEnum,
    val randomS: Int = Func.randomInt() //keeps otherwise identical messages unequal
)
