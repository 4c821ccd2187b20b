/*
 * Describes one room item by name, index, light kind and control type.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

data class LSCIDataList(
    val room: RoomEnum,
    val name: String,
    var index: String,
    val light: LightEnum,
    val control: ControlTypeEnum,
)
