// Stand-in for io.github.kashif-mehmood-km:backdrop, which is not served here: the blur effect of
// io.github.kyant0:backdrop (package com.kyant.backdrop) does the work.
package com.kashif_e.backdrop.effects

import com.kashif_e.backdrop.BackdropEffectScope
import com.kyant.backdrop.effects.blur as kyantBlur

fun BackdropEffectScope.blur(radius: Float) {
    kyantBlur(radius)
}
