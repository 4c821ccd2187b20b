/*
 * Covers the same connect, publish and single-subscription flow on a coroutine-based MQTT 5
 * library. config is a suspend function that stops any running client, waits briefly, then builds
 * and starts a new one. Incoming payloads are trimmed to their text part and passed to
 * messageArrived. subscribe sends the subscription and publishes at once, without waiting for an
 * acknowledgement.
 */
package com.garbelio.dorvalor.customClass.mqtt

import com.garbelio.dorvalor._utils.AppLogger
import io.github.davidepianca98.MQTTClient
import io.github.davidepianca98.mqtt.MQTTVersion
import io.github.davidepianca98.mqtt.Subscription
import io.github.davidepianca98.mqtt.packets.Qos
import io.github.davidepianca98.mqtt.packets.mqttv5.ReasonCode
import io.github.davidepianca98.mqtt.packets.mqttv5.SubscriptionOptions
import kotlinx.coroutines.delay

@OptIn(ExperimentalUnsignedTypes::class)
class MqttClient51 {
    private var client: MQTTClient ?= null
    private lateinit var messageArrived: (String, String) -> Unit
    private lateinit var onConnect: (Boolean, String) -> Unit
    private var lastTopic = "FT5"
    private var currentName = ""
    private var room = ""
    private val reconnectDelay = 10_000L

    fun addFun(onConnect: (Boolean, String) -> Unit, messageArrived: (String, String) -> Unit) {
        this.onConnect = onConnect
        this.messageArrived = messageArrived
    }

    suspend fun config(host: String, port: Int, clientID: String, username: String, password: String, currentName: String, room: String) {
        this.currentName = currentName
        this.room = room
        // Only a running client is disconnected; a stopped one is simply dropped below.
        if (client?.isRunning() == true) {
            AppLogger.d("androidDorvalor", "Disconnecting first...")
            client?.disconnect(ReasonCode.SUCCESS)
        }
        // Give the previous connection time to close before reconnecting
        delay(500)

        // Resetting lastTopic means the first subscribe on the new connection is always sent to
        // the broker.
        lastTopic = "FT5"
        client = null

        AppLogger.d("androidDorvalor", "Reconnecting...")
        connect(host, port, clientID, username, password)
    }

    private fun connect(host: String, port: Int, clientID: String, username: String, password: String) {
        // No TLS and a clean start; the session-present flag reported in onConnected shows whether
        // the broker kept earlier session state.
        client = MQTTClient(
            mqttVersion = MQTTVersion.MQTT5,
            address = host,
            port = port,
            tls = null,
            cleanStart = true,
            clientId = clientID,
            userName = username,
            password = password.encodeToByteArray().asUByteArray(),
            onConnected = {
                onConnect(true, "onConnected: ${it.connectAcknowledgeFlags.sessionPresentFlag}")
            },
            onDisconnected = {
                onConnect(false, "onDisconnected: $it")
            },
            onSubscribed = { _ ->

            },
        ) {
            val topic = it.topicName
            // The message text sits between "text=" and the closing "]"
            val msg = it.payload?.toByteArray()?.decodeToString()?.substringAfter("text=")?.substringBefore("]") ?: ""
            messageArrived(topic, msg)
        }
        client?.runSuspend()
    }

    /**
     * Room "r1", name "ana" and topic "chat" publish to "r1/ana/chat" at QoS 0, with no completion
     * or failure reported.
     */
    fun publish(topic: String, message: String) {
        client?.publish(
            retain = false,
            qos = Qos.AT_MOST_ONCE,
            topic = "$room/$currentName/$topic",
            payload = message.encodeToByteArray().asUByteArray()
        )
    }

    fun subscribe(topic: String, pTopic: String, pMsg: String) {
        if (topic == lastTopic) {
            publish(pTopic, pMsg)
            return
        }
        // lastTopic is set before the subscription is sent, so a repeat call with the same topic
        // only publishes.
        lastTopic = topic
        client?.subscribe(
            listOf(Subscription(topic, SubscriptionOptions(qos = Qos.AT_MOST_ONCE, noLocal = true)))
        )
        publish(pTopic, pMsg)
    }

    fun close(){
        // lastTopic is left unchanged here; config resets it before the next connection.
        client?.disconnect(ReasonCode.SUCCESS)
        client = null
    }
}
