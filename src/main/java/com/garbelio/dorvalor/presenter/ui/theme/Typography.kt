/*
 * Builds the app's text styles from Material3's default Typography, replacing only the font family
 * and colour. It also exposes the styles and a theme-mode state through composition locals.
 */
package com.garbelio.dorvalor.presenter.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The text styles the screens use, in the app's font and the theme's text colour.
 */
data class AppTypography(
    val displayLarge: TextStyle,
    val bodyLarge: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
)

fun provideAppTypography(fontFamily: FontFamily, colorScheme: ColorScheme): AppTypography {
    val base = Typography()
    /**
     * Size, weight and spacing stay Material3's, and the colour is fixed when the typography is
     * built.
     */
    fun TextStyle.app() = copy(fontFamily = fontFamily, color = colorScheme.onBackground)
    return AppTypography(
        displayLarge = base.displayLarge.app(),
        bodyLarge = base.bodyLarge.app(),
        labelLarge = base.labelLarge.app(),
        labelMedium = base.labelMedium.app(),
        labelSmall = base.labelSmall.app(),
    )
}

/**
 * With no provider above it, reading this throws with that message.
 */
val LocalAppTypography = staticCompositionLocalOf<AppTypography> { error("AppTheme provides the typography") }

/**
 * The default toggle does nothing, so a screen with no provider gets a switch that has no effect.
 */
val LocalThemeModeState = staticCompositionLocalOf { ThemeModeState(toggle = {}) }

fun TextStyle.withColor(color: Color): TextStyle = copy(color = color)

/**
 * Both withColor functions compile to the same JVM signature, so this one is renamed for the JVM.
 */
@JvmName("withColorOf")
fun withColor(style: TextStyle, color: Color): TextStyle = style.withColor(color)
