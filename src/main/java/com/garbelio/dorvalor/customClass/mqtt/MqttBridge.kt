/*
 * Wraps an MqttClient5 so that its connection and message callbacks reach the caller tagged with a
 * ReceiveEnum. addFun's callback keeps the shared isConnect flag and subscribes to the room once
 * connected. connect only hands the broker settings to the client, and close clears the flag.
 */
package com.garbelio.dorvalor.customClass.mqtt

import com.garbelio.dorvalor.data.services._utils.receiveData.ReceiveEnum

class MqttBridge(
    private val mqttConnection: MqttClient5
) {

    /**
     * Written only by the onConnect callback and by close.
     */
    private var isConnect = false

    fun addFun(
        room: String,
        pTopic: String,
        pMsg: String,
        type: ReceiveEnum,
        onConnect: (connect: Boolean, msg: String, type: ReceiveEnum) -> Unit,
        messageArrived: (topic: String, message: String, type: ReceiveEnum) -> Unit,
    ) {
        mqttConnection.addFun(
            onConnect = { con, msg ->
                isConnect = con
                if (con) {
                    mqttConnection.subscribe(
                        "${room}/#",
                        pTopic,
                        pMsg
                    ) {
                        onConnect(con, msg, type)
                    }
                } else {
                    onConnect(false, msg, type)
                }

            },
            messageArrived = { t, m ->
                messageArrived(t, m, type)
            }
        )

    }

    fun connect(
        clientID: String,
        host: String,
        port: Int,
        username: String,
        password: String,
        currentName: String,
        room: String
    ) {
        mqttConnection.config(host, port, clientID, username, password, currentName, room)
    }

    fun publish(topic: String, message: String) {
        // Anything published before a successful onConnect, or after close, is dropped silently.
        if (!isConnect) return
        mqttConnection.publish(topic, message)
    }

    fun close() {
        isConnect = false
        mqttConnection.close()
    }
}
