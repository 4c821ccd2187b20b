/*
 * Shows the component's controls as a three-column grid of buttons, sized so two rows fill the
 * available height without scrolling. The composable measures the space, stores the per-item
 * height on the component, and each button reads that height back. Entries of type CONTROL are
 * left out of the grid. Tapping a button records the selection on the component and then passes
 * the control's type to the caller's callback.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.garbelio.dorvalor.customClass.composer.AppTextButton
import com.garbelio.dorvalor.customClass.composer.AssetImage
import com.garbelio.dorvalor.presenter.cp_vm.component.controlRoom.ControlRoomComponent
import com.garbelio.dorvalor.presenter.resources.ImageResources
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlTypeEnum
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

@Composable
fun Control(
    component: ControlRoomComponent,
    typography: AppTypography,
    onClick: (ControlTypeEnum) -> Unit
) {
    // BoxWithConstraints supplies maxHeight, so the item size comes from the space actually given
    // to this composable.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Example: with maxHeight 300dp, itemSize = (300 - 12) / 2 = 144dp. Each button adds 3dp
        // padding above and below its height, so a row is 150dp and two rows fill exactly 300dp.
        // The 12dp gap equals the four 3dp paddings in a column.
        val gap = 12.dp
        // Two rows of items share the available height
        val itemSize = (maxHeight - gap) / 2


        // This is written again on every recomposition of the box, before the grid composes.
        // Buttons size themselves from component.currentHeight, not from the local itemSize.
        component.currentHeight = itemSize

        // A third row would fall below the fixed height. Nothing here scrolls into it, so only the
        // first six filtered controls are fully visible.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            // Fixed height ensures we NEVER scroll
            modifier = Modifier
                .fillMaxWidth()
                .height(maxHeight),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            content = remember<LazyGridScope.() -> Unit>(component, onClick,typography) {{
                // The content lambda is remembered against component, onClick and typography. The
                // filter runs each time the grid evaluates that lambda. An empty result leaves the
                // grid blank.
                val flattenedList =
                    component.defaultControl.filter { it.type!= ControlTypeEnum.CONTROL}


                // Each filtered entry becomes one button. The order follows
                // component.defaultControl.
                itemsIndexed(
                    items = flattenedList
                ) { index, data ->

                    // --- BUTTON (Dense & Minimal) ---
                    AppTextButton(
                        shape = RoundedCornerShape(10.dp),
                        modifier = Modifier
                            .padding(3.dp) // Tight spacing between items
                            .fillMaxWidth()
                            .height(component.currentHeight)
                            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
                        onClick = remember(component, data, onClick) { {
                            // The selection is stored on the component before the caller's
                            // callback receives the type.
                            component.selectedControl(data)
                            onClick(data.type)
                        }
                        }
                    ) {
                        // The icon and label are stacked and centred. The icon takes 30% of the
                        // space through fillMaxSize(.3f).
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Icon
                            AssetImage(
                                painter = when (data.type) {
                                    // The icon depends only on the type, so switchable types
                                    // always show their OFF image. The when has to cover every
                                    // enum value, which is why CONTROL has a branch even though it
                                    // is filtered out above.
                                    ControlTypeEnum.LIGHT ->ImageResources.lightOFF
                                    ControlTypeEnum.SOCKET -> ImageResources.socketOFF
                                    ControlTypeEnum.CURTAIN -> ImageResources.curtainOFF
                                    ControlTypeEnum.THERMOSTAT -> ImageResources.thermostat
                                    ControlTypeEnum.IRRIGATION -> ImageResources.irrigationOFF
                                    ControlTypeEnum.SPLIT -> ImageResources.split
                                    ControlTypeEnum.CAMERA -> ImageResources.camera
                                    ControlTypeEnum.MUSIC -> ImageResources.music
                                    ControlTypeEnum.CONTROL ->ImageResources.lightOFF
                                },
                                contentScale = ContentScale.Fit,
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .fillMaxSize(.3f),

                            )
                            // Label
                            Text(
                                text = data.name,
                                style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface),
                                modifier = Modifier.padding(top = 10.dp),
                            )
                        }
                    }
                }
            }}
        )
    }
}
