/*
 * Lays out the component's defaultScenario list as a two-column grid of fixed 120 dp tiles that
 * scrolls when the list overflows. Each tile shows an icon above its name, and a tap passes the
 * item's dataType to sendScenarioData.
 */
package com.garbelio.dorvalor.presenter.ui.scenario

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbelio.dorvalor.customClass.composer.AppIcon
import com.garbelio.dorvalor.customClass.composer.AppTextButton
import com.garbelio.dorvalor.presenter.cp_vm.component.scenario.ScenarioComponent
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

/**
 * One tile per scenario; a tap sends that scenario's code.
 */
@Composable
fun ScenarioScreen(component: ScenarioComponent, typography: AppTypography) {
    // Two fixed columns split the width evenly. systemBarsPadding keeps the tiles clear of the
    // status and navigation bars, and because the 5 dp padding comes after it, that padding is
    // added inside the inset.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
            .padding(5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalArrangement = Arrangement.Center,
    ) {
        // With no key given, items are keyed by position. Five scenarios give three rows, and the
        // last row holds one tile.
        items(component.defaultScenario) { item ->
            AppTextButton(
                onClick = { component.sendScenarioData(item.dataType) },
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .padding(3.dp)
                    .fillMaxWidth()
                    .height(120.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
            ) {
                // The icon and label are centred in the button, separated by the icon's 10 dp
                // bottom padding.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Padding comes before size, so the icon keeps its full 40 dp and the 10 dp
                    // gap sits below it, making the slot 50 dp tall.
                    AppIcon(
                        modifier = Modifier.padding(bottom = 10.dp).size(40.dp),
                        imageVector = item.icon,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                    // labelLarge keeps the app font but is recoloured to onSurface to match the
                    // tile, because the typography's own colour is onBackground.
                    Text(
                        text = item.name,
                        style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface),
                    )
                }
            }
        }
    }
}
