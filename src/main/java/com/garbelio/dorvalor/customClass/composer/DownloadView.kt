/*
 * Draws a full-screen download overlay that asks whether to start a download and then shows its
 * progress. The caller owns both `State` objects: `startDownloading` picks which content the
 * centred card shows, and `downloadPosition` drives the progress bar. The composable changes
 * neither value. It only invokes `startUpdate`, `noUpdate` or `cancelUpdate` from its buttons, and
 * the caller must update the states to move the overlay from question to progress or away.
 */
package com.garbelio.dorvalor.customClass.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelio.dorvalor.customClass.composer.slider.HorizontalSlider
import com.garbelio.dorvalor.presenter.ui.setting._utils.DownloadEnum
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

/**
 * Reading `.value` from both `State` parameters inside the body makes Compose recompose this
 * overlay whenever the caller changes them. No local state is kept, so the rendered content always
 * reflects the caller's latest values.
 */
@Composable
fun QuestionDownload(
    downloadPosition: State<Float>,
    startDownloading: State<DownloadEnum>,
    typography: AppTypography,
    cancelUpdate: () -> Unit,
    noUpdate: () -> Unit,
    startUpdate: () -> Unit
) {
    // The overlay fills the whole parent and centres its card through `contentAlignment`, so it
    // only covers the screen when the parent gives it the full area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.tertiary)
            // Consumes clicks so the content underneath the overlay is not reachable
            .clickable {
            }, contentAlignment = Alignment.Center
    ) {
        // The card has a fixed height of 140dp, which every branch below has to fit into.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .height(140.dp)
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Any value other than `START` or `QUESTION` reaches the empty `else` branch. That
            // leaves a blank card, but the overlay still covers the screen and blocks clicks.
            when(startDownloading.value) {
                DownloadEnum.START -> {
                    // The slider only displays progress. It is disabled and its change callback
                    // ignores input, so the user cannot drag it. Its value is read as a percentage
                    // of the 0–100 range, so a position of 42f fills 42% of the track.
                    HorizontalSlider(
                        downloadPosition.value,
                        {},
                        enabled = false,
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .height(40.dp),
                        colors = SliderDefaults.colors(
                            thumbColor = MaterialTheme.colorScheme.onSurface,
                            activeTrackColor = MaterialTheme.colorScheme.onSurface,
                            activeTickColor = Color.Transparent,
                            inactiveTrackColor = MaterialTheme.colorScheme.background,
                            inactiveTickColor = Color.Transparent,
                        ),
                        valueRange = 0f..100f
                    )

                    // Cancel only calls the caller's callback. Stopping the download and changing
                    // `startDownloading` are left to that caller.
                    TextButton(
                        onClick = cancelUpdate,
                        modifier = Modifier
                            .fillMaxWidth(0.4f)
                            .height(50.dp)
                            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
                        shape = RoundedCornerShape(10.dp),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            "Cancel",
                            style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface),
                        )
                    }
                }
                // The prompt and the button row both use `weight(1f)` and have no unweighted
                // siblings, so each gets half of the 140dp card, which is 70dp.
                DownloadEnum.QUESTION -> {
                    Text(
                        "Start Download",
                        style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onBackground),
                        modifier = Modifier
                            .wrapContentSize(Alignment.Center)
                            .weight(1f)
                    )
                    // The 60dp-high buttons fit inside the row's 70dp half. With
                    // `Arrangement.Start`, the buttons sit at the left and any spare width stays
                    // on the right.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 0.dp)
                            .weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Yes takes 30% of the row's width, measured before No, so No's fraction
                        // applies only to the width Yes leaves over.
                        TextButton(
                            onClick = startUpdate,
                            modifier = Modifier
                                .padding(start = 0.dp, end = 5.dp)
                                .fillMaxWidth(0.3f)
                                .height(60.dp)
                                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
                            shape = RoundedCornerShape(10.dp),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Text(
                                "Yes",
                                style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface)
                            )
                        }
                        // No's 0.43 is applied to the roughly 70% of the row that remains after
                        // Yes, giving about 30% of the full row. That makes the two buttons close
                        // in size.
                        TextButton(
                            onClick = noUpdate,
                            modifier = Modifier
                                .padding(start = 5.dp, end = 0.dp)
                                .fillMaxWidth(0.43f)
                                .height(60.dp)
                                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
                            shape = RoundedCornerShape(10.dp),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Text(
                                "No",
                                style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface)
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
