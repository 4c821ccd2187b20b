/*
 * Holds six independent connection flags, each starting as false, and exposes them as read-only
 * StateFlows that only the same-named setter functions change. StateFlow keeps just the latest
 * value and skips equal ones, so setting a flag to its current status does not notify collectors
 * again. The setters do not suspend.
 */
package com.garbelio.dorvalor.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConnectionRepository() {
    /**
     * Kept private and published read-only below, so outside code cannot set it directly; the five
     * flags that follow use the same pattern.
     */
    private val _conMQTTGlobal = MutableStateFlow(false)
    val conMQTTGlobal: StateFlow<Boolean> = _conMQTTGlobal

    private val _conMQTTLocal = MutableStateFlow(false)
    val conMQTTLocal: StateFlow<Boolean> = _conMQTTLocal

    private val _conSerial = MutableStateFlow(false)
    val conSerial: StateFlow<Boolean> = _conSerial

    private val _conGateway = MutableStateFlow(false)
    val conGateway: StateFlow<Boolean> = _conGateway

    private val _conIphone = MutableStateFlow(false)
    val conIphone: StateFlow<Boolean> = _conIphone

    private val _conElevator = MutableStateFlow(false)
    val conElevator: StateFlow<Boolean> = _conElevator

    /**
     * Shares its name with the property: conMQTTGlobal(true) sets the flag, while
     * conMQTTGlobal.value reads it.
     */
    fun conMQTTGlobal(status: Boolean) {
        _conMQTTGlobal.value = status
    }

    fun conMQTTLocal(status: Boolean) {
        _conMQTTLocal.value = status
    }

    fun conSerial(status: Boolean) {
        _conSerial.value = status
    }

    fun conGateway(status: Boolean) {
        _conGateway.value = status
    }

    fun conIphone(status: Boolean) {
        _conIphone.value = status
    }

    fun conElevator(status: Boolean) {
        _conElevator.value = status
    }
}
