package com.garbelio.dorvalor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.garbelio.dorvalor.android.MainActivity
import com.garbelio.dorvalor.customClass.mqtt.MqttBridge
import com.garbelio.dorvalor.data.repository.ConnectionRepository
import com.garbelio.dorvalor.data.repository.MqttRepository
import com.garbelio.dorvalor.data.services._utils.sendData.SendMassage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Collections
import java.util.UUID

/** The gateway stand-in's chip id and password, as stubs/stand-ins.sh starts it. */
const val CHIP_ID = "dorvalor-chip"
const val GATEWAY_PASSWORD = "gateway-pass"

/**
 * Starts MainActivity the way Android does, on a phone of its own (ANDROID_ID, network), with the broker and the
 * stand-ins of stubs/stand-ins.sh running, and drives it through what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null
    private val watch = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Every frame that the app hands to its MQTT link, once [watchSent] is called. */
    val sent: MutableList<SendMassage> = Collections.synchronizedList(mutableListOf())

    fun launch(network: Int = NetworkCapabilities.TRANSPORT_WIFI) {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().take(16))
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(network)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Android creates this provider at process start; Robolectric only when asked for it.
        context.contentResolver.acquireContentProviderClient("${context.packageName}.resources.AndroidContextProvider")!!.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    inline fun <reified T : Any> koin(name: String? = null): T =
        GlobalContext.get().get(if (name == null) null else named(name))

    fun watchSent() {
        watch.launch { koin<MqttRepository>().sendData.collect { sent += it } }
        Thread.sleep(100)
    }

    fun awaitSent(frame: String) = await("$frame sent") { sent.any { it.massage == frame } }

    fun await(what: String, timeout: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeout
        while (true) {
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

    fun awaitText(text: String, substring: Boolean = false) = await("\"$text\" shown") { shows(text, substring) }

    fun click(text: String) = compose.onAllNodesWithText(text)[0].performClick()

    /** Home's control row: the round button above the label [text]. */
    fun clickButtonAbove(text: String) {
        val label = compose.onAllNodesWithText(text).fetchSemanticsNodes().first().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val button = nodes.first { it.boundsInRoot.bottom <= label.top && it.boundsInRoot.left <= label.center.x && label.center.x <= it.boundsInRoot.right && label.top - it.boundsInRoot.bottom < 50 }
        compose.onAllNodes(hasClickAction())[nodes.indexOf(button)].performClick()
    }

    fun back() {
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** The status text of the Home screen's auth overlay, or null when the overlay is gone. */
    fun authStatus(): String? = compose.onAllNodesWithText("AUTH", substring = true).fetchSemanticsNodes()
        .plus(compose.onAllNodesWithText("PASSWORD_MISMATCH", substring = true).fetchSemanticsNodes())
        .firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /** Home's settings button: the small clickable at the top left, above the auth overlay. */
    fun openSettings() {
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val button = nodes.filter { it.boundsInRoot.width < it.boundsInRoot.height * 1.5f && it.boundsInRoot.width < 200 }
            .minBy { it.boundsInRoot.left + it.boundsInRoot.top }
        compose.onAllNodes(hasClickAction())[nodes.indexOf(button)].performClick()
        awaitText("Confirm")
    }

    fun field(index: Int): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction())[index]

    /** Types the connection values on the Settings screen and confirms them. */
    fun saveSettings(ip: String, chipID: String, password: String) {
        field(0).performTextReplacement(ip)
        field(1).performTextReplacement(chipID)
        field(2).performTextReplacement(password)
        click("Confirm")
    }

    /** From Home: saves the gateway's connection values and returns to Home, where the handshake succeeds. */
    fun authenticate() {
        openSettings()
        saveSettings("127.0.0.1", CHIP_ID, GATEWAY_PASSWORD)
        awaitLocalLink()
        back()
        await("auth overlay gone", 15_000) { authStatus() == null && shows("Camera") }
    }

    /** Settings saves on its own scope, which leaving the screen cancels: a person sees the link come up first. */
    fun awaitLocalLink() = await("local link up") { koin<ConnectionRepository>().conMQTTLocal.value }

    fun rootTexts(): List<String> = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        val out = mutableListOf<String>()
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root)
        out
    }

    @After
    fun closeApp() {
        watch.cancel()
        GlobalContext.getOrNull()?.let {
            it.get<MqttBridge>(named("bridge1")).close()
            it.get<MqttBridge>(named("bridge2")).close()
        }
        scenario?.close()
        stopKoin()
    }
}
