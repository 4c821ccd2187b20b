/*
 * Defines light and dark palettes as ARGB colors and packs them into the two Material 3 schemes
 * that AppTheme picks between. Roles left unset here keep the defaults of lightColorScheme and
 * darkColorScheme.
 */
package com.garbelio.dorvalor.presenter.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Primary, secondary and error are the same in both palettes. The dark set differs in tertiary,
 * background, surface and some on-colors.
 */
val primaryLight = Color(0xFF007AFF)
val onPrimaryLight = Color(0xFFF5F5F5)

val secondaryLight = Color(0xFF149E0F)
val onSecondaryLight = Color(0xFFF5F5F5)

/**
 * The 0xAA alpha byte leaves this black partly transparent, unlike the opaque on-colors.
 */
val tertiaryLight = Color(0xAA000000)

val backgroundLight = Color(0xFFF5F5F5)
val onBackgroundLight = Color(0xFF000000)

val surfaceLight = Color(0xFFE8E8E8)
val onSurfaceLight = Color(0xFF000000)

/**
 * This has the same RGB as surfaceLight with a 0x99 alpha, so what lies beneath shows through. The
 * dark variant follows the same pattern.
 */
val surfaceVariantLight = Color(0x99E8E8E8)
val onSurfaceVariantLight = Color(0xFF000000)

val errorLight = Color(0xFFB3261E)
val onErrorLight = Color(0xFFF5F5F5)

val primaryDark = Color(0xFF007AFF)
val onPrimaryDark = Color(0xFFF5F5F5)

val secondaryDark = Color(0xFF149E0F)
/**
 * Unlike in the light palette, text on secondary is black here.
 */
val onSecondaryDark = Color(0xFF000000)

val tertiaryDark = Color(0xAAF5F5F5)

val backgroundDark = Color(0xFF1C1B1B)
val onBackgroundDark = Color(0xFFF5F5F5)

val surfaceDark = Color(0xFF2C2B2B)
val onSurfaceDark = Color(0xFFF5F5F5)

val surfaceVariantDark = Color(0x992C2B2B)
val onSurfaceVariantDark = Color(0xFFF5F5F5)

val errorDark = Color(0xFFB3261E)
val onErrorDark = Color(0xFFF5F5F5)

val lightScheme: ColorScheme = lightColorScheme(
    primary = primaryLight,
    onPrimary = onPrimaryLight,
    secondary = secondaryLight,
    onSecondary = onSecondaryLight,
    tertiary = tertiaryLight,
    background = backgroundLight,
    onBackground = onBackgroundLight,
    surface = surfaceLight,
    onSurface = onSurfaceLight,
    surfaceVariant = surfaceVariantLight,
    onSurfaceVariant = onSurfaceVariantLight,
    error = errorLight,
    onError = onErrorLight
)

val darkScheme: ColorScheme = darkColorScheme(
    primary = primaryDark,
    onPrimary = onPrimaryDark,
    secondary = secondaryDark,
    onSecondary = onSecondaryDark,
    tertiary = tertiaryDark,
    background = backgroundDark,
    onBackground = onBackgroundDark,
    surface = surfaceDark,
    onSurface = onSurfaceDark,
    surfaceVariant = surfaceVariantDark,
    onSurfaceVariant = onSurfaceVariantDark,
    error = errorDark,
    onError = onErrorDark
)
