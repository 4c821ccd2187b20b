/*
 * Wires repositories, send use cases and two MQTT bridges into Koin and feeds them into one
 * eagerly built MqttConnection. Because every definition is a single, all consumers share the same
 * repository instances and their state.
 */
package com.garbelio.dorvalor.di

import com.garbelio.dorvalor.customClass.dataStore.DataStoreManager
import com.garbelio.dorvalor.customClass.mqtt.MqttBridge
import com.garbelio.dorvalor.customClass.mqtt.MqttClient5
import com.garbelio.dorvalor.customClass.myApp.PhoneID
import com.garbelio.dorvalor.data.repository.ConnectionRepository
import com.garbelio.dorvalor.data.repository.MqttRepository
import com.garbelio.dorvalor.data.repository.SocketRepository
import com.garbelio.dorvalor.data.services.MqttConnection
import com.garbelio.dorvalor.data.useCase.SendMQTTData
import com.garbelio.dorvalor.data.useCase.SendSocketData
import com.garbelio.dorvalor.domain.useCase.mainTop.MainUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module

val mqttModule = module(createdAtStart = false) {
    // Shared
    single<ConnectionRepository> { ConnectionRepository() }
    single<MqttRepository> { MqttRepository() }
    single<SocketRepository> { SocketRepository() }
    single<SendMQTTData> { SendMQTTData(get<MqttRepository>()) }
    single<SendSocketData> { SendSocketData(get<SocketRepository>()) }
    // MainUseCase gets the same MqttRepository and SocketRepository singletons as the two send use
    // cases.
    single<MainUseCase> { MainUseCase(get<MqttRepository>(), get<SocketRepository>()) }

    // Bridge1
    single<MqttBridge>(named("bridge1")) {
        // Each bridge pulls its own qualified client, so bridge1 and bridge2 never share an
        // MqttClient5.
        val client = get<MqttClient5>(named("client1"))
        MqttBridge(client)
    }

    // Bridge2
    single<MqttBridge>(named("bridge2")) {
        val client = get<MqttClient5>(named("client2"))
        MqttBridge(client)
    }

    // createdAtStart = true overrides the module default, so Koin builds this at startup. That
    // also creates both bridges, both clients and the repositories, and DataStoreManager and
    // PhoneID must already be resolvable then.
    single<MqttConnection>(createdAtStart = true) {
        MqttConnection(
            get<MqttBridge>(named("bridge1")),
            get<MqttBridge>(named("bridge2")),
            get<MqttRepository>(),
            get<ConnectionRepository>(),
            get<DataStoreManager>(),
            get<PhoneID>()
        )
    }
}
