package level.game.feature_astro.presentation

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
        // composer.d(index).
        if ((changed and 0x30) == 0) {
          changed = changed or if (composer.d(index)) 32 else 16
        }
        // 0x91 is 145. The second argument is false only when the masked value is 144, for example
        // when changed is 0x90.
        if (composer.q(changed and 1, (changed and 0x91) != 144)) {
          val predictions: State<*> = state
          // index must be below the size of the current list.
          val prediction = (predictions.value as List<*>)[index] as AutocompletePrediction
          val companion = Modifier.Companion.a
          val fullWidth: Modifier = SizeKt.g(companion, 1.0f)
          // A non-short-circuit or checks all three inputs every time. The stored click action is
          // rebuilt only if one of them changed or nothing is stored yet.
          val inputsChanged = composer.M(onPlaceSelected) or composer.A(prediction) or composer.M(keyboardController)
          var onClick = composer.y()
          if (inputsChanged || onClick === Composer.Companion.a) {
            onClick = PredictionClickAction(onPlaceSelected, prediction, keyboardController, 0)
            composer.r(onClick)
          }
          val clickable: Modifier = ClickableKt.d(fullWidth, false, null, onClick as Function0<*>, 15)
          // The row and its divider share this 12 inset, so the two line up.
          val horizontalPadding = 12f
          val padded: Modifier = PaddingKt.g(clickable, horizontalPadding, 14f)
          val verticalAlignment: BiasAlignment.Vertical = Alignment.Companion.k
          val measurePolicy: RowMeasurePolicy = RowKt.a(Arrangement.a_3, verticalAlignment, composer, 48)
          val keyHash = composer.m().hashCode()
          val localMap: PersistentCompositionLocalMap = composer.o()
          val materialized: Modifier = ComposedModifierKt.c(composer, padded)
          val constructor = ComposeUiNode.Companion.b
          if (composer.j() == null) {
            ComposablesKt.b()
            throw NullPointerException()
          }
          composer.D()
          if (composer.f()) {
            composer.E(constructor)
          } else {
            composer.p()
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
          val fontSize = TextUnitKt.c(18)
          TextKt.c(text, RowScopeInstance.a.a(companion, 1.0f, true), textColor, 0L, null, null, null, 0L, null, null,
            fontSize, 0, false, 0, 0, null, textStyle, composer, 0, 48, 129016)
          composer.s()
          // Divider after every row except the last
          if (index < (predictions.value as List<*>).size - 1) {
            composer.N(-1315877867)
            val dividerModifier: Modifier = PaddingKt.h(SizeKt.g(companion, 1.0f), horizontalPadding, 0.0f, 2)
            DividerKt.b(0.5f, 54, 0, Color.c(0.1f, textColor), composer, dividerModifier)
          } else {
            composer.N(-1348940700)
          }
          composer.H()
        } else {
          composer.F()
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
          changed = changed or if (composer.d(index)) 32 else 16
        }
        if (composer.q(changed and 1, (changed and 0x91) != 144)) {
          val predictions: State<*> = state
          val prediction = (predictions.value as List<*>)[index] as AutocompletePrediction
          val textStyle: TextStyle = bodyTextStyle
          val text = prediction.getFullText(null).toString()
          val textColor = primaryTextColor
          val companion = Modifier.Companion.a
          val fullWidth: Modifier = SizeKt.g(companion, 1.0f)
          val inputsChanged = composer.M(onPlaceSelected) or composer.A(prediction) or composer.M(keyboardController)
          var onClick = composer.y()
          if (inputsChanged || onClick === Composer.Companion.a) {
            // Same reuse rule as kind 0, with a kind 1 action.
            onClick = PredictionClickAction(onPlaceSelected, prediction, keyboardController, 1)
            composer.r(onClick)
          }
          TextKt.c(text, PaddingKt.f(ClickableKt.d(fullWidth, false, null, onClick as Function0<*>, 15), 16f), textColor, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064)
          // Divider after every row except the last
          if (prediction != CollectionsKt.Q(predictions.value as List<*>)) {
            composer.N(895033550)
            val dividerModifier: Modifier = SizeKt.g(companion, 1.0f)
            DividerKt.b(1f, 54, 0, Color.c(0.1f, textColor), composer, dividerModifier)
          } else {
            composer.N(860187349)
          }
          composer.H()
        } else {
          composer.F()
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
        val callbackChanged = composer.M(onComplete)
        var onAction = composer.y()
        // Only onComplete is checked here. If state changes while onComplete stays the same, the
        // stored action keeps the old state.
        if (callbackChanged || onAction === Composer.Companion.a) {
          onAction = OnboardingPageAction(onComplete, this.state, 0)
          composer.r(onAction)
        }
        AstroOnboardingPage(isFirstPage, onboarding, null, onAction as Function0<*>, composer, 0)
        Unit
      }
    }
  }
}
