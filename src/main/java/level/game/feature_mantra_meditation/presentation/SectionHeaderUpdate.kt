/*
 * Supplies the bodies of many small composable lambdas through one class: each instance holds a
 * fixed index, and invoke switches on it to choose what to emit into the Composer passed as the
 * second argument. The third argument is read as the Int change mask, and p1 is never read in any
 * branch. Most branches gate their work on composer.shouldExecute and call skipToGroupEnd when it
 * refuses. Indexes 7 and 8 skip that gate, 11 does nothing, and 10, 22 and 23 open a layout node
 * by hand between startReusableNode and endNode and emit their children inside it.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import kotlin.jvm.functions.Function3
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.SectionShimmersKt
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

// Composable lambda bodies of the mantra screens, picked by index.
class SectionHeaderUpdate(val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p2 must be a Composer in every branch but 11, and p3 must be a boxed Int in every branch but
     * 7, 8 and 11; a value of any other type, or a null, makes the cast throw before anything is
     * emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The index is fixed at construction, so one instance always takes the same branch;
        // indexes 0 to 28 have their own cases and every other value goes to else.
        when (index) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear:
                // changed = 16 gives 16 and false, changed = 17 gives 17 and true, changed = 0
                // gives 0 and true. That flag and bit 0 go to shouldExecute; here a true result
                // emits nothing, and a false one still has to reach skipToGroupEnd.
                if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Every gated branch below uses this same test; the else arm is what answers the
                // composer when execution is refused, so the group's earlier content is skipped
                // over and kept rather than rerun.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Indexes 1, 2, 13 and 17 emit only a SectionSpacer with a zero mask.
                    LevelComposablesKt.SectionSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.SectionSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Index 3 is the only branch that calls into MantraListScreenKt.
                    MantraListScreenKt.MantraListSection(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // navigationBarsPadding comes before height in the chain, so the inset is
                    // applied first and the 100 dp height is set inside it rather than replacing
                    // it.
                    SpacerKt.a(composer, Modifier.navigationBarsPadding().height(100f.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Index 5 behaves like index 0: it only answers the skip check and emits nothing.
                if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same inset as index 4, but the 100 dp is given as bottom padding after the
                    // inset instead of as a fixed height.
                    SpacerKt.a(
                        composer,
                        Modifier.navigationBarsPadding().padding(bottom = 100f.dp)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p2 as Composer
                // Index 7 reads neither p3 nor shouldExecute and never calls skipToGroupEnd, so
                // BoxKt.a is called on every invocation.
                val modifier = Modifier.fillMaxSize(1f)
                val fadeColor = ColorsKt.FadeColor
                // The stops run from full FadeColor through 0.6 and 0.2 to Color.Transparent. Index 8 lists
                // the same four stops in reverse, so the two boxes mirror each other.
                val colors = arrayOf(
                    Color(fadeColor),
                    Color(fadeColor.copy(alpha = 0.6f)),
                    Color(fadeColor.copy(alpha = 0.2f)),
                    Color(Color.Transparent)
                )
                // The color list, in the order above, goes to Brush.Companion.g with 0f and 14;
                // that result, with null and 6, goes to BackgroundKt.a on top of the fill-size
                // modifier, and the final modifier is BoxKt.a's first argument.
                BoxKt.a(
                    BackgroundKt.a(modifier, Brush.Companion.g(listOf(*colors), 0f, 14), null, 6),
                    composer, 0
                )
            }
            8 -> {
                // Index 8 makes exactly the calls of index 7 with the color list reversed, so only
                // the order of the stops differs.
                val composer = p2 as Composer
                val modifier = Modifier.fillMaxSize(1f)
                val fadeColor = ColorsKt.FadeColor
                val colors = arrayOf(
                    Color(Color.Transparent),
                    Color(fadeColor.copy(alpha = 0.2f)),
                    Color(fadeColor.copy(alpha = 0.6f)),
                    Color(fadeColor)
                )
                BoxKt.a(
                    BackgroundKt.a(modifier, Brush.Companion.g(listOf(*colors), 0f, 14), null, 6),
                    composer, 0
                )
            }
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Indexes 9, 14, 16, 18, 19, 20, 24, 26 and 28 emit a single ItemSpacer, the
                    // same as the else branch.
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The accent CircleShape background comes before the 5 dp padding, so the
                    // padding lies inside the colored circle; if the node sizes to its content, 5
                    // dp on each side of the 20 dp thumb gives 30 dp across.
                    val modifier = Modifier.background(LevelBrand.Accent, CircleShape).padding(5f.dp)
                    val policy = BoxKt.d(Alignment.TopStart, false)
                    // The key hash, the current composition-local map and the value from
                    // ComposedModifierKt.c are all read before the node is started, while the
                    // composer is still at this group.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // The node steps below need an applier; when it is null, invalidApplier is
                    // called and the branch ends by throwing, so no node is ever started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // inserting is true when this spot is composed for the first time and a new
                    // node is built from factory; on later passes the node already there is reused
                    // through useNode.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These five Updater calls come after the node is created or reused and before
                    // its child, each pairing a value read above with a ComposeUiNode companion
                    // member, so they are issued while this node is the current one.
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    val thumbModifier = Modifier.size(20f.dp)
                    // The drawable id, the text "Custom Volume Thumb" and the 20 dp size modifier
                    // go to ImageKt.a as the node's only child; 440 and 120 are passed through as
                    // given.
                    ImageKt.a(
                        PainterResources_androidKt.a(2131231606, composer, 0), "Custom Volume Thumb",
                        thumbModifier, null, null, 0f, null, composer, 440, 120
                    )
                    // endNode closes the node opened by startReusableNode; a path that starts a
                    // node has to reach it before leaving the branch, or the nodes that follow
                    // would be emitted inside this one.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 11 neither casts its arguments nor touches the composer, so it emits nothing
            // and accepts arguments of any type.
            11 -> {
            }
            12 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Indexes 12, 21, 25 and 27 emit a single ListSpacer.
                    LevelComposablesKt.ListSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.SectionSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Index 15 stacks three shimmers in a fixed order, top, middle and bottom,
                    // with a SectionSpacer between each pair.
                    SectionShimmersKt.TopSectionShimmer(composer, 0)
                    LevelComposablesKt.SectionSpacer(composer, 0)
                    SectionShimmersKt.MiddleSectionShimmer(composer, 0)
                    LevelComposablesKt.SectionSpacer(composer, 0)
                    // BottomSectionShimmer takes a leading 0 argument that the other two shimmers
                    // do not take.
                    SectionShimmersKt.BottomSectionShimmer(0, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.SectionSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ListSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Full width first, then the background from LevelTheme.colors(composer), then
                    // 20 dp vertical padding, so the background also covers the padded band above
                    // and below the content.
                    val modifier = Modifier.fillMaxWidth(1f).background(LevelTheme.colors(composer).background, RectangleShape).padding(vertical = 20f.dp)
                    // Alignment.Center is passed here where index 10 passes Alignment.TopStart;
                    // both pass false as the second argument.
                    val policy = BoxKt.d(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    val loaderColor = ColorsKt.LoaderColor
                    // The 30 dp size and LoaderColor go to ProgressIndicatorKt.a as the node's
                    // only child; if the node sizes to its content, the band is 20 + 30 + 20 = 70
                    // dp tall.
                    ProgressIndicatorKt.a(Modifier.size(30f.dp), loaderColor, 0f, 0L, 0, 0f, composer, 6, 60)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The modifier is the one from index 22 without the padding. The policy comes
                    // from ColumnKt.a with Arrangement.Top and Alignment.Start and, unlike
                    // BoxKt.d, it is read through the composer.
                    val modifier = Modifier.fillMaxWidth(1f).background(LevelTheme.colors(composer).background, RectangleShape)
                    val policy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // These five calls come between the Updater calls and endNode, so all of them
                    // are children of this node, in this order: one SectionSpacer, one ItemSpacer,
                    // the PlaceholderBlock, then two more ItemSpacer calls.
                    LevelComposablesKt.SectionSpacer(composer, 0)
                    LevelComposablesKt.ItemSpacer(composer, 0)
                    LevelComposablesKt.PlaceholderBlock(composer, 0)
                    LevelComposablesKt.ItemSpacer(composer, 0)
                    LevelComposablesKt.ItemSpacer(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ListSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ListSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any index without its own case, such as 29 or -1, lands here and emits one
                // ItemSpacer behind the same shouldExecute gate.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.ItemSpacer(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
