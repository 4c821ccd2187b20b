/*
 * Lifecycle hooks that an owning component drives on its scoped view model.
 */
package com.garbelio.dorvalor.presenter.cp_vm.viewModel

import org.koin.core.component.KoinComponent

interface ScopedViewModel: KoinComponent {
	fun onResume()
	fun onPause()
	fun onDestroy()
}
