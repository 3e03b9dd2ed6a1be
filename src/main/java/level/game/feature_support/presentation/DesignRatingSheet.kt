/*
 * Renders a rating sheet whose state lives only inside the composable. The star count and comment
 * text are remembered locally and reach the caller only through onSubmit. A page-visit event is
 * logged when the sheet first composes, and a button-click event is logged just before a rating is
 * handed over. The layout is one column: a title row with a close icon, a row of five tappable
 * stars, a multi-line comment field and a full-width Submit button.
 */
package level.game.feature_support.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.level_core.components.LevelButton
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.titleLarge

/**
 * Bottom sheet asking how the help section did: 1 to 5 stars and an optional comment. Submit hands
 * both to [onSubmit] (only once a star is chosen); the close icon calls [onDismiss].
 */
@Composable
fun DesignRatingSheet(
    eventHelper: EventHelper,
    onSubmit: (Int, String) -> Unit,
    onDismiss: () -> Unit
) {
    val colors = LevelTheme.colors
    // 0 means no star is chosen. Taps set a value from 1 to 5, and both values are lost when the
    // sheet leaves composition.
    val rating = remember { mutableIntStateOf(0) }
    val feedback = remember { mutableStateOf("") }
    // Keyed on Unit, so the visit is logged once per appearance and not again when a star tap or
    // keystroke recomposes the sheet.
    LaunchedEffect(Unit) {
        eventHelper.pageVisitEvent("Help Section Rating", "Help Section Created Issue Details")
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surface, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .navigationBarsPadding()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // weight(1f) gives the title the remaining width, which pushes the close icon to the row's
        // end.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "How was your experience?",
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                style = titleLarge
            )
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                modifier = Modifier.size(24.dp).clickable { onDismiss() },
                tint = colors.textPrimary
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A star is tinted with the accent when its number is at or below the rating. Example:
            // tapping the third star sets the rating to 3, so stars 1 to 3 show the accent while 4
            // and 5 stay gray. A tap only sets a star's own number, so once a star is chosen the
            // rating cannot return to 0.
            for (star in 1..5) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = "$star",
                    modifier = Modifier.size(36.dp).clickable { rating.intValue = star },
                    tint = if (star <= rating.intValue) LevelBrand.accent else Color.Gray
                )
            }
        }
        // The comment is not checked, so an empty or blank string is passed to onSubmit as it is.
        OutlinedTextField(
            value = feedback.value,
            onValueChange = { feedback.value = it },
            modifier = Modifier.fillMaxWidth().height(120.dp),
            placeholder = { Text("Tell us more (optional)", style = bodyMedium) }
        )
        Box(modifier = Modifier.fillMaxWidth()) {
            LevelButton(
                modifier = Modifier.fillMaxWidth().height(50.dp),
                onClick = {
                    if (rating.intValue > 0) {
                        // The button is also disabled at rating 0, and the click repeats the
                        // check, so every submit carries a rating from 1 to 5.
                        eventHelper.buttonClickedEvent("Submit Rating", "Help Section Created Issue Details")
                        onSubmit(rating.intValue, feedback.value)
                    }
                },
                text = "Submit",
                enabled = rating.intValue > 0
            )
        }
    }
}
