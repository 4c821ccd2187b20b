/*
 * Light kinds, with fromValue parsing a stored name.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

enum class LightEnum {
    NORMAL,
    RGB,
    DIMMER;

    companion object {
        /**
         * Names match exactly and case-sensitively, so "rgb" returns NORMAL.
         */
        fun fromValue(value: String): LightEnum {
            return entries.find { it.name == value } ?: NORMAL
        }
    }
}
