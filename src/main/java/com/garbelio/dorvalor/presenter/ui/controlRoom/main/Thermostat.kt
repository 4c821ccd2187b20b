/*
 * Renders a swipeable thermostat control with one page per entry of defaultList. Each page sets a
 * target temperature between 15 and 35 degrees and picks a heating or cooling level. The set
 * point, the on/off flag and the cooling flag are remembered outside the pager, and the selected
 * level comes from component.statusLow, so every page shows the same state. A change to the set
 * point, from the slider or from the plus and minus buttons, is sent by a LaunchedEffect as "P"
 * plus the value. The level and on/off buttons send their own commands straight from their click
 * handlers, always through component.sendControlData with a 1-based page number.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garbelio.dorvalor.customClass.composer.AppIcon
import com.garbelio.dorvalor.customClass.composer.AppTextButton
import com.garbelio.dorvalor.customClass.composer.AssetImage
import com.garbelio.dorvalor.customClass.composer.slider.HorizontalSlider
import com.garbelio.dorvalor.presenter.cp_vm.component.controlRoom.ControlRoomComponent
import com.garbelio.dorvalor.presenter.resources.ImageResources
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.LSCIDataList
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.StatusLowEnum
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

/**
 * Slot content for a minus icon, sized at 30.dp and tinted onBackground like the other control
 * icons.
 */
internal val removeIconLambda: @Composable () -> Unit = {
    AppIcon(
        modifier = Modifier.size(30.dp),
        imageVector = Icons.Default.Remove,
        tint = MaterialTheme.colorScheme.onBackground
    )
}


/**
 * Slot content for a plus icon, drawn at the same 30.dp size and tint as the minus icon.
 */
internal val addIconLambda: @Composable () -> Unit = {
    AppIcon(
        modifier = Modifier.size(30.dp),
        imageVector = Icons.Default.Add,
        tint = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * Below the slider, each page's height is divided into seven equal units: two for the plus/minus
 * row, three for the level row and two for the on/off row.
 */
@Composable
fun Thermostat(component: ControlRoomComponent, typography: AppTypography, defaultList: List<LSCIDataList>) {

    // Collected as state, so when the component publishes a new level every page recomposes and
    // the matching status button turns primary. Collection pauses while the lifecycle is below
    // STARTED.
    val statusLow by component.statusLow.collectAsStateWithLifecycle()
    // Starts at 21, inside the 15..35 range that the slider and buttons keep. It is not read from
    // the component, so each fresh composition starts again at 21 and sends it again.
    var setPoint by remember { mutableIntStateOf(21) }
    // The page-count lambda is remembered per defaultList instance, so the pager gets a new lambda
    // only when a different list is passed in. The count it returns is always defaultList.size.
    val pCount = remember(defaultList) { { defaultList.size } }
    // The positional arguments are initial page 0, an offset fraction of 0f and the page-count
    // lambda. The state is held in a variable so that the LaunchedEffect can read currentPage.
    val pagerState = rememberPagerState(0, 0f, pCount)
    // Keyed only on setPoint, so this runs once on first composition (sending "P21") and again on
    // every set-point change. Swiping to another page does not resend anything. The page number is
    // 1-based and is read when the effect starts.
    LaunchedEffect(setPoint) { component.sendControlData(pagerState.currentPage + 1, "P$setPoint") }
    // Starts false and picks the command prefix: "C" when true, "H" otherwise.
    var isCooling by remember { mutableStateOf(false) }
    // Decides which of the On and Off buttons is highlighted. Because it starts false, Off shows
    // as selected before any tap.
    var isON by remember { mutableStateOf(false) }
    // Every page draws the same controls from the shared state above. Only the page number passed
    // to sendControlData differs between pages.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        Column(
            Modifier
                .padding(10.dp)
                .fillMaxHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp))
                .border(1.dp, MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same fixed header as the split screen: a bodyLarge label and unit around a
            // displayLarge value that is not taken from component.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        withColor(typography.bodyLarge, MaterialTheme.colorScheme.onSurface).toSpanStyle()
                    ) {
                        append("current Temp: ")
                    }
                    withStyle(
                        withColor(typography.displayLarge, MaterialTheme.colorScheme.onSurface).toSpanStyle()
                    ) {
                        append("+18")
                    }
                    withStyle(
                        withColor(typography.bodyLarge, MaterialTheme.colorScheme.onSurface).toSpanStyle()
                    ) {
                        append(" °c")
                    }
                },
                modifier = Modifier.wrapContentSize(Alignment.Center)
            )

            // The outer labels mark the slider's end points. The centre label shows setPoint, so
            // it follows both the slider and the plus and minus buttons.
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .height(35.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("15°c", style = withColor(typography.labelLarge, MaterialTheme.colorScheme.onSurface))
                Text(
                    "setPoint: $setPoint°c",
                    style = withColor(typography.labelLarge, MaterialTheme.colorScheme.onSurface)
                )
                Text("35°c", style = withColor(typography.labelLarge, MaterialTheme.colorScheme.onSurface))
            }
            // In SliderDefaults.colors' positional order these are the thumb, active track, active
            // tick, inactive track and inactive tick colours, so tick marks are transparent. The
            // slider value below inverts its change handler: a set point of 21 gives (21 - 15) /
            // 20 = 0.3, and 0.3 × 20 + 15 = 21 again.
            val sliderColors = SliderDefaults.colors(
                MaterialTheme.colorScheme.onSurface,
                MaterialTheme.colorScheme.onSurface,
                Color.Transparent,
                MaterialTheme.colorScheme.background,
                Color.Transparent
            )
            // slider position 0..1 maps to 15..35 degrees
            HorizontalSlider(
                (setPoint - 15) / 20f,
                { f ->
                    // toInt truncates, so a slider position of 0.49 gives 9, which is 24 degrees.
                    // 35 is reached only at exactly 1.0. With the slider kept in 0..1, setPoint
                    // stays within 15..35.
                    setPoint = (f * 20).toInt() + 15
                },
                Modifier
                    .padding(horizontal = 5.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .height(40.dp),
                colors = sliderColors
            )
            // The box takes the height left below the slider. The 18.dp subtracted is the 3.dp
            // padding above and below each of the three rows, and the rest is split into seven
            // units.
            BoxWithConstraints(modifier = Modifier.weight(1f)) {
                // A maxHeight of 368.dp gives units of (368 - 18) / 7 = 50.dp. The rows are then
                // 100, 150 and 100.dp, which with 18.dp of padding fill 368.dp exactly. This
                // writes the same component field that the split screen uses for its grid rows.
                component.currentHeight = (maxHeight - 18.dp) / 7
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // plus/minus buttons
                    Row(
                        modifier = Modifier
                            .padding(3.dp)
                            .fillMaxWidth()
                            .height(component.currentHeight * 2),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Decrements only while above 15, so repeated taps stop at the lower end.
                        // Each change restarts the LaunchedEffect, which sends the new "P"
                        // command. This button takes 30% of the row width and the plus button 40%,
                        // and SpaceBetween pushes them to opposite ends.
                        AppTextButton(
                            onClick = {
                                if (setPoint > 15) setPoint--
                            },
                            RoundedCornerShape(10.dp),
                            modifier = Modifier
                                .padding(horizontal = 3.dp, vertical = 0.dp)
                                .fillMaxWidth(0.3f)
                                .fillMaxHeight()
                                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp))
                        ) {
                            // The minus sign uses MaterialTheme's headlineLarge rather than the
                            // passed typography, with the font family reset to the default.
                            Text(
                                buildAnnotatedString {
                                    withStyle(
                                        withColor(
                                            MaterialTheme.typography.headlineLarge,
                                            MaterialTheme.colorScheme.onBackground
                                        ).toSpanStyle().copy(fontFamily = FontFamily.Default)
                                    ) {
                                        append("-")
                                    }
                                },
                                textAlign = TextAlign.Center
                            )
                        }
                        // Increments only while below 35. At 35 a tap leaves setPoint unchanged,
                        // so the effect does not restart and no command is sent.
                        AppTextButton(
                            onClick = {
                                if (setPoint < 35) setPoint++
                            },
                            RoundedCornerShape(10.dp),
                            modifier = Modifier
                                .padding(horizontal = 3.dp, vertical = 0.dp)
                                .fillMaxWidth(0.4f)
                                .fillMaxHeight()
                                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp))
                        ) {
                            Text(
                                buildAnnotatedString {
                                    withStyle(
                                        withColor(
                                            MaterialTheme.typography.headlineLarge,
                                            MaterialTheme.colorScheme.onBackground
                                        ).toSpanStyle().copy(fontFamily = FontFamily.Default)
                                    ) {
                                        append("+")
                                    }
                                },
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    // status list
                    Row(
                        modifier = Modifier
                            .padding(3.dp)
                            .fillMaxWidth()
                            .height(component.currentHeight * 3),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each status button first updates the component's status, then sends the
                        // heating or cooling prefix followed by the item's data, for example "H" +
                        // item.data, addressed to this page's 1-based number.
                        component.statusLowList.forEach { item ->
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 3.dp, vertical = 0.dp)
                                    .weight(1f)
                                    .fillMaxHeight(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // One shape serves both the button and its background, so the
                                // highlight follows the same rounded corners.
                                val btnShape = RoundedCornerShape(10.dp)
                                // The highlight is not set in this handler. It follows the
                                // collected statusLow, so the button turns primary only once the
                                // component's value matches item.type.
                                AppTextButton(
                                    onClick = {
                                        component.statusLow(item.type)
                                        component.sendControlData(
                                            page + 1,
                                            (if (isCooling) "C" else "H") + item.data
                                        )
                                    },
                                    btnShape,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(
                                            if (item.type == statusLow) MaterialTheme.colorScheme.primary
                                            else MaterialTheme.colorScheme.background, btnShape
                                        )
                                ) {
                                    // The image sits above the label: the image takes weight 0.8f
                                    // of the column, and the label keeps its wrapped height with
                                    // 5.dp of padding below.
                                    Column(
                                        modifier = Modifier.fillMaxSize(),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The when has no else branch, so it covers every
                                        // StatusLowEnum value. NONE and LOW share the low image.
                                        val img = when (item.type) {
                                            StatusLowEnum.NONE -> ImageResources.low_light
                                            StatusLowEnum.LOW -> ImageResources.low_light
                                            StatusLowEnum.MEDIUM -> ImageResources.med_light
                                            StatusLowEnum.HIGH -> ImageResources.high_light
                                        }

                                        // The 10.dp of vertical padding keeps the image away from
                                        // the button edge and the label.
                                        AssetImage(
                                            modifier = Modifier
                                                .padding(horizontal = 0.dp, vertical = 10.dp)
                                                .fillMaxWidth()
                                                .weight(0.8f),
                                            painter = img
                                        )
                                        // The label colour switches with the background: onPrimary
                                        // on the selected item, onBackground on the others.
                                        Text(
                                            item.name,
                                            modifier = Modifier
                                                .padding(bottom = 5.dp)
                                                .wrapContentSize(Alignment.Center),
                                            style = withColor(
                                                typography.labelLarge,
                                                if (item.type == statusLow)
                                                    MaterialTheme.colorScheme.onPrimary
                                                else MaterialTheme.colorScheme.onBackground
                                            )
                                        )
                                    }
                                }
                                // overlay that swallows clicks on disabled items
                                if (!item.enable) Box(
                                    Modifier
                                        .fillMaxSize()
                                        .background(
                                            MaterialTheme.colorScheme.surfaceVariant,
                                            RoundedCornerShape(10.dp)
                                        )
                                        .clickable {}
                                )
                            }
                        }
                    }
                    // on/off buttons

                    Row(
                        modifier = Modifier
                            .padding(3.dp)
                            .fillMaxWidth()
                            .height(component.currentHeight * 2),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Off clears the on flag, sets the level to NONE and sends the prefix
                        // followed by 0, for example "H0" while isCooling is false.
                        AppTextButton(
                            onClick = {
                                isON = false
                                component.statusLow(StatusLowEnum.NONE)
                                component.sendControlData(
                                    page + 1,
                                    if (isCooling) "C0" else "H0"
                                )
                            },
                            RoundedCornerShape(10.dp),
                            modifier = Modifier
                                .padding(horizontal = 5.dp, vertical = 0.dp)
                                .weight(1f)
                                .fillMaxHeight()
                                .background(
                                    if (!isON) MaterialTheme.colorScheme.primary
                                    else MaterialTheme.colorScheme.background,
                                    RoundedCornerShape(10.dp)
                                )
                        ) {
                            // Highlighted whenever isON is false, including before any tap.
                            Text(
                                "Off",
                                style = withColor(
                                    typography.labelLarge,
                                    if (!isON) MaterialTheme.colorScheme.onPrimary
                                    else MaterialTheme.colorScheme.onBackground
                                )
                            )
                        }
                        // isON becomes true before the string is built, so the suffix is always 1
                        // and the command is "H1" or "C1". The level is reset to LOW at the same
                        // time.
                        AppTextButton(
                            onClick = {
                                isON = true
                                component.statusLow(StatusLowEnum.LOW)
                                component.sendControlData(
                                page + 1,
                                (if (isCooling) "C" else "H") + (if (isON) "1" else "0")
                            ) },
                            RoundedCornerShape(10.dp),
                            modifier = Modifier
                                .padding(horizontal = 5.dp, vertical = 0.dp)
                                .weight(1f)
                                .fillMaxHeight()
                                .background(
                                    if (isON) MaterialTheme.colorScheme.primary
                                    else MaterialTheme.colorScheme.background,
                                    RoundedCornerShape(10.dp)
                                )
                        ) {
                            // The colours mirror the Off button, so exactly one of the two shows
                            // as selected.
                            Text(
                                "On",
                                style = withColor(
                                    typography.labelLarge,
                                    if (isON) MaterialTheme.colorScheme.onPrimary
                                    else MaterialTheme.colorScheme.onBackground
                                )
                            )
                        }
                    }

                }
            }
        }
    }
}
