/*
 * Wraps app content in a Material theme that starts dark and can be flipped at runtime. The
 * remembered dark flag picks the scheme, which sets the system bars and the typography. The toggle
 * reaches children through LocalThemeModeState.
 */
package com.garbelio.dorvalor.presenter.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.garbelio.dorvalor.presenter.resources.TextFonts

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // وضعیت تم: true = Dark, false = Light
    val isDarkMode = remember { mutableStateOf(true) }
    // Reading isDarkMode.value here subscribes this composable, so a toggle recomposes it with the
    // other scheme.
    val colorScheme = if (isDarkMode.value) darkScheme else lightScheme

    // آیکون‌های status bar بر اساس تم
    SetStatusBarIconsDark(
        useDarkIcons = !isDarkMode.value,
        color = colorScheme.background
    )

    // مدیریت toggle
    val themeState = remember {
        // With no keys, one ThemeModeState instance survives recompositions, and its lambda writes
        // the shared flag.
        ThemeModeState(
            toggle = { isDarkMode.value = !isDarkMode.value }
        )
    }

    // فونت اصلی
    val iranSans = TextFonts.IranSans_en

    // ایجاد تایپوگرافی بر اساس فونت و رنگ
    val appTypography = remember(iranSans, colorScheme) {
        provideAppTypography(iranSans, colorScheme)
    }

    CompositionLocalProvider(
        LocalThemeModeState provides themeState,
        LocalAppTypography provides appTypography,
        // Direction همیشه LTR
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            content = content
        )
    }
}
