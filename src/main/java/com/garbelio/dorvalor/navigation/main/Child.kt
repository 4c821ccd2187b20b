/*
 * Each main-section screen's component is wrapped in its own subtype of a sealed hierarchy. Code
 * holding a Child can therefore use an exhaustive when to decide which component to render, and
 * adding a variant forces every such when to handle it.
 */
package com.garbelio.dorvalor.navigation.main

import com.garbelio.dorvalor.presenter.cp_vm.component.controlRoom.ControlRoomComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.home.HomeComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.scenario.ScenarioComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.setting.SettingComponent

sealed class Child{
    data class ControlRoom(val component: ControlRoomComponent): Child()
    data class Scenario(val component: ScenarioComponent): Child()
    data class Setting(val component: SettingComponent): Child()
    data class Home(val component: HomeComponent): Child()
}
