/*
 * Hides the design rating by setting showDesignRating to false in the screen state, keeping its
 * other fields.
 */
package level.game.ui

import kotlinx.coroutines.flow.update

internal class SubmitDesignRating2(
  private val viewModel: HomeViewModel,
) {
  operator fun invoke() {
    viewModel.screenStateFlow.update { screenState ->
      screenState.copy(
        showDesignRating = false,
      )
    }
  }
}
