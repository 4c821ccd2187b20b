/*
 * Drives the Control Room screen through the AppTest helpers. Each test opens the room and records
 * outgoing frames. It picks a control type from the bottom row, then presses buttons on device
 * cards. It checks the exact frames sent, and checks what the light list draws by reading the
 * on/off map that CommonControl logs. Feedback is injected straight into MqttRepository to show
 * that only well-formed frames change the drawn state.
 */
package com.garbelio.dorvalor

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.garbelio.dorvalor.data.repository.MqttRepository
import com.garbelio.dorvalor.data.services._utils.receiveData.ReceiveEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class ControlRoomTest : AppTest() {
    /**
     * Recording of sent frames starts before the room opens, so frames sent while it loads can
     * also be awaited. The two texts show that the room page and its control grid are on screen.
     */
    private fun openControlRoom() {
        launch()
        authenticate()
        watchSent()
        clickButtonAbove("Light")
        awaitText("Living room")
        awaitText("Irrigation")
    }

    /** The bottom row's button [name] (the last node with that text: the Control grid comes first). */
    private fun pickControl(name: String) {
        // Both the Control grid and the bottom row can scroll, so the row is taken to be the
        // scrollable drawn lowest on screen.
        val scrollables = compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes()
        val row = scrollables.maxBy { it.boundsInRoot.top }
        compose.onAllNodes(hasScrollToIndexAction())[scrollables.indexOf(row)].performScrollToNode(hasText(name))
        // Index size - 1 picks the last match, which is the bottom-row copy. If nothing matches,
        // the index is -1 and the lookup fails.
        compose.onAllNodesWithText(name).fetchSemanticsNodes().size.let { compose.onAllNodesWithText(name)[it - 1].performClick() }
        compose.waitForIdle()
    }

    /** The button [button] on the card of device [device]. */
    private fun press(device: String, button: String) {
        // Only the first node with the device's text is used as the anchor for its card.
        val row = compose.onAllNodesWithText(device).fetchSemanticsNodes().first().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction() and hasText(button)).fetchSemanticsNodes()
        // The button belongs to the card if its top sits less than 80 px below the device row's
        // bottom and its bottom lies below the row's top. If no clickable button fits, first
        // throws and the test fails.
        val target = nodes.first { it.boundsInRoot.top < row.bottom + 80 && it.boundsInRoot.bottom > row.top }
        compose.onAllNodes(hasClickAction() and hasText(button))[nodes.indexOf(target)].performClick()
    }

    /** What the light list draws from: CommonControl logs the on/off map it picks each picture with. */
    private fun drawnState(): String? = ShadowLog.getLogsForTag("androidDorvalor").lastOrNull { it.msg.startsWith("onOffItem: ") }?.msg

    @Test
    fun lightsAndSocketsSendFramesAndFollowTheGatewaysFeedback() {
        openControlRoom()
        // read() returns -1 for an empty stream, so this only passes if the living-room picture
        // has at least one byte.
        assertTrue(context.assets.open("room_pic/livingroom.jpg").use { it.read() } >= 0)

        pickControl("Light")
        awaitText("Light 1")
        compose.waitForIdle()
        // Position 11 is the twelfth light. Together with the missing Light 13, this shows the
        // list holds exactly twelve lights.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Light 1"))).performScrollToIndex(11)
        awaitText("Light 12")
        assertFalse(shows("Light 13"))
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Light 12"))).performScrollToIndex(0)
        awaitText("Light 3")

        press("Light 3", "ON")
        // Light 3 goes out as digit 3 followed by state 01. The gateway echoes it back, and the
        // light is stored at list position 2.
        awaitSent("\$CAA301#")
        // the gateway stand-in answers @CAA301#: Light 3 (list position 2) is drawn ON
        await("Light 3 drawn ON") { drawnState() == "onOffItem: {OnOffDataKey(index=2, type=LIGHT, room=LIVING_ROOM)=ON}" }
        press("Light 3", "OFF")
        awaitSent("\$CAA300#")
        await("Light 3 drawn OFF") { drawnState() == "onOffItem: {OnOffDataKey(index=2, type=LIGHT, room=LIVING_ROOM)=OFF}" }

        // malformed feedback changes nothing: too short, unknown room, a position that is not hex
        val repository = koin<MqttRepository>()
        // Feeds frames in as if they came over the local MQTT link, with no gateway involved.
        runBlocking {
            for (frame in listOf("@CA#", "@CA0301#", "@CAAZ01#")) {
                repository.updateData("$CHIP_ID/gateway/COMMON_MASSAGE", frame, ReceiveEnum.MQTT_LOCAL)
            }
            // This valid frame comes last. The await below can only pass if the three bad frames
            // before it added nothing: Light 5 maps to position 4, and position 2 keeps its OFF.
            repository.updateData("$CHIP_ID/gateway/COMMON_MASSAGE", "@CAA501#", ReceiveEnum.MQTT_LOCAL)
        }
        await("Light 5 drawn ON") {
            drawnState() == "onOffItem: {OnOffDataKey(index=2, type=LIGHT, room=LIVING_ROOM)=OFF, " +
                "OnOffDataKey(index=4, type=LIGHT, room=LIVING_ROOM)=ON}"
        }
        press("Light 1", "ON")
        awaitSent("\$CAA101#")

        // two rooms on: Bedroom1 (room C)
        repeat(2) { compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Living room", substring = true) or hasText("Dining room"))).performTouchInput { swipeLeft() }; compose.waitForIdle() }
        awaitText("Bedroom1")
        pickControl("Socket")
        awaitText("Socket 3")
        // Bedroom1 lists exactly three sockets.
        assertFalse(shows("Socket 4"))
        press("Socket 1", "ON")
        // In Bedroom1 the room letter is C rather than A, and the socket type letter is B.
        awaitSent("\$CBC101#")
    }

    @Test
    fun thermostatAndSplitPanelsSendTheirCommands() {
        openControlRoom()
        click("Thermostat")
        // Opening the thermostat already sends the current set point, 21. The + button then raises
        // it by one, to 22.
        awaitText("setPoint: 21°c")
        awaitSent("\$CDA1P21#")
        click("+")
        awaitText("setPoint: 22°c")
        awaitSent("\$CDA1P22#")
        click("Low")
        awaitSent("\$CDA1H1#")
        click("Medium")
        awaitSent("\$CDA1H2#")
        click("High")
        awaitSent("\$CDA1H3#")
        // Low already sent H1 earlier. Clearing the record makes the H1 awaited after On have to
        // be a new frame.
        sent.clear()
        click("Off")
        awaitSent("\$CDA1H0#")
        click("On")
        awaitSent("\$CDA1H1#")

        pickControl("Split")
        awaitText("20°c")
        // Tapping the temperature sends S3, and each tap on the mode toggle alternates between SA
        // and S0.
        click("20°c")
        awaitSent("\$CFA1S3#")
        click("Off -> Auto")
        awaitSent("\$CFA1SA#")
        click("Off -> Auto")
        awaitSent("\$CFA1S0#")
        // The split unit must have sent exactly these three frames, in this order, with no others.
        assertEquals(listOf("\$CFA1S3#", "\$CFA1SA#", "\$CFA1S0#"), sent.map { it.massage }.filter { it.startsWith("\$CF") })
    }
}
