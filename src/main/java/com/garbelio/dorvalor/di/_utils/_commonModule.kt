/*
 * Collects five Koin modules into one list, so they can be loaded together as a single value.
 */
package com.garbelio.dorvalor.di._utils

import com.garbelio.dorvalor.di.componentModule
import com.garbelio.dorvalor.di.dataStoreModule
import com.garbelio.dorvalor.di.ktorfitModule
import com.garbelio.dorvalor.di.mqttModule
import com.garbelio.dorvalor.di.othersModule

val commonModule = listOf(
    componentModule,
    ktorfitModule,
    mqttModule,
    dataStoreModule,
    othersModule
)
