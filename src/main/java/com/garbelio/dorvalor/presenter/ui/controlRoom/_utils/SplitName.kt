/*
 * Pairs a name string with an integer number, with no validation.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

data class SplitName(
    val name: String,
    val number: Int
)
