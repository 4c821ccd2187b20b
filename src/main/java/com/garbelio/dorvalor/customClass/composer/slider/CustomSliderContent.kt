package com.garbelio.dorvalor.customClass.composer.slider

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

/**
 * Object vals are created once, so every caller shares the same lambda.
 */
internal object CustomSliderContent {
    // Slot content for the slider that draws nothing
    internal val emptySliderContent: @Composable (SliderState) -> Unit = {
    }
}
