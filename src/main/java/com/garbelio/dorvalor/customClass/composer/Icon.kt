/*
 * Draws a tinted icon with no content description, centered within whatever space the caller's
 * modifier gives its wrapping box.
 */
package com.garbelio.dorvalor.customClass.composer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun AppIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    tint: Color,
) {
    Box(modifier = modifier.wrapContentSize(Alignment.Center)) {
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            tint = tint
        )
    }
}
