package com.garbelio.dorvalor

import com.garbelio.dorvalor.customClass.mqtt.MqttClient51
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** KMQTT client through the broker that stubs/stand-ins.sh runs on 127.0.0.1:1883. */
@RunWith(RobolectricTestRunner::class)
class MqttClient51Test {
    /**
     * The room is also used as the client's user name and as the root of every topic.
     */
    private val room = "room-" + UUID.randomUUID().toString().take(8)

    /**
     * -C 1 makes mosquitto_sub exit after one message, and -W 10 gives up after ten seconds. The
     * 300 ms sleep lets it subscribe before anything is published.
     */
    private fun subscriber(topic: String) =
        ProcessBuilder("mosquitto_sub", "-h", "127.0.0.1", "-t", topic, "-C", "1", "-W", "10").start().also { Thread.sleep(300) }

    /**
     * Reads the single message line, then waits for the process to exit, for at most five seconds.
     */
    private fun Process.line(): String = inputStream.bufferedReader().readLine().also { waitFor(5, TimeUnit.SECONDS) }

    @Test
    fun connectsSubscribesPublishesAndReceives() {
        val links = LinkedBlockingQueue<Boolean>()
        val arrived = LinkedBlockingQueue<Pair<String, String>>()
        val client = MqttClient51()
        // The link callback's first argument goes into links, and each incoming message goes into
        // arrived.
        client.addFun({ connected, _ -> links += connected }, { topic, message -> arrived += topic to message })
        runBlocking { client.config("127.0.0.1", 1883, "kmqtt-$room", room, "pw", "phone", room) }
        // The first link report must be true within ten seconds, meaning the client connected.
        assertEquals(true, links.poll(10, TimeUnit.SECONDS))

        val hello = subscriber("$room/phone/CONNECT")
        // The hello passed with CONNECT comes out on room/phone/CONNECT.
        client.subscribe("$room/#", "CONNECT", "hello")
        assertEquals("hello", hello.line())
        Thread.sleep(300)

        // A payload wrapped as PublishMessage[text=…] reaches the callback as the inner text only.
        // The plain payload below comes through unchanged.
        ProcessBuilder("mosquitto_pub", "-h", "127.0.0.1", "-t", "$room/gateway/COMMON_MASSAGE", "-m", "PublishMessage[text=@CAA301#]").start().waitFor()
        assertEquals("$room/gateway/COMMON_MASSAGE" to "@CAA301#", arrived.poll(10, TimeUnit.SECONDS))
        ProcessBuilder("mosquitto_pub", "-h", "127.0.0.1", "-t", "$room/gateway/AUTH_MASSAGE", "-m", "plain").start().waitFor()
        assertEquals("$room/gateway/AUTH_MASSAGE" to "plain", arrived.poll(10, TimeUnit.SECONDS))

        val out = subscriber("$room/phone/COMMON_MASSAGE")
        // publish takes just the topic name, and the client adds the room/phone prefix itself.
        client.publish("COMMON_MASSAGE", "\$CAA300#")
        assertEquals("\$CAA300#", out.line())

        // closed: what the room gets no longer arrives
        client.close()
        Thread.sleep(500)
        ProcessBuilder("mosquitto_pub", "-h", "127.0.0.1", "-t", "$room/gateway/COMMON_MASSAGE", "-m", "late").start().waitFor()
        // A null after two seconds means the late message never reached the callback.
        assertNull(arrived.poll(2, TimeUnit.SECONDS))
    }
}
