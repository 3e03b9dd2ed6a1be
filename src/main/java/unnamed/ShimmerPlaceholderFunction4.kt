/*
 * Supplies four-argument composable lambdas that draw loading placeholders: caseIndex chooses the
 * layout and the two captured sizes set its dimensions. Cases 0 and 1 emit layout nodes directly
 * on the Composer. Each first checks the changed bitmask to decide whether to run or skip, then
 * starts a reusable node, creating it when inserting and reusing it otherwise. It applies measure
 * policy, locals, key hash and modifier through Updater and ends every node it started. The
 * remaining cases hand the sizes and arguments to helpers that render content for an image that is
 * still loading.
 */
package unnamed

import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.ui.LevelTheme

/**
 * primarySize and secondarySize are dp values whose role depends on the case: outer width and
 * inner square size in case 0, column height and block width in case 1.
 */
class ShimmerPlaceholderFunction4(
    val primarySize: Float,
    val secondarySize: Float,
    val caseIndex: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Modifier here is the empty companion chain; every modifier in cases 0 and 1 is built
        // fresh from it.
        val modifier = Modifier
        return when (caseIndex) {
            0 -> {
                p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // Bits 0x30 hold the index's change state; when the caller leaves them unset, they
                // are filled from composer.changed(index): 32 if the index changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // Worked example: changed 0 with an unchanged index becomes 16, and 16 and 0x91 is
                // 16, not 144, so the body runs; only when bits 0x91 read exactly 0x90 is the
                // first argument false, which lets the composer skip to the group end.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    val boxModifier = modifier.width(primarySize.dp)
                    val center = Alignment.Center
                    val policy = BoxKt.d(center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, boxModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // Without an applier the composer cannot emit nodes, so this path ends in
                    // invalidApplier() or the NullPointerException after it.
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // The outer box stays open until the final endNode, so the inner box emitted
                    // next becomes its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, policy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.c(composer, localMap, setLocals)
                    val setHash = ComposeUiNode.Companion.g
                    Updater.a(composer, hashCode, setHash)
                    val nodeInit = ComposeUiNode.Companion.h
                    Updater.b(composer, nodeInit)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, materialized, setModifier)
                    val sizedModifier = modifier.size(secondarySize.dp)
                    val shape = RoundedCornerShapeKt.a
                    val clippedModifier = sizedModifier.clip(shape)
                    // The inner box is a secondarySize square, clipped and bordered with the same
                    // shape; the border is 1.5 wide and uses the theme's border colour at 20
                    // percent alpha.
                    val borderedModifier = BorderKt.b(1.5f, LevelTheme.colors(composer).borderColor.copy(alpha = 0.2f),
                        clippedModifier, shape)
                    val innerPolicy = BoxKt.d(center, false)
                    val innerHashCode = composer.compositeKeyHashCode.hashCode()
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = ComposedModifierKt.c(composer, borderedModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, innerPolicy, setPolicy)
                    Updater.c(composer, innerLocalMap, setLocals)
                    ComposeNodeUtils.updateCompositeKeyHash(innerHashCode, composer, setHash, composer, nodeInit)
                    Updater.c(composer, innerMaterialized, setModifier)
                    // index selects a drawable from imageResIds, and an index outside that list
                    // throws before the image is drawn. The image is emitted before the shimmer
                    // box, so the shimmer lies over it inside the inner box.
                    ImageKt.a(
                        painterResource((TodayScreenKt.imageResIds.get(index) as Number).toInt()),
                        null, modifier.size(secondarySize.dp), null, ContentScale.Fit, 0.0f, null,
                        composer, 24632, 104
                    )
                    BoxKt.a(
                        ComposeExtensionsKt.`diagonalShimmer$default`(BoxScopeInstance.h(modifier), shape, 0.0f,
                            1600, 2, null),
                        composer, 0
                    )
                    // Two endNode calls close the inner box and then the outer one, matching the
                    // two startReusableNode calls; removing either would leave the node tree
                    // unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                p1 as LazyItemScope
                p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // Unlike case 0, the index is neither read nor folded into changed: only bits 0x81
                // decide, and the body runs unless they read exactly 0x80.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val columnModifier = modifier.height(primarySize.dp)
                    val spacing = 10f
                    // The column's arrangement receives 10, and the same 10 later serves as a
                    // corner radius.
                    val policy = ColumnKt.a(Arrangement.i(spacing), Alignment.Start, composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    val largeCorner = 20f
                    // Four shimmer blocks stack in the column: a secondarySize square with 20 dp
                    // corners, then three 15 dp lines at full, half and 0.8 of secondarySize; with
                    // secondarySize 100 the line widths are 100, 50 and 80 dp.
                    BoxKt.a(ComposeExtensionsKt.shimmerEffect(modifier.clip(RoundedCornerShape(largeCorner.dp)).height(secondarySize.dp).width(secondarySize.dp)), composer, 0)
                    val clippedModifier = modifier.clip(RoundedCornerShape(spacing.dp))
                    val lineHeight = 15f
                    BoxKt.a(ComposeExtensionsKt.shimmerEffect(clippedModifier.height(lineHeight.dp).width(secondarySize.dp)), composer, 0)
                    BoxKt.a(ComposeExtensionsKt.shimmerEffect(modifier.clip(RoundedCornerShape(largeCorner.dp)).height(lineHeight.dp).width((0.5f * secondarySize).dp)), composer, 0)
                    BoxKt.a(ComposeExtensionsKt.shimmerEffect(modifier.clip(RoundedCornerShape(spacing.dp)).height(lineHeight.dp).width((secondarySize * 0.8f).dp)), composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Both sizes go first to the helper; any caseIndex other than 0, 1 or 2, negatives
            // included, reaches thumbnailLoadingContent.
            2 -> ComposeExtensionsKt.loadingPlaceholderContent(
                primarySize,
                secondarySize,
                p1 as SubcomposeAsyncImageScope,
                p2 as AsyncImagePainter.State.Loading,
                p3 as Composer,
                p4 as Int
            )

            else -> ComposeExtensionsKt.thumbnailLoadingContent(
                primarySize,
                secondarySize,
                p1 as SubcomposeAsyncImageScope,
                p2 as AsyncImagePainter.State.Loading,
                p3 as Composer,
                p4 as Int
            )
        }
    }
}
