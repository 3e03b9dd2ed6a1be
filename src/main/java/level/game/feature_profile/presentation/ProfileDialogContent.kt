/*
 * Renders one of three composable bodies, chosen by mode: a list of reasons for closing an
 * account, a Save button bar, or a dimmed full-screen dialog about streaks with an emoji badge.
 * The object is called as a three-argument function taking a Modifier or an unused value, the
 * Composer and an Int of change flags. The constructor's primary, secondary and callback values
 * are cast to different types in each mode. In the dialog, the content column gets a
 * SheetHeightCallback built from density and heightState, and the emoji's vertical offset is read
 * from that same heightState.
 */
package level.game.feature_profile.presentation

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import level.game.feature_post_activity.presentation.DefaultStateProvider
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TopSpacer
import level.game.level_core.ui.EmojiBackground
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium
import unnamed.ComposeNodeHelper

/**
 * The four constructor values are stored untyped, and each branch of invoke casts them; a value of
 * the wrong type for the chosen mode fails with ClassCastException only when invoke runs, not when
 * the object is built.
 */
@Suppress("UNCHECKED_CAST")
class ProfileDialogContent(
    val primary: Any?,
    val mode: Int,
    val secondary: Any?,
    val callback: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only 0 and 1 select the first two branches; every other mode value, negatives included,
     * falls through to the streak dialog. p1 is read only in mode 1, and the dialog branch ignores
     * both p1 and p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (mode) {
        0 -> {
            // Delete-account reason list item
            val title = primary as String
            val typography = secondary as Typography
            val onReasonSelected = callback as Function1<String, Unit>
            val composer = p2 as Composer
            val changed = p3 as Int

            // Worked flags: changed = 16 gives (16 and 17) = 16, then 16 xor 16 = 0, so needGroup
            // is false; changed = 0 gives 0 xor 16 = 16, so needGroup is true.
            val needGroup = (changed and 17 xor 16) != 0
            // When composer.q returns false, this branch only calls composer.F() and emits no
            // spacer or list.
            if (composer.q(changed and 1, needGroup)) {
                LargeSpacer(composer, 0)
                // A new list of four fixed strings is built each time this branch runs. It is
                // handed to ReasonPicker together with the title, the typography and
                // onReasonSelected.
                val reasons = listOf(
                    "I’ve found other apps to achieve my goals.",
                    "Acme App takes a lot of space in my phone.",
                    "I have Privacy concerns.",
                    "I have a different reason."
                )
                ReasonPicker(6, typography, composer, title, reasons, onReasonSelected)
            } else {
                composer.F()
            }
            Unit
        }

        1 -> {
            // "Save" button bar
            val colors = primary as LevelColors
            val focusManager = secondary as FocusManager
            val onSave = callback as Function1<*, *>
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            var dirty = p3 as Int

            // composer.M is asked about the modifier only when neither bit 2 nor bit 4 is already
            // set in p3. It adds 4 on true and 2 on false, so p3 = 0 with a false result gives
            // dirty = 2.
            if (dirty and 6 == 0) {
                val modifierChanged = if (composer.M(modifier)) 4 else 2
                dirty = dirty or modifierChanged
            }
            // Worked flags: dirty = 2 gives (2 and 19) = 2, then 2 xor 18 = 16, which is nonzero;
            // dirty = 18 gives 18 xor 18 = 0, so the else branch runs.
            val needGroup = (dirty and 19 xor 18) != 0
            if (composer.q(dirty and 1, needGroup)) {
                // The Context comes from the composition local
                // AndroidCompositionLocals_androidKt.b, and a value that is not a Context fails
                // the cast.
                val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
                val brandColor = LevelBrand.primary
                val textStyle = titleMedium
                val stroke = BorderStrokeKt.a(0f, Color.i)
                val barBackground = BackgroundKt.b(
                    SizeKt.g(Modifier.Companion.a, 1.0f),
                    colors.surface,
                    RectangleShapeKt.a
                )
                // radius is used for two things: it is the second padding value around the bar,
                // and it is passed as the button's radius argument, so both take the value 10.
                val radius = 10f
                val buttonModifier = modifier.F0(
                    WindowInsetsPadding_androidKt.b(PaddingKt.g(barBackground, 20f, radius))
                )
                // Kotlin's Boolean or does not short-circuit, so all three checks run on every
                // pass, even after the first one reports true.
                val changed = composer.A(focusManager) or composer.M(onSave) or composer.A(context)
                var onClick = composer.y()
                // The click runner is rebuilt when any input reports a change or when the stored
                // slot is the Composer.Companion.a sentinel, which covers the first pass;
                // otherwise the stored instance is reused.
                if (changed || onClick === Composer.Companion.a) {
                    // The selector 2 and the captured focusManager, context and onSave decide what
                    // ProfileActionRunner does on a tap.
                    onClick = ProfileActionRunner(2, focusManager, context, onSave)
                    composer.r(onClick)
                }
                // The stroke passed here has width 0f, and the button gets the fixed label "Save"
                // with titleMedium text in LevelBrand.primary.
                BorderedButton(
                    buttonModifier,
                    null,
                    onClick as () -> Unit,
                    brandColor,
                    radius,
                    "Save",
                    0L, false,
                    textStyle,
                    stroke,
                    null, null, null, null,
                    composer, 221184, 6, 31170
                )
            } else {
                composer.F()
            }
            Unit
        }

        else -> {
            // Streak explanation dialog with an emoji above the sheet
            val density = primary as Density
            // heightState must hold a Dp when the emoji offset is computed further down. Any other
            // value fails that cast during composition.
            val heightState = secondary as MutableState<*>
            val dismissState = callback as MutableState<*>
            val composer = p2 as Composer

            val companion = Modifier.Companion.a
            val fillModifier = SizeKt.e(companion, 1.0f)
            val dimColor = Color.c(0.8f, Color.b_2)
            val rectangle = RectangleShapeKt.a
            // The overlay fills the screen, is painted with dimColor and is raised with a z-index
            // of 30f.
            val overlayModifier = ZIndexModifierKt.a(BackgroundKt.b(fillModifier, dimColor, rectangle), 30.0f)
            var overlayClick = composer.y()
            val empty = Composer.Companion.a
            // DefaultStateProvider(16) takes no inputs, so it is created once when the slot holds
            // the sentinel and then reused. Taps on the overlay go to it.
            if (overlayClick === empty) {
                overlayClick = DefaultStateProvider(16)
                composer.r(overlayClick)
            }
            val clickableOverlay = ClickableKt.b(overlayModifier, null, null, false, null, overlayClick as () -> Unit, 28)
            val topAlignment = Alignment.Companion.a

            // Overlay box
            val overlayPolicy = BoxKt.d(topAlignment, false)
            // Each node block here follows the same order: hash, locals and materialized modifier
            // are read before composer.D(). The order is repeated for the sheet and column.
            val overlayHash = composer.m().hashCode()
            val overlayLocals = composer.o()
            val overlayMaterialized = ComposedModifierKt.c(composer, clickableOverlay)
            val nodeFactory = ComposeUiNode.Companion.b
            // If composer.j() returns null, ComposablesKt.b() runs and then a NullPointerException
            // is thrown, so no node is emitted for that block.
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            // composer.f() chooses between composer.E with nodeFactory and composer.p(). The
            // Updater calls below run on both paths.
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            // Setters are applied in this order: measure policy, locals, composite hash
            // (Updater.a, then Updater.b with applyHash), and the modifier last.
            Updater.c(composer, overlayPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.e
            Updater.c(composer, overlayLocals, setLocals)
            val setHash = ComposeUiNode.Companion.g
            Updater.a(composer, overlayHash, setHash)
            val applyHash = ComposeUiNode.Companion.h
            Updater.b(composer, applyHash)
            val setModifier = ComposeUiNode.Companion.d
            Updater.c(composer, overlayMaterialized, setModifier)

            val boxScope = BoxScopeInstance.a
            val sheetAlignment = Alignment.Companion.h
            val sheetFill = SizeKt.g(boxScope.e(companion, sheetAlignment), 1.0f)
            val corner = 30f
            val zero = 0f
            // The sheet is clipped with corner values 30, 30, 0, 0 and painted with the theme
            // background.
            val sheetModifier = WindowInsetsPadding_androidKt.b(
                BackgroundKt.b(
                    ClipKt.a(sheetFill, RoundedCornerShapeKt.b(corner, corner, zero, zero)),
                    LevelTheme.colors(composer).background,
                    rectangle
                )
            )

            // Sheet box
            val sheetPolicy = BoxKt.d(topAlignment, false)
            val sheetHash = composer.m().hashCode()
            val sheetLocals = composer.o()
            val sheetMaterialized = ComposedModifierKt.c(composer, sheetModifier)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.c(composer, sheetPolicy, setMeasurePolicy)
            Updater.c(composer, sheetLocals, setLocals)
            // ComposeNodeHelper.setCompositeKeyHash replaces the Updater.a and Updater.b pair used
            // for the overlay, and takes the same setHash and applyHash.
            ComposeNodeHelper.setCompositeKeyHash(sheetHash, composer, setHash, composer, applyHash)
            Updater.c(composer, sheetMaterialized, setModifier)

            val arrangement = Arrangement.d
            val columnFill = SizeKt.g(companion, 1.0f)
            // The layout callback is rebuilt only when composer.M(density) is true or the slot is
            // empty. A replaced heightState alone does not rebuild it.
            val densityChanged = composer.M(density)
            var measureCallback = composer.y()
            if (densityChanged || measureCallback === empty) {
                // The trailing 1 selects this dialog's form of SheetHeightCallback; the league
                // sheet builds it with 0.
                measureCallback = SheetHeightCallback(density, heightState, 1)
                composer.r(measureCallback)
            }
            val columnModifier = OnGloballyPositionedModifierKt.a(columnFill, measureCallback as (LayoutCoordinates) -> Unit)

            // Content column
            val columnPolicy = ColumnKt.a(arrangement, Alignment.Companion.n, composer, 54)
            val columnHash = composer.m().hashCode()
            val columnLocals = composer.o()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.c(composer, columnPolicy, setMeasurePolicy)
            Updater.c(composer, columnLocals, setLocals)
            ComposeNodeHelper.setCompositeKeyHash(columnHash, composer, setHash, composer, applyHash)
            Updater.c(composer, columnMaterialized, setModifier)
            TopSpacer(composer, 0)
            SmallSpacer(composer, 0)
            val titleStyle = titleLarge
            TextKt.c(
                "What's a Streak?", null, LevelTheme.colors(composer).text, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 131066
            )
            SmallSpacer(composer, 0)
            val lineHeight = TextUnitKt.c(20)
            val horizontalPadding = 20f
            val descriptionModifier = PaddingKt.h(companion, horizontalPadding, 0.0f, 2)
            // The description text comes from a string resource rather than a literal, and is
            // padded 20 on each side.
            val description = StringResources_androidKt.a(composer, 2132018705)
            val descriptionStyle = bodyMedium
            TextKt.c(
                description, descriptionModifier, LevelTheme.colors(composer).text, 0L, null, null, null, 0L, null,
                TextAlign(3), lineHeight, 0, false, 0, 0, null, descriptionStyle, composer, 48, 48, 127992
            )
            SmallSpacer(composer, 0)
            val buttonFill = SizeKt.g(companion, 1.0f)
            val spacing = 10f
            val buttonModifier = WindowInsetsPadding_androidKt.b(
                PaddingKt.j(buttonFill, horizontalPadding, 0.0f, horizontalPadding, spacing, 2)
            )
            val brandColor = LevelBrand.primary
            val stroke = BorderStrokeKt.a(zero, Color.i)
            val buttonStyle = bodySmall
            // DismissCallback is created once, with no change check. If a different dismissState
            // object is passed later, the stored callback still holds the first one.
            var onDismiss = composer.y()
            if (onDismiss === empty) {
                onDismiss = DismissCallback(dismissState, 0)
                composer.r(onDismiss)
            }
            // Unlike the Save bar, this button gets 0.0f as its radius argument and bodySmall
            // text.
            BorderedButton(
                buttonModifier, null, onDismiss as () -> Unit, brandColor, 0.0f, "Got it", 0L, false, buttonStyle,
                stroke, null, null, null, null, composer, 196992, 6, 31186
            )
            // These two composer.s() calls come before the emoji is built, and the last one
            // follows it, so the emoji is emitted after the sheet and column blocks.
            composer.s()
            composer.s()

            // Emoji circle offset above the measured sheet height
            val emojiBase = SizeKt.q(
                OffsetKt.c(boxScope.e(companion, sheetAlignment), 0.0f, -(heightState.value as Dp).a + corner, 1),
                100f
            )
            val circle = RoundedCornerShapeKt.a
            // The badge is clipped to RoundedCornerShapeKt.a, filled with EmojiBackground and then
            // padded by spacing (10) before the image is drawn.
            val emojiModifier = PaddingKt.f(BackgroundKt.b(ClipKt.a(emojiBase, circle), EmojiBackground, circle), spacing)
            ImageKt.a(
                PainterResources_androidKt.a(2131231052, composer, 0), "Shocked emoji dialog", emojiModifier,
                null, null, 0.0f, null, composer, 56, 120
            )
            composer.s()
            Unit
        }
    }
}
