/*
 * Wraps the Material3 Slider, swapping the default thumb for the shared circle icon and passing
 * every other setting straight through.
 */
package com.garbelio.dorvalor.customClass.composer.slider

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HorizontalSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SliderColors = SliderDefaults.colors(),
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    // No steps argument is given, so the value moves continuously across valueRange, which is 0 to
    // 1 by default.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        colors = colors,
        thumb = HorizontalSliderThumb.circleThumb,
    )
}
