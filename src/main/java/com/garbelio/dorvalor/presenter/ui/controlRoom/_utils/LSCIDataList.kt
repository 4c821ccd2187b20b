package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

data class LSCIDataList(
    val room: RoomEnum,
    val name: String,
    var number: String,
    val typeMode: LightEnum,
    val type: ControlTypeEnum,
)
