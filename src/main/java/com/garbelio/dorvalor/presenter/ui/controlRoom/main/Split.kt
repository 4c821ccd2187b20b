/*
 * Renders a swipeable set of control pages, one per entry of defaultList. Each page shows a
 * temperature header, a three-column grid of preset buttons built from component.splitTempList,
 * and an auto toggle at the bottom. Every button reports through component.sendControlData,
 * addressing the page by its 1-based number and sending a command that starts with "S". The grid's
 * BoxWithConstraints writes component.currentHeight during composition, and the grid cells then
 * read that value back as their own height. The toggle flag is remembered outside the pager, so
 * all pages share it.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom.main

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.garbelio.dorvalor.customClass.composer.AppIcon
import com.garbelio.dorvalor.customClass.composer.AppTextButton
import com.garbelio.dorvalor.presenter.cp_vm.component.controlRoom.ControlRoomComponent
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.LSCIDataList
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

/**
 * Slot content that draws the power icon at 30.dp, tinted onBackground so it stands out on
 * background-coloured buttons.
 */
internal val powerIconLambda: @Composable () -> Unit = {
    AppIcon(
        modifier = Modifier.size(30.dp),
        imageVector = Icons.Default.PowerSettingsNew,
        tint = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * The pager APIs need ExperimentalFoundationApi. defaultList only sets the number of pages here;
 * its entries are not read.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Split(
    component: ControlRoomComponent,
    typography: AppTypography,
    defaultList: List<LSCIDataList>,
) {
    // Remembered outside the pager, so one flag backs the toggle on every page: switching it on
    // from page 1 also shows page 2 as on, and the next tap there switches it off.
    var state by remember { mutableStateOf(false) }
    // The page count is a lambda, so it is read from defaultList.size whenever the pager asks. An
    // empty list gives a pager with no pages, and nothing is drawn.
    HorizontalPager(
        state = rememberPagerState { defaultList.size },
        modifier = Modifier.fillMaxSize(),
    ) { page ->
        Column(
            modifier = Modifier.padding(10.dp)
                .fillMaxHeight().fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shape = RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header is one Text built from three spans, so the value can use displayLarge
            // while the label and unit stay at bodyLarge. The value is the fixed string below, not
            // a reading taken from component.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        typography.bodyLarge.withColor(
                            MaterialTheme.colorScheme.onSurface
                        ).toSpanStyle()
                    ) {
                        append("current Temp: ")
                    }
                    withStyle(
                        typography.displayLarge.withColor(
                            MaterialTheme.colorScheme.onSurface
                        ).toSpanStyle()
                    ) {
                        append("+18")
                    }
                    withStyle(
                        typography.bodyLarge.withColor(
                            MaterialTheme.colorScheme.onSurface
                        ).toSpanStyle()
                    ) {
                        append(" °c")
                    }
                },
                modifier = Modifier.wrapContentSize(Alignment.Center)
            )
            // weight(1f) gives this box all the height left after the header and the toggle
            // button. After the 10.dp padding on each side, maxHeight below is that leftover
            // height minus 20.dp.
            BoxWithConstraints(
                modifier = Modifier.padding(10.dp).weight(1f),
            ) {
                // Three rows, each item padded by 3.dp on top and bottom
                component.currentHeight = (maxHeight - 18.dp) / 3f
                // A maxHeight of 318.dp gives rows of (318 - 18) / 3 = 100.dp; each cell adds 6.dp
                // of padding, so three rows take 3 × 106 = 318.dp and fill the grid exactly.
                // Scrolling is off, so only items that fit in three rows of three columns can be
                // reached.
                LazyVerticalGrid(
                    modifier = Modifier.fillMaxWidth().height(maxHeight),
                    columns = GridCells.Fixed(3),
                    verticalArrangement = Arrangement.Center,
                    horizontalArrangement = Arrangement.Center,
                    userScrollEnabled = false,
                ) {
                    // One button per entry, three to a row. The label is the entry's name with
                    // "°c" appended, while the command uses its data field.
                    items(component.splitTempList) { temp ->
                        AppTextButton(
                            onClick = remember(component, page, temp) {
                                {
                                    // Pages are zero-based, while sendControlData receives page + 1,
                                    // so the first page sends 1; the command is "S" followed by
                                    // the item's data.
                                    component.sendControlData(page + 1, "S" + temp.data)
                                }
                            },
                            shape = RoundedCornerShape(10.dp),
                            modifier = Modifier.padding(3.dp).fillMaxWidth()
                                .height(component.currentHeight)
                                .background(
                                    color = MaterialTheme.colorScheme.background,
                                    shape = RoundedCornerShape(10.dp),
                                ),
                            content = {
                                Text(
                                    text = temp.name + "°c",
                                    modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
                                    style = typography.labelLarge.withColor(
                                        MaterialTheme.colorScheme.onBackground
                                    )
                                )
                            }
                        )
                    }
                }
            }
            // The click lambda is remembered per component and page. It reads and writes the state
            // delegate at click time, so it always sees the current value.
            AppTextButton(
                onClick = remember(component, page) {
                    {
                        // The flag flips before the command is built, so the first tap turns it
                        // on.
                        state = !state
                        // Starting from off, the first tap on page 1 sends (1, "SA"), and the next
                        // tap sends (1, "S0").
                        component.sendControlData(page + 1, "S${if (state) "A" else "0"}")
                    }
                },
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth()
                    .height(60.dp).background(
                        color = if (state) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.background,
                        shape = RoundedCornerShape(10.dp),
                    )
            ) {
                // The label is the same in both states; only the background shows the state,
                // primary when on and background when off.
                Text("Off -> Auto")
            }
        }
    }
}
