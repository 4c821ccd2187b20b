package com.garbelio.dorvalor.presenter.ui.controlRoom.main

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbelio.dorvalor.customClass.composer.AppIcon

/**
 * A single shared lambda. The onBackground colour is read each time it is invoked, so the icon
 * follows the caller's theme.
 */
internal val powerIconLambda: @Composable () -> Unit = {
    AppIcon(
        modifier = Modifier.size(30.dp),
        drawable = Icons.Default.PowerSettingsNew,
        color = MaterialTheme.colorScheme.onBackground
    )
}
