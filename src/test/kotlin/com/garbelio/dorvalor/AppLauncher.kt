package com.garbelio.dorvalor

import org.junit.Test

/**
 * The start command (start.sh): starts MainActivity as Android does and prints what the Home screen shows, once
 * the auth handshake has had its time. Not part of the test run (its name is not a test's).
 */
class AppLauncher : AppTest() {
    @Test
    fun start() {
        launch()
        awaitText("Scenario")
        await("auth status") { authStatus() != "AUTH_START ..." }
        println("==== Home screen ====")
        rootTexts().forEach { println("  $it") }
        println("==== auth overlay: ${authStatus() ?: "gone (AUTH_SUCCESS)"} ====")
    }
}
