/*
 * Emits one pager page directly through the Composer. A distance between this page and the pager
 * state is turned into a scale factor and a vertical offset. The scale is wrapped in a remembered
 * CanvasDrawLambda and combined with a 120 dp size modifier, and a layout node is created or
 * reused. Inside that node, an AnimatedContent call keyed on the page number receives the offset
 * modifier and delegates its content to MantraPagerContent2, which gets the list, the selection
 * and the callbacks. All node work sits between startReusableNode and endNode, so every step in
 * between targets this page's node.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.invalidApplier
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.MathHelpersKt

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope

import level.game.feature_mantra_meditation.domain.MantraData

import unnamed.CanvasDrawLambda

// One page of the pager: scaled and lifted by its distance from the current page.
class MantraPagerContent(val pagerState: PagerState, val mantraList: List<MantraData?>, val selectedIndex: Int, val onClick: () -> Unit,
                         val scope: CoroutineScope, val onSelect: (MantraData) -> Unit) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val pageOffset = (pagerState.l() - page) + pagerState.m()
        // The third argument is 1 minus abs(pageOffset): it is 1.0 at offset 0, 0.5 at ±0.5, 0 at
        // ±1 and negative beyond that. The same fraction feeds both the scale and the vertical
        // offset, so the two always change together.
        val scaleFactor = MathHelpersKt.b(0.8f, 2.0f, 1.0f - abs(pageOffset))
        val verticalOffset = MathHelpersKt.b(30.0f, 0.0f, 1.0f - abs(pageOffset))
        val sizeModifier = Modifier.size(Dp(120f))
        // composer.changed stores scaleFactor in the slot table and reports whether it differs
        // from the previous composition, which decides whether the remembered block below is
        // stale.
        val scaleChanged = composer.changed(scaleFactor)
        var scaleBlock = composer.rememberedValue()
        // A new CanvasDrawLambda is built only when scaleChanged is true or the stored slot is
        // Composer.Empty. Otherwise the cached block is reused across recompositions.
        if (scaleChanged || scaleBlock === Composer.Empty) {
            scaleBlock = CanvasDrawLambda(scaleFactor, 1)
            composer.updateRememberedValue(scaleBlock)
        }
        val modifierA = GraphicsLayerModifierKt.a(sizeModifier, scaleBlock as (GraphicsLayerScope) -> Unit)
        val center = Alignment.Center
        val box: MeasurePolicy = BoxKt.d(center, false)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
        val combined = ComposedModifierKt.c(composer, modifierA)
        val factory = ComposeUiNode.Companion.b
        // With no applier the node could not be attached, so invalidApplier is reached before any
        // node is started.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // While inserting, a new node is created from the factory; on recomposition the existing
        // node is reused instead. Either way, the Updater calls that follow receive the measure
        // policy, composition locals, key hash and combined modifier for that current node.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.c(composer, box, ComposeUiNode.Companion.f)
        Updater.c(composer, locals, ComposeUiNode.Companion.e)
        Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
        Updater.b(composer, ComposeUiNode.Companion.h)
        Updater.c(composer, combined, ComposeUiNode.Companion.d)
        // The page number is the content key, and the inner content is a composable lambda that
        // wraps MantraPagerContent2 with the same list, page, selection, callbacks and scope. Its
        // flags come from changed shifted right by 3 and masked with 14.
        AnimatedContentKt.b(
            page, BoxScopeInstance.e(Modifier, center).offset(y = Dp(verticalOffset)), null, null,
            "", null, ComposableLambdaKt.c(
                1822279686, composer,
                MantraPagerContent2(mantraList, page, selectedIndex, onClick, pagerState, scope, onSelect)
            ), composer, ((changed shr 3) and 14) or 0x186000, 44
        )
        // endNode closes the node opened by startReusableNode; leaving it out would unbalance the
        // composer's node stack.
        composer.endNode()
    }
}
