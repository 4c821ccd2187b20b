/*
 * Builds two Compose font families from bundled font resources: one from the fa_num files and one
 * from the en_num files. Each family maps its light file to Normal, its medium file to Medium and
 * its bold file to Bold. The getters are @Composable, so they must be read inside composition, and
 * each read builds a new FontFamily.
 */
package com.garbelio.dorvalor.presenter.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import dorvalor.shared.generated.resources.Res
import dorvalor.shared.generated.resources.iran_sans_x_en_num_bold
import dorvalor.shared.generated.resources.iran_sans_x_en_num_light
import dorvalor.shared.generated.resources.iran_sans_x_en_num_medium
import dorvalor.shared.generated.resources.iran_sans_x_fa_num_bold
import dorvalor.shared.generated.resources.iran_sans_x_fa_num_light
import dorvalor.shared.generated.resources.iran_sans_x_fa_num_medium
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.Font

/**
 * Opts in because the Font resource API here is marked experimental.
 */
@OptIn(ExperimentalResourceApi::class)
object TextFonts {
    val IranSans_fa: FontFamily
        /**
         * Registering the light file as FontWeight.Normal means ordinary text renders with the
         * light glyphs.
         */
        @Composable get() = FontFamily(
            Font(Res.font.iran_sans_x_fa_num_light, FontWeight.Normal),
            Font(Res.font.iran_sans_x_fa_num_medium, FontWeight.Medium),
            Font(Res.font.iran_sans_x_fa_num_bold, FontWeight.Bold),
        )

    val IranSans_en: FontFamily
        @Composable get() = FontFamily(
            Font(Res.font.iran_sans_x_en_num_light, FontWeight.Normal),
            Font(Res.font.iran_sans_x_en_num_medium, FontWeight.Medium),
            Font(Res.font.iran_sans_x_en_num_bold, FontWeight.Bold),
        )
}
