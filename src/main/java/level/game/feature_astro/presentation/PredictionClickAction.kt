/*
 * Click handler for one place prediction row. It sends the prediction's place id to
 * onPlaceSelected and then hides the software keyboard when a controller is present. Both kinds
 * run the same steps, and kind only records which row layout built it.
 */
package level.game.feature_astro.presentation

import androidx.compose.ui.platform.SoftwareKeyboardController

import com.google.android.libraries.places.api.model.AutocompletePrediction

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Passes the selected place id on and closes the keyboard.
class PredictionClickAction(
  val onPlaceSelected: Function1<Any?, Any?>,
  val prediction: AutocompletePrediction,
  val keyboardController: SoftwareKeyboardController?,
  val kind: Int
) : Function0<Any> {
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        // The id goes out before the keyboard is hidden, and a null controller just skips the
        // hide.
        val placeId = prediction.placeId
        onPlaceSelected.invoke(placeId)
        val keyboardController = this.keyboardController
        if (keyboardController != null) {
          keyboardController.hide()
        }
        Unit
      }
      else -> {
        val placeId = prediction.placeId
        onPlaceSelected.invoke(placeId)
        val keyboardController = this.keyboardController
        if (keyboardController != null) {
          keyboardController.hide()
        }
        Unit
      }
    }
  }
}
