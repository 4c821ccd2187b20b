/*
 * Bundles a StatusLowEnum level with a name, an enabled flag and data.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

data class StatusLowData(
    val type: StatusLowEnum,
    val name: String,
    val enable: Boolean,
    val data: String
)
