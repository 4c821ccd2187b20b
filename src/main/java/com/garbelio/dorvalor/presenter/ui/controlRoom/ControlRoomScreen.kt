/*
 * Builds a room control screen from the flows of a ControlRoomComponent. It has a swipeable pager
 * of room pictures at the top, a middle panel chosen by the selected control type, and a bottom
 * row of control-type buttons. Swiping the pager pushes the current room into the component.
 * Tapping a bottom button sets the selected control, and that picks which panel the middle box
 * draws. The on/off panels filter the device list to the current room and send commands through
 * sendControlData.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.customClass.composer.AsyncImage
import com.garbelio.dorvalor.customClass.composer.AppTextButton
import com.garbelio.dorvalor.presenter.cp_vm.component.controlRoom.ControlRoomComponent
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlTypeEnum
import com.garbelio.dorvalor.presenter.ui.controlRoom.main.CommonControl
import com.garbelio.dorvalor.presenter.ui.controlRoom.main.Control
import com.garbelio.dorvalor.presenter.ui.controlRoom.main.Split
import com.garbelio.dorvalor.presenter.ui.controlRoom.main.Thermostat
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

import kotlinx.coroutines.launch

/**
 * Takes the shared typography as a parameter and reads all state and actions through the
 * component.
 */
@Composable
fun ControlRoomScreen(
    component: ControlRoomComponent
    , typography: AppTypography
) {
    // Each flow is collected only while the lifecycle is at least started, and every emission
    // recomposes the parts that read these values.
    val selectedControl by component.selectedControl.collectAsStateWithLifecycle()
    val onOffItem by component.onOffItem.collectAsStateWithLifecycle()
    val defaultList by component.defaultList.collectAsStateWithLifecycle()
    val selectedRoom by component.selectedRoom.collectAsStateWithLifecycle()
    // One list state is shared by the bottom LazyRow and the Control panel's callback, so the
    // panel can scroll the button row.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // The page count is a lambda, so the pager reads defaultRoom.size when it lays out rather than
    // capturing a fixed count.
    val pagerState = rememberPagerState(pageCount = { component.defaultRoom.size })

    // Keyed on pagerState, so it starts once. snapshotFlow emits the starting page at once and
    // then each distinct change of currentPage. As a result the component gets a room on first
    // display and again after every swipe.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            component.selectedRoom(component.defaultRoom[page])
        }
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
        , verticalArrangement = Arrangement.Center
        , horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Takes 40% of the column height. Pages are keyed by room type, so room types must be
        // distinct, because lazy layouts reject duplicate keys.
        HorizontalPager(
            state = pagerState
            , modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(.4f)
            , key = { component.defaultRoom[it].type }

        ) { item ->
            Box(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                , contentAlignment = Alignment.BottomCenter
            ) {
                // The picture fills the page, and the name bar below sits over its bottom edge
                // because the Box aligns children BottomCenter.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxSize()
                    , pic = component.getAssetFiles(component.defaultRoom[item].pic)
                )

                // Draws the room name as a 40dp rounded bar, centred inside that bar by
                // wrapContentSize.
                Text(
                    text = component.defaultRoom[item].name
                    , modifier = Modifier
                        .padding(horizontal = 3.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surfaceVariant
                            , shape = RoundedCornerShape(5.dp)
                        )
                        .wrapContentSize(Alignment.Center)
                    , style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurfaceVariant)
                )
            }
        }


        // weight(1f) gives this box whatever height is left after the 40% pager and the
        // fixed-height button bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
            , contentAlignment = Alignment.TopStart
        ) {
            when(selectedControl.type) {
                ControlTypeEnum.CONTROL -> {
                    // Control reports a control type. The callback scrolls the bottom row to that
                    // type's button, inside a coroutine because animateScrollToItem suspends.
                    Control(component, typography) { type ->
                        scope.launch {
                            // Finds the first defaultControl entry with a matching type and takes
                            // its position. With entries CONTROL, LIGHT, SOCKET and a type of
                            // SOCKET, the index is 2.
                            val index = component.defaultControl.find { it.type == type }
                                .let { component.defaultControl.indexOf(it ?: 0) }
                            listState.animateScrollToItem(index)
                        }
                    }
                }
                // Shows only the devices whose room equals the selected room's type. The index
                // from CommonControl is raised by one before sending, so 0 goes out as 1, with
                // "01" for open and "00" for close.
                ControlTypeEnum.LIGHT -> {
                    val data = defaultList.filter { it.room == selectedRoom.type }

                    CommonControl(
                        typography = typography
                        , defaultList = data
                        , type = ControlTypeEnum.LIGHT
                        , room = selectedRoom.type
                        , onOffItem = onOffItem
                        , open = {
                            component.sendControlData(it + 1, "01")
                        }
                        , close = {
                            component.sendControlData(it + 1, "00")
                        }
                    )
                }
                // Same room filter and the same open/close command values as LIGHT, drawn with
                // type SOCKET.
                ControlTypeEnum.SOCKET -> {
                    val data = defaultList.filter { it.room == selectedRoom.type }

                    CommonControl(
                        typography = typography
                        , defaultList = data
                        , type = ControlTypeEnum.SOCKET
                        , room = selectedRoom.type
                        , onOffItem = onOffItem
                        , open = {
                            component.sendControlData(it + 1, "01")
                        }
                        , close = {
                            component.sendControlData(it + 1, "00")
                        }
                    )
                }
                // Same room filter and command mapping again, drawn with type CURTAIN.
                ControlTypeEnum.CURTAIN -> {
                    val data = defaultList.filter { it.room == selectedRoom.type }

                    CommonControl(
                        typography = typography
                        , defaultList = data
                        , type = ControlTypeEnum.CURTAIN
                        , room = selectedRoom.type
                        , onOffItem = onOffItem
                        , open = {
                            component.sendControlData(it + 1, "01")
                        }
                        , close = {
                            component.sendControlData(it + 1, "00")
                        }
                    )
                }
                // Same room filter and command mapping again, drawn with type IRRIGATION.
                ControlTypeEnum.IRRIGATION -> {
                    val data = defaultList.filter { it.room == selectedRoom.type }

                    CommonControl(
                        typography = typography
                        , defaultList = data
                        , type = ControlTypeEnum.IRRIGATION
                        , room = selectedRoom.type
                        , onOffItem = onOffItem
                        , open = {
                            component.sendControlData(it + 1, "01")
                        }
                        , close = {
                            component.sendControlData(it + 1, "00")
                        }
                    )
                }
                // Only writes a debug log entry, and the middle box stays empty.
                ControlTypeEnum.CAMERA -> {
                    AppLogger.d("androidDorvalor", "ControlTypeEnum.CAMERA")
                }
                // Only writes a debug log entry, and the middle box stays empty.
                ControlTypeEnum.MUSIC -> {
                    AppLogger.d("androidDorvalor", "ControlTypeEnum.MUSIC")
                }
                ControlTypeEnum.THERMOSTAT -> {
                    val data = defaultList.filter { it.room == selectedRoom.type }
                    // The thermostat panel gets the component and the device list already cut down
                    // to the selected room.
                    Thermostat(component, typography, data)
                }
                ControlTypeEnum.SPLIT -> {
                    val data = defaultList.filter { it.room == selectedRoom.type }
                    // The split panel gets the same room-filtered list as the thermostat.
                    Split(component, typography, data)
                }
            }
        }

        // BoxWithConstraints exposes maxWidth, which sizes the buttons below. The bar is a fixed
        // 60dp high, with 5dp padding on the sides and bottom.
        BoxWithConstraints(
            modifier = Modifier
                .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 5.dp)
                .fillMaxWidth()
                .height(60.dp)
                .background(color = MaterialTheme.colorScheme.background, shape = RoundedCornerShape(5.dp))

        ) {
            // each control button takes a third of the row width
            component.currentWidth = maxWidth / 3f

            // Each item is a third of the width plus 10dp of padding, so three or more buttons
            // overflow and the row scrolls. For example, at 360dp each button is 120dp, and three
            // items take 390dp.
            LazyRow(
                modifier = Modifier
                    .fillMaxSize()
                , state = listState
                , horizontalArrangement = Arrangement.Center
                , verticalAlignment = Alignment.CenterVertically
            ) {
                // Recompositions of the items are driven by selectedControl, which decides the
                // highlight for every button.
                items(component.defaultControl) { data ->
                    val currentModifier = Modifier
                        .padding(5.dp)
                        .width(component.currentWidth)
                        .fillMaxHeight()
                    // Only the button whose type equals the selected control's type gets the
                    // primary colour, and all others use surface.
                    val currentColor = if(selectedControl.type == data.type) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface
                    val currentBorder = RoundedCornerShape(10.dp)
                    // A tap stores the entry as the selected control. The selectedControl flow
                    // then re-emits, which swaps the middle panel and moves the highlight.
                    AppTextButton(
                        onClick = {
                            component.selectedControl(data)
                        }
                        , shape = currentBorder
                        , modifier = currentModifier
                            .background(color = currentColor, shape = RoundedCornerShape(10.dp))
                    ) {
                        // Text colour is paired with the background choice above, onPrimary for
                        // the selected button and onSurface otherwise, so the label stays
                        // readable.
                        Text(
                            text = data.name
                            , modifier = Modifier
                                .fillMaxSize()
                                .wrapContentSize(Alignment.Center)
                            , style = typography.labelLarge.withColor(if(selectedControl.type == data.type) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface)
                        )
                    }
                }
            }

        }
    }

}
