/*
 * Holds a thermostat name with an integer number, the same shape as SplitName.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

data class ThermostatData(
    val name: String,
    val number: Int
)
