/*
 * Shows whichever screen is on top of the root component's navigation stack. Each screen gets its
 * own child component and the typography read from the theme's composition local.
 */
package com.garbelio.dorvalor

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.garbelio.dorvalor.navigation.main.Child
import com.garbelio.dorvalor.navigation.main.DefaultMainComponent
import com.garbelio.dorvalor.presenter.ui.controlRoom.ControlRoomScreen
import com.garbelio.dorvalor.presenter.ui.home.HomeScreen
import com.garbelio.dorvalor.presenter.ui.scenario.ScenarioScreen
import com.garbelio.dorvalor.presenter.ui.setting.SettingScreen
import com.garbelio.dorvalor.presenter.ui.theme.LocalAppTypography

@Composable
fun App(root: DefaultMainComponent) {
    val typo = LocalAppTypography.current
    // subscribeAsState makes this composable recompose whenever the stack changes, so a push or
    // pop swaps the screen drawn below.
    val instance = root.childStack.subscribeAsState().value.active.instance

    when (instance) {
        is Child.Home -> HomeScreen(component = instance.component, typography = typo)
        is Child.ControlRoom -> ControlRoomScreen(component = instance.component, typography = typo)
        is Child.Setting -> SettingScreen(component = instance.component, typography = typo)
        is Child.Scenario -> ScenarioScreen(component = instance.component, typography = typo)
    }

}
