package level.game.feature_astro.presentation

import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt

import com.google.android.libraries.places.api.model.AutocompletePrediction

import kotlin.collections.CollectionsKt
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
   * Kind 0 is a padded row with an inset divider, kind 1 is padded text with a full-width divider,
   * and any other kind is an onboarding page.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    return when (this.kind) {
      0 -> {
        val onPlaceSelected = first as Function1<Any?, Any?>
        val keyboardController = second as SoftwareKeyboardController?
        val index = p2 as Int
        val composer = p3 as Composer
        var changed = p4 as Int
        // If bits 0x30 of changed are clear, they are filled with 32 or 16, depending on
        // composer.changed(index).
        if ((changed and 0x30) == 0) {
          changed = changed or if (composer.changed(index)) 32 else 16
        }
        // 0x91 is 145. The second argument is false only when the masked value is 144, for example
        // when changed is 0x90.
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
          val predictions: State<*> = state
          // index must be below the size of the current list.
          val prediction = (predictions.value as List<*>)[index] as AutocompletePrediction
          val companion = Modifier
          val fullWidth: Modifier = companion.fillMaxWidth(1.0f)
          // A non-short-circuit or checks all three inputs every time. The stored click action is
          // rebuilt only if one of them changed or nothing is stored yet.
          val inputsChanged = composer.changed(onPlaceSelected) or composer.changedInstance(prediction) or composer.changed(keyboardController)
          var onClick = composer.rememberedValue()
          if (inputsChanged || onClick === Composer.Empty) {
            onClick = PredictionClickAction(onPlaceSelected, prediction, keyboardController, 0)
            composer.updateRememberedValue(onClick)
          }
          val clickable: Modifier = fullWidth.clickable(onClick = onClick as Function0<*>)
          // The row and its divider share this 12 inset, so the two line up.
          val horizontalPadding = 12f
          val padded: Modifier = clickable.padding(horizontal = horizontalPadding.dp, vertical = 14f.dp)
          val verticalAlignment: BiasAlignment.Vertical = Alignment.CenterVertically
          val measurePolicy: RowMeasurePolicy = RowKt.a(Arrangement.Start, verticalAlignment, composer, 48)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
          val materialized: Modifier = ComposedModifierKt.c(composer, padded)
          val constructor = ComposeUiNode.Companion.b
          if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
          Updater.c(composer, localMap, ComposeUiNode.Companion.e)
          Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
          Updater.b(composer, ComposeUiNode.Companion.h)
          Updater.c(composer, materialized, ComposeUiNode.Companion.d)
          val textStyle: TextStyle = bodyTextStyle
          val text = prediction.getFullText(null).toString()
          val textColor = primaryTextColor
          // Size 18 overrides the size of bodyTextStyle.
          val fontSize = 18.sp
          TextKt.c(text, RowScopeInstance.a.a(companion, 1.0f, true), textColor, 0L, null, null, null, 0L, null, null,
            fontSize, 0, false, 0, 0, null, textStyle, composer, 0, 48, 129016)
          composer.endNode()
          // Divider after every row except the last
          if (index < (predictions.value as List<*>).size - 1) {
            composer.startReplaceGroup(-1315877867)
            val dividerModifier: Modifier = companion.fillMaxWidth(1.0f).padding(horizontal = horizontalPadding.dp)
            DividerKt.b(0.5f, 54, 0, textColor.copy(alpha = 0.1f), composer, dividerModifier)
          } else {
            composer.startReplaceGroup(-1348940700)
          }
          composer.endReplaceGroup()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      1 -> {
        val onPlaceSelected = first as Function1<Any?, Any?>
        val keyboardController = second as SoftwareKeyboardController?
        val index = p2 as Int
        val composer = p3 as Composer
        var changed = p4 as Int
        if ((changed and 0x30) == 0) {
          changed = changed or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
          val predictions: State<*> = state
          val prediction = (predictions.value as List<*>)[index] as AutocompletePrediction
          val textStyle: TextStyle = bodyTextStyle
          val text = prediction.getFullText(null).toString()
          val textColor = primaryTextColor
          val companion = Modifier
          val fullWidth: Modifier = companion.fillMaxWidth(1.0f)
          val inputsChanged = composer.changed(onPlaceSelected) or composer.changedInstance(prediction) or composer.changed(keyboardController)
          var onClick = composer.rememberedValue()
          if (inputsChanged || onClick === Composer.Empty) {
            // Same reuse rule as kind 0, with a kind 1 action.
            onClick = PredictionClickAction(onPlaceSelected, prediction, keyboardController, 1)
            composer.updateRememberedValue(onClick)
          }
          TextKt.c(text, fullWidth.clickable(onClick = onClick as Function0<*>).padding(16f.dp), textColor, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064)
          // Divider after every row except the last
          if (prediction != CollectionsKt.Q(predictions.value as List<*>)) {
            composer.startReplaceGroup(895033550)
            val dividerModifier: Modifier = companion.fillMaxWidth(1.0f)
            DividerKt.b(1f, 54, 0, textColor.copy(alpha = 0.1f), composer, dividerModifier)
          } else {
            composer.startReplaceGroup(860187349)
          }
          composer.endReplaceGroup()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> {
        val astroState = first as AstroState
        val onComplete = second as Function0<*>
        val page = p2 as Int
        val composer = p3 as Composer
        // page must index onboardingItems, and that entry must be an AstroOnboardingOnb.
        val onboarding = astroState.onboardingItems[page] as AstroOnboardingOnb
        // Only page 0 is marked as the first page.
        val isFirstPage = page == 0
        val callbackChanged = composer.changed(onComplete)
        var onAction = composer.rememberedValue()
        // Only onComplete is checked here. If state changes while onComplete stays the same, the
        // stored action keeps the old state.
        if (callbackChanged || onAction === Composer.Empty) {
          onAction = OnboardingPageAction(onComplete, this.state, 0)
          composer.updateRememberedValue(onAction)
        }
        AstroOnboardingPage(isFirstPage, onboarding, null, onAction as Function0<*>, composer, 0)
        Unit
      }
    }
  }
}
