/*
 * Contract for components that own a Koin scope and hand navigation keys to their host.
 */
package com.garbelio.dorvalor.presenter.cp_vm.component

import com.garbelio.dorvalor.navigation.main.MainConfigurationData

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

interface ScopedComponent: KoinComponent {
    val componentScope: Scope

    fun onKeyNavigate(nav: MainConfigurationData)

    fun onKeyBack(nav: MainConfigurationData)
}
