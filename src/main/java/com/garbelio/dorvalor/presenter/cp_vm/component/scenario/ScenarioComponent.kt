/*
 * Builds the scenario screen's Decompose component around a ScenarioViewModel resolved from a Koin
 * scope tied to the component's lifecycle. Init opens the scope and routes destroy, pause and
 * resume to the view model. It then copies the view model's default scenarios. The UI sends
 * selections through sendScenarioData, and navigation requests go straight to the parent's
 * callbacks.
 */
package com.garbelio.dorvalor.presenter.cp_vm.component.scenario

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.garbelio.dorvalor.navigation.main.MainConfigurationData
import com.garbelio.dorvalor.presenter.cp_vm.component.ScopedComponent
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.scenario.ScenarioViewModel
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ABCEnum
import com.garbelio.dorvalor.presenter.ui.scenario._utils.ScenarioData
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class ScenarioComponent(
    componentContext: ComponentContext,
    private val onNavigate: (MainConfigurationData) -> Unit,
    private val onBack: (MainConfigurationData) -> Unit
) : ScopedComponent {

    override val componentScope: Scope
    override fun onKeyNavigate(nav: MainConfigurationData) { onNavigate(nav) }
    override fun onKeyBack(nav: MainConfigurationData) { onBack(nav) }

    val viewModel: ScenarioViewModel

    var currentHeight: Dp
    val defaultScenario: List<ScenarioData>

    init {
        // Koin scope bound to this component's lifecycle
        val scope = object : KoinComponent {}.getKoin()
            .createScope(componentContext.hashCode().toString(), TypeQualifier(ScenarioComponent::class))
        // Closing the scope comes after onDestroy, so the view model is torn down while its scope
        // is still open.
        componentContext.lifecycle.doOnDestroy { viewModel.onDestroy(); scope.close() }
        componentContext.lifecycle.doOnPause { viewModel.onPause() }
        componentContext.lifecycle.doOnResume { viewModel.onResume() }
        componentScope = scope
        viewModel = componentScope.get()
        currentHeight = 0.dp
        defaultScenario = viewModel.defaultScenario
    }

    /**
     * Passes the enum's value rather than the enum itself, so the view model only receives that
     * raw value.
     */
    fun sendScenarioData(data: ABCEnum) { viewModel.sendScenarioData(data.value) }
}
