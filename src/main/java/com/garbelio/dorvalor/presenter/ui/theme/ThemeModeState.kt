/*
 * Carries the theme toggle callback that AppTheme provides through LocalThemeModeState.
 */
package com.garbelio.dorvalor.presenter.ui.theme

data class ThemeModeState(
    val toggle: () -> Unit
)
