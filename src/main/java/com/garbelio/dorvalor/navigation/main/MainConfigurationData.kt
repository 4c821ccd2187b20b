/*
 * Lists the four main destinations as serializable singleton objects, so a selected destination
 * can be saved and restored without holding any component instance.
 */
package com.garbelio.dorvalor.navigation.main

import kotlinx.serialization.Serializable

@Serializable
sealed class MainConfigurationData{
    @Serializable
    data object ControlRoom: MainConfigurationData()

    @Serializable
    data object Scenario: MainConfigurationData()

    @Serializable
    data object Setting: MainConfigurationData()

    @Serializable
    data object Home: MainConfigurationData()
}
