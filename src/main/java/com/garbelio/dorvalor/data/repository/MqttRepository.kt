/*
 * Relays topic and message pairs in two directions through hot SharedFlows. updateData publishes
 * incoming messages tagged with a ReceiveEnum, and insertData publishes outgoing ones. With no
 * replay and no buffer, emit suspends until every current collector takes the value, and a value
 * emitted while nobody collects is lost.
 */
package com.garbelio.dorvalor.data.repository

import com.garbelio.dorvalor.data.services._utils.receiveData.ReceiveEnum
import com.garbelio.dorvalor.data.services._utils.receiveData.ReceiveMassage
import com.garbelio.dorvalor.data.services._utils.sendData.SendMassage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MqttRepository() {
    private val _receiveData = MutableSharedFlow<ReceiveMassage>()
    val receiveData: SharedFlow<ReceiveMassage> = _receiveData

    private val _sendData = MutableSharedFlow<SendMassage>()
    val sendData: SharedFlow<SendMassage> = _sendData

    suspend fun updateData(
        topic: String,
        massage: String,
        type: ReceiveEnum
    ) {
        // The caller stays suspended here while any collector is still handling the previous
        // message.
        _receiveData.emit(ReceiveMassage(topic, massage, type))
    }

    suspend fun insertData(
        topic: String,
        massage: String,
    ) {
        _sendData.emit(SendMassage(topic, massage))
    }
}
