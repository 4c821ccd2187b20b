/*
 * Keeps a Decompose stack of screen configurations, which createChild turns into components. Each
 * component gets the same two callbacks, so a screen can move forward or back without knowing the
 * stack. The stack is saved through the configuration serializer and restored on recreation.
 */
package com.garbelio.dorvalor.navigation.main

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.Value
import com.garbelio.dorvalor.presenter.cp_vm.component.controlRoom.ControlRoomComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.home.HomeComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.scenario.ScenarioComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.setting.SettingComponent

/**
 * Root of the screens: Home first; a screen asked for comes to the top, and back (the screen's own
 * or the system's) returns to the one before.
 */
class DefaultMainComponent(componentContext: ComponentContext) : ComponentContext by componentContext {
    private val navigation = StackNavigation<MainConfigurationData>()

    /**
     * handleBackButton lets a system back press pop the stack. When only Home remains, the press
     * is left to the activity.
     */
    val childStack: Value<ChildStack<MainConfigurationData, Child>> = childStack(
        source = navigation,
        serializer = MainConfigurationData.serializer(),
        initialConfiguration = MainConfigurationData.Home,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    private fun createChild(config: MainConfigurationData, context: ComponentContext): Child = when (config) {
        MainConfigurationData.Home -> Child.Home(HomeComponent(context, ::onNavigate, ::onBack))
        MainConfigurationData.ControlRoom -> Child.ControlRoom(ControlRoomComponent(context, ::onNavigate, ::onBack))
        MainConfigurationData.Scenario -> Child.Scenario(ScenarioComponent(context, ::onNavigate, ::onBack))
        MainConfigurationData.Setting -> Child.Setting(SettingComponent(context, ::onNavigate, ::onBack))
    }

    fun onNavigate(config: MainConfigurationData) {
        // bringToFront removes any existing entry for the config before pushing it, so each screen
        // appears at most once. For example, the stack Home, Scenario becomes Scenario, Home after
        // bringToFront(Home).
        navigation.bringToFront(config)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBack(config: MainConfigurationData) {
        // pop removes the top screen whatever config is passed, and leaves a one-screen stack
        // unchanged.
        navigation.pop()
    }
}
