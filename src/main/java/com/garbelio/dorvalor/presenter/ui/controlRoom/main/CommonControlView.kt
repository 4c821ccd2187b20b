/*
 * Renders a vertically scrolling list of on/off controls that several device kinds share, with one
 * row per entry in defaultList. For each row it builds an OnOffDataKey from the row index, the
 * control type and the room, and looks that key up in onOffItem to choose an ON or OFF image. It
 * passes that image and the item's name to SimpleViews. Button presses report only the row index
 * through open or close, so callers must resolve indices against the same ordering as defaultList.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.presenter.resources.ImageResources
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlTypeEnum
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.LSCIDataList
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.OnOffDataKey
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.OnOffEnum
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.RoomEnum
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography

/**
 * 調光燈、插座、窗簾、滴灌 共用的view
 *
 */
@Composable
fun CommonControl(
    typography: AppTypography,
    defaultList: List<LSCIDataList>,
    type: ControlTypeEnum,
    room: RoomEnum,
    onOffItem: Map<OnOffDataKey, OnOffEnum>,
    open: (which: Int) -> Unit,
    close: (which: Int) -> Unit,
) {
    // These logs run on every recomposition, so they repeat whenever the map or other inputs
    // change.
    AppLogger.d("androidDorvalor", "type: $type")
    AppLogger.d("androidDorvalor", "room: $room")
    AppLogger.d("androidDorvalor", "onOffItem: $onOffItem")
    LazyColumn(
        modifier = Modifier
            .padding(5.dp)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally//水平置中
    ) {
        // The row position doubles as the device index in both the lookup key and the callbacks;
        // reordering defaultList shifts which stored state and which device each row refers to.
        itemsIndexed(defaultList) { index, item ->

            val check = OnOffDataKey(index, type, room)

            // A row with no stored entry, for example index 3 when only index 0 was ever toggled,
            // falls through to the OFF image.
            val picture = if (onOffItem.containsKey(check)) {//有該物件的設定

                // Only an exact ON shows the lit image; any other stored value takes the off
                // branch.
                if (onOffItem[check] == OnOffEnum.ON)//是on
                {
                    // Every type other than the three listed, not just irrigation, gets the
                    // irrigation images.
                    when (type) {
                        ControlTypeEnum.LIGHT -> ImageResources.lightON
                        ControlTypeEnum.SOCKET -> ImageResources.socketON
                        ControlTypeEnum.CURTAIN -> ImageResources.curtainON
                        else -> ImageResources.irrigationON
                    }

                } else//off
                {
                    when (type) {
                        ControlTypeEnum.LIGHT -> ImageResources.lightOFF
                        ControlTypeEnum.SOCKET -> ImageResources.socketOFF
                        ControlTypeEnum.CURTAIN -> ImageResources.curtainOFF
                        else -> ImageResources.irrigationOFF
                    }

                }

            } else {//沒有設定過，預設是off
                when (type) {
                    ControlTypeEnum.LIGHT -> ImageResources.lightOFF
                    ControlTypeEnum.SOCKET -> ImageResources.socketOFF
                    ControlTypeEnum.CURTAIN -> ImageResources.curtainOFF
                    else -> ImageResources.irrigationOFF
                }
            }

            // Typography is passed positionally between named arguments, so it depends on
            // SimpleViews keeping that parameter in this position.
            SimpleViews(
                offName = "OFF",
                onName = "ON",
                name = item.name,
                pic = picture,
                typography,
                onClick = {
                    open(index)
                },
                offClick = {
                    close(index)
                })
        }
    }
}
