/*
 * Renders the second home layout, HomeScreen2, in a bare ComponentActivity. It uses a
 * HomeComponent whose navigation callback records what it is asked to open. Koin is started with
 * the common, Android and MQTT modules on the Robolectric context, after a fixed ANDROID_ID is set
 * and the app's context provider is touched. The test checks the tiles and the AUTH_START overlay.
 * It then pushes AUTH_SUCCESS through AuthUser and checks that the overlay goes away and that tile
 * clicks reach the callback in order.
 */
package com.garbelio.dorvalor

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.garbelio.dorvalor.di._utils.commonModule
import com.garbelio.dorvalor.di.androidModule
import com.garbelio.dorvalor.di.mqttAndroidModule
import com.garbelio.dorvalor.domain.checkData.auth.AuthUser
import com.garbelio.dorvalor.domain.checkData.auth._utils.AuthEnum
import com.garbelio.dorvalor.navigation.main.MainConfigurationData
import com.garbelio.dorvalor.presenter.cp_vm.component.home.HomeComponent
import com.garbelio.dorvalor.presenter.ui.home.HomeScreen2
import com.garbelio.dorvalor.presenter.ui.theme.AppTheme
import com.garbelio.dorvalor.presenter.ui.theme.LocalAppTypography
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreen2Test {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun secondHomeLayoutShowsTilesAndOverlayAndNavigates() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Gives the device a fixed ANDROID_ID, which Settings.Secure would otherwise leave unset
        // under Robolectric.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "home2phone")
        // Acquiring a client for this authority makes sure the provider is registered and created.
        // The !! fails the test if it is not, and the client is then released.
        context.contentResolver.acquireContentProviderClient("${context.packageName}.resources.AndroidContextProvider")!!.close()
        // Robolectric only launches activities that the package manager knows. Registering
        // ComponentActivity lets ActivityScenario start it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        startKoin {
            androidContext(context)
            modules(commonModule + androidModule + mqttAndroidModule)
        }
        val asked = mutableListOf<MainConfigurationData>()
        // Every configuration the home screen asks to open is appended to asked, so the clicks can
        // be checked afterwards.
        val component = HomeComponent(DefaultComponentContext(LifecycleRegistry()), { asked += it }, {})
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { AppTheme { HomeScreen2(component, LocalAppTypography.current) } }
        }

        compose.onNodeWithText("Control Room").assertExists()
        compose.onNodeWithText("Voice Control").assertExists()
        // With no gateway answering, the overlay starts in AUTH_START.
        compose.onNodeWithText("AUTH_START ...").assertExists()

        // A successful status must remove every text containing AUTH, which includes the overlay.
        GlobalContext.get().get<AuthUser>().statusAuth(AuthEnum.AUTH_SUCCESS)
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithText("AUTH", substring = true).fetchSemanticsNodes().size)
        compose.onNodeWithText("Control Room").performClick()
        compose.onNodeWithText("Scenario").performClick()
        // Both clicks must reach the callback, in click order and with no extra navigation.
        assertEquals(listOf(MainConfigurationData.ControlRoom, MainConfigurationData.Scenario), asked)
    }
}
