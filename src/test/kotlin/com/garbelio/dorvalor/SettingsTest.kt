/*
 * Saves three connection values through the settings screen, then checks the toast, the restarted
 * local link, the three stored keys, and that reopening the screen shows them again.
 */
package com.garbelio.dorvalor

import com.garbelio.dorvalor.data.repository.ConnectionRepository
import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {
    @Test
    fun confirmStoresTheValuesReconnectsAndShowsThemAgain() {
        launch()
        openSettings()
        awaitText("Version: 1.0.0")
        saveSettings("127.0.0.1", "chip-7", "pass-7")
        assertEquals("Change Successfully", ShadowToast.getTextOfLatestToast())
        // the link restarts with the new values
        await("local link up") { koin<ConnectionRepository>().conMQTTLocal.value }
        val settings = koin<FlowSettings>()
        // FlowSettings getters suspend, so the reads run inside runBlocking.
        runBlocking {
            assertEquals("127.0.0.1", settings.getString("ip_mqtt", ""))
            assertEquals("chip-7", settings.getString("chip_id_mqtt", ""))
            assertEquals("pass-7", settings.getString("connection_password", ""))
        }
        back()
        // Waiting for Camera confirms that the back press left settings before the screen is
        // reopened.
        awaitText("Camera")
        openSettings()
        // Once chip-7 shows, the stored values have reached the fields, so the other two are
        // checked at once.
        awaitText("chip-7")
        assertTrue(shows("127.0.0.1") && shows("pass-7"))
    }
}
