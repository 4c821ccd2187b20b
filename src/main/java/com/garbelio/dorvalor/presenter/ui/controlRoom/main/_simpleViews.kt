/*
 * Draws one rounded, bordered card with a caption across its top and a row of three equal-width
 * parts below it. The row holds a left button, a centred picture and a right button. Both buttons
 * only forward taps to the lambdas the caller passes in. The composable keeps no state of its own,
 * so the caller owns whatever the two buttons change and recomposes the card with new texts or a
 * new picture.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.garbelio.dorvalor.customClass.composer.AppTextButton
import com.garbelio.dorvalor.customClass.composer.AssetImage
import com.garbelio.dorvalor.presenter.ui.theme.AppTypography
import com.garbelio.dorvalor.presenter.ui.theme.withColor

/**
 * The left button shows offName and calls offClick, and the right button shows onName and calls
 * onClick, so swapping the lambdas also swaps which side acts.
 */
@Composable
fun SimpleViews(
    offName: String ,
    onName: String,
    name: String,
    pic: Painter,
    typography: AppTypography,
    onClick: ()  -> Unit,
    offClick: ()  -> Unit
){
    // The Box stacks its children, so the caption and the button row overlap instead of following
    // each other, and the card's height comes from the taller row.
    Box (
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 3.dp)
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.surface,
                RoundedCornerShape(10.dp)
            )
            .border(
                1.dp,
                MaterialTheme.colorScheme.surfaceVariant,
                RoundedCornerShape(10.dp)
            )
    ) {
        // The caption takes the top 40dp of the card, the same band left empty above the 40dp
        // picture and the button labels. The zIndex keeps the caption drawn over the Row, which is
        // composed after it and would otherwise be painted on top.
        Text(
            modifier = Modifier
                .padding(start = 5.dp, top = 3.dp)
                .fillMaxWidth()
                .height(40.dp)
                .wrapContentSize(Alignment.Center)
                .zIndex(10f),
            text = name,
            style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface)
        )
        // In a Row, each fillMaxWidth fraction is taken of the width still free. For example, on a
        // 300dp row the left button gets about 99dp, the picture box about 49% of the remaining
        // 201dp, and the right button the rest, so the three parts come out nearly equal.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AppTextButton(
                onClick = offClick,
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .padding(5.dp)
                    .height(80.dp)
                    .fillMaxWidth(0.33f)
            ) {
                // The label sits 15dp above the button's bottom edge, keeping clear of the caption
                // band at the top.
                Text(
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(
                            Alignment.BottomCenter
                        )
                        .padding(bottom = 15.dp),
                    text = offName,
                    style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface)
                )
            }
            // BottomCenter places the 40dp picture in the lower half of this 80dp box, under the
            // caption.
            Box(
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth(0.49f),
                contentAlignment = Alignment.BottomCenter
            ) {
                AssetImage(
                    modifier = Modifier.size(40.dp),
                    contentScale = ContentScale.FillBounds,
                    painter = pic
                )
            }
            // This button has no fraction, so it takes all the width the other two leave.
            AppTextButton(
                onClick = onClick,
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .padding(5.dp)
                    .height(80.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(
                            Alignment.BottomCenter
                        )
                        .padding(bottom = 15.dp),
                    text = onName,
                    style = typography.labelLarge.withColor(MaterialTheme.colorScheme.onSurface)
                )
            }
        }

    }
}
