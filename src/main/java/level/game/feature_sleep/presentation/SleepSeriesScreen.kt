/*
 * Extends a lazy list scope so that a screen's list shows one SeriesActivityCard for each
 * activity. Each card is indented horizontally by the padding passed in.
 */
package level.game.feature_sleep.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import level.game.level_core.domain.ActivityResponse

/**
 * Adds the series' activities to a lazy list. The card callbacks do nothing.
 */
fun LazyListScope.seriesScreenContent(
    activities: List<ActivityResponse>,
    horizontalPadding: Dp,
) {
    // items emits one row per activity in list order, keyed by position because no key is passed.
    // An empty list adds no rows.
    items(activities) { activity ->
        SeriesActivityCard(
            activity = activity,
            modifier = Modifier.padding(horizontal = horizontalPadding),
            onPlayClick = { },
            onFavoriteClick = { },
            onDownloadClick = { },
            onShareClick = { },
            onMoreClick = { },
        )
    }
}
