/*
 * Pairs a name with a data value, both kept as raw strings.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

data class SplitTemp(
    val name: String,
    val data: String
)
