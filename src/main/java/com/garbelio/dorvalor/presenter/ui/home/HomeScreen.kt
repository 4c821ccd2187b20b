/*
 * Builds the home dashboard as a stack of layers in one root Box. A background column paints a
 * dark panel behind everything below the top photo. A foreground column lays out, from top to
 * bottom, a photo with a frosted clock card, a second photo with a Home/Away pill and four device
 * shortcuts, and a two-row grid of feature tiles. Two layer backdrops record the photos through
 * layerBackdrop and are redrawn blurred behind the glass-style controls through drawBackdrop. The
 * component's auth state drives a blocking overlay, and every navigation goes through
 * component.onKeyNavigate with a MainConfigurationData target.
 */
package com.garbelio.dorvalor.presenter.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.kashif_e.backdrop.drawBackdrop
import com.kashif_e.backdrop.backdrops.LayerBackdrop
import com.kashif_e.backdrop.backdrops.layerBackdrop
import com.kashif_e.backdrop.backdrops.rememberLayerBackdrop
import com.kashif_e.backdrop.effects.blur
import com.garbelio.dorvalor.customClass.composer.AssetImage
import com.garbelio.dorvalor.customClass.composer.AppTextButton
import com.garbelio.dorvalor.domain.checkData.auth._utils.AuthEnum
import com.garbelio.dorvalor.navigation.main.MainConfigurationData
import com.garbelio.dorvalor.presenter.cp_vm.component.home.HomeComponent
import com.garbelio.dorvalor.presenter.resources.ImageResources
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

/**
 * Entry composable for the screen: component supplies the auth state flow and the navigation
 * callback, and typography supplies every text style except the clock digits.
 */
@Composable
fun HomeScreen(component: HomeComponent, typography: AppTypography) {

    // Each backdrop is remembered across recompositions and must be written by one image and read
    // by the controls drawn over it. backdropSky is written by pic_home_1 and read by the pill and
    // the four control items.
    val backdropSky = rememberLayerBackdrop()
    // Written by the top photo pic_home_2 and read by the clock card and the settings button, so
    // both blur that photo.
    val backdropHousy = rememberLayerBackdrop()
    // Collection runs only while the lifecycle is at least STARTED. Each new value recomposes the
    // screen and re-checks the overlay condition below.
    val stateAuth by component.statusAuth.collectAsStateWithLifecycle()

    // Children of this Box are drawn in declaration order, each over the previous one: gradient
    // column, content column, auth overlay, then the settings button on top. systemBarsPadding
    // keeps all four clear of the status and navigation bars.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {

        // These weights mirror the foreground column. 0.75 + 2 = 2.75 here, and 0.75 + 1.2 + 0.05
        // + 0.75 = 2.75 there. The dark panel therefore starts exactly where the top photo section
        // ends and covers the middle section, the gap and the bottom menu.
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.weight(0.75f))
            // With no start or end given, the linear gradient runs corner to corner across the
            // box. Each alpha (FF, then CC, then 99) is repeated four times across twelve evenly
            // spaced stops. The colour stays flat inside each group and only changes between
            // groups, so the panel shows three bands of fading opacity.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0xFF313131),
                                Color(0xFF313131),
                                Color(0xFF313131),
                                Color(0xFF313131),
                                Color(0xCC313131),
                                Color(0xCC313131),
                                Color(0xCC313131),
                                Color(0xCC313131),
                                Color(0x99313131),
                                Color(0x99313131),
                                Color(0x99313131),
                                Color(0x99313131),
                            )
                        )
                    )
            )
        }
        // Foreground layout. With the weights summing to 2.75, the top section gets 0.75/2.75,
        // about 27 percent of the height, and the middle section gets 1.2/2.75, about 44 percent.
        Column(modifier = Modifier.fillMaxSize()) {
            // ---------------- Top Section ----------------
            Box(modifier = Modifier.weight(0.75f)) {
                // Records this image into backdropHousy so the clock card and the settings button
                // can blur it. FillBounds stretches the photo to the box without keeping its
                // aspect ratio.
                AssetImage(
                    modifier = Modifier
                        .layerBackdrop(backdropHousy)
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                    painter = ImageResources.pic_home_2
                )
                // Fades the bottom 30 percent of the photo into the same 313131 base used by the
                // background panel. The alpha climbs from 00 to FF in fourteen stops. endY at
                // infinity makes the ramp end at the box's bottom edge.
                Box(
                    modifier = Modifier
                        .fillMaxHeight(0.3f)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color(0x00313131),
                                    Color(0x0D313131),
                                    Color(0x1A313131),
                                    Color(0x26313131),
                                    Color(0x33313131),
                                    Color(0x40313131),
                                    Color(0x4D313131),
                                    Color(0x66313131),
                                    Color(0x80313131),
                                    Color(0x99313131),
                                    Color(0xB3313131),
                                    Color(0xCC313131),
                                    Color(0xE6313131),
                                    Color(0xFF313131),
                                ),
                                startY = 0f,
                                endY = Float.POSITIVE_INFINITY
                            )
                        )
                )
                // Modifiers apply outermost first. The 10dp outer padding leaves a margin that
                // gets no blur, drawBackdrop fills the rounded 16dp area with the blurred top
                // photo, the 10 percent white tint is laid over it, and the inner 10dp padding
                // spaces the text. typography is passed positionally as the second argument.
                ClockSection(
                    modifier = Modifier
                        .padding(top = 10.dp, end = 10.dp)
                        .drawBackdrop(
                            backdrop = backdropHousy,
                            shape = { RoundedCornerShape(16.dp) },
                            effects = {
                                blur(16.dp.toPx())
                            },
                        )
                        .align(Alignment.TopEnd)
                        .background(
                            color = Color.White.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(10.dp),
                    typography
                )
            }

            // ---------------- Middle Section ----------------
            Box(modifier = Modifier.weight(1.2f)) {
                // Records this image into backdropSky. The 30dp top inset lets the pill overlap
                // the photo's upper edge. The 60dp bottom inset leaves the lower strip under the
                // control items uncovered.
                AssetImage(
                    modifier = Modifier
                        .layerBackdrop(backdropSky)
                        .padding(
                            start = 10.dp,
                            top = 30.dp,
                            end = 10.dp,
                            bottom = 60.dp
                        )
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                    painter = ImageResources.pic_home_1
                )


                // Frosted pill at 60 percent width and 50dp height, pinned to the top centre. The
                // same 24dp rounded shape is used for the blur clip, the tint and the 0.3dp border
                // so the three layers line up.
                Row(
                    modifier = Modifier
                        .drawBackdrop(
                            backdrop = backdropSky,
                            shape = { RoundedCornerShape(24.dp) },
                            effects = { blur(16.dp.toPx()) }
                        )
                        .fillMaxWidth(fraction = 0.6f)
                        .height(50.dp)
                        .background(
                            color = Color.White.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .border(
                            width = 0.3.dp,
                            color = Color.White.copy(alpha = 0.2f),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .align(Alignment.TopCenter),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both buttons take weight 1, so they split the pill's width minus the 1dp
                    // divider equally.
                    AppTextButton(
                        onClick = { },
                        shape = RoundedCornerShape(24.dp),
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                    ) {
                        // The 60 percent white label keeps contrast over the blurred sky.
                        Text(
                            text = "Home",
                            style = typography.labelMedium.withColor(Color.White.copy(alpha = 0.6f))
                        )
                    }

                    // Vertical divider
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .fillMaxHeight(0.8f)
                            .background(
                                color = Color.White.copy(alpha = 0.2f),
                                shape = CircleShape
                            )
                    )

                    // Mirror of the Home button so the divider sits at the centre of the pill.
                    AppTextButton(
                        onClick = { },
                        shape = RoundedCornerShape(24.dp),
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                    ) {
                        Text(
                            text = "Away",
                            style = typography.labelMedium.withColor(Color.White.copy(alpha = 0.6f))
                        )
                    }
                }

                // Each of the four items takes weight 1, giving an equal quarter of the row width.
                // Bottom alignment keeps the buttons level even if label heights differ. All four
                // shortcuts pass the same ControlRoom target.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(
                            horizontal = 10.dp,
                            vertical = 5.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Passing backdropSky makes this button blur the middle photo it sits over
                    // rather than the top one.
                    MainControlItem(
                        modifier = Modifier.weight(1f),
                        backdrop = backdropSky,
                        name = "Light",
                        icon = ImageResources.lightOFF,
                        typography = typography,
                        onClick = {
                            component.onKeyNavigate(MainConfigurationData.ControlRoom)
                        }
                    )

                    // Same layout as the Light item. Only the label and icon differ.
                    MainControlItem(
                        modifier = Modifier.weight(1f),
                        backdrop = backdropSky,
                        name = "Curtain",
                        icon = ImageResources.curtainOFF,
                        typography = typography,
                        onClick = {
                            component.onKeyNavigate(MainConfigurationData.ControlRoom)
                        }
                    )

                    // Same layout and target as the items beside it.
                    MainControlItem(
                        modifier = Modifier.weight(1f),
                        backdrop = backdropSky,
                        name = "Thermostat",
                        icon = ImageResources.thermostat,
                        typography = typography,
                        onClick = {
                            component.onKeyNavigate(MainConfigurationData.ControlRoom)
                        }
                    )

                    // Last of the four equal-weight shortcuts.
                    MainControlItem(
                        modifier = Modifier.weight(1f),
                        backdrop = backdropSky,
                        name = "Split",
                        icon = ImageResources.split,
                        typography = typography,
                        onClick = {
                            component.onKeyNavigate(MainConfigurationData.ControlRoom)
                        }
                    )
                }

            }

            // Gap of 0.05/2.75, just under 2 percent of the column height, between the middle
            // section and the tile grid.
            Spacer(modifier = Modifier.weight(0.05f))
            // ---------------- Bottom Menu ----------------
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .weight(0.75f)
            ) {
                // The two tile rows each take weight 1 inside the bottom column, so they split its
                // height after the 8dp and 10dp spacers.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    // Each tile has weight 1 and fills the row's height. Three tiles share the row
                    // width minus two 8dp gaps. For a 320dp row, each tile is (320 − 16) / 3,
                    // about 101dp wide.
                    ItemHome(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        text = "Door Phone",
                        pic = ImageResources.doorPhone,
                        typography = typography,
                        onClick = {}
                    )
                    // Fixed 8dp gap, taken out before the weights divide the remaining width.
                    Spacer(Modifier.width(8.dp))
                    // Same sizing as the Door Phone tile.
                    ItemHome(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        text = "Camera",
                        pic = ImageResources.camera,
                        typography = typography,
                        onClick = {}
                    )
                    // Second fixed gap in the first row.
                    Spacer(Modifier.width(8.dp))
                    // Last tile of the first row.
                    ItemHome(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        text = "Intercom",
                        pic = ImageResources.intercom,
                        typography = typography,
                        onClick = {}
                    )
                }
                // Vertical gap between the rows, matching the 8dp horizontal gaps.
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    // Of the six tiles, this is the only one whose click navigates. It goes to the
                    // Scenario destination.
                    ItemHome(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        text = "Scenario",
                        pic = ImageResources.scenario,
                        typography = typography,
                        onClick = { component.onKeyNavigate(MainConfigurationData.Scenario) }
                    )
                    // Same 8dp gap as in the first row.
                    Spacer(Modifier.width(8.dp))
                    // Same sizing as the other tiles.
                    ItemHome(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        text = "Security",
                        pic = ImageResources.security,
                        typography = typography,
                        onClick = {}
                    )
                    // Final gap before the last tile.
                    Spacer(Modifier.width(8.dp))
                    // Last tile of the second row.
                    ItemHome(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        text = "Remote",
                        pic = ImageResources.remote,
                        typography = typography,
                        onClick = {}
                    )
                }

                // Bottom margin that keeps the second row off the screen edge.
                Spacer(Modifier.height(10.dp))
            }
        }


        // ---------------- Auth Overlay ----------------
        if (stateAuth != AuthEnum.AUTH_SUCCESS) {
            // Shown for every auth state except AUTH_SUCCESS. The clickable with an empty handler
            // consumes taps so nothing beneath responds. Because the settings button is declared
            // after this Box, it is drawn above the overlay and stays reachable.
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.tertiary)
                    .clickable(enabled = true, onClick = {})
                , contentAlignment = Alignment.Center
            )
            {
                // Centred card, 80 percent of the screen width and 140dp high, on the theme
                // background.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(140.dp)
                        .background(
                            MaterialTheme.colorScheme.background,
                            RoundedCornerShape(10.dp)
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows the state's string form followed by " ...". Weight 1 gives the text
                    // the card's full height, and wrapContentSize(CenterStart) centres it
                    // vertically at the start of that slot.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentSize(Alignment.CenterStart),
                        text = "$stateAuth ...",
                        style = typography.labelLarge.withColor(color = MaterialTheme.colorScheme.onBackground),
                    )


                }
            }
        }

// ---------------- Setting Button ----------------
        AppTextButton(
            modifier = Modifier
                .padding(5.dp)
                .drawBackdrop(
                    backdrop = backdropHousy,
                    shape = { RoundedCornerShape(16.dp) },
                    effects = {
                        blur(16.dp.toPx())
                    },
                )
                .size(50.dp)
                .background(
                    color = Color.White.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(16.dp)
                )
                .align(Alignment.TopStart),
            shape = RoundedCornerShape(10.dp),
            onClick = {
                component.onKeyNavigate(MainConfigurationData.Setting)
            }
        ) {
            // Half of the 50dp button, so a 25dp icon. Fit keeps its aspect ratio.
            AssetImage(
                modifier = Modifier.fillMaxSize(0.5f),
                contentScale = ContentScale.Fit,
                painter = ImageResources.settings
            )
        }
    }
}


/* ---------------- Clock ---------------- */

@Composable
fun ClockSection(modifier: Modifier = Modifier, typography: AppTypography) {
    // Draws a large time with a smaller suffix and a date line below. Every value is a literal
    // string, not read from any clock.
    Column(modifier = modifier) {
        // Bottom alignment sets the suffix against the lower edge of the 58sp digits.
        Row(verticalAlignment = Alignment.Bottom) {
            // Sized with a raw fontSize and weight instead of a typography style, so theme text
            // changes do not affect it.
            Text(
                text = "12:30",
                color = Color.White,
                fontSize = 58.sp,
                fontWeight = FontWeight.Bold
            )
            // The 10dp bottom padding lifts the suffix off the row's bottom edge so it sits nearer
            // the digits' baseline.
            Text(
                text = "PM",
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 18.sp,
                modifier = Modifier.padding(
                    start = 4.dp,
                    bottom = 10.dp
                )
            )
        }

        // copy overrides only the colour and letter spacing of labelSmall.
        Text(
            text = "TUESDAY, AUGUST 18, 2026",
            style = typography.labelSmall.copy(
                color = Color.White.copy(alpha = 0.6f),
                letterSpacing = 1.sp
            )
        )
    }
}


/* ---------------- Control Item ---------------- */

@Composable
fun MainControlItem(
    modifier: Modifier = Modifier, backdrop: LayerBackdrop, name: String, icon: Painter,
    typography: AppTypography, onClick: () -> Unit
) {
    // Bottom arrangement stacks the button and its label from the bottom of the weighted slot the
    // caller gives. Each item shares the same frosted look through the LayerBackdrop passed in.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 70dp square button. Its blur is clipped to the same 24dp rounded shape as its tint and
        // its click shape.
        AppTextButton(
            shape = RoundedCornerShape(24.dp),
            onClick = onClick, modifier = Modifier
                .drawBackdrop(
                    backdrop = backdrop,
                    shape = { RoundedCornerShape(24.dp) },
                    effects = { blur(16.dp.toPx()) }
                )
                .size(70.dp)
                .background(
                    color = Color.White.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(24.dp)
                )
        ) {
            // Centres the icon inside the square button.
            Box(
                contentAlignment = Alignment.Center
            ) {
                // The icon takes half of the button, 35dp for the 70dp size.
                AssetImage(Modifier.fillMaxSize(0.5f), painter = icon)
            }
        }
        // The 8dp top padding separates the label from the button. Its colour and 12sp size
        // override labelSmall.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = name, style = typography.labelSmall
                .copy(color = Color.White, fontSize = 12.sp)
        )
    }
}


/* ---------------- Bottom Item ---------------- */
@Composable
fun ItemHome(
    modifier: Modifier = Modifier,
    text: String, pic: Painter, typography: AppTypography, onClick: () -> Unit
) {
    // The black fill is appended after the caller's modifier. It therefore paints the full area
    // the caller sized through weight and fillMaxHeight, clipped to the same 24dp corners as the
    // button.
    AppTextButton(
        shape = RoundedCornerShape(24.dp),
        onClick = onClick,
        modifier = modifier.background(
            Color.Black, RoundedCornerShape(24.dp)
        ),
    ) {
        // Stacks the icon and the label at the centre of the tile.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 32dp icon, so icons stay the same size whatever the tile dimensions.
            AssetImage(
                modifier = Modifier.size(32.dp),
                painter = pic
            )
            // Label colour comes from the theme's onSurfaceVariant, unlike the fixed whites used
            // elsewhere on this screen.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = text, style = typography.labelLarge
                    .withColor(color = MaterialTheme.colorScheme.onSurfaceVariant)
            )
        }
    }
}
