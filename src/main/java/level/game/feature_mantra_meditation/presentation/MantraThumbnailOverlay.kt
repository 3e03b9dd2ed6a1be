/*
 * Shows a bottom panel for the activity held in thumbnailToBeDisplayed, with its image, its name
 * and a full-width share button. The composable reads that state and writes only
 * thumbnailVisuallyVisible, and it does so from the image tap. The holder's activity is left in
 * place, so the caller must react to the visibility flag to hide the panel.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.ListItemSpacer
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelTheme

/**
 * The list's bottom overlay for one activity: its image and name with a share button, which
 * passes the name and the image URL to onShare; a tap on the image closes the overlay.
 */
@Composable
fun AnimatedVisibilityScope.MantraThumbnailContent(onShare: (String, String) -> Unit, thumbnailToBeDisplayed: MutableState<ActivityResponse?>, thumbnailVisuallyVisible: MutableState<Boolean>) {
    // With no activity held, the composable emits nothing at all, not even the surface-coloured
    // column.
    val activity = thumbnailToBeDisplayed.value ?: return
    Column(
        modifier = Modifier.fillMaxWidth().background(LevelTheme.colors.surfaceColor).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is 200 by 200 dp with 12 dp corners. Its tap only clears the visibility flag.
        activity.insideImage.loadImageForThisUrl(
            width = 200.dp,
            height = 200.dp,
            cornersRoundedBy = 12.dp,
            onImageClicked = { thumbnailVisuallyVisible.value = false }
        )
        ListItemSpacer()
        // A null name shows as an empty line rather than being skipped, so the spacing around it
        // stays the same.
        Text(text = activity.name ?: "", color = LevelTheme.colors.textColor)
        ListItemSpacer()
        BorderedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onShare(activity.name ?: "", activity.insideImage ?: "") },
            text = "Share"
        )
    }
}
