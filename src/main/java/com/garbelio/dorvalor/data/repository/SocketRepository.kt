/*
 * Works like the MQTT relay but has three separate incoming streams, G, E and I, and one outgoing
 * stream whose messages carry a SocketEnum. A message emitted to one incoming stream never reaches
 * collectors of another. Each flow has no replay and no buffer, so an emit waits for slow
 * collectors and drops the message when nobody collects.
 */
package com.garbelio.dorvalor.data.repository

import com.garbelio.dorvalor.data.services._utils.receiveData.ReceiveEnum
import com.garbelio.dorvalor.data.services._utils.receiveData.ReceiveMassage
import com.garbelio.dorvalor.data.services._utils.sendData.SendSocketMassage
import com.garbelio.dorvalor.data.services._utils.sendData.SocketEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SocketRepository() {
    private val _receiveDataG = MutableSharedFlow<ReceiveMassage>()
    val receiveDataG: SharedFlow<ReceiveMassage> = _receiveDataG

    private val _receiveDataE = MutableSharedFlow<ReceiveMassage>()
    val receiveDataE: SharedFlow<ReceiveMassage> = _receiveDataE

    private val _receiveDataI = MutableSharedFlow<ReceiveMassage>()
    val receiveDataI: SharedFlow<ReceiveMassage> = _receiveDataI

    /**
     * All outgoing messages share this one flow, so a collector can tell them apart only by the
     * SocketEnum type inside each SendSocketMassage.
     */
    private val _sendData = MutableSharedFlow<SendSocketMassage>()
    val sendData: SharedFlow<SendSocketMassage> = _sendData

    suspend fun updateDataG(
        topic: String,
        massage: String,
        type: ReceiveEnum
    ) {
        _receiveDataG.emit(ReceiveMassage(topic, massage, type))
    }

    suspend fun updateDataE(
        topic: String,
        massage: String,
        type: ReceiveEnum
    ) {
        _receiveDataE.emit(ReceiveMassage(topic, massage, type))
    }

    suspend fun updateDataI(
        topic: String,
        massage: String,
        type: ReceiveEnum
    ) {
        _receiveDataI.emit(ReceiveMassage(topic, massage, type))
    }

    /**
     * Wraps the three arguments into a SendSocketMassage and suspends until every sendData
     * collector receives it.
     */
    suspend fun insertData(
        topic: String,
        massage: String,
        type: SocketEnum,
    ) {
        _sendData.emit(SendSocketMassage(topic, massage, type))
    }
}
