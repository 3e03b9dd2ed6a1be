package level.game.feature_sleep.presentation

/**
 * Either series field may be null on its own; the favourite flag never is.
 */
data class SleepSeriesScreenState(
    val currentSeriesItem : SeriesItem?,
    val seriesData: SeriesData?,
    val isSeriesFavorite: Boolean

)
