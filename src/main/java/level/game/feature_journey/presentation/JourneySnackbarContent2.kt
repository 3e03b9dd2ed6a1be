/*
 * Draws a custom snackbar body for the journey screen: a rounded, bordered bar with a tick icon
 * and the snackbar's message, an optional tappable action label, and a close icon. Both tap
 * handlers are built from the caller's SnackbarHostState by ContactButtonClickAction and
 * SnackbarDismisser, and they are remembered so that recomposition reuses them.
 */
package level.game.feature_journey.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope

import level.game.level_core.components.SmallSpacer4
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.C
import level.game.level_core.ui.H
import level.game.level_core.ui.x
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleMedium

@Composable
fun JourneySnackbarContent2(
    snackbarData: SnackbarData,
    scope: CoroutineScope,
    journeyState: JourneyState,
    snackbarHostState: SnackbarHostState,
) {
    // The outer padding keeps the visible bar 10dp in from the host's sides and 20dp from its top
    // and bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp, vertical = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters here. Background and border come before padding, so they cover
        // the whole bar. Clip rounds the children to the same 15dp shape, and the last padding
        // only insets the content. SpaceBetween puts the message group at the start and the close
        // icon at the end, with the action label between them.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    x, RoundedCornerShape(15.dp)
                )
                .border(BorderStroke(1.5.dp, C), RoundedCornerShape(15.dp))
                .clip(RoundedCornerShape(15.dp))
                .padding(horizontal = 10.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row {
                Image(
                    painter = painterResource(id = R.drawable.level_tick),
                    contentDescription = "tick for snackbar",
                    modifier = Modifier.size(20.dp)
                )
                SmallSpacer4()
                // Color.Unspecified lets the text take its color from the bodySmall style or from
                // the surrounding content color.
                Text(
                    text = snackbarData.visuals.message,
                    color = Color.Unspecified,
                    style = bodySmall
                )
            }
            // A null action label still shows the action, falling back to "Undo"
            if (snackbarData.visuals.actionLabel != "") {
                // An empty label hides the action completely, so a caller passes "" to get a
                // snackbar with only the close icon.
                Text(
                    text = snackbarData.visuals.actionLabel ?: "Undo",
                    modifier = Modifier.clickable(
                        onClick = remember(scope, journeyState) {
                            // The handler is rebuilt only when scope or journeyState changes. Its
                            // return value is used directly as onClick, so it must be a () ->
                            // Unit.
                            ContactButtonClickAction(
                                scope = scope,
                                duration = 0,
                                snackbarHostState = snackbarHostState,
                                journeyState = journeyState
                            )
                        }),
                    color = H,
                    style = titleMedium.copy(fontSize = 14.sp)
                )
            }
            // With tint set to Color.Unspecified, the Clear vector is drawn without a color
            // filter.
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "close",
                modifier = Modifier
                    .bounceClick(
                        onClick = remember {
                            // Remembered with no keys, so this dismiss handler is created once and
                            // kept while the composable stays in composition.
                            SnackbarDismisser(
                                snackbarHostState = snackbarHostState,
                                duration = 4
                            )
                        }
                    )
                    .size(20.dp),
                tint = Color.Unspecified
            )

        }

    }
}
