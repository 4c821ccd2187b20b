/*
 * Holds a fixed list of eight scenarios and turns a scenario code character into an MQTT command
 * frame. Each ScenarioData pairs a label and icon with an ABCEnum value. sendScenarioData builds
 * the frame, and sendData logs it and sends it on a background coroutine. onDestroy cancels the
 * shared scope, and the other lifecycle hooks only log.
 */
package com.garbelio.dorvalor.presenter.cp_vm.viewModel.scenario

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AirlineSeatIndividualSuite
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material.icons.filled.DoorFront
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.MeetingRoom
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.SelfImprovement

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.data.useCase.SendMQTTData
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.ScopedViewModel
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ABCEnum
import com.garbelio.dorvalor.presenter.ui.scenario._utils.ScenarioData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ScenarioViewModel : KoinComponent, ScopedViewModel {

    /**
     * SupervisorJob keeps one failed send from cancelling the scope or other sends still running.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val sendMQTTData: SendMQTTData by inject()

    /**
     * A public, unchanging list, so every reader of this view model sees the same eight entries in
     * this order.
     */
    val defaultScenario =
        listOf(
            ScenarioData("Sleep", Icons.Default.AirlineSeatIndividualSuite, ABCEnum.CAPITAL_F),
            ScenarioData("Wake up", Icons.Default.Alarm, ABCEnum.CAPITAL_G),
            ScenarioData("Enter", Icons.Default.MeetingRoom, ABCEnum.CAPITAL_C),
            ScenarioData("Guest", Icons.Default.Groups, ABCEnum.CAPITAL_H),
            ScenarioData("Exit", Icons.Default.DoorFront, ABCEnum.CAPITAL_B),
            ScenarioData("Party", Icons.Default.Celebration, ABCEnum.CAPITAL_K),
            ScenarioData("Cinema", Icons.Default.Movie, ABCEnum.CAPITAL_I),
            ScenarioData("Relaxation", Icons.Default.SelfImprovement, ABCEnum.CAPITAL_L),
        )

    init {
        AppLogger.d("androidDorvalor", "init: ScenarioViewModel")
    }

    // Scenario command frame: "$ENAR" + scenario code + "1#"
    fun sendScenarioData(data: Char){
        // The backslash keeps the dollar sign literal instead of starting a template; for example,
        // the character X yields $ENARX1#.
        sendData("\$ENAR"+ data +"1#")
    }

    private fun sendData(data: String) {
        AppLogger.d("androidDorvalor", data)
        // The send is moved to the IO dispatcher and launch returns at once, so the caller gets no
        // result or confirmation of delivery.
        viewModelScope.launch(Dispatchers.IO) {
            sendMQTTData(massage = data)
        }
    }

    override fun onDestroy() {
        AppLogger.d("androidDorvalor", "onDestroy: ScenarioViewModel")
        // After this, sends launched in the cancelled scope are cancelled before they start, so
        // call it only when no more scenarios will be sent.
        viewModelScope.cancel()
    }

    override fun onPause() {
        AppLogger.d("androidDorvalor", "onPause: ScenarioViewModel")
    }

    override fun onResume() {
        AppLogger.d("androidDorvalor", "onResume: ScenarioViewModel")
    }

}
