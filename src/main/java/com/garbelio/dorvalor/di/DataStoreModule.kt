/*
 * Registers one shared Json and a DataStoreManager built from the graph's FlowSettings plus that
 * Json, both created lazily on first request.
 */
package com.garbelio.dorvalor.di

import com.garbelio.dorvalor.customClass.dataStore.DataStoreManager
import com.garbelio.dorvalor.di._utils.provideJson
import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.serialization.json.Json
import org.koin.dsl.module

val dataStoreModule = module(createdAtStart = false) {
    single<Json> { provideJson() }
    single<DataStoreManager> { DataStoreManager(get<FlowSettings>(), get()) }
}
