/*
 * Holds one scenario entry as a name, an icon and an ABCEnum type; by default the name is empty,
 * the icon is a filled circle and the type is NONE_AZ.
 */
package com.garbelio.dorvalor.presenter.ui.scenario._utils

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.ui.graphics.vector.ImageVector

import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ABCEnum

data class ScenarioData(
    val name:String = "",
    val icon : ImageVector = Icons.Default.Circle,
    val dataType: ABCEnum = ABCEnum.NONE_AZ
)
