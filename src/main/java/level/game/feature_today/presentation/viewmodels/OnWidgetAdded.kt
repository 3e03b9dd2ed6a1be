/*
 * Records in preferences that the widget was added; this function only sets it to true.
 */
package level.game.feature_today.presentation.viewmodels

fun onWidgetAdded(viewModel: TodayViewModel) {
    viewModel.preferencesManager.isWidgetAdded = true
}
