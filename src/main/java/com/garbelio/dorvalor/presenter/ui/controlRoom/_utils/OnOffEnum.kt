package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

/**
 * The two states of a switchable item: ON or OFF.
 */
enum class OnOffEnum {
    ON,
    OFF,
}
