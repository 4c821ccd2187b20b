/*
 * Ties each screen component's view model to that component's Koin scope. The view model lives
 * only as long as the scope opened for its component, and everything resolving inside that scope
 * shares it.
 */
package com.garbelio.dorvalor.di

import com.garbelio.dorvalor.presenter.cp_vm.component.controlRoom.ControlRoomComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.home.HomeComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.scenario.ScenarioComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.setting.SettingComponent
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.controlRoom.ControlRoomViewModel
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.home.HomeViewModel
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.scenario.ScenarioViewModel
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.setting.SettingViewModel
import org.koin.dsl.module

val componentModule = module {
    // Resolving needs a scope opened for a HomeComponent, and each such scope gets its own
    // HomeViewModel.
    scope<HomeComponent> {
        scoped { HomeViewModel() }
    }

    scope<ControlRoomComponent> {
        scoped { ControlRoomViewModel() }
    }

    scope<SettingComponent> {
        scoped { SettingViewModel() }
    }

    scope<ScenarioComponent> {
        scoped { ScenarioViewModel() }
    }
}
