/*
 * Starts the Android app: it sets up dependency injection once, locks the activity to portrait,
 * and hosts the navigation root inside the app theme.
 */
package com.garbelio.dorvalor.android

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.arkivanov.decompose.retainedComponent
import com.garbelio.dorvalor.App
import com.garbelio.dorvalor.di._utils.commonModule
import com.garbelio.dorvalor.di.androidModule
import com.garbelio.dorvalor.di.mqttAndroidModule
import com.garbelio.dorvalor.navigation.main.DefaultMainComponent
import com.garbelio.dorvalor.presenter.ui.theme.AppTheme
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Koin can be started only once per process, so when the activity is recreated and a
        // context already exists, startup is skipped.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(applicationContext)
                // Shared, Android and MQTT bindings are all registered together.
                modules(commonModule + androidModule + mqttAndroidModule)
            }
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // retainedComponent keeps the same DefaultMainComponent across configuration changes, so
        // navigation state survives recreation.
        val component = retainedComponent { DefaultMainComponent(it) }

        setContent {
            AppTheme {
                App(component)
            }
        }
    }
}
