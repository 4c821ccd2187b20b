/*
 * Four levels from NONE to HIGH; their declaration order fixes their ordinals.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

enum class StatusLowEnum {
    NONE,
    LOW,
    MEDIUM,
    HIGH
}
