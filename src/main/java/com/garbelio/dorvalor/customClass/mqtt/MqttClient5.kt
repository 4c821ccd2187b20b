/*
 * Wraps an MQTT 5 async client that connects with stored credentials, publishes text under a
 * room/name prefix and keeps one tracked subscription. Callers register callbacks with addFun,
 * then call config to connect or reconnect. subscribe swaps the tracked topic filter and publishes
 * a message once the new subscription is acknowledged. lastTopic holds the filter in effect and is
 * reset whenever the client is dropped. Connection changes, publish and subscribe failures, and
 * incoming payloads all reach the caller through the two callbacks.
 */
package com.garbelio.dorvalor.customClass.mqtt

import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.lifecycle.MqttClientAutoReconnect
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5Subscription
import java.util.concurrent.TimeUnit

class MqttClient5 {
    private var client: Mqtt5AsyncClient?= null
    /**
     * Set by addFun, which must run before config because the listeners and callbacks call these
     * lateinit properties and would throw if they were unset.
     */
    private lateinit var messageArrived: (String, String) -> Unit
    private lateinit var onConnect: (Boolean, String) -> Unit
    /**
     * Filter currently subscribed; subscribe compares against it to skip repeat subscriptions and
     * unsubscribes from it before switching.
     */
    private var lastTopic = "FT5"
    private var currentName = ""
    private var room = ""

    fun addFun(onConnect: (Boolean, String) -> Unit, messageArrived: (String, String) -> Unit) {
        this.onConnect = onConnect
        this.messageArrived = messageArrived
    }

    /**
     * An existing client is disconnected first, and the new one is built only after that
     * disconnect completes, so the old connection is closed before its replacement starts.
     */
    fun config(host: String, port: Int, clientID: String, username: String, password: String, currentName: String, room: String) {
        this.currentName = currentName
        this.room = room

        if (client != null) {
            client?.disconnect()?.whenComplete { _, _ ->
                lastTopic = "FT5"
                client = null
                connect(host, port, clientID, username, password)
            }
        } else {
            connect(host, port, clientID, username, password)
        }
    }

    private fun connect(host: String, port: Int, clientID: String, username: String, password: String) {
        // Automatic reconnect waits 8 seconds before the first attempt and at most 10 seconds
        // between later attempts.
        val reconnector = MqttClientAutoReconnect.builder()
            .initialDelay(8, TimeUnit.SECONDS)
            .maxDelay(10, TimeUnit.SECONDS)
            .build()

        client = MqttClient.builder()
            .useMqttVersion5()
            .identifier(clientID)
            .serverHost(host)
            .serverPort(port)
            .addDisconnectedListener{ onConnect( false, "Disconnected: ${it.cause}" ) }
            .addConnectedListener{ onConnect(true, "Connected") }
            .simpleAuth()
            .username(username)
            .password(password.toByteArray())
            .applySimpleAuth()
            .automaticReconnect(reconnector)
            .buildAsync()

        // cleanStart(true) begins with no session state, so subscriptions from an earlier
        // connection are not restored; keep-alive is 15 seconds.
        client?.connectWith()
            ?.cleanStart(true)
            ?.keepAlive(15)
            ?.send()
    }

    /**
     * Room "r1", name "ana" and topic "chat" give "r1/ana/chat"; with QoS 0 a failure is only
     * reported through onConnect, not retried.
     */
    fun publish(topic: String, message: String) {
        client?.publishWith()
            ?.topic("$room/$currentName/$topic")
            ?.retain(false)
            ?.qos(MqttQos.AT_MOST_ONCE)
            ?.payload(message.toByteArray())
            ?.send()
            ?.whenComplete { _, throwable ->
                if (throwable != null) {
                    onConnect(false, "failure to publish: $topic")
                }
            }
    }

    fun subscribe(topic: String, pTopic: String, pMsg: String, afterSub: () -> Unit) {
        // A repeat of the current topic skips the broker round trip and only publishes and runs
        // afterSub.
        if (topic == lastTopic) {
            publish(pTopic, pMsg)
            afterSub()
            return
        }

        val oldTopic = lastTopic

        if (client != null) {
            // lastTopic changes only after the unsubscribe succeeds; on failure neither the
            // publish nor afterSub runs.
            client?.unsubscribeWith()?.topicFilter(oldTopic)?.send()?.whenComplete { _, throwable ->
                if (throwable != null) {
                    onConnect(false, "Unsubscribe failed for $lastTopic")
                } else {
                    lastTopic = topic
                    doSubscribe(topic, pTopic, pMsg, afterSub)
                }
            }
        } else {
            // With no client, the topic is still recorded, but doSubscribe's null-safe calls do
            // nothing, so neither publish nor afterSub runs.
            lastTopic = topic
            doSubscribe(topic, pTopic, pMsg, afterSub)
        }
    }

    private fun doSubscribe(topic: String, pTopic: String, pMsg: String, afterSub: () -> Unit) {
        // noLocal stops the broker from delivering this client's own publications back to it.
        val subscription = Mqtt5Subscription.builder()
            .topicFilter(topic)
            .qos(MqttQos.AT_MOST_ONCE)
            .noLocal(true)
            .build()

        client?.subscribeWith()
            ?.addSubscriptions(subscription)
            ?.callback { publish ->
                publish.payloadAsBytes?.let {
                    // The message text sits between "text=" and the closing "]"
                    val receivedMessage = String(it)
                        .substringAfter("text=")
                        .substringBefore("]")
                    // A payload such as "Msg[text=hi]" yields "hi"; if "text=" is missing,
                    // substringAfter returns the whole string.
                    messageArrived(publish.topic.toString(), receivedMessage)
                }
            }
            ?.send()
            ?.whenComplete { _, throwable ->
                if (throwable != null) {
                    onConnect(false, "failure to subscribe: $topic")
                } else {
                    // The pending message and afterSub wait for the broker's subscribe
                    // acknowledgement.
                    publish(pTopic, pMsg)
                    afterSub()
                }
            }
    }

    /**
     * The disconnect is not awaited; resetting lastTopic makes the next subscribe go to the
     * broker.
     */
    fun close(){
        client?.disconnect()
        lastTopic = "FT5"
        client = null
    }
}
