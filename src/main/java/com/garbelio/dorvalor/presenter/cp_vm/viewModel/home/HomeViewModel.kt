/*
 * Connects a home screen to user authentication and to incoming messages. On construction it
 * starts AuthUser on its own main-thread scope, handing it a callback that publishes outgoing auth
 * strings over MQTT, and it collects MainUseCase.allData to route each message by topic. The
 * ScopedViewModel lifecycle hooks drive it: onResume re-runs checkPass, and onDestroy closes
 * AuthUser and then cancels the scope, which ends collection and any pending sends.
 */
package com.garbelio.dorvalor.presenter.cp_vm.viewModel.home

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.customClass.composer.dispatcherIO
import com.garbelio.dorvalor.data.services._utils.receiveData.TopicEnum
import com.garbelio.dorvalor.data.useCase.SendMQTTData
import com.garbelio.dorvalor.domain.checkData.auth.AuthUser
import com.garbelio.dorvalor.domain.checkData.auth._utils.AuthEnum
import com.garbelio.dorvalor.domain.useCase.mainTop.MainUseCase
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.ScopedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeViewModel(
) : KoinComponent, ScopedViewModel {

    /**
     * SupervisorJob keeps a failing child, such as one send, from cancelling the collector and
     * auth coroutines.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob() )

    private val mainUseCase: MainUseCase by inject()
    internal val authUser: AuthUser by inject()
    private val sendMQTTData : SendMQTTData by inject()

    /**
     * Exposes AuthUser's flow itself, so observers see exactly the state AuthUser updates.
     */
    val statusAuth: StateFlow<AuthEnum> = authUser.statusAuth

    init {

        AppLogger.d("androidDorvalor", "init: HomeViewModel")

        startAuth()
        listenToAllData()
    }


    override fun onDestroy() {
        AppLogger.d("androidDorvalor", "onDestroy: HomeViewModel")
        destroyed()
    }

    override fun onPause() {

        AppLogger.d("androidDorvalor", "onPause: HomeViewModel")
    }

    override fun onResume() {

        AppLogger.d("androidDorvalor", "onResume: HomeViewModel")
        checkPass()

    }

    private fun sendAuthData(data: String) {
        AppLogger.d("androidDorvalor", data)

        // Each auth string gets its own IO coroutine, so the callback returns to AuthUser without
        // waiting for the publish.
        viewModelScope.launch(Dispatchers.IO) {
            sendMQTTData.invoke(TopicEnum.AUTH_MASSAGE, data)
        }
    }

    fun checkPass() {

        authUser.checkPass()
    }

    fun destroyed(){
        authUser.close()

        viewModelScope.cancel()


    }

    fun startAuth(){
        viewModelScope.launch(dispatcherIO) {
            // AuthUser receives this view model's scope, so the cancel in destroyed also stops
            // anything it launches there.
            authUser.start(viewModelScope) { sendAuthData(it) }
        }
    }

    fun listenToAllData() {
        viewModelScope.launch(dispatcherIO) {
            mainUseCase.allData.collect { data ->

                AppLogger.d("androidDorvalor", "allDataListenToAllData: $data")

                // AUTH messages go to AuthUser whole, COMMON ones only as their filtered text, and
                // CONNECT is just logged.
                when (data.topic) {
                    TopicEnum.COMMON_MASSAGE -> {
                        parserCommonTopic(data.filterMessage)
                    }

                    TopicEnum.AUTH_MASSAGE -> {
                        authUser.parserAuthTopic(data)
                    }

                    TopicEnum.CONNECT -> {
                        AppLogger.d("", "")
                    }
                }
            }

        }
    }

    fun parserCommonTopic(data: String) {
    }
}
