/*
 * Launches the app with no link configured and checks the home tiles under the auth overlay. The
 * overlay may already read AUTH_NOT_RESPONSE when first checked, and it must end there.
 */
package com.garbelio.dorvalor

import org.junit.Assert.assertTrue
import org.junit.Test

class HomeStartTest : AppTest() {
    @Test
    fun mainActivityShowsHomeTilesUnderTheAuthOverlay() {
        launch()
        awaitText("Scenario")
        assertTrue(shows("Camera"))
        assertTrue(shows("Light"))
        val status = authStatus()
        assertTrue("overlay shows $status", status == "AUTH_START ..." || status == "AUTH_NOT_RESPONSE ...")
        // No link is configured yet: the handshake gives up.
        await("AUTH_NOT_RESPONSE") { authStatus() == "AUTH_NOT_RESPONSE ..." }
    }
}
