/*
 * Holds a room's display name, its RoomEnum type and pic string.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

data class RoomData(
    val name: String,
    val type: RoomEnum,
    val pic: String
)
