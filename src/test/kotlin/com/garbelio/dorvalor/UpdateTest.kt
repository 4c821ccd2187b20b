/*
 * Checks the in-app update flow from the settings screen against a served file of seeded random
 * bytes, which each test writes before launching. The cases are a full download handed to a VIEW
 * intent, a cancel that leaves a short file and no intent, and a missing file that logs HTTP 404
 * and starts nothing.
 */
package com.garbelio.dorvalor

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import kotlin.random.Random

/** The update comes from the update-server stand-in (stubs/update_server.py), which serves this file. */
class UpdateTest : AppTest() {
    private val served = File(System.getProperty("stand-ins.dir"), "www/download_app2/smart_home/test2/dorvalor_app.apk")
    /**
     * Seed 7 gives the same 307200 bytes on every run, so a wrong or short copy shows up as a size
     * or content mismatch.
     */
    private val bytes = Random(7).nextBytes(300 * 1024)
    private val saved get() = File(context.filesDir, "app/dorvalor.apk")
    private val progress = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)

    /**
     * nextStartedActivity removes the intent it returns, so each started activity is seen once and
     * null means none was started.
     */
    private fun startedIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Reads the current value of the first node carrying progress range info, or null when no
     * progress bar is on screen.
     */
    private fun progressShown(): Float? = compose.onAllNodes(progress).fetchSemanticsNodes()
        .firstOrNull()?.config?.get(SemanticsProperties.ProgressBarRangeInfo)?.current

    @Before
    fun serve() {
        served.parentFile!!.mkdirs()
        served.writeBytes(bytes)
        launch()
        openSettings()
    }

    @Test
    fun yesDownloadsWithProgressAndHandsTheFileToTheInstaller() {
        click("Start Update")
        awaitText("Start Download")
        // Answering No first shows that the question closes without starting a download.
        click("No")
        await("question hidden") { !shows("Start Download") }

        click("Start Update")
        click("Yes")
        var seen = 0f
        await("download installed", 20_000) {
            // The highest progress seen is kept, since the bar may be gone by the time the file is
            // complete.
            progressShown()?.let { seen = maxOf(seen, it) }
            saved.exists() && saved.length() == bytes.size.toLong() && !shows("Cancel")
        }
        assertTrue("progress shown: $seen", seen > 0f)
        assertArrayEquals(bytes, saved.readBytes())
        val intent = startedIntent()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content://com.garbelio.dorvalor.android.provider/app/dorvalor.apk", intent.data.toString())
    }

    @Test
    fun cancelStopsTheDownload() {
        click("Start Update")
        click("Yes")
        await("download under way") { (progressShown() ?: 0f) > 0f }
        click("Cancel")
        await("overlay hidden") { !shows("Cancel") }
        // The pause gives a download that is still running time to grow the file or start the
        // installer before both are checked.
        Thread.sleep(2000)
        assertTrue(saved.length() < bytes.size)
        assertNull(startedIntent())
    }

    @Test
    fun aMissingFileFailsWithoutInstalling() {
        served.delete()
        click("Start Update")
        click("Yes")
        await("download failed") {
            ShadowLog.getLogsForTag("androidDorvalor").any { it.msg.startsWith("Received Download Failed: HTTP 404") }
        }
        await("overlay hidden") { !shows("Cancel") }
        assertNull(startedIntent())
    }
}
