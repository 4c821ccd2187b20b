/*
 * Registers two separate lazy MqttClient5 singletons, told apart by the qualifiers "client1" and
 * "client2".
 */
package com.garbelio.dorvalor.di

import com.garbelio.dorvalor.customClass.mqtt.MqttClient5
import org.koin.core.qualifier.named
import org.koin.dsl.module

val mqttAndroidModule = module(createdAtStart = false) {
    single<MqttClient5>(named("client1")) { MqttClient5() }
    single<MqttClient5>(named("client2")) { MqttClient5() }
}
