/*
 * Renders one lazy-list item for the astro screens, chosen by kind. Kinds 0 and 1 draw a place
 * prediction row from the list held in state, and any other kind draws an onboarding pager page.
 * invoke receives the item scope, the index, the Composer and an Int, and hands them to the
 * composable body. For prediction rows, clicks go through a remembered PredictionClickAction,
 * which passes the place id to first and hides the keyboard held in second. For pages, state is a
 * Boolean flag that guards the completion callback.
 */
package level.game.feature_astro.presentation

import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle

import com.google.android.libraries.places.api.model.AutocompletePrediction

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

import level.game.feature_astro.data.AstroOnboardingOnb
import level.game.feature_astro.events.AstroState
import level.game.level_core.ui.primaryTextColor
import level.game.level_resources.theme.bodyTextStyle

// Composable item content: place prediction rows (kinds 0 and 1) and onboarding pager pages.
class AstroPredictionItemContent(
  val first: Any?,
  val second: Any?,
  val state: MutableState<*>,
  val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {
  /**
   * p2 is the item index or page number, and the first parameter, the item scope, is unused.
   */
  @Suppress("UNCHECKED_CAST")
  private val body: @Composable (Any?, Int) -> Unit = { _, p2 ->
    when (this.kind) {
      // Padded Row with a weighted Text and an inset divider. The index must be below the list
      // size read when the items were added, since it indexes state's value directly.
      0 -> {
        val onPlaceSelected = first as Function1<Any?, Any?>
        val keyboardController = second as SoftwareKeyboardController?
        val index = p2
          val predictions: State<*> = state
          val prediction = (predictions.value as List<*>)[index] as AutocompletePrediction
          val companion = Modifier
          val fullWidth: Modifier = companion.fillMaxWidth(1.0f)
          // The stored click action is rebuilt only if one of the three inputs changed.
          val onClick = remember(onPlaceSelected, prediction, keyboardController) {
            PredictionClickAction(onPlaceSelected, prediction, keyboardController, 0)
          }
          val clickable: Modifier = fullWidth.clickable(onClick = { onClick() })
          // Shared by the row and the divider, so the divider lines up with the text 12dp in from
          // each side.
          val horizontalPadding = 12f
          val padded: Modifier = clickable.padding(horizontal = horizontalPadding.dp, vertical = 14f.dp)
          val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
          val textColor = primaryTextColor
          Row(padded, Arrangement.Start, verticalAlignment) {
          val textStyle: TextStyle = bodyTextStyle
          val text = prediction.getFullText(null).toString()
          // An 18sp line height on bodyTextStyle.
          val lineHeight = 18.sp
          Text(text, Modifier.weight(1.0f, true), textColor, lineHeight = lineHeight, style = textStyle)
          }
          // Divider after every row except the last
          if (index < (predictions.value as List<*>).size - 1) {
            // With three predictions, rows 0 and 1 draw this 0.5dp divider and row 2 draws none.
            val dividerModifier: Modifier = companion.fillMaxWidth(1.0f).padding(horizontal = horizontalPadding.dp)
            HorizontalDivider(dividerModifier, 0.5f.dp, textColor.copy(alpha = 0.1f))
          }
      }
      // Plainer layout: the Text itself is clickable and padded 16dp on all sides, followed by a
      // full-width 1dp divider.
      1 -> {
        val onPlaceSelected = first as Function1<Any?, Any?>
        val keyboardController = second as SoftwareKeyboardController?
        val index = p2
          val predictions: State<*> = state
          val prediction = (predictions.value as List<*>)[index] as AutocompletePrediction
          val textStyle: TextStyle = bodyTextStyle
          val text = prediction.getFullText(null).toString()
          val textColor = primaryTextColor
          val companion = Modifier
          val fullWidth: Modifier = companion.fillMaxWidth(1.0f)
          val onClick = remember(onPlaceSelected, prediction, keyboardController) {
            PredictionClickAction(onPlaceSelected, prediction, keyboardController, 1)
          }
          Text(text, fullWidth.clickable(onClick = { onClick() }).padding(16f.dp), textColor, style = textStyle)
          // Divider after every row except the last
          if (prediction != (predictions.value as List<*>).last()) {
            // The check uses equality with the last item rather than the index, so any prediction
            // equal to the last one also skips its divider.
            val dividerModifier: Modifier = companion.fillMaxWidth(1.0f)
            HorizontalDivider(dividerModifier, 1f.dp, textColor.copy(alpha = 0.1f))
          }
      }
      else -> {
        // For every other kind, first is the AstroState, second the completion callback and state
        // the once-only flag.
        val astroState = first as AstroState
        val onComplete = second as Function0<*>
        val page = p2
        // page must index the onboarding pages, and that entry must be an AstroOnboardingOnb.
        val onboarding = astroState.astroOnboardingPage[page] as AstroOnboardingOnb
        // Only page 0 is reported to the page as the first one.
        val isFirstPage = page == 0
        // Only onComplete is a key here. If state changes while onComplete stays the same, the
        // stored action keeps the old state. As the onboarding pager's own button does, the flag
        // is set before completing, so repeated taps complete once.
        val onAction = remember(onComplete) {
          {
            val flag = this.state as MutableState<Boolean>
            if (!flag.value) {
              flag.value = true
              onComplete.invoke()
            }
          }
        }
        AstroOnboardingPage(isFirstPage, onboarding, Modifier, onAction)
      }
    }
  }
  private val content = body as ComposableLambda

  /**
   * p1 is the item scope, p2 the index, p3 the Composer and p4 an Int passed through. The method
   * always returns Unit.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    content.invoke(p1, p2 as Int, p3 as Composer, p4 as Int)
    return Unit
  }
}
