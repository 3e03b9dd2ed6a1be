/*
 * Shows the mantra thumbnail picker inside the shared tooltip, which is expanded only when
 * maxHeight equals 4; clicking the tooltip item calls dismiss.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import level.game.level_core.components.CustomTooltip
import level.game.level_core.data.EventHelper
import unnamed.LocalLevelContext

@Composable
fun LazyItemScope.MantraImageTooltip(maxHeight: Int, dismiss: () -> Unit, eventHelper: EventHelper, imageLauncher: ManagedActivityResultLauncher<*, *>) {
    // Expanded weight uses integer division, so a maxBannerHeight of 201 gives 100 - 20 = 80. The
    // placeholder's argument is passed on as the thumbnail URL.
    CustomTooltip(isExpanded = maxHeight == 4,
        expandedWeight = LocalLevelContext.current.maxBannerHeight / 2 - 20,
        placeholder = { MantraThumbnailContent(eventHelper, imageLauncher, it) },
        contentAlignment = Alignment.TopCenter,
        onItemClicked = { dismiss() },
        title = "Change mantra image",
        position = 5)
}
