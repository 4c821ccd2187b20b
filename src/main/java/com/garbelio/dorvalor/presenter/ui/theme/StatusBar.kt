/*
 * Applies the theme to the system bars of the hosting Activity window after each composition. It
 * sets icon contrast and, on older Android, the bar color.
 */
package com.garbelio.dorvalor.presenter.ui.theme

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun SetStatusBarIconsDark(useDarkIcons: Boolean, color: Color) {
    val view = LocalView.current
    if (!view.isInEditMode && view.context is Activity) {
        SideEffect {
            val window = (view.context as Activity).window
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            // A true value asks for dark icons on a light bar. AppTheme passes the inverse of its
            // dark flag.
            windowInsetsController.isAppearanceLightStatusBars = useDarkIcons
            windowInsetsController.isAppearanceLightNavigationBars = useDarkIcons
            // Only below UPSIDE_DOWN_CAKE are the bar colors written. From that level on, only the
            // icon contrast changes.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                window.statusBarColor = color.toArgb()
                window.navigationBarColor = color.toArgb()
            }
        }
    }
}
