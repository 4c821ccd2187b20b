package com.garbelio.dorvalor.customClass.dataStore

/**
 * The stored settings: each key with the value that a missing entry reads as.
 */
object DataStoreKeys {
    val ipMQTT = DataKeyString("ip_mqtt", "")
    val chipIDMQTT = DataKeyString("chip_id_mqtt", "")
    val connectionPassword = DataKeyString("connection_password", "")

    /**
     * Host of the global broker; while empty the global link is not connected.
     */
    val globalHostMQTT = DataKeyString("global_host_mqtt", "")
}
