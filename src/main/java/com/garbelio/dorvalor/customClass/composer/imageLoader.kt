/*
 * Two composables that show an image with no content description, so accessibility services read
 * no label. AssetImage draws a Painter that is already loaded, while AsyncImage hands any model to
 * Coil to load.
 */
package com.garbelio.dorvalor.customClass.composer

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/**
 * The scale defaults to Fit, which keeps the aspect ratio inside the modifier's bounds.
 */
@Composable
fun AssetImage(
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    painter: Painter
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    pic:Any,
){
    // Calls Coil's AsyncImage, not itself. FillBounds stretches the image to the modifier's size,
    // ignoring aspect ratio.
    AsyncImage(
        model = pic,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillBounds
    )
}
