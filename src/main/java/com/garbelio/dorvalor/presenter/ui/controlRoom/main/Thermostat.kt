package com.garbelio.dorvalor.presenter.ui.controlRoom.main

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbelio.dorvalor.customClass.composer.AppIcon

/**
 * Same 30.dp size as the add icon, so the minus and plus controls match.
 */
internal val removeIconLambda: @Composable () -> Unit = {
    AppIcon(
        modifier = Modifier.size(30.dp),
        drawable = Icons.Default.Remove,
        color = MaterialTheme.colorScheme.onBackground
    )
}


/**
 * Stored once at top level. The theme colour is resolved where it is invoked.
 */
internal val addIconLambda: @Composable () -> Unit = {
    AppIcon(
        modifier = Modifier.size(30.dp),
        drawable = Icons.Default.Add,
        color = MaterialTheme.colorScheme.onBackground
    )
}
