/*
 * Supplies the composable body for two sheet-related sections, chosen by variant, as a function of
 * scope, composer and change flags. Variant 0 emits one layout node by hand and composes
 * PerformanceSheetContent inside it. Any other variant checks the change flags, then renders a
 * LevelInfoCard whose icon depends on the current level. Both branches keep their click callbacks
 * in the composer's remembered slots, so the same instances survive recomposition.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.shape.b
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.c
import androidx.compose.ui.node.ComposeUiNode
import level.game.feature_onboarding.presentation.OnboardingCallback
import level.game.feature_payments.presentation.PaymentsCallback
import level.game.feature_payments.presentation.PaymentsStateCallback
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.LevelInfoCard
import level.game.level_core.ui.itemColor
import level.game.level_core.ui.sheetBackgroundColor

class PerformanceSectionLambda(
    val itemSpacing: Float,
    val typography: Typography,
    val performanceState: MutableState<PerformanceState>,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // rememberedValue returns this sentinel for a slot with nothing stored yet; each check
        // compares by identity.
        val empty = Composer.Empty
        when (variant) {
            // The scope argument is not read in either branch, and variant 0 ignores the change
            // flags.
            0 -> {
                // Full-width box with rounded top corners holding the sheet content
                val composer = composerArg as Composer
                val modifier = Modifier.g(1.0f)
                val backgroundColor = sheetBackgroundColor
                val topCorner = 20f
                val bottomCorner = 0f
                val boxModifier = modifier.background(
                    backgroundColor,
                    b(topCorner, topCorner, bottomCorner, bottomCorner),
                )
                val measurePolicy = d(Alignment.Companion.a, false)
                // The key hash, the composition locals and the modifier are gathered before the
                // node starts, because the Updater calls below apply them to it.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.c(boxModifier)
                val nodeFactory = ComposeUiNode.Companion.b
                // Throws through invalidApplier when the composer is not driving a UI node
                // applier.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // startReusableNode must be paired with the endNode below. A node is created only
                // while the composer is inserting, that is on first composition; later passes
                // reuse the existing node instead of rebuilding it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The gathered values are written onto the current node here, after it is created
                // or reused and before its children are composed.
                Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)
                // On the first composition the slot holds the sentinel, so a callback bound to
                // performanceState is built and stored. Later passes get the stored instance back.
                // Slots are matched by position, so this read must stay at the same point in the
                // sequence.
                var onClick = composer.rememberedValue()
                if (onClick === empty) {
                    onClick = PaymentsStateCallback(performanceState, 4)
                    composer.updateRememberedValue(onClick)
                }
                // The sheet content is composed as the node's child, before endNode closes it.
                PerformanceSheetContent(itemSpacing, 48, typography, composer, onClick as Function0<*>)
                composer.endNode()
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Example traces of the flag test: changed 0x10 gives 0x10 and 0x11 = 16, so false
                // is passed; changed 0x11 gives 17, so true. When the check fails, skipToGroupEnd
                // keeps the previous output.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Reads performanceState.value, so a change to the state invalidates this
                    // branch. Level 0 picks the first icon value and any other level picks the
                    // second.
                    val iconRes = if (performanceState.value.level == 0) 2131231618 else 2131231945
                    val noItems = emptyList<Nothing>()
                    val color = itemColor
                    // The five callbacks take five remembered slots in a fixed order. Reordering
                    // these reads would give each one another callback's stored instance on
                    // recomposition.
                    var firstAction = composer.rememberedValue()
                    if (firstAction === empty) {
                        firstAction = OnboardingCallback(15)
                        composer.updateRememberedValue(firstAction)
                    }
                    var secondAction = composer.rememberedValue()
                    if (secondAction === empty) {
                        secondAction = OnboardingCallback(16)
                        composer.updateRememberedValue(secondAction)
                    }
                    var itemAction = composer.rememberedValue()
                    if (itemAction === empty) {
                        itemAction = PaymentsCallback(8)
                        composer.updateRememberedValue(itemAction)
                    }
                    var thirdAction = composer.rememberedValue()
                    if (thirdAction === empty) {
                        thirdAction = OnboardingCallback(17)
                        composer.updateRememberedValue(thirdAction)
                    }
                    var fourthAction = composer.rememberedValue()
                    if (fourthAction === empty) {
                        fourthAction = OnboardingCallback(18)
                        composer.updateRememberedValue(fourthAction)
                    }
                    // The same empty list goes to both list parameters, and the remaining slots
                    // get null, false or 0.
                    LevelInfoCard(
                        null,
                        iconRes,
                        itemSpacing,
                        noItems,
                        color,
                        null,
                        typography,
                        firstAction as Function0<*>,
                        secondAction as Function0<*>,
                        itemAction as Function1<*, *>,
                        thirdAction as Function0<*>,
                        null,
                        false,
                        fourthAction as Function0<*>,
                        false,
                        null,
                        noItems,
                        0.0f,
                        composer,
                        805334016,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
