/*
 * Runs the two MQTT links on one IO scope. One coroutine fans each outgoing frame out to both
 * bridges. A second coroutine drains an unlimited channel of arrived frames into MqttRepository,
 * one at a time. onStartCommand reads the saved settings and sets up each bridge through link.
 * Both coroutines are launched in init, before the first connect.
 */
package com.garbelio.dorvalor.data.services

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.customClass.composer.dispatcherIO
import com.garbelio.dorvalor.customClass.dataStore.DataStoreKeys
import com.garbelio.dorvalor.customClass.dataStore.DataStoreManager
import com.garbelio.dorvalor.customClass.mqtt.MqttBridge
import com.garbelio.dorvalor.customClass.myApp.PhoneID
import com.garbelio.dorvalor.data.repository.ConnectionRepository
import com.garbelio.dorvalor.data.repository.MqttRepository
import com.garbelio.dorvalor.data.services._utils.receiveData.ReceiveEnum
import com.garbelio.dorvalor.data.services._utils.receiveData.ReceiveMassage
import com.garbelio.dorvalor.data.services._utils.receiveData.TopicEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The app's MQTT link: localBridge joins the local broker (ipMQTT), globalBridge the global one
 * (globalHostMQTT). Every frame that MqttRepository is given to send goes out on both; every frame
 * that arrives goes to MqttRepository, in the order it came.
 */
class MqttConnection(
    private val localBridge: MqttBridge,
    private val globalBridge: MqttBridge,
    private val mqttRepository: MqttRepository,
    private val connectionRepository: ConnectionRepository,
    private val dataStoreManager: DataStoreManager,
    private val phoneID: PhoneID,
) {
    /**
     * SupervisorJob keeps one failed coroutine, such as a throwing publish, from cancelling the
     * others.
     */
    private val scope = CoroutineScope(dispatcherIO + SupervisorJob())
    /**
     * With UNLIMITED capacity, trySend from a bridge callback never fails for lack of room, and
     * the single reader keeps arrival order.
     */
    private val arrived = Channel<ReceiveMassage>(Channel.UNLIMITED)

    init {
        scope.launch {
            // Each frame is published locally first, then globally, and publish is called on both
            // whether or not that link is up.
            mqttRepository.sendData.collect {
                localBridge.publish(it.topic, it.massage)
                globalBridge.publish(it.topic, it.massage)
            }
        }
        scope.launch {
            for (message in arrived) mqttRepository.updateData(message.topic, message.massage, message.type)
        }
        onStartCommand()
    }

    /**
     * (Re)connects both links with the saved settings.
     */
    fun onStartCommand() {
        scope.launch {
            // Both links share the chip id and password; only the host and the client id differ.
            val chipID = dataStoreManager.getString(DataStoreKeys.chipIDMQTT)
            val password = dataStoreManager.getString(DataStoreKeys.connectionPassword)
            link(
                localBridge, ReceiveEnum.MQTT_LOCAL, dataStoreManager.getString(DataStoreKeys.ipMQTT),
                phoneID.getMainID(), chipID, password, connectionRepository::conMQTTLocal,
            )
            // The global link uses phoneID's fake id as its client id, while the local link uses
            // the main id.
            link(
                globalBridge, ReceiveEnum.MQTT_GLOBAL, dataStoreManager.getString(DataStoreKeys.globalHostMQTT),
                phoneID.getFakeID(), chipID, password, connectionRepository::conMQTTGlobal,
            )
        }
    }

    private fun link(
        bridge: MqttBridge,
        type: ReceiveEnum,
        host: String,
        clientID: String,
        chipID: String,
        password: String,
        status: (Boolean) -> Unit,
    ) {
        // pMsg wraps the main id between '$' and '#', and the chip id serves as the room.
        bridge.addFun(
            room = chipID,
            pTopic = TopicEnum.CONNECT.name,
            pMsg = "$" + phoneID.getMainID() + "#",
            type = type,
            onConnect = { connected, msg, _ ->
                AppLogger.d("androidDorvalor", "$type: $msg")
                status(connected)
            },
            messageArrived = { topic, message, from -> arrived.trySend(ReceiveMassage(topic, message, from)) },
        )
        // No host: this link stays down.
        if (host.isBlank()) {
            // close drops any connection left from earlier settings, and status(false) marks the
            // link down in ConnectionRepository.
            bridge.close()
            status(false)
            return
        }
        // Port 1883 is the standard unencrypted MQTT port, and the chip id is used as the
        // username.
        bridge.connect(
            clientID, host, 1883,
            username = chipID, password = password,
            currentName = phoneID.getMainID(), room = chipID,
        )
    }
}
