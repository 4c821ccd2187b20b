// Stand-in for io.github.kashif-mehmood-km:backdrop, which is not served here: each call hands on to
// io.github.kyant0:backdrop (package com.kyant.backdrop), which records the layer.
package com.kashif_e.backdrop.backdrops

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.kyant.backdrop.backdrops.layerBackdrop as kyantLayerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop as kyantRememberLayerBackdrop

typealias LayerBackdrop = com.kyant.backdrop.backdrops.LayerBackdrop

@Composable
fun rememberLayerBackdrop(): LayerBackdrop = kyantRememberLayerBackdrop()

fun Modifier.layerBackdrop(backdrop: LayerBackdrop): Modifier = kyantLayerBackdrop(backdrop)
