/*
 * Checks that home tiles open the Scenario screen, the rooms screen and Settings, and that back
 * returns to the home tiles each time. Also checks that Scenario tiles send their frames on the
 * COMMON_MASSAGE topic.
 */
package com.garbelio.dorvalor

import com.garbelio.dorvalor.data.services._utils.receiveData.TopicEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class NavigationTest : AppTest() {
    @Test
    fun homeTilesOpenTheirScreensAndBackReturnsHome() {
        launch()
        authenticate()

        click("Scenario")
        awaitText("Sleep")
        // Home tiles must be gone while another screen is shown.
        assertFalse(shows("Camera"))
        back()
        awaitText("Camera")

        clickButtonAbove("Light")
        awaitText("Living room")
        awaitText("Irrigation")
        back()
        awaitText("Camera")

        openSettings()
        awaitText("Start Update")
        back()
        awaitText("Camera")
        // Leaving Settings with back must not leave a confirmation dialog on screen.
        assertFalse(shows("Confirm"))
    }

    @Test
    fun scenarioTilesSendTheirFrames() {
        launch()
        authenticate()
        watchSent()
        click("Scenario")
        awaitText("Sleep")
        click("Sleep")
        awaitSent("\$ENARF1#")
        click("Party")
        awaitSent("\$ENARK1#")
        // Only scenario frames are compared, so other traffic recorded meanwhile does not matter.
        val scenarios = sent.filter { it.massage.startsWith("\$ENAR") }
        assertEquals(listOf("\$ENARF1#", "\$ENARK1#"), scenarios.map { it.massage })
        assertEquals(TopicEnum.COMMON_MASSAGE.name, scenarios.first().topic)
    }
}
