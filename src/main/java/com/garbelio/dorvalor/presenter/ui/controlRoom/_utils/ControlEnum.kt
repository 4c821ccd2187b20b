/*
 * Lists four device kinds, which carry no protocol character.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

enum class ControlEnum {
    LIGHT,
    SOCKET,
    CURTAIN,
    IRRIGATION,
}
