/*
 * Runs a password handshake over MQTT and publishes its outcome through the statusAuth flow. start
 * stores the coroutine scope and the message sender. checkPass then reads the saved password and
 * waits for the MQTT link that suits the network type. If that link is up, it sends a framed JSON
 * request and arms a timer that reports AUTH_NOT_RESPONSE when it runs out. parserAuthTopic stops
 * that timer when a reply arrives and sets the status from the reply's type.
 */
package com.garbelio.dorvalor.domain.checkData.auth

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.customClass.composer.dispatcherIO
import com.garbelio.dorvalor.customClass.dataStore.DataStoreKeys
import com.garbelio.dorvalor.customClass.dataStore.DataStoreManager
import com.garbelio.dorvalor.customClass.myApp.NetworkMonitor
import com.garbelio.dorvalor.customClass.myApp.PhoneModel
import com.garbelio.dorvalor.customClass.timer.CustomTimer
import com.garbelio.dorvalor.data.repository.ConnectionRepository
import com.garbelio.dorvalor.domain._utils.MainData
import com.garbelio.dorvalor.domain.checkData.auth._utils.AuthEnum
import com.garbelio.dorvalor.domain.checkData.auth._utils.AuthPasswordData
import com.garbelio.dorvalor.domain.checkData.auth._utils.NetworkTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthUser : KoinComponent {

    private lateinit var scope: CoroutineScope
    private lateinit var sendMassage: (String) -> Unit
    private val connectionRepository: ConnectionRepository by inject()
    private val json: Json by inject()
    private val networkMonitor: NetworkMonitor by inject()
    private val phoneModel: PhoneModel by inject()
    private val dataStoreManager: DataStoreManager by inject()
    private val customTimer: CustomTimer by inject()
    private val conMQTTGlobal: StateFlow<Boolean> = connectionRepository.conMQTTGlobal
    private val conMQTTLocal: StateFlow<Boolean> = connectionRepository.conMQTTLocal

    /**
     * Read once when the object is built, so every checkPass call uses this value even if the
     * network changes later.
     */
    private val networkType = networkMonitor.getNetworkType()

    private val _statusAuth: MutableStateFlow<AuthEnum> = MutableStateFlow(AuthEnum.AUTH_START)
    val statusAuth: StateFlow<AuthEnum> = _statusAuth
    fun statusAuth(statusAuth: AuthEnum) {
        _statusAuth.value = statusAuth
    }

    /**
     * Must be called before checkPass, because scope and sendMassage are lateinit and reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    fun start(
        scope: CoroutineScope,
        sendMassage: (String) -> Unit,
    ) {
        this.scope = scope
        this.sendMassage = sendMassage
    }

    fun checkPass() {
        scope.launch(dispatcherIO) {
            val password = dataStoreManager.getString(DataStoreKeys.connectionPassword)
            AppLogger.d(
                "androidDorvalor", "start auth ${
                    networkType
                }"
            )

            var localConnected = false
            var globalConnected = false
            // Any network type other than WIFI or MOBILE leaves both flags false, so the status
            // ends as AUTH_NOT_RESPONSE.
            when {
                networkType == NetworkTypeEnum.WIFI -> {
                    // A StateFlow gives its current value at once, so this returns straight away
                    // if the link is already up. Otherwise it waits up to 2000 ms, and the null
                    // from a timeout becomes false.
                    localConnected = withTimeoutOrNull(2000) {
                        conMQTTLocal.filter { it }.first()
                    } ?: false
                    // on Wi-Fi the global connection is only read, not awaited
                    globalConnected = conMQTTGlobal.value
                }

                networkType == NetworkTypeEnum.MOBILE -> {
                    globalConnected = withTimeoutOrNull(2000) {
                        conMQTTGlobal.filter { it }.first()
                    } ?: false
                }
            }
            AppLogger.d(
                "androidDorvalor", "local Connected $localConnected"
            )
            AppLogger.d(
                "androidDorvalor", "global Connected $globalConnected"
            )

            if (localConnected || globalConnected) {
                // The timer is armed before sending, so a reply handled by parserAuthTopic can
                // stop it. If nothing answers, the finish callback switches the status to
                // AUTH_NOT_RESPONSE.
                customTimer.start(duration = 2, scope = scope, {}) {
                    statusAuth(AuthEnum.AUTH_NOT_RESPONSE)
                }
                // message is framed with '$' and '#'
                sendMassage(
                    "$" + json.encodeToString(
                        AuthPasswordData(
                            AuthEnum.AUTH_START,
                            password,
                            phoneModel.getModel(),
                        )
                    ) + "#"
                )
            } else {
                statusAuth(AuthEnum.AUTH_NOT_RESPONSE)
            }
        }
    }

    fun parserAuthTopic(mainData: MainData) {
        AppLogger.d(
            "androidDorvalor", "parserAuthTopic: $mainData"
        )
        // The timer is stopped before decoding, so a late timeout cannot overwrite the status
        // taken from the reply. If decoding throws, the timer is already stopped and the status
        // stays as it was.
        customTimer.stop()
        val authTopic = json.decodeFromString<AuthPasswordData>(mainData.filterMessage)
        statusAuth(authTopic.type)
    }

    /**
     * Stops any pending timer so that no AUTH_NOT_RESPONSE is posted after teardown.
     */
    fun close() {
        customTimer.stop()
    }
}
