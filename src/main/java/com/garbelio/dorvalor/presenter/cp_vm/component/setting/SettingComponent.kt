/*
 * Connects the settings screen to a SettingViewModel taken from a Koin scope that this component
 * owns, and forwards the component's pause, resume and destroy events to it. Password, ip, chip ID
 * and download actions go straight to the view model. Its state is exposed unchanged, and
 * navigation is handed to the parent's callbacks.
 */
package com.garbelio.dorvalor.presenter.cp_vm.component.setting

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.garbelio.dorvalor.navigation.main.MainConfigurationData
import com.garbelio.dorvalor.presenter.cp_vm.component.ScopedComponent
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.setting.SettingViewModel
import com.garbelio.dorvalor.presenter.ui.setting._utils.DownloadEnum
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class SettingComponent(
	componentContext: ComponentContext,
	private val onNavigate: (MainConfigurationData) -> Unit,
	private val onBack: (MainConfigurationData) -> Unit,
) : ScopedComponent {
	// Koin scope bound to this component; the view model follows the component lifecycle
	override val componentScope: Scope = run {
		// The scope id is the context's hash code and the qualifier is this class type, so each
		// component context gets its own scope.
		val scope = object : KoinComponent {}.getKoin().createScope(
			componentContext.hashCode().toString(),
			TypeQualifier(SettingComponent::class),
		)
		// The view model is torn down before the scope that created it is closed.
		componentContext.lifecycle.doOnDestroy {
			viewModel.onDestroy()
			scope.close()
		}
		// With isOneTime = false the callback stays registered, so every pause and resume reaches
		// the view model, not only the first.
		componentContext.lifecycle.doOnPause(isOneTime = false) {
			viewModel.onPause()
		}
		componentContext.lifecycle.doOnResume(isOneTime = false) {
			viewModel.onResume()
		}
		scope
	}

	/**
	 * This must stay below componentScope because it is resolved from that scope; the lifecycle
	 * lambdas above only read it when events arrive later.
	 */
	val viewModel = componentScope.get<SettingViewModel>()
	
	override fun onKeyNavigate(nav: MainConfigurationData) {
		onNavigate(nav)
	}
	
	override fun onKeyBack(nav: MainConfigurationData) {
		onBack(nav)
	}

	fun password(password: String) {
		viewModel.password(password)
	}

	fun ip(ip: String) {
		viewModel.ip(ip)
	}

	fun chipID(chipID: String) {
		viewModel.chipID(chipID)
	}

	fun setData() {
		viewModel.setData()
	}

	val password = viewModel.password
	val ip = viewModel.ip
	val chipID = viewModel.chipID

	fun cancelDownload() {
		viewModel.cancelDownload()
	}

	fun startDownload() {
		viewModel.startDownload()
	}

	fun startDownloading(startDownloading: DownloadEnum) {
		viewModel.startDownloading(startDownloading)
	}

	val startDownloading = viewModel.startDownloading

	val currentPercent = viewModel.currentPercent
	fun getVersion(): Pair<String, Long> = viewModel.getVersion()
}
