/*
 * Wraps the home screen's view model in a Decompose component whose Koin scope and view model are
 * tied to the component's lifecycle. Init creates the scope and hooks destroy, pause and resume to
 * the view model. It then resolves the view model from that scope and exposes the view model's
 * auth status. Navigation requests are passed unchanged to the callbacks the parent supplies.
 */
package com.garbelio.dorvalor.presenter.cp_vm.component.home

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.garbelio.dorvalor.domain.checkData.auth._utils.AuthEnum
import com.garbelio.dorvalor.navigation.main.MainConfigurationData
import com.garbelio.dorvalor.presenter.cp_vm.component.ScopedComponent
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.home.HomeViewModel
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class HomeComponent(
    componentContext: ComponentContext,
    private val onNavigate: (MainConfigurationData) -> Unit,
    private val onBack: (MainConfigurationData) -> Unit
) : ScopedComponent {

    override val componentScope: Scope
    override fun onKeyNavigate(nav: MainConfigurationData) { onNavigate(nav) }
    override fun onKeyBack(nav: MainConfigurationData) { onBack(nav) }

    val viewModel: HomeViewModel

    var currentHeight: Dp
    val statusAuth: StateFlow<AuthEnum?>

    init {
        // Koin scope bound to this component's lifecycle
        val scope = object : KoinComponent {}.getKoin()
            .createScope(componentContext.hashCode().toString(), TypeQualifier(HomeComponent::class))
        // On destroy, the view model is torn down before the scope it was resolved from is closed.
        // These lambdas read viewModel only when the event fires, not when they are registered.
        componentContext.lifecycle.doOnDestroy { viewModel.onDestroy(); scope.close() }
        componentContext.lifecycle.doOnPause { viewModel.onPause() }
        componentContext.lifecycle.doOnResume { viewModel.onResume() }
        componentScope = scope
        viewModel = componentScope.get()
        currentHeight = 0.dp
        statusAuth = viewModel.statusAuth
    }

}
