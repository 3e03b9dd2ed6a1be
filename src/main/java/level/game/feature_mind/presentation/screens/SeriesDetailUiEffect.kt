/*
 * Takes no arguments and throws NullPointerException on every call, returning nothing.
 */
package level.game.feature_mind.presentation.screens

internal suspend fun loadSeriesDetailUi() {
    throw NullPointerException()
}
