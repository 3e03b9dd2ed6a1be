/*
 * Renders two mantra pieces: a circular, bordered thumbnail that opens the image picker through
 * eventHelper when tapped, and an insights panel fed from the currently selected mantra. The
 * thumbnail shows a bundled placeholder until a URL is present, and the insights panel closes by
 * clearing showInsights.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelTheme

@Composable
fun LazyItemScope.MantraThumbnailContent(eventHelper: EventHelper, imageLauncher: ManagedActivityResultLauncher<*, *>, thumbnailUrl: String) {
    Box(
        modifier = Modifier.clip(CircleShape).border(1.5.dp,
            LevelTheme.colors.primary, CircleShape).clickable { eventHelper.onPick(imageLauncher) },
        contentAlignment = Alignment.TopStart) {

        // An empty URL shows the placeholder drawable. Both branches render at 130 by 130 dp with
        // cropping, so the circle keeps the same size either way.
        if (thumbnailUrl.isEmpty()) {
            Image(painterResource(level.game.feature_mantra_meditation.R.drawable.mantra_thumbnail_holder),
                modifier = Modifier.size(130.dp),
                contentDescription = "thumbnail_holder",
                contentScale = ContentScale.Crop)
        } else {
            thumbnailUrl.loadImageForThisUrl(width = 130.dp,
                height = 130.dp,
                contentScale = ContentScale.Crop)
        }
    }
}


@Composable
fun AnimatedVisibilityScope.MantraInsightsContent(onInsightAction: (String, Int) -> Unit, selectedMantra: MutableState<MantraData?>, showInsights: MutableState<Boolean>) {
    // With no selected mantra, hindi falls back to an empty string and response becomes null; both
    // are read from selectedMantra.value on each recomposition.
    val hindi = selectedMantra.value?.script?.hindi ?: ""
    val response: ActivityResponse? = selectedMantra.value?.data
    // The close lambda is remembered without keys, so one instance persists for this composition
    // and always writes false to showInsights.
    MantraInsights(response,
        remember { { showInsights.value = false } },
        hindi,
        remember(onInsightAction) { { first: String, second: Int -> onInsightAction(first, second) } })
}
