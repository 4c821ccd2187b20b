/*
 * Renders a settings form whose three text fields mirror the ip, chipID and password state flows
 * of SettingComponent and send every edit back through the component's function of the same name,
 * so each field shows only what the component holds. Confirm hands the current values to the
 * component through setData. The update button only sets the download state to QUESTION; while
 * that state is anything other than CANCEL, a QuestionDownload overlay is drawn over the form, and
 * its three callbacks move the state on. The screen keeps no state of its own; everything is read
 * from or written to the component.
 */
package com.garbelio.dorvalor.presenter.ui.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garbelio.dorvalor.customClass.composer.AppTextButton
import com.garbelio.dorvalor.customClass.composer.QuestionDownload
import com.garbelio.dorvalor.presenter.cp_vm.component.setting.SettingComponent
import com.garbelio.dorvalor.presenter.ui.setting._utils.DownloadEnum
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

/**
 * Takes the typography as a parameter instead of reading it from a theme local, and uses it for
 * every text style on the screen.
 */
@Composable
fun SettingScreen(
    component: SettingComponent,
    typography: AppTypography
) {
    // The `by` delegation unwraps each flow into a plain value and recomposes when it emits.
    // Collection pauses while the lifecycle is below STARTED.
    val ipVal by component.ip.collectAsStateWithLifecycle()
    val chipIDVal by component.chipID.collectAsStateWithLifecycle()
    val passVal by component.password.collectAsStateWithLifecycle()
    // Unlike the three values above, these are kept as State objects because QuestionDownload
    // receives the State itself; this screen reads download.value only in the overlay condition
    // further down.
    val download = component.startDownloading.collectAsStateWithLifecycle()
    val perc = component.currentPercent.collectAsStateWithLifecycle()
    // Box stacks its children, so the overlay added after the Column is drawn above the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Height is shared by weight after the fixed 60dp version text is measured. With 660dp
        // available, 600dp are left: 400dp for the form (weight 2) and 200dp for the update button
        // (weight 1).
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Column(
                modifier = Modifier.weight(2f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The containers are transparent and the indicator lines are hidden, so the
                // rounded surface-coloured background from the modifier is the only visible box.
                // Each field is 80% of the column's width.
                TextField(
                    value = ipVal,
                    onValueChange = { component.ip(it) },
                    readOnly = false,
                    textStyle = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface),
                    isError = false,
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .height(60.dp)
                        .fillMaxWidth(0.80f)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.background,
                        unfocusedTextColor = MaterialTheme.colorScheme.background,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = MaterialTheme.colorScheme.primary,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent
                    ),
                    placeholder = {
                        Text(
                            "IP:",
                            style = typography.labelLarge.withColor(MaterialTheme.colorScheme.primary)
                        )
                    },
                    singleLine = true
                )
                // Styled like the IP field except for its vertical padding; edits go to
                // component.chipID.
                TextField(
                    value = chipIDVal,
                    onValueChange = { component.chipID(it) },
                    readOnly = false,
                    textStyle = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface),
                    isError = false,
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 10.dp)
                        .height(60.dp)
                        .fillMaxWidth(0.80f)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.background,
                        unfocusedTextColor = MaterialTheme.colorScheme.background,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = MaterialTheme.colorScheme.primary,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                    ),
                    placeholder = {
                        Text(
                            "ChipID:",
                            style = typography.labelLarge.withColor(MaterialTheme.colorScheme.primary)
                        )
                    },
                    singleLine = true
                )
                // The value comes from the password flow and is shown as typed, because the field
                // has no visual transformation.
                TextField(
                    value = passVal,
                    onValueChange = { component.password(it) },
                    readOnly = false,
                    textStyle = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface),
                    isError = false,
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 10.dp)
                        .height(60.dp)
                        .fillMaxWidth(0.80f)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.background,
                        unfocusedTextColor = MaterialTheme.colorScheme.background,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = MaterialTheme.colorScheme.primary,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent
                    ),
                    placeholder = {
                        Text(
                            "password:",
                            style = typography.labelLarge.withColor(MaterialTheme.colorScheme.primary)
                        )
                    },
                    singleLine = true
                )
                // setData takes no arguments, so it commits whatever the component already holds
                // from the field edits; it does not read the text fields.
                AppTextButton(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth(0.5f)
                        .height(60.dp)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
                    onClick = {
                        component.setData()
                    },
                    shape = RoundedCornerShape(10.dp),
                    content = {
                        Text("Confirm", style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface))
                    }
                )
            }
            // Holds the lower third of the remaining height and centres the update button inside
            // it.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Does not start a download. It only sets the state to QUESTION, which makes the
                // overlay below appear so the choice is made there.
                AppTextButton(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .height(60.dp)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)),
                    onClick = {
                        component.startDownloading(DownloadEnum.QUESTION)
                    },
                    shape = RoundedCornerShape(10.dp),
                    content = {
                        Text("Start Update", style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface))
                    }
                )
            }

            // getVersion is called on every recomposition of this scope, and only the first
            // element of the returned pair is shown.
            Text(
                "Version: ${component.getVersion().first}",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .wrapContentSize(Alignment.Center),
                style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onBackground)
            )

        }
        // The overlay stays up for every state except CANCEL, so it remains visible after START as
        // well as for QUESTION.
        if (download.value != DownloadEnum.CANCEL) {
            QuestionDownload(
                perc,
                download,
                typography,
                {
                    // Stops the running transfer through the component first, then sets the state
                    // to CANCEL so the overlay is removed.
                    component.cancelDownload()
                    component.startDownloading(DownloadEnum.CANCEL)
                },
                {
                    // Only sets the state to CANCEL, which hides the overlay without calling
                    // cancelDownload.
                    component.startDownloading(DownloadEnum.CANCEL)
                },
                {
                    // Starts the transfer, then moves the state to START. Because START is not
                    // CANCEL, the overlay stays and keeps receiving the perc State for progress.
                    component.startDownload()
                    component.startDownloading(DownloadEnum.START)
                }
            )
        }
    }

}
