/*
 * Presents the control room screen by wrapping a ControlRoomViewModel resolved from a
 * lifecycle-bound Koin scope. Construction creates the scope first, then resolves the view model
 * from it, then copies its exposed state into properties. UI calls go through the methods here,
 * which delegate straight to the view model. Pause, resume and destroy are forwarded to the view
 * model, and navigation goes to the host callbacks.
 */
package com.garbelio.dorvalor.presenter.cp_vm.component.controlRoom

import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.ComponentContext
import com.garbelio.dorvalor.navigation.main.MainConfigurationData
import com.garbelio.dorvalor.presenter.cp_vm.component.ScopedComponent
import com.garbelio.dorvalor.presenter.cp_vm.component.createKoinScope
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.controlRoom.ControlRoomViewModel
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlClickData2
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.RoomData
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.StatusLowEnum

import org.koin.core.scope.Scope

class ControlRoomComponent(
    componentContext: ComponentContext,
    private val onNavigate: (MainConfigurationData) -> Unit,
    private val onBack: (MainConfigurationData) -> Unit,
) :ScopedComponent {

    /**
     * Declared before viewModel because the view model is resolved from this scope; the lambdas
     * read viewModel only when they are invoked.
     */
    override val componentScope: Scope = componentContext.createKoinScope<ControlRoomComponent>(
        onDestroy = { viewModel.onDestroy() },
        onPause = { viewModel.onPause() },
        onResume = { viewModel.onResume() }
    )

    /**
     * No qualifier and no parameters, so this resolves the scope's default ControlRoomViewModel
     * definition.
     */
    val viewModel: ControlRoomViewModel = componentScope.get(null, null)

    /**
     * Both start at zero; this class holds them but never reads or writes them itself.
     */
    var currentHeight = 0.dp
    var currentWidth = 0.dp


    override fun onKeyNavigate(nav: MainConfigurationData) {
        onNavigate(nav)
    }

    override fun onKeyBack(nav: MainConfigurationData){
        onBack(nav)
    }

    /**
     * Read once from the view model during construction, so each property keeps the object exposed
     * at that moment.
     */
    val defaultRoom = viewModel.defaultRoom
    val defaultControl = viewModel.defaultControl

    val defaultList = viewModel.defaultList

    val splitTempList = viewModel.splitTempList


    val statusLowList = viewModel.statusLowList


    fun selectedControl(selectedControl: ControlClickData2){
        viewModel.selectedControl(selectedControl)
    }

    val selectedControl = viewModel.selectedControl

    val onOffItem = viewModel.onOffItem


    fun selectedRoom(selectedRoom: RoomData){
        viewModel.selectedRoom(selectedRoom)
    }

    val selectedRoom = viewModel.selectedRoom


    fun statusLow(statusLow: StatusLowEnum){
        viewModel.statusLow(statusLow)
    }

    val statusLow = viewModel.statusLow

    fun sendControlData(number: Int,data: String){
        viewModel.sendControlData(number, data)
    }

    fun getAssetFiles(fileName: String): String {
        return viewModel.getAssetFiles(fileName)
    }
}
