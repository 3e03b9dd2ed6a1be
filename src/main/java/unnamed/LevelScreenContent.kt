/*
 * Bundles many small Compose callbacks into one three-argument function object, where kind is
 * fixed at construction and picks the branch that invoke runs. Most kinds are lazy-list item
 * bodies: they cast their arguments to a LazyItemScope, a Composer and a changed-flags Int, and
 * ask composer.shouldExecute whether to emit. If so, they call shared Level composables or build
 * nested Box, Column and Row nodes by hand; if not, they skip to the group end. Kinds 3, 10 and 11
 * are measure blocks that return the result of MeasureScope.c1, kind 4 builds a
 * DualSurfaceProcessor, kind 6 returns a modifier around a remembered draw block, and kinds 5 and
 * 7 to 9 are slot lambdas that first fill in their own changed bits. Each hand-built container
 * pairs one composer.startReusableNode with one composer.endNode, and arguments must have the
 * types the chosen kind casts them to.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.camera.core.CompositionSettings
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.TextUnitKt
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.extensions.HelperFunctionsKt
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt

/**
 * Three-argument lambdas (list items, layout blocks and composable slots) selected by [kind].
 */
class LevelScreenContent(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns Unit from the composable branches, the MeasureScope.c1 result from kinds 3, 10 and
     * 11, a new DualSurfaceProcessor from kind 4 and a Modifier from kind 6. Branches cast their
     * arguments with as at the top, so passing types that do not fit the chosen kind throws before
     * anything is emitted. A null where an Int is expected also throws. Kinds 13 and 14 never read
     * o2.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val kind = this.kind
        // These locals are shared across branches. boxAlignment goes to every BoxKt.d call in
        // kinds 12, 19 and 20, and columnAlignment to every ColumnKt.a call. rectangleShape is the
        // shape of the backgrounds in kinds 5, 19, 20 and 23 to 28. emptyModifier is the base of
        // most modifier chains; kinds 16 and 17 start from Modifier directly.
        val boxAlignment = Alignment.TopStart
        val columnAlignment = Alignment.Start
        val rectangleShape = RectangleShape
        val emptyModifier = Modifier
        // Kinds 0 to 2, 15 to 28 and else are lazy-list item bodies, 3, 10 and 11 are measure
        // blocks, and 12 is Box content. Kinds 13 and 14 are AnimatedVisibility content, 5 and 7
        // to 9 are slot lambdas, and 4 and 6 are a constructor call and a modifier factory. Any
        // kind outside 0 to 28, negative values included, falls to else and is handled as a list
        // item.
        return when (kind) {
            0 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                // Skip test worked through: (intValue and 0x11) != 16 is false only when bit 4 is
                // set and bit 0 is clear. So 16 gives false, while 17 and 0 both give true. Bit 0
                // alone goes as the second argument. On false, skipToGroupEnd keeps what was
                // composed before. The same test guards every list-item and Box branch below.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    LevelComposablesKt.LevelListHeader(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Kind 1 differs from kind 0 only in emitting one LevelDivider in place of the
                    // header.
                    LevelComposablesKt.LevelDivider(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Kind 2 emits LevelFooter and then two LevelDivider calls as siblings, with
                    // no container around them, in exactly this call order.
                    LevelComposablesKt.LevelFooter(composer, 0)
                    LevelComposablesKt.LevelDivider(composer, 0)
                    LevelComposablesKt.LevelDivider(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val scope = o as MeasureScope
                val measurable = o1 as Measurable
                val constraints = o2 as Constraints
                val screenValue = defaultValue
                // constraints.a_3 is passed to measurable.N as it is, whereas kinds 10 and 11
                // first combine it with a doubled offset through ConstraintsKt.i.
                val placeable = measurable.N(constraints.a_3)
                // roundToPx turns -40f into a negative whole pixel count that scales with density.
                // For example, a density of 2.0 gives -80 and 1.5 gives -60.
                val offsetPx = scope.roundToPx_0680j_4(-40f)
                // The second value given to MeasureScope.c1 is placeable.b plus the negative
                // offsetPx. With placeable.b = 300 and offsetPx = -80 it is 220. The same offsetPx
                // also goes to OffsetPlacement, with a third argument of 1.
                MeasureScope.c1(scope, placeable.a, placeable.b + offsetPx,
                    OffsetPlacement(placeable, offsetPx, 1))
            }
            // Kind 4 does no composition at all. It casts the three arguments to one DynamicRange
            // and two CompositionSettings, in that order, and returns a new DualSurfaceProcessor
            // built from them.
            4 -> DualSurfaceProcessor(o as DynamicRange, o1 as CompositionSettings, o2 as CompositionSettings)
            5 -> {
                val colors = o as ContextMenuColors
                val composer = o1 as Composer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    // Bits 1 and 2 (mask 6) being zero means no state was supplied for colors, so
                    // one is filled in here: 4 when composer.changed(colors) is true, otherwise 2. A
                    // caller that already set either bit keeps its value.
                    intValue = intValue or (if (composer.changed(colors)) 4 else 2)
                }
                // After the fill-in, the test masks with 0x13 and compares with 18. A value of 18
                // (bits 1 and 4 set, bit 0 clear) skips, 19 masks to 19 and runs, and 20 (bit 2
                // for a changed colors plus bit 4) masks to 16 and runs. A colors value reported
                // as changed, with bit 1 clear, therefore keeps the result away from 18.
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    // In this chain, padding comes before height, so the vertical padding of
                    // ContextMenuSpec.l lies outside the ContextMenuSpec.k height. background
                    // comes after height, so colors.c fills only that inner band across the full
                    // width.
                    BoxKt.a(emptyModifier.padding(vertical = ContextMenuSpec.l.dp).fillMaxWidth(1.0f).height(ContextMenuSpec.k.dp).background(colors.c, rectangleShape), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val modifier = o as Modifier
                val composer = o1 as Composer
                val handleSize = AndroidCursorHandle_androidKt.a
                // Everything from here to composer.endReplaceGroup() is straight-line code with no early return,
                // so composer.endReplaceGroup() is always reached after this call. Any exit added in between
                // must still reach it.
                composer.startReplaceGroup(-2126899193)
                // The color is read through composer.consume inside the replace group, so this
                // composition depends on the current value of that local. The same value feeds
                // both the changed check and the draw block.
                val handleColor = (composer.consume(TextSelectionColorsKt.a) as TextSelectionColors).a_3
                val changed = composer.changed(handleColor)
                var drawBlock = composer.rememberedValue()
                // drawBlock is built once and kept by the composer. It is rebuilt only when
                // composer.changed(handleColor) is true or the stored value is the Composer.Empty
                // marker. Otherwise the same instance is reused, so DrawModifierKt.c gets an
                // unchanged block across calls.
                if (changed || drawBlock === Composer.Empty) {
                    // Building and storing go together. Without updateRememberedValue,
                    // rememberedValue would keep returning the old block or Composer.Empty, and a
                    // new block would be built on every call.
                    drawBlock = androidx.compose.foundation.text.d(handleColor, 0)
                    composer.updateRememberedValue(drawBlock)
                }
                // The draw modifier is built from emptyModifier and the remembered drawBlock, then
                // passed to F0 on the incoming modifier. The value is held in result so that
                // composer.endReplaceGroup() runs before it is returned.
                val result = modifier.F0(DrawModifierKt.c(emptyModifier, drawBlock as Function1<*, *>))
                // This closes the group opened with key -2126899193. That key must stay the same
                // from one composition to the next for rememberedValue to return the stored
                // drawBlock.
                composer.endReplaceGroup()
                result
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val function = o as Function2<Composer, Int, Any?>
                val composer = o1 as Composer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    // This is the same fill-in as for colors in kind 5, keyed on
                    // composer.changedInstance(function). Only bits 1 and 2 are ever written here.
                    intValue = intValue or (if (composer.changedInstance(function)) 4 else 2)
                }
                // Here the test decides whether the passed-in function runs at all. With intValue
                // = 18 it is skipped, while a function reported as a changed instance sets bit 2
                // and makes it run.
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    // Only bits 1 to 3 go on as the callee's changed value, and bit 0 and bit 4
                    // upward are dropped. So 19 becomes 2, 20 becomes 4 and 22 becomes 6.
                    function.invoke(composer, intValue and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 8 matches kind 7 line for line: the same fill-in from changedInstance, the same
            // 0x13 test against 18 and the same 0xe mask on the forwarded value.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val function = o as Function2<Composer, Int, Any?>
                val composer = o1 as Composer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changedInstance(function)) 4 else 2)
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    function.invoke(composer, intValue and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 9 is the third copy of that slot body. All three must change together to stay
            // equal.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val function = o as Function2<Composer, Int, Any?>
                val composer = o1 as Composer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changedInstance(function)) 4 else 2)
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    function.invoke(composer, intValue and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val scope = o as MeasureScope
                val measurable = o1 as Measurable
                val constraints = o2 as Constraints
                // offsetPx is AccessibilityUtilKt.a rounded to whole pixels, and doubled is twice
                // that integer, so doubled is always even. For example, an offsetPx of 6 gives 12.
                val offsetPx = scope.roundToPx_0680j_4(AccessibilityUtilKt.a)
                val constraintsValue = constraints.a_3
                val doubled = offsetPx * 2
                // Kind 10 passes doubled first and 0 second to ConstraintsKt.i, then subtracts
                // doubled from placeable.a. Kind 11 swaps those two arguments and subtracts from
                // placeable.b instead.
                val placeable = measurable.N(ConstraintsKt.i(doubled, 0, constraintsValue))
                val height = placeable.b
                // With placeable.a = 200 and offsetPx = 6, the first value given to
                // MeasureScope.c1 is 200 - 12 = 188. placeable.b passes through unchanged, and
                // OffsetPlacement gets offsetPx with a third argument of 5.
                MeasureScope.c1(scope, placeable.a - doubled, height, OffsetPlacement(placeable, offsetPx, 5))
            }
            11 -> {
                val scope = o as MeasureScope
                val measurable = o1 as Measurable
                val constraints = o2 as Constraints
                // Kind 11 rounds AccessibilityUtilKt.b instead of AccessibilityUtilKt.a, so the
                // two kinds can use different offsets.
                val offsetPx = scope.roundToPx_0680j_4(AccessibilityUtilKt.b)
                val constraintsValue = constraints.a_3
                val doubled = offsetPx * 2
                val placeable = measurable.N(ConstraintsKt.i(0, doubled, constraintsValue))
                // With offsetPx = 4 (doubled = 8) and placeable.b = 50, the second value given to
                // MeasureScope.c1 is 42. placeable.a passes through unchanged, and OffsetPlacement
                // gets a third argument of 4.
                val height = placeable.b - doubled
                MeasureScope.c1(scope, placeable.a, height, OffsetPlacement(placeable, offsetPx, 4))
            }
            12 -> {
                val scope = o as BoxScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The card starts full width at 200.dp tall. It is then wrapped by
                    // BackgroundKt.a with a two-stop gradient and a 15.dp rounded shape, and by
                    // PaddingKt.f with 13f.
                    val modifier = emptyModifier.fillMaxWidth(1.0f).height(200f.dp)
                    // Both slots must be set before listOf(*colors), because arrayOfNulls starts
                    // every slot as null and the spread copies the slots as they are.
                    val colors = arrayOfNulls<Color>(2)
                    val startColor = Color(4294952455L)
                    colors[0] = Color(startColor)
                    val endColor = Color(4294692666L)
                    colors[1] = Color(endColor)
                    val cardModifier = PaddingKt.f(BackgroundKt.a(modifier,
                        Brush.Companion.d(listOf(*colors), 0L, 0L, 14), RoundedCornerShape(15f.dp), 4),
                        13f)
                    val policy = BoxKt.d(boxAlignment, false)
                    // compositeKeyHashCode is reduced to an Int with hashCode() and read before
                    // this node is started. Each nested container reads its own value the same
                    // way, just before its own node.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val cardMaterialized = ComposedModifierKt.c(composer, cardModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // The throw after invalidApplier() ends the branch even if that call returns,
                    // so no node is started while composer.applier is null. Every nested container
                    // below repeats this guard.
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // This opens the card box node. While composer.inserting is true, a new node
                    // comes from nodeFactory; otherwise useNode takes the node already in place.
                    // The Updater calls that follow therefore either set up a new node or update
                    // an existing one.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // setPolicy, setLocals, setKeyHash, initNode and setModifier are captured once
                    // here and reused for the bordered box, the column and the row. All four nodes
                    // therefore get the same five updates in the same order: policy, composition
                    // locals, key hash, init, then modifier.
                    val setPolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, policy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.c(composer, map, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, hashCode, setKeyHash)
                    val initNode = ComposeUiNode.Companion.h
                    Updater.b(composer, initNode)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, cardMaterialized, setModifier)
                    // The bordered box is a child of the card node opened above. It uses
                    // fillMaxSize(1.0f), so it takes all the space the card gives it.
                    val borderBase = emptyModifier.fillMaxSize(1.0f)
                    val borderColors = arrayOfNulls<Color>(2)
                    // Both border stops are the same color at 0.5 alpha, so the gradient given to
                    // the dashed border does not change color along its length.
                    val borderStart = Color(4281598115L).copy(alpha = 0.5f)
                    borderColors[0] = Color(borderStart)
                    val borderEnd = Color(4281598115L).copy(alpha = 0.5f)
                    borderColors[1] = Color(borderEnd)
                    val gradient = Brush.Companion.d(listOf(*borderColors), 0L, 0L, 14)
                    // The dashed border uses a 16.dp corner radius, while the card background
                    // behind it uses 15.dp. Changing one radius leaves the other as it is.
                    val shape = RoundedCornerShape(16f.dp)
                    // spacing is used twice: as the dashed-border argument right after the 1f, and
                    // as the row's bottom padding. Changing it changes both.
                    val spacing = 10f
                    val borderModifier = HelperFunctionsKt.`dashedBorder_xi0KARI$default`(borderBase, gradient, shape,
                        1f, spacing, 6f, 0, 32, null)
                    val borderPolicy = BoxKt.d(boxAlignment, false)
                    val borderHashCode = composer.compositeKeyHashCode.hashCode()
                    val borderMap = composer.currentCompositionLocalMap
                    val borderMaterialized = ComposedModifierKt.c(composer, borderModifier)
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
                    Updater.c(composer, borderPolicy, setPolicy)
                    Updater.c(composer, borderMap, setLocals)
                    // The outer card calls Updater.a and Updater.b for its key hash and init. Each
                    // nested node instead passes its own hash, setKeyHash and initNode to
                    // ComposeNodeUpdates.applyKeyHash, with composer given twice.
                    ComposeNodeUpdates.applyKeyHash(borderHashCode, composer, setKeyHash, composer, initNode)
                    Updater.c(composer, borderMaterialized, setModifier)
                    val columnModifier = emptyModifier.fillMaxSize(1.0f)
                    // The column holds three children (caption text, offer text and the image
                    // row), spread with Arrangement.SpaceAround and columnAlignment. Adding a
                    // child changes how the free space is shared among them.
                    val columnPolicy = ColumnKt.a(Arrangement.SpaceAround, columnAlignment, composer, 6)
                    val columnHashCode = composer.compositeKeyHashCode.hashCode()
                    val columnMap = composer.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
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
                    Updater.c(composer, columnPolicy, setPolicy)
                    Updater.c(composer, columnMap, setLocals)
                    ComposeNodeUpdates.applyKeyHash(columnHashCode, composer, setKeyHash, composer, initNode)
                    Updater.c(composer, columnMaterialized, setModifier)
                    // The caption color is fixed black at 0.8 alpha, not a theme color, so it does
                    // not follow LevelTheme.
                    val captionColor = Color.Black.copy(alpha = 0.8f)
                    val captionModifier = emptyModifier.fillMaxWidth(1.0f)
                    val baseStyle = TypeKt.bodyStyle
                    // The caption and offer styles both come from TypeKt.bodyStyle through
                    // TextStyle.b with the same arguments except the size: 12.sp here and 48.sp
                    // for the offer.
                    val captionStyle = TextStyle.b(baseStyle, 0L, 12.sp, null, null, 0L, null, null, 0, 0L, null,
                        null, 16777213)
                    // Both texts take a fillMaxWidth(1.0f) modifier and the same TextAlign value,
                    // so they line up the same way across the full column width.
                    TextKt.c("Congrats, you got", captionModifier, captionColor, 0L, null, null, null, 0L, null, TextAlign(3),
                        0L, 0, false, 0, 0, null, captionStyle, composer, 438, 0, 130040)
                    // Only the offer text takes its color from ColorsKt.offerHighlight. The
                    // caption above uses its fixed color.
                    val offerColor = ColorsKt.offerHighlight
                    val offerModifier = emptyModifier.fillMaxWidth(1.0f)
                    val offerStyle = TextStyle.b(baseStyle, 0L, 48.sp, null, null, 0L, null, null, 0, 0L,
                        null, null, 16777213)
                    TextKt.c("50% Off", offerModifier, offerColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0,
                        false, 0, 0, null, offerStyle, composer, 54, 0, 130040)
                    // The row's bottom padding is spacing.dp, which is 10.dp. Arrangement.Center
                    // with Alignment.Top positions the image, the row's only child.
                    val rowModifier = emptyModifier.fillMaxWidth(1.0f).padding(bottom = spacing.dp)
                    val rowPolicy = RowKt.a(Arrangement.Center, Alignment.Top, composer, 6)
                    val rowHashCode = composer.compositeKeyHashCode.hashCode()
                    val rowMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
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
                    Updater.c(composer, rowPolicy, setPolicy)
                    Updater.c(composer, rowMap, setLocals)
                    ComposeNodeUpdates.applyKeyHash(rowHashCode, composer, setKeyHash, composer, initNode)
                    Updater.c(composer, rowMaterialized, setModifier)
                    // The image has a fixed size of 170.dp by 60.dp, so its size stays the same
                    // when the card's 200.dp height changes.
                    ImageKt.a(painterResource(2131232143), "",
                        emptyModifier.width(170f.dp).height(60f.dp), null, null, 0.0f, null, composer, 440, 120)
                    // There are four composer.endNode() calls, one for each composer.startReusableNode() above: card
                    // box, bordered box, column and row. Adding or removing a nested container
                    // must keep the two counts equal.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                // Kinds 13 and 14 receive only a scope and a Composer, and o2 is never read. There
                // is no changed-flag test, so their content is emitted on every invocation.
                val scope = o as AnimatedVisibilityScope
                val composer = o1 as Composer
                // lineHeight and the font size in style are both 12.sp.
                val lineHeight = 12.sp
                val style = TextStyle.b(TypeKt.labelStyle, 0L, 12.sp, null, null, 0L, null, null, 0, 0L,
                    null, null, 16777213)
                // The label color comes from ColorsKt.shortcutLabel, not from LevelTheme.colors,
                // so this branch does not read the theme through composer.
                TextKt.c("Shortcut", null, ColorsKt.shortcutLabel, 0L, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0,
                    null, style, composer, 6, 48, 129018)
                Unit
            }
            14 -> {
                val scope = o as AnimatedVisibilityScope
                val composer = o1 as Composer
                // Kind 14 emits only LevelAnimatedItem, with a changed value of 0.
                LevelComposablesKt.LevelAnimatedItem(composer, 0)
                Unit
            }
            15 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // This spacer has a fixed height of 120.dp and no width set. Kind 18 is the
                    // same with 40.dp.
                    SpacerKt.a(composer, emptyModifier.height(120f.dp))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The heading takes its color from LevelTheme.colors(composer).textColor and
                    // its style from TypeKt.titleStyle. Padding of 20f gives 20.dp at the start
                    // and bottom only, with none at the top or end.
                    val textColor = LevelTheme.colors(composer).textColor
                    val titleStyle = TypeKt.titleStyle
                    val padding = 20f
                    TextKt.c("Selected Topics", Modifier.padding(start = padding.dp, bottom = padding.dp), textColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 131064)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Kind 17 is kind 16 with a LevelDivider emitted before the heading and a
                    // different heading text.
                    LevelComposablesKt.LevelDivider(composer, 0)
                    val textColor = LevelTheme.colors(composer).textColor
                    val titleStyle = TypeKt.titleStyle
                    val padding = 20f
                    TextKt.c("All Topics", Modifier.padding(start = padding.dp, bottom = padding.dp), textColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 131064)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // This is the same spacer as in kind 15 but 40.dp tall, the same height as the
                    // spacer inside kind 27's column.
                    SpacerKt.a(composer, emptyModifier.height(40f.dp))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The box spans the full width with ColorsKt.bannerBackground behind it. Kind
                    // 20 builds the same box and adds a column inside it.
                    val modifier = emptyModifier.fillMaxWidth(1.0f).background(ColorsKt.bannerBackground, rectangleShape)
                    val policy = BoxKt.d(boxAlignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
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
                    // Here the ComposeUiNode setters are passed directly instead of being kept in
                    // locals as in kind 12, but the order is the same: policy, locals, key hash,
                    // init, modifier.
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // LevelBanner is emitted inside the full-width box, before the box's single
                    // composer.endNode().
                    LevelComposablesKt.LevelBanner(composer, 0)
                    // This single composer.endNode() matches the one composer.startReusableNode() in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val modifier = emptyModifier.fillMaxWidth(1.0f).background(ColorsKt.bannerBackground, rectangleShape)
                    val policy = BoxKt.d(boxAlignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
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
                    val setPolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, policy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.c(composer, map, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, hashCode, setKeyHash)
                    val initNode = ComposeUiNode.Companion.h
                    Updater.b(composer, initNode)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, materialized, setModifier)
                    // The column is opened inside the full-width box. Both are closed by the two
                    // composer.endNode() calls below, column first.
                    val columnPolicy = ColumnKt.a(Arrangement.Top, columnAlignment, composer, 0)
                    val columnHashCode = composer.compositeKeyHashCode.hashCode()
                    val columnMap = composer.currentCompositionLocalMap
                    // The column gets emptyModifier with nothing added. Width and background are
                    // set only on the outer box.
                    val columnMaterialized = ComposedModifierKt.c(composer, emptyModifier)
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
                    Updater.c(composer, columnPolicy, setPolicy)
                    Updater.c(composer, columnMap, setLocals)
                    ComposeNodeUpdates.applyKeyHash(columnHashCode, composer, setKeyHash, composer, initNode)
                    Updater.c(composer, columnMaterialized, setModifier)
                    LevelComposablesKt.LevelFooter(composer, 0)
                    // The spacer comes after LevelFooter in the column. navigationBarsPadding
                    // comes first and the 40.dp bottom padding after, so its height is the
                    // navigation-bar inset plus 40.dp.
                    SpacerKt.a(composer, emptyModifier.navigationBarsPadding().padding(bottom = 40f.dp))
                    // The first call closes the column and the second closes the box. The order
                    // and count must match the two composer.startReusableNode() calls above.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Kind 21 emits the same footer and spacer as kind 20, with LevelSheetContent
                    // before them and no box or column around them, so there is no endNode to
                    // balance.
                    LevelComposablesKt.LevelSheetContent(composer, 0)
                    LevelComposablesKt.LevelFooter(composer, 0)
                    SpacerKt.a(composer, emptyModifier.navigationBarsPadding().padding(bottom = 40f.dp))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    LevelComposablesKt.LevelFooter(composer, 0)
                    // Here the 40.dp comes from a height set after navigationBarsPadding, so a
                    // 40.dp content area sits inside the inset padding. Kinds 20 and 21 reach
                    // 40.dp through bottom padding instead.
                    SpacerKt.a(composer, emptyModifier.navigationBarsPadding().height(40f.dp))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val modifier = emptyModifier.fillMaxWidth(1.0f)
                    val corner = 30f
                    // clip comes before background, so the theme background is painted only inside
                    // the clipped shape. RoundedCornerShapeKt.c gets corner (30f) for its first
                    // two arguments and 0.0f for the next two.
                    val sheetModifier = modifier.clip(RoundedCornerShapeKt.c(corner, corner, 0.0f, 0.0f, 12)).background(LevelTheme.colors(composer).background, rectangleShape)
                    // This column uses Arrangement.Top and columnAlignment and holds only
                    // LevelSheetContent. Its single endNode closes it.
                    val policy = ColumnKt.a(Arrangement.Top, columnAlignment, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, sheetModifier)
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
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    LevelComposablesKt.LevelSheetContent(composer, 0)
                    // This single composer.endNode() matches the one composer.startReusableNode() in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Kinds 24, 25 and 26 are identical: a full-width column on LevelTheme's
                    // background that holds LevelSheetContent. Unlike kind 23, they have no clip.
                    val modifier = emptyModifier.fillMaxWidth(1.0f).background(LevelTheme.colors(composer).background, rectangleShape)
                    val policy = ColumnKt.a(Arrangement.Top, columnAlignment, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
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
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    LevelComposablesKt.LevelSheetContent(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Kind 25 repeats kind 24 line for line.
                    val modifier = emptyModifier.fillMaxWidth(1.0f).background(LevelTheme.colors(composer).background, rectangleShape)
                    val policy = ColumnKt.a(Arrangement.Top, columnAlignment, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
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
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    LevelComposablesKt.LevelSheetContent(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Kind 26 repeats kind 24 line for line.
                    val modifier = emptyModifier.fillMaxWidth(1.0f).background(LevelTheme.colors(composer).background, rectangleShape)
                    val policy = ColumnKt.a(Arrangement.Top, columnAlignment, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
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
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    LevelComposablesKt.LevelSheetContent(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val modifier = emptyModifier.fillMaxWidth(1.0f).background(LevelTheme.colors(composer).background, rectangleShape)
                    val policy = ColumnKt.a(Arrangement.Top, columnAlignment, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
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
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // Kind 27 puts only a 40.dp spacer inside the themed column, so the theme
                    // background covers a full-width band 40.dp tall.
                    SpacerKt.a(composer, emptyModifier.height(40f.dp))
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val modifier = emptyModifier.fillMaxWidth(1.0f).background(LevelTheme.colors(composer).background, rectangleShape)
                    val policy = ColumnKt.a(Arrangement.Top, columnAlignment, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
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
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // Kind 28 wraps LevelFooter in the themed full-width column, so the footer
                    // sits on LevelTheme's background. Kinds 2, 21 and 22 emit it with no
                    // container, and kind 20 puts it inside the banner box.
                    LevelComposablesKt.LevelFooter(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The else branch handles every kind above 28 or below 0. It emits only a
                    // spacer whose height is the navigation-bar inset plus a 20.dp bottom padding.
                    SpacerKt.a(composer, emptyModifier.navigationBarsPadding().padding(bottom = 20f.dp))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
