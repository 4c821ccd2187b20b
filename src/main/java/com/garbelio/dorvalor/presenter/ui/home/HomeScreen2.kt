/*
 * Draws the home dashboard over a full-height background picture. At the top is a card with two
 * account/status buttons, a settings button and an indoor/outdoor temperature readout, and below
 * it a two-column grid of tiles that fills the rest of the screen. The component is the receiver
 * and supplies three members. The statusAuth flow decides whether a blocking overlay covers
 * everything. onKeyNavigate is called by the settings button and the Control Room and Scenario
 * tiles with a MainConfigurationData destination. currentHeight is written by the grid from its
 * measured constraints and read back to size its two columns. Every tile is drawn by ItemHome2, so
 * tile styling lives in one place.
 */
package com.garbelio.dorvalor.presenter.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garbelio.dorvalor.customClass.composer.AppIcon
import com.garbelio.dorvalor.customClass.composer.AppTextButton
import com.garbelio.dorvalor.customClass.composer.AssetImage
import com.garbelio.dorvalor.domain.checkData.auth._utils.AuthEnum
import com.garbelio.dorvalor.navigation.main.MainConfigurationData
import com.garbelio.dorvalor.presenter.cp_vm.component.home.HomeComponent
import com.garbelio.dorvalor.presenter.resources.ImageResources
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

/**
 * Runs its body with the component as receiver, so statusAuth, onKeyNavigate and currentHeight
 * below resolve to component members. typography is passed explicitly to the styled texts and to
 * every tile rather than read from the theme.
 */
@Composable
fun HomeScreen2(
    component: HomeComponent,
    typography: AppTypography,
) = with(component) {
    // Reading .value here subscribes the whole screen, so each new auth state recomposes it, which
    // is what adds or removes the overlay at the end. With the library default, collection runs
    // only while the lifecycle is at least STARTED.
    val state = statusAuth.collectAsStateWithLifecycle().value
    // Children of this Box are stacked in declaration order: the picture at the bottom, the
    // dashboard above it and the auth overlay last on top. The background comes before
    // systemBarsPadding, so the colour fills behind the system bars while every child is kept
    // inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
    ) {
        // FillHeight scales the picture to the box height and keeps its aspect ratio, so its width
        // overflows or falls short of the box depending on the screen shape.
        AssetImage(
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillHeight,
            painter = ImageResources.pic_home_2
        )
        // Center arrangement only acts on leftover space. The weighted grid Box below takes all
        // remaining height, so the card ends up at the top and the grid fills the rest.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before the background, so the 5dp margin stays outside the rounded
            // card fill.
            Column(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Weights 1, 1 and 0.5 split the row width 40%, 40% and 20%. On a 360dp row that
                // is 144dp, 144dp and 72dp, each before its button's 2dp padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Padding then background leaves a 2dp gap around each button's rounded fill.
                    // This button and the next have empty click handlers, so in this row only the
                    // third one navigates.
                    AppTextButton(
                        modifier = Modifier
                            .padding(2.dp)
                            .weight(1f)
                            .height(50.dp)
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp)),
                        shape = RoundedCornerShape(10.dp),
                        onClick = {}
                    ) {
                        // The label takes all width the 24dp icon leaves (weight 1), and
                        // wrapContentSize keeps the text at the start edge, vertically centred.
                        Row(
                            modifier = Modifier
                                .fillMaxSize(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .weight(1f)
                                    .wrapContentSize(Alignment.CenterStart),
                                text = "User 1",
                                style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onBackground)
                            )
                            AppIcon(
                                modifier = Modifier
                                    .padding(5.dp)
                                    .size(24.dp),
                                imageVector = Icons.AutoMirrored.Filled.ArrowRight,
                                tint = MaterialTheme.colorScheme.onBackground
                            )
                        }
                    }
                    AppTextButton(
                        modifier = Modifier
                            .padding(2.dp)
                            .weight(1f)
                            .height(50.dp)
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp)),
                        shape = RoundedCornerShape(10.dp),
                        onClick = {}
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxSize(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .weight(1f)
                                    .wrapContentSize(Alignment.CenterStart),
                                text = "Status",
                                style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onBackground)
                            )
                            AppIcon(
                                modifier = Modifier
                                    .padding(5.dp)
                                    .size(24.dp),
                                imageVector = Icons.AutoMirrored.Filled.ArrowRight,
                                tint = MaterialTheme.colorScheme.onBackground
                            )
                        }
                    }

                    // This narrow button is the only control in the card that navigates; it passes
                    // MainConfigurationData.Setting to onKeyNavigate.
                    AppTextButton(
                        modifier = Modifier
                            .padding(2.dp)
                            .weight(0.5f)
                            .height(50.dp)
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp)),
                        shape = RoundedCornerShape(10.dp),
                        onClick = {
                            onKeyNavigate(MainConfigurationData.Setting)
                        }
                    ) {
                        Text(
                            text = "Pro-."
                        )
                    }
                }
                // Fixed 100dp strip in which the temperature block (weight 2) and the "+-" button
                // (weight 0.5) split the width 80% to 20%.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The two equal-weight columns inside share that 80%, so the IN and OUT
                    // readings each get 40% of the strip width.
                    Row(
                        modifier = Modifier
                            .weight(2f)
                            .padding(5.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "IN",
                                style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface)
                            )
                            // One Text holds two spans, the number in displayLarge and the unit in
                            // labelLarge, so they sit on one baseline while differing in size. The
                            // values are literal strings, not read from the component.
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(typography.displayLarge.withColor(MaterialTheme.colorScheme.onSurface).toSpanStyle()) {
                                        append("25")
                                    }
                                    withStyle(typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface).toSpanStyle()) {
                                        append(" °c")
                                    }
                                },
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // OUT uses the primary colour for both label and value, setting it
                            // apart from the onSurface IN reading.
                            Text(
                                text = "OUT",
                                style = typography.labelLarge.withColor(MaterialTheme.colorScheme.primary)
                            )
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(typography.displayLarge.withColor(MaterialTheme.colorScheme.primary).toSpanStyle()) {
                                        append("-18")
                                    }
                                    withStyle(typography.labelLarge.withColor(MaterialTheme.colorScheme.primary).toSpanStyle()) {
                                        append(" °c")
                                    }
                                },
                            )
                        }
                    }

                    // Same height and 2dp gap as the top-row buttons; its click handler is empty.
                    AppTextButton(
                        modifier = Modifier
                            .padding(2.dp)
                            .weight(0.5f)
                            .height(50.dp)
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp)),
                        shape = RoundedCornerShape(10.dp),
                        onClick = {}
                    ) {
                        Text(
                            text = "+-"
                        )
                    }
                }


            }

            // weight(1f) gives this Box all the height the card leaves in the outer Column, and
            // that height is what the grid measures below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // maxHeight is the height this area actually receives, which is known only at
                    // measure time. The grid therefore sits inside BoxWithConstraints so its
                    // columns can be sized from it.
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Stores the measured height on the component during composition, and both
                        // columns below read it back as their fixed height. It is rewritten
                        // whenever this scope recomposes with new constraints.
                        currentHeight = maxHeight
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Padding sits outside height(currentHeight), so the incoming
                            // constraints, already 6dp smaller, clamp that height, and the tile
                            // weights divide what remains. The left weights 2, 1.1, 1.4 and 1.1
                            // sum to 5.6. With a 560dp column, Control Room gets 200dp, Door Phone
                            // and Intercom 110dp each, and Camera 140dp, each before its own
                            // padding.
                            Column(
                                modifier = Modifier
                                    .padding(3.dp)
                                    .height(currentHeight)
                                    .weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The first tile pads only its bottom so it lines up with the
                                // column top, while the tiles after it pad top and bottom.
                                // Clicking this one navigates to ControlRoom.
                                ItemHome2(
                                    modifier = Modifier
                                        .padding(bottom = 3.dp)
                                        .fillMaxWidth()
                                        .weight(2f),
                                    text = "Control Room", typography = typography,
                                    pic = ImageResources.control_room
                                ) {
                                    onKeyNavigate(MainConfigurationData.ControlRoom)
                                }
                                ItemHome2(
                                    modifier = Modifier
                                        .padding(vertical = 3.dp)
                                        .fillMaxWidth()
                                        .weight(1.1f),
                                    text = "Door Phone", typography = typography,
                                    pic = ImageResources.doorPhone
                                ) {
                                }

                                ItemHome2(
                                    modifier = Modifier
                                        .padding(vertical = 3.dp)
                                        .fillMaxWidth()
                                        .weight(1.4f),
                                    text = "Camera", typography = typography,
                                    pic = ImageResources.camera
                                ) {
                                }
                                ItemHome2(
                                    modifier = Modifier
                                        .padding(vertical = 3.dp)
                                        .fillMaxWidth()
                                        .weight(1.1f),
                                    text = "Intercom", typography = typography,
                                    pic = ImageResources.intercom
                                ) {
                                }
                            }
                            // The right column weights 1.1, 1.1, 1.1 and 1.4 sum to 4.7, so its
                            // tile edges do not line up with the left column. Remote takes about
                            // 30% of the height and each other tile about 23%.
                            Column(
                                modifier = Modifier
                                    .padding(3.dp)
                                    .height(currentHeight)
                                    .weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                ItemHome2(
                                    modifier = Modifier
                                        .padding(bottom = 3.dp)
                                        .fillMaxWidth()
                                        .weight(1.1f),
                                    text = "Voice Control", typography = typography,
                                    pic = ImageResources.voice
                                ) {
                                }

                                // Scenario is the only tile in this column whose click navigates;
                                // it goes to MainConfigurationData.Scenario.
                                ItemHome2(
                                    modifier = Modifier
                                        .padding(bottom = 3.dp)
                                        .fillMaxWidth()
                                        .weight(1.1f),
                                    text = "Scenario", typography = typography,
                                    pic = ImageResources.scenario
                                ) {
                                    onKeyNavigate(MainConfigurationData.Scenario)
                                }

                                ItemHome2(
                                    modifier = Modifier
                                        .padding(vertical = 3.dp)
                                        .fillMaxWidth()
                                        .weight(1.1f),
                                    text = "Security", typography = typography,
                                    pic = ImageResources.security
                                ) {
                                }

                                ItemHome2(
                                    modifier = Modifier
                                        .padding(vertical = 3.dp)
                                        .fillMaxWidth()
                                        .weight(1.4f),
                                    text = "Remote", typography = typography,
                                    pic = ImageResources.remote
                                ) {
                                }
                            }
                        }
                    }
                }
            }
        }

        // Full-screen overlay that swallows clicks until authentication succeeds
        if (state != AuthEnum.AUTH_SUCCESS) {
            // Declared after the dashboard, so it draws over it. The clickable with an empty
            // handler consumes taps that would otherwise reach the tiles and buttons beneath. Any
            // auth state other than AUTH_SUCCESS shows it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.tertiary)
                    .clickable(onClick = {}),
                contentAlignment = Alignment.Center
            ) {
                // The message card is 80% of the screen width and fixed at 140dp tall, centred by
                // the Box's contentAlignment.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(140.dp)
                        .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f) gives this single Text the full 140dp, and wrapContentSize then
                    // centres the line vertically within it. The text is the string form of the
                    // current auth state followed by an ellipsis, so each non-success state shows
                    // its own label.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentSize(Alignment.CenterStart),
                        text = "$state ...",
                        style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onBackground)
                    )
                }
            }
        }
    }

}

/**
 * One grid tile: a rounded button showing a 30dp picture above a label. The caller's modifier
 * comes first and the background is appended after it. Padding passed in therefore stays outside
 * the rounded fill and becomes the gap between tiles, while the caller's weight and width set the
 * tile size.
 */
@Composable
fun ItemHome2(
    modifier: Modifier = Modifier,
    typography: AppTypography,
    text: String,
    pic: Painter,
    onClick: () -> Unit
) {
    AppTextButton(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                RoundedCornerShape(10.dp)
            ),
        onClick = onClick,
        shape = RoundedCornerShape(10.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 10dp bottom padding here and the 10dp top padding on the label add up to a 20dp
            // gap between picture and text.
            AssetImage(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .size(30.dp),
                painter = pic
            )
            Text(
                modifier = Modifier
                    .padding(top = 10.dp),
                text = text,
                style = typography.labelLarge.withColor(
                    MaterialTheme.colorScheme.onSurfaceVariant
                ),
            )
        }

    }
}
