/*
 * Holds an immutable snapshot of the screen's state: the selected activity and the series data may
 * each be null, but the favourite flag always has a value.
 */
package level.game.feature_sleep.presentation

import level.game.level_core.data.SeriesItems
import level.game.level_core.domain.ActivityResponse

data class SleepSeriesScreenState(
    val currentSeriesItem : ActivityResponse?,
    val seriesData: SeriesItems?,
    val isSeriesFavorite: Boolean

)
