/*
 * Shows caller content centered in a box that is clipped to a given shape and calls onClick when
 * tapped, with the press indication taken from the current theme.
 */
package com.garbelio.dorvalor.customClass.composer

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

@Composable
fun AppTextButton(onClick:()->Unit, shape: Shape,modifier: Modifier = Modifier, content: @Composable () -> Unit){
    // Remembered so the same source persists across recompositions and keeps tracking press state
    // for the indication.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = LocalIndication.current
    // Clipping is applied before clickable, so the press indication is drawn only inside the
    // shape.
    Box(modifier = modifier
        .clip(shape)
        .clickable(interactionSource = interactionSource, indication = indication, onClick = { onClick() }),
        contentAlignment = Alignment.Center){
        content()
    }
}
