/*
 * Composes the body of a year-end bottom sheet as a lambda over a ColumnScope. It builds one
 * full-width, top-centred box holding three children: a gradient-backed column with the title, the
 * subtitle and the action button; a 250 dp box with an optional blurred glow and a remote image;
 * and a close button at the top end. Each layout node follows the same steps: start a reusable
 * node, create or reuse it, push the measure policy, locals, key hash and modifier, emit its
 * children, then end the node. Texts, colours, the glow and the image come from the nullable
 * sheet, and gradientColor tints the background. onActionClick and onDismiss are the only
 * callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.filled.ClearKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import kotlin.collections.CollectionsKt
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.BorderedButton
import level.game.level_core.data.YearEndBottomSheet
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.ui.ColorsKt
import level.game.level_resources.theme.TypeKt
import level.game.ui.YearEndReflectionScreenKt

/**
 * When sheet is null, both texts and the button label become empty strings, the title colours use
 * their fallbacks, and neither the glow nor the image is emitted.
 */
class YearEndSheetContent(
    private val gradientColor: Long,
    private val onDismiss: () -> Unit,
    private val sheet: YearEndBottomSheet?,
    private val onActionClick: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        num: Int
    ) {
        var num2 = num
        // The body runs only when shouldExecute returns true for these two arguments: num of 16
        // passes false and 0, while num of 17 passes true and 1; otherwise control goes straight
        // to skipToGroupEnd.
        if (composer.shouldExecute((num2 and 17) != 16, num2 and 1)) {
            val companion2 = Modifier
            // The outer box takes the full width, and its height follows its children rather than
            // a fixed size.
            val modifierY = companion2.fillMaxWidth(1.0f).wrapContentHeight()
            val alignment = Alignment.TopCenter
            val boxMeasure = BoxKt.d(alignment, false)
            val axCurrentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val axCurrentCompositionLocalMap = composer.currentCompositionLocalMap
            val composedInspectable = ComposedModifierKt.c(composer, modifierY)
            // function0 is the node factory handed to createNode for all four nodes built in this
            // method.
            val function0 = ComposeUiNode.Companion.b
            // Outer box holding the sheet body, the image box and the close button
            if (composer.applier != null) {
                composer.startReusableNode()
                // While inserting, a new node is built from function0; on recomposition the node
                // already in the slot is reused, and the Updater calls that follow apply to
                // whichever node is current.
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, boxMeasure, ComposeUiNode.Companion.f)
                Updater.c(composer, axCurrentCompositionLocalMap, ComposeUiNode.Companion.e)
                Updater.a(composer, axCurrentCompositeKeyHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, composedInspectable, ComposeUiNode.Companion.d)
                // Starting the column 125 dp below the top of the outer box leaves room for the
                // 250 dp image box aligned TopCenter, so the two overlap by 125 dp.
                val modifierY2 = companion2.fillMaxWidth(1.0f).padding(top = 125f.dp)
                val levelColor = Color.Transparent
                val levelColor2 = gradientColor
                // The four gradient stops run in this order: Color.Transparent, gradientColor through
                // Color.DarkGray at 0.4f, gradientColor itself, then ColorsKt.R.
                val workColor = levelColor2.copy(alpha = 0.4f)
                val levelColor3 = ColorsKt.R
                val function02 = listOf(arrayOf(
                        Color(levelColor),
                        Color(workColor),
                        Color(levelColor2),
                        Color(levelColor3)
                    ))
                val verticalGradient = Brush.Companion.g(
                    function02,
                    0.0f, 14
                )
                // float is used both for the first two corner arguments and for the padding
                // argument below, so changing it alters both.
                val float = 30f
                val roundedCornerShape = RoundedCornerShapeKt.c(float, float, 0.0f, 0.0f, 12)
                val modifierY3 = PaddingKt.j(
                    PaddingKt.h(
                        BackgroundKt.a(
                            modifierY2,
                            verticalGradient,
                            roundedCornerShape, 4
                        ),
                        float, 0.0f, 2
                    ),
                    0.0f, 150f, 0.0f, 50f, 5
                )
                val centerMeasure = Alignment.CenterHorizontally
                // The column stacks its children from the top and centres them horizontally.
                val boxMeasure2 = ColumnKt.a(Arrangement.Top, centerMeasure, composer, 48)
                val axCurrentCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
                val axCurrentCompositionLocalMap2 = composer.currentCompositionLocalMap
                val composedInspectable2 = ComposedModifierKt.c(composer, modifierY3)
                // Column with title, subtitle and action button
                if (composer.applier != null) {
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function0)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, boxMeasure2, ComposeUiNode.Companion.f)
                    Updater.c(composer, axCurrentCompositionLocalMap2, ComposeUiNode.Companion.e)
                    // setNodeUpdates receives the key hash and the g and h companion values that
                    // the outer box passes separately to Updater.a and Updater.b.
                    ComposeHelpers.setNodeUpdates(
                        axCurrentCompositeKeyHash2,
                        composer, ComposeUiNode.Companion.g, composer, ComposeUiNode.Companion.h
                    )
                    Updater.c(composer, composedInspectable2, ComposeUiNode.Companion.d)
                    // A missing or malformed hex value falls back to the default colour
                    val primaryColor = try {
                        // With a null sheet or a null field the string becomes "#null", which
                        // parseColor rejects, so ColorsKt.O is used; a value such as FFAA00
                        // becomes "#FFAA00" and parses, while a value that already starts with #
                        // gives "##..." and falls back.
                        Color(android.graphics.Color.parseColor("#${sheet?.titleTxtPrimary}"))
                    } catch (e: Exception) {
                        ColorsKt.O
                    }
                    // secondaryColor has its own fixed fallback, so one title colour can parse
                    // while the other falls back.
                    val secondaryColor = try {
                        Color(android.graphics.Color.parseColor("#${sheet?.titleTxtSecondary}"))
                    } catch (e: Exception) {
                        Color(4294934528L)
                    }
                    // A null sheet and a null title both give an empty string, so the Text is
                    // still emitted and keeps its place in the layout.
                    val string = sheet?.title ?: ""
                    // The title starts from titleLarge at 32 sp and is painted with a brush built
                    // from primaryColor and then secondaryColor.
                    val textStyleA = TextStyle.a(
                        TypeKt.titleLarge,
                        Brush.Companion.d(
                            listOf(arrayOf(
                                    Color(primaryColor),
                                    Color(secondaryColor)
                                )), 0L, 0L, 14
                        ),
                        32.sp, FontWeight.o,
                        null, 0L, null, 33554418
                    )
                    TextKt.c(
                        string,
                        companion2.fillMaxWidth(1.0f).padding(horizontal = 5f.dp), 0L, 0L,
                        null, null, null, 0L, null, TextAlign(3),
                        38.sp, 0,
                        false, 0, 0, null,
                        textStyleA, composer, 48, 48, 127996
                    )
                    MediumSpacer(composer, 0)
                    val string2 = sheet?.subtitle ?: ""
                    // The subtitle starts from bodyLarge, at 15 sp, in white at 0.6 alpha.
                    val textStyleB = TextStyle.b(
                        TypeKt.bodyLarge, Color.White.copy(alpha = 0.6f), 15.sp,
                        FontWeight.f, null, 0L, null,
                        null, 0, 0L, null, null, 16777208
                    )
                    // levelColor4, and levelColor5 below, hold the same Modifier as
                    // companion2, not a colour.
                    val levelColor4 = companion2
                    TextKt.c(
                        string2,
                        levelColor4.fillMaxWidth(1.0f).padding(horizontal = 5f.dp), 0L, 0L, null, null, null,
                        0L, null, TextAlign(3),
                        22.sp, 0, false, 0, 0, null, textStyleB,
                        composer, 48, 48, 127996
                    )
                    TallSpacer(composer, 0)
                    val levelColor5 = levelColor4
                    // The full-width button is 48 dp high with 28 dp corners and a 1.5 dp
                    // ColorsKt.H border, and calls onActionClick; its label is btnText or an empty
                    // string.
                    BorderedButton(
                        levelColor5.fillMaxWidth(1.0f).height(48f.dp),
                        RoundedCornerShape(28.dp),
                        onActionClick, ColorsKt.q1,
                        8, sheet?.btnText ?: "",
                        Color.White, false, TypeKt.bodyMedium,
                        BorderStroke(1.5f.dp, ColorsKt.H),
                        null, null, null, null,
                        composer, 12607494, 0, 31040
                    )
                    // Ending the column here makes the image box a sibling of the column inside
                    // the outer box, which is why it can take a box alignment from
                    // BoxScopeInstance.
                    composer.endNode()
                    val modifierY4 = levelColor5.size(250f.dp)
                    val boxMeasure3 = BoxScopeInstance.a
                    // The image box is 250 dp square and uses the same TopCenter alignment as the
                    // outer box.
                    val modifierE = boxMeasure3.e(
                        modifierY4,
                        alignment
                    )
                    val alignment2 = Alignment.Center
                    // The glow and the image are both centred in the image box, so they are drawn
                    // over each other.
                    val boxMeasure4 = BoxKt.d(alignment2, false)
                    val axCurrentCompositeKeyHash3 = composer.compositeKeyHashCode.hashCode()
                    val axCurrentCompositionLocalMap3 = composer.currentCompositionLocalMap
                    val composedInspectable3 = ComposedModifierKt.c(composer, modifierE)
                    // Box with the optional blurred glow and the image
                    if (composer.applier != null) {
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(function0)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, boxMeasure4, ComposeUiNode.Companion.f)
                        Updater.c(composer, axCurrentCompositionLocalMap3, ComposeUiNode.Companion.e)
                        ComposeHelpers.setNodeUpdates(
                            axCurrentCompositeKeyHash3,
                            composer, ComposeUiNode.Companion.g, composer, ComposeUiNode.Companion.h
                        )
                        Updater.c(composer, composedInspectable3, ComposeUiNode.Companion.d)
                        val reflectionInfo = sheet
                        // The glow needs a non-null sheet with toggleBlur set; a null sheet and
                        // toggleBlur false take different branches but open the same empty group
                        // key, so the slot table has the same shape either way.
                        if (reflectionInfo != null) {
                            if (reflectionInfo.toggleBlur) {
                                composer.startReplaceGroup(1729528417)
                                // The glow modifier is 280 dp in size and is clipped before its
                                // brush background is drawn.
                                val roundedCornerShape2 = levelColor4.size(280f.dp).clip(RoundedCornerShapeKt.a)
                                // Both tinted stops come from the same blurColor, at 0.6f then
                                // 0.3f, followed by Color.Transparent. parseHexColor runs once for each
                                // stop.
                                val function03 = listOf(arrayOf(
                                        Color(
                                            YearEndReflectionScreenKt.parseHexColor(
                                                    reflectionInfo.blurColor
                                                ).copy(alpha = 0.6f)
                                        ),
                                        Color(
                                            YearEndReflectionScreenKt.parseHexColor(
                                                    reflectionInfo.blurColor
                                                ).copy(alpha = 0.3f)
                                        ),
                                        Color(Color.Transparent)
                                    ))
                                // The brush background is blurred with 60f and handed to an empty
                                // Box, so the glow consists only of this modifier chain and has no
                                // content.
                                BoxKt.a(
                                    BlurKt.a(
                                        BackgroundKt.a(
                                            roundedCornerShape2, Brush.Companion.f(
                                                0.0f, 14, 0L,
                                                function03
                                            ), null, 6
                                        ), 60f
                                    ),
                                    composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1616398381)
                                composer.endReplaceGroup()
                            }
                        } else {
                            composer.startReplaceGroup(1616398381)
                            composer.endReplaceGroup()
                        }
                        // The image is emitted only when imgUrl is non-null; an empty string still
                        // reaches loadImageForThisUrl_ghGYof4.
                        val reflectionInfo2 = sheet?.imgUrl
                        if (reflectionInfo2 != null) {
                            composer.startReplaceGroup(1995479363)
                            val levelColor6 = 180f
                            // The same 180f value is passed as two separate arguments.
                            ComposeExtensionsKt.loadImageForThisUrl_ghGYof4(
                                reflectionInfo2, null, levelColor6,
                                levelColor6, null, 0.0f, null, null, composer, 3456, 121
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1730318110)
                            composer.endReplaceGroup()
                        }
                        // This closes the image box; the close button that follows is another
                        // child of the outer box.
                        composer.endNode()
                        val modifierF = Modifier
                        // TopEnd alignment in the outer box puts the close button in the corner
                        // above the image box area.
                        val modifierE2 = boxMeasure3.e(
                            modifierF,
                            Alignment.TopEnd
                        )
                        val value = 16f
                        // Padding comes before size and background, so the 40 dp black shape sits
                        // 16 dp in from the top and end edges, and the padding area is neither
                        // painted nor part of the clickable region added next.
                        val modifierZ = modifierE2.padding(top = value.dp, end = value.dp).size(40f.dp).background(Color.Black, RoundedCornerShapeKt.a)
                        // Reuse the remembered click lambda unless onDismiss changed
                        val changedInvalid = composer.changed(onDismiss)
                        var value2 = composer.rememberedValue()
                        if (changedInvalid || value2 == Composer.Empty) {
                            value2 = CommunityContentLambda(
                                1,
                                onDismiss
                            )
                            composer.updateRememberedValue(value2)
                        }
                        // The remembered value comes back untyped, so it is cast to Function0; the
                        // stored CommunityContentLambda must keep implementing it, or this cast
                        // throws.
                        val modifierB = modifierZ.clickable(onClick = value2 as Function0<Unit>)
                        val boxMeasure5 = BoxKt.d(alignment2, false)
                        val axCurrentCompositeKeyHash4 = composer.compositeKeyHashCode.hashCode()
                        val axCurrentCompositionLocalMap4 = composer.currentCompositionLocalMap
                        val composedInspectable4 = ComposedModifierKt.c(composer, modifierB)
                        // Close button box
                        if (composer.applier != null) {
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(function0)
                            } else {
                                composer.useNode()
                            }
                            Updater.c(composer, boxMeasure5, ComposeUiNode.Companion.f)
                            Updater.c(composer, axCurrentCompositionLocalMap4, ComposeUiNode.Companion.e)
                            ComposeHelpers.setNodeUpdates(
                                axCurrentCompositeKeyHash4,
                                composer, ComposeUiNode.Companion.g, composer, ComposeUiNode.Companion.h
                            )
                            Updater.c(composer, composedInspectable4, ComposeUiNode.Companion.d)
                            // The Clear icon is 24 dp, drawn in white, with the content
                            // description "Close" for accessibility.
                            IconKt.b(
                                ClearKt.a(), "Close",
                                modifierF.size(24f.dp),
                                Color.White, composer, 3504, 0
                            )
                            composer.endNode()
                            // The second endNode closes the outer box opened at the top, which
                            // keeps node starts and ends balanced on the normal path.
                            composer.endNode()
                            return
                        }
                        // If j() returns null at any of the four nesting levels, everything after
                        // that point is skipped and the method ends through invalidApplier().
                        return invalidApplier()
                    } else {
                        return invalidApplier()
                    }
                } else {
                    return invalidApplier()
                }
            } else {
                // This branch is taken when the outer box finds no applier; each inner level ends
                // the same way when its own check fails.
                return invalidApplier()
            }
        }
        // Reached when shouldExecute returns false; the group's earlier output is kept unchanged.
        return composer.skipToGroupEnd()
    }
}
