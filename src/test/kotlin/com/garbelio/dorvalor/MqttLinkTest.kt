/*
 * Drives the real MQTT links from the Settings screen against a local broker. Saving an IP, chip
 * id and password opens the local link. The phone's frames come out on
 * chip/phoneId/COMMON_MASSAGE, and the gateway's answer flows back through MainUseCase. The tests
 * also cover clearing and re-entering the IP, an unreachable broker and a wrong password, each
 * judged by the auth overlay's text. On a cellular network, the handshake instead runs over the
 * global link, whose host is set directly in DataStore.
 */
package com.garbelio.dorvalor

import android.net.NetworkCapabilities
import com.garbelio.dorvalor.customClass.dataStore.DataStoreKeys
import com.garbelio.dorvalor.customClass.dataStore.DataStoreManager
import com.garbelio.dorvalor.customClass.myApp.PhoneID
import com.garbelio.dorvalor.data.repository.ConnectionRepository
import com.garbelio.dorvalor.data.services._utils.receiveData.TopicEnum
import com.garbelio.dorvalor.data.useCase.SendMQTTData
import com.garbelio.dorvalor.domain._utils.FOMEnum
import com.garbelio.dorvalor.domain._utils.MainData
import com.garbelio.dorvalor.domain.useCase.mainTop.MainUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.util.Collections
import java.util.concurrent.TimeUnit

class MqttLinkTest : AppTest() {
    @Test
    fun savedSettingsConnectTheLocalLinkThatCarriesFramesBothWays() {
        launch()
        openSettings()
        // The arguments are broker IP, chip id and password. Any password is enough here, because
        // only the link and the frame round trip are checked.
        saveSettings("127.0.0.1", CHIP_ID, "any")
        assertEquals("Change Successfully", ShadowToast.getTextOfLatestToast())
        awaitLocalLink()

        val arrived = Collections.synchronizedList(mutableListOf<MainData>())
        // The collector runs on another thread, so the list it fills is synchronized.
        CoroutineScope(Dispatchers.IO).launch { koin<MainUseCase>().allData.collect { arrived += it } }
        // Outgoing frames use the chip id, then the phone's main ID, then the topic name.
        val topic = "$CHIP_ID/${koin<PhoneID>().getMainID()}/COMMON_MASSAGE"
        val subscriber = ProcessBuilder("mosquitto_sub", "-h", "127.0.0.1", "-t", topic, "-C", "1", "-W", "10").start()
        // Gives mosquitto_sub time to subscribe before the frame is sent.
        Thread.sleep(500)
        runBlocking { koin<SendMQTTData>()(massage = "\$CAA101#") }

        assertEquals("\$CAA101#", subscriber.inputStream.bufferedReader().readLine())
        subscriber.waitFor(10, TimeUnit.SECONDS)
        // The gateway's echo arrives as FEEDBACK on COMMON_MASSAGE, with the $ and # stripped,
        // leaving CAA101.
        await("gateway feedback in MainUseCase") {
            arrived.any { it.dataType == FOMEnum.FEEDBACK && it.topic == TopicEnum.COMMON_MASSAGE && it.filterMessage == "CAA101" }
        }
    }

    @Test
    fun aLinkClosedAndOpenedAgainStillHearsTheGateway() {
        launch()
        openSettings()
        saveSettings("127.0.0.1", CHIP_ID, GATEWAY_PASSWORD)
        awaitLocalLink()
        // no IP closes the local link; the same IP again opens it on the same chip id
        saveSettings("", CHIP_ID, GATEWAY_PASSWORD)
        await("local link down") { !koin<ConnectionRepository>().conMQTTLocal.value }
        saveSettings("127.0.0.1", CHIP_ID, GATEWAY_PASSWORD)
        awaitLocalLink()
        back()
        // The overlay only disappears once the reopened link has finished the handshake.
        await("auth overlay gone", 15_000) { authStatus() == null }
    }

    @Test
    fun theGatewaysPasswordHidesTheOverlayAndAnUnreachableBrokerGetsNoResponse() {
        launch()
        authenticate()

        openSettings()
        saveSettings("127.0.0.2", CHIP_ID, GATEWAY_PASSWORD)
        await("local link down") { !koin<ConnectionRepository>().conMQTTLocal.value }
        back()
        await("AUTH_NOT_RESPONSE") { authStatus() == "AUTH_NOT_RESPONSE ..." }
    }

    @Test
    fun anotherPasswordShowsPasswordMismatch() {
        launch()
        openSettings()
        // The broker link opens, but the gateway rejects the password.
        saveSettings("127.0.0.1", CHIP_ID, "not-the-gateways")
        awaitLocalLink()
        back()
        await("PASSWORD_MISMATCH") { authStatus() == "PASSWORD_MISMATCH ..." }
    }

    @Test
    fun onMobileTheHandshakeRunsOverTheGlobalLink() {
        // The app starts on a cellular network. The global host is written straight into
        // DataStore, and the local IP is left empty, so only the global link can connect.
        launch(NetworkCapabilities.TRANSPORT_CELLULAR)
        runBlocking { koin<DataStoreManager>().setString(DataStoreKeys.globalHostMQTT.key, "127.0.0.1") }
        openSettings()
        saveSettings("", CHIP_ID, GATEWAY_PASSWORD)
        await("global link up") { koin<ConnectionRepository>().conMQTTGlobal.value }
        back()
        await("auth overlay gone", 15_000) { authStatus() == null }
    }
}
