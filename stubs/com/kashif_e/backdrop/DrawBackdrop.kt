// Stand-in for io.github.kashif-mehmood-km:backdrop, which is not served here: each call hands on to
// io.github.kyant0:backdrop (package com.kyant.backdrop), which does the drawing.
package com.kashif_e.backdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.kashif_e.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.drawBackdrop as kyantDrawBackdrop

typealias BackdropEffectScope = com.kyant.backdrop.BackdropEffectScope

fun Modifier.drawBackdrop(
    backdrop: LayerBackdrop,
    shape: () -> Shape,
    effects: BackdropEffectScope.() -> Unit,
): Modifier = kyantDrawBackdrop(backdrop = backdrop, shape = shape, effects = effects)
