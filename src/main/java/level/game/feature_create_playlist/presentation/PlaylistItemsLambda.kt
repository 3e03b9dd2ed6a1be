/*
 * Puts composable content and one measure block behind a single three-argument function type, with
 * [kind] choosing which. For most kinds p1 is unused, p2 is the Composer and p3 is the
 * changed-flag integer. Content is emitted only when the flag test passes; otherwise the group is
 * skipped. Kinds 0 and 7 build a Box node step by step, and the other composable kinds emit one
 * ImageBackground or one Spacer sized from [dimension]. Kind 11 instead takes a MeasureScope, a
 * Measurable and Constraints and returns a layout result, so callers must pass the argument types
 * that match the kind they built.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import level.game.feature_performance.presentation.howItWorksInfos
import level.game.level_core.components.ImageBackground
import level.game.level_core.components.howItWorksItems
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.secondaryImageTint
import level.game.level_resources.theme.bodyLarge

// Shared list-item and layout lambda; [kind] selects the content it emits.
class PlaylistItemsLambda(val dimension: Float, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Every composable kind returns Unit; only kind 11 returns the value of scope.layout. If p2 or
     * p3 does not match the type its kind expects, the cast throws ClassCastException before
     * anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This alignment value is read for every kind but is used only by the Box measure policy
        // in kinds 0 and 7.
        val topStart = Alignment.Companion.a
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // changed and 0x11 equals 16 only when bit 4 is set and bit 0 is clear. For
                // example, changed = 16 makes the second argument false, while 0, 1 or 17 make it
                // true. Bit 0 on its own is passed as the first argument.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Box with a background image and a centred label
                    val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    // The key hash, the composition local map and the materialized modifier are
                    // captured before the node is started, and the Updater calls below write them
                    // into that node.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Companion.b
                    // With no applier, invalidApplier() is called and then a NullPointerException
                    // is thrown, so none of the node or child code below runs.
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // The node opened here must be closed by endNode after its children. In
                    // inserting mode a new node is created from factory; otherwise the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The five Updater writes must come after createNode or useNode and before any
                    // child, because they target the node that was just opened.
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, modifier, ComposeUiNode.Companion.d)
                    // The image is emitted before the text, so inside the Box the label is drawn
                    // on top of the image.
                    ImageBackground(
                        2131232149, LevelTheme.colors(composer).imageTint, dimension, null, null, null, null,
                        composer, 0, 120
                    )
                    // align is a BoxScope extension, so BoxScopeInstance supplies that scope when
                    // the label's modifier is built.
                    val textModifier = with(BoxScopeInstance) { Modifier.align(Alignment.Companion.h) }
                    // Colour and size are set on a copy of bodyLarge, so the shared bodyLarge
                    // style itself is left unchanged.
                    val style = bodyLarge.copy(color = LevelTheme.colors(composer).textColor, fontSize = 16.sp)
                    Text(
                        "Add items to playlist", textModifier, LevelTheme.colors(composer).textColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 131064
                    )
                    // This closes the node opened by startReusableNode. Without it, whatever is
                    // emitted next would be nested inside this Box.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Kinds 1 and 2 each emit a single ImageBackground sized by dimension and
                    // tinted with the theme imageTint. They differ only in the first argument.
                    ImageBackground(
                        2131231218, LevelTheme.colors(composer).imageTint, dimension, null, null, null, null,
                        composer, 0, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    ImageBackground(
                        2131232083, LevelTheme.colors(composer).imageTint, dimension, null, null, null, null,
                        composer, 0, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The height is 40% of dimension; for example, dimension 100 gives a 40 dp
                    // spacer.
                    Spacer(composer, Modifier.height(Dp(dimension * 0.4f)))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Kinds 4, 6, 8, 9 and 10 all emit a spacer exactly dimension dp tall.
                    Spacer(composer, Modifier.height(Dp(dimension)))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // A fixed 50 dp is added to dimension; for example, 20 becomes a 70 dp spacer.
                    Spacer(composer, Modifier.height(Dp(dimension + 50)))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val infos = howItWorksInfos
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Spacer(composer, Modifier.height(Dp(dimension)))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Box holding a single background image
                    val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, modifier, ComposeUiNode.Companion.d)
                    ImageBackground(
                        2131232060, LevelTheme.colors(composer).imageTint, dimension, null, null, null, null,
                        composer, 0, 120
                    )
                    // This endNode pairs with the startReusableNode above, the same as in kind 0.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Spacer(composer, Modifier.height(Dp(dimension)))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Spacer(composer, Modifier.height(Dp(dimension)))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Spacer(composer, Modifier.height(Dp(dimension)))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // Layout that shortens the measured child by [dimension], never below zero
                val scope = p1 as MeasureScope
                // measure is called once with the incoming constraints unchanged; only the height
                // that gets reported is reduced.
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val items = howItWorksItems
                val placeable = measurable.measure(constraints)
                // For example, a placeable height of 300 px with dimension 40 at density 2
                // subtracts 80 px and gives 220. A 50 px child gives -30, which the next line
                // clamps to 0.
                val reducedHeight = placeable.height - with(scope) { Dp(dimension).roundToPx() }
                val height = if (reducedHeight >= 0) reducedHeight else 0
                // The child keeps its measured width, and the reported height can be smaller than
                // the placeable's own height.
                return scope.layout(placeable.width, height, placementBlock = b(placeable, 8))
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Any kind not listed, such as 12 or a negative value, emits an image tinted
                    // with secondaryImageTint instead of the theme imageTint.
                    ImageBackground(
                        2131231201, secondaryImageTint, dimension, null, null, null, null, composer, 0, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
