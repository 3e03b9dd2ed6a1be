/*
 * Fills a LazyColumn with place prediction rows. invoke receives the LazyListScope, reads how many
 * predictions are currently held, and adds that many items, each drawn by an
 * AstroPredictionItemContent of the same kind. The count is read once when the list content is
 * built, and each item then reads its own entry by index.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.SoftwareKeyboardController


// Adds one row per place prediction to a LazyColumn; kind selects the row layout.
class AstroPredictionListBuilder(
  val predictions: MutableState<*>,
  val onPlaceSelected: Function1<Any?, Any?>,
  val keyboardController: SoftwareKeyboardController?,
  val kind: Int
) : Function1<Any?, Any> {
  override fun invoke(p1: Any?): Any {
    val kind = this.kind
    val scope = p1 as LazyListScope
    // Both branches are identical except for the kind passed on, 0 or 1, which picks the row
    // layout.
    return when (kind) {
      0 -> {
        val predictions = this.predictions
        val size = (predictions.value as List<*>).size
        val itemContent = AstroPredictionItemContent(onPlaceSelected, keyboardController, predictions, 0)
        scope.items(size) { index -> itemContent.invoke(this, index, currentComposer, 0) }
        Unit
      }
      else -> {
        val predictions = this.predictions
        val size = (predictions.value as List<*>).size
        val itemContent = AstroPredictionItemContent(onPlaceSelected, keyboardController, predictions, 1)
        scope.items(size) { index -> itemContent.invoke(this, index, currentComposer, 0) }
        Unit
      }
    }
  }
}
