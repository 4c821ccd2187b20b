/*
 * Pairs a control type with the display name of a control.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

data class ControlClickData2(
    val type: ControlTypeEnum,
    val name: String,
)
