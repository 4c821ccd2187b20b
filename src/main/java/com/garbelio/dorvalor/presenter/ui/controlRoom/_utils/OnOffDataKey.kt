package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

/**
 * Identifies one switchable item; equality compares index, type and room.
 */
data class OnOffDataKey(
    val index: Int,
    val type: ControlTypeEnum,
    val room: RoomEnum,
)
