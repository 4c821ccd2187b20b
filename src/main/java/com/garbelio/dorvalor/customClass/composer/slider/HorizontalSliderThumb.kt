/*
 * Supplies a slider thumb slot that ignores the slider state it receives and draws a 25 dp
 * outlined circle icon in the theme's onSurface color.
 */
package com.garbelio.dorvalor.customClass.composer.slider

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbelio.dorvalor.customClass.composer.AppIcon

/**
 * Holds the thumb lambda as one shared value, so every slider that uses it gets the same
 * composable instance.
 */
internal object HorizontalSliderThumb {
    // Circle icon used as the slider thumb
    internal val circleThumb: @Composable (SliderState) -> Unit = {
        AppIcon(
            Modifier.size(25.dp),
            Icons.Outlined.Circle,
            MaterialTheme.colorScheme.onSurface
        )
    }
}
