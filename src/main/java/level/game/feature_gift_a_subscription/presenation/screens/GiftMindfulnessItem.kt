/*
 * Draws a header box for the gift screen. An outer layout node holds a background image of height
 * imageHeight, and an inner node, padded 50 dp from the top and filling the width, holds the title
 * text. Both nodes are built directly against the Composer in the same order: start a reusable
 * node, create it when inserting or reuse it otherwise, then push measure policy, composition
 * locals, key hash and modifier through updaters. The title is shown unless the product state is
 * PAYMENT_FAILED. Node starts and ends must stay paired in nesting order to keep the composer's
 * group structure balanced.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.TypeKt
import unnamed.ComposeNodeUpdater

class GiftMindfulnessItem(
    @JvmField val imageHeight: Float,
    @JvmField val state: GiftASubscriptionState,
    @JvmField val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // The bits under 0x11 decide skipping: with changed = 16 the masked value equals 16, so
        // the composer may skip to the group end in the else branch; with changed = 0 or 17 the
        // body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val alignment = Alignment.TopStart
            val policy = BoxKt.d(alignment, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map = composer.currentCompositionLocalMap
            val companion = Modifier
            val modifier = ComposedModifierKt.c(composer, companion)
            val factory = ComposeUiNode.Companion.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a fresh node is created from factory; on recomposition the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            Updater.c(composer, policy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.e
            Updater.c(composer, map, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.g
            Updater.a(composer, hashCode, setKeyHash)
            val applyNode = ComposeUiNode.Companion.h
            Updater.b(composer, applyNode)
            val setModifier = ComposeUiNode.Companion.d
            Updater.c(composer, modifier, setModifier)
            // The image is emitted as the outer node's first child, ahead of the inner node.
            LevelComposablesKt.ImageBackground(R.drawable.mindfulness_collapsing_img, LevelTheme.colors(composer).howItWorksItems, imageHeight, null, null, null, null, composer, 0, 120)
            val paddedModifier = companion.padding(top = 50f.dp)
            val boxScopeInstance = BoxScopeInstance.a
            val contentAlignment = Alignment.Center
            val innerModifier = boxScopeInstance.e(paddedModifier, contentAlignment).fillMaxWidth(1.0f)
            val innerPolicy = BoxKt.d(alignment, false)
            val innerHashCode = composer.compositeKeyHashCode.hashCode()
            val innerMap = composer.currentCompositionLocalMap
            val innerComposedModifier = ComposedModifierKt.c(composer, innerModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.c(composer, innerPolicy, setMeasurePolicy)
            Updater.c(composer, innerMap, setLocalMap)
            // Receives the same key-hash and apply-node setters that the outer node used in
            // separate calls.
            ComposeNodeUpdater.updateKeyHash(innerHashCode, composer, setKeyHash, composer, applyNode)
            Updater.c(composer, innerComposedModifier, setModifier)
            // Each variant uses its own group keys
            val groupKey = if (variant == 0) 350732549 else -27060636
            val emptyGroupKey = if (variant == 0) 338024316 else -37895973
            // A replace group is opened in both branches, the failed one left empty, so
            // endReplaceGroup below closes exactly one group whichever branch runs and the slot
            // layout stays consistent when the payment state changes.
            if (state.state != PaymentProcessor.ProductState.PAYMENT_FAILED) {
                composer.startReplaceGroup(groupKey)
                TextKt.c("Gift Mindfulness", boxScopeInstance.e(companion.padding(vertical = 13f.dp), contentAlignment), Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.b(TypeKt.titleSmall, 0L, 25.sp, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 390, 0, 131064)
            } else {
                composer.startReplaceGroup(emptyGroupKey)
            }
            composer.endReplaceGroup()
            // The first endNode closes the inner node and the second the outer one, mirroring the
            // two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        } else {
            // Reached only when shouldExecute returns false, leaving the previous output in place.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
