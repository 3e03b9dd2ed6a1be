/*
 * Draws a Compose layout in one of two shapes, chosen by the mode field that each constructor
 * fixes. Mode 0 walks a list of strings and emits one menu entry per string, each with a text
 * lambda, a remembered click action and a trailing lambda, plus a divider between entries. Mode 1
 * builds nested layout nodes: a padded outer box holding a column with a close-button header, a
 * title, a subtitle, a Lottie animation box, a primary button and an optional secondary button.
 * Several fields are declared loosely as Serializable or Any and hold different types per mode, so
 * invoke casts them back according to mode. Every click wrapper is kept through composer.r and
 * read back through composer.y, and is rebuilt only when its inputs are reported changed.
 */
package level.game.level_core.components

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import java.io.Serializable
import kotlin.collections.CollectionsKt
import level.game.feature_astro.presentation.MenuItemClickAction
import level.game.feature_hall_of_fame.presentation.MenuItemTrailingContent
import level.game.feature_search.presentaion.MenuItemTextContent
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt
import level.game.ui.CallbackInvoker
import unnamed.ComposeNodeHelpers

/**
 * Each instance is fixed to one mode by the constructor that built it, and the casts in invoke
 * rely on the field types that constructor stored.
 */
@Suppress("UNCHECKED_CAST")
class LevelDropdownCardContent : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Holds the String title in mode 1 and the ArrayList<String> of entries in mode 0.
     */
    val titleOrItems: Serializable
    /**
     * Holds the String subtitle in mode 1 and a DownloadProgress in mode 0, which is compared by
     * its ordinal when deciding whether to rebuild a click action.
     */
    val subtitleOrProgress: Any
    /**
     * Holds the primary button label in mode 1 and a Function0<Unit> in mode 0 that is passed to
     * MenuItemClickAction.
     */
    val secondaryText: Any
    /**
     * Holds the secondary button label in mode 1 and a Function0<Unit> in mode 0 that is passed to
     * MenuItemClickAction.
     */
    val onDismiss: Any
    /**
     * In mode 1 its value is read on every pass and given to the Lottie animation; in mode 0 the
     * object is handed on to MenuItemTrailingContent.
     */
    val compositionResult: LottieCompositionResultImpl

    // 0: dropdown menu items, 1: card content
    val mode: Int
    /**
     * In mode 1 this runs from the primary button; in mode 0 it is passed to both the click action
     * and the trailing content of every entry.
     */
    val onAction: Function0<Unit>
    /**
     * In mode 1 this decides whether the secondary button and its spacer are emitted; in mode 0 it
     * is only passed on to the text and trailing lambdas.
     */
    val showSecondary: Boolean
    /**
     * In mode 1 three controls lead here: the round header box, the close icon inside it and the
     * secondary button, each through its own CallbackInvoker.
     */
    val onClose: Function0<Unit>
    /**
     * In mode 1 this is wrapped in a LottieProgressProvider that supplies the animation progress;
     * in mode 0 it is passed to MenuItemTrailingContent.
     */
    val animationState: LottieAnimationState

    /**
     * Mode 1 constructor: header + action + secondary card.
     */
    constructor(
        title: String,
        subtitle: String,
        onAction: Function0<Unit>,
        actionText: String,
        showSecondary: Boolean,
        onClose: Function0<Unit>,
        secondaryText: String,
        animationState: LottieAnimationState,
        compositionResult: LottieCompositionResultImpl
    ) {
        this.mode = 1
        this.titleOrItems = title
        this.subtitleOrProgress = subtitle
        this.onAction = onAction
        // The action label is stored in secondaryText and the secondary label in onDismiss; invoke
        // reads them back from those fields, so swapping these two assignments swaps the button
        // texts.
        this.secondaryText = actionText
        this.showSecondary = showSecondary
        this.onClose = onClose
        this.onDismiss = secondaryText
        this.animationState = animationState
        this.compositionResult = compositionResult
    }

    /**
     * Mode 0 constructor: list items version.
     */
    constructor(
        items: ArrayList<String>,
        progress: DownloadProgress,
        onAction: Function0<Unit>,
        onClose: Function0<Unit>,
        secondaryText: Function0<Unit>,
        onDismiss: Function0<Unit>,
        showSecondary: Boolean,
        animationState: LottieAnimationState,
        compositionResult: LottieCompositionResultImpl
    ) {
        // In mode 0 the secondaryText and onDismiss fields receive callbacks rather than text, and
        // invoke casts them to Function0<Unit>.
        this.mode = 0
        this.titleOrItems = items
        this.subtitleOrProgress = progress
        this.onAction = onAction
        this.onClose = onClose
        this.secondaryText = secondaryText
        this.onDismiss = onDismiss
        this.showSecondary = showSecondary
        this.animationState = animationState
        this.compositionResult = compositionResult
    }

    /**
     * Reads mode first, casts the shared fields to that mode's types, and then emits either the
     * menu entries or the card. The changed bits decide whether any content is emitted in this
     * pass.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val modifier = Modifier.Companion.a
        // Used only as an identity marker. Any remembered slot that is identical to it counts as
        // holding no stored value, so the wrapper is built and stored.
        val composer2 = Composer.Companion.a
        if (mode == 0) {
            val items = titleOrItems as ArrayList<String>
            val progress = subtitleOrProgress as DownloadProgress
            val secondaryAction = secondaryText as Function0<Unit>
            val dismissAction = onDismiss as Function0<Unit>
            // Content is emitted only when composer.q accepts the low bit of changed together with
            // whether (changed and 17) differs from 16. For changed = 16 the second argument is
            // false; for changed = 17 it is true. When composer.q declines, composer.F runs
            // instead.
            if (composer.q(changed and 1, (changed and 17) != 16)) {
                // Entries follow list order; an empty list emits neither entries nor dividers.
                for (item in items) {
                    val itemModifier = PaddingKt.h(modifier, 0.0f, 10f, 1)
                    val itemText = ComposableLambdaKt.c(
                        -188278765,
                        composer,
                        MenuItemTextContent(item, progress, showSecondary))
                    // The item, the progress ordinal and all four callbacks are OR-ed together.
                    // Any single change causes a new MenuItemClickAction; otherwise the stored one
                    // is reused.
                    val dirty = composer.M(item) or composer.d(progress.ordinal)
                    val dirty1 = dirty or composer.M(onAction)
                    val dirty2 = dirty1 or composer.M(onClose) or composer.M(secondaryAction) or composer.M(dismissAction)
                    var rememberedValue = composer.y()
                    if (dirty2 || rememberedValue === composer2) {
                        rememberedValue = MenuItemClickAction(
                            item,
                            progress,
                            onAction,
                            onClose,
                            secondaryAction,
                            dismissAction,
                            11,
                            false)
                        composer.r(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<Unit>
                    // The menu entry receives the text lambda, the remembered click, the padded
                    // modifier and a trailing lambda built from the same item, progress and
                    // callbacks.
                    AndroidMenu_androidKt.b(
                        itemText,
                        onClick,
                        itemModifier,
                        ComposableLambdaKt.c(
                            865649456,
                            composer,
                            MenuItemTrailingContent(
                                item,
                                progress,
                                onAction,
                                animationState,
                                onClose,
                                showSecondary,
                                compositionResult)),
                        false,
                        null,
                        null,
                        composer,
                        3462,
                        496)
                    // Compares by equality with the value that CollectionsKt.Q gives for the list,
                    // so an entry whose string equals that value gets no divider, even when it
                    // appears earlier in the list.
                    if (item != CollectionsKt.Q(items)) {
                        // Both branches call composer.N with different keys and share the single
                        // composer.H below. This keeps the calls paired whether or not a divider
                        // is drawn.
                        composer.N(854690433)
                        val dividerModifier = SizeKt.v(modifier, 240f)
                        DividerKt.b(
                            1f,
                            54,
                            0,
                            LevelTheme.colors(composer).divider,
                            composer,
                            dividerModifier)
                    } else {
                        composer.N(552838783)
                    }
                    composer.H()
                }
            } else {
                // Reached when the gate above declines, so no entries are emitted in this pass.
                composer.F()
            }
        } else {
            val title = titleOrItems as String
            val subtitle = subtitleOrProgress as String
            val actionText = secondaryText as String
            val secondaryLabel = onDismiss as String
            // Same gate as in mode 0: for changed = 16 no card is built and composer.F runs.
            if (composer.q(changed and 1, (changed and 17) != 16)) {
                // Opens the outer box. The same sequence recurs for each node: read the hash and
                // locals, require composer.j to be non-null, call composer.D, choose E(factory) or
                // p from composer.f, and then set the policy, locals, hash and modifier.
                val outerMod = PaddingKt.f(modifier, 20f)
                val outerAlignment = Alignment.Companion.a
                val outerPolicy = BoxKt.d(outerAlignment, false)
                val hashCode = composer.m().hashCode()
                val currentCompositionLocalMap = composer.o()
                val combinedModifier = ComposedModifierKt.c(composer, outerMod)
                val factory = ComposeUiNode.Companion.b
                // A null composer.j always ends in ComposablesKt.b and then a thrown
                // NullPointerException, so node emission never goes ahead without it.
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                Updater.c(composer, outerPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, currentCompositionLocalMap, ComposeUiNode.Companion.e)
                val setHash = ComposeUiNode.Companion.g
                Updater.a(composer, hashCode, setHash)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, combinedModifier, ComposeUiNode.Companion.d)
                // Starts the column that holds every other card element. The last two composer.s
                // calls of the card pair with this column and the outer box.
                val colAlignment = Alignment.Companion.n
                val colArrangement = Arrangement.c
                val colPolicy = ColumnKt.a(colArrangement, colAlignment, composer, 48)
                val hashCode2 = composer.m().hashCode()
                val currentCompositionLocalMap2 = composer.o()
                val combinedModifier2 = ComposedModifierKt.c(composer, modifier)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                Updater.c(composer, colPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, currentCompositionLocalMap2, ComposeUiNode.Companion.e)
                ComposeNodeHelpers.setCompositeKeyHash(hashCode2, composer, setHash, composer, ComposeUiNode.Companion.h)
                Updater.c(composer, combinedModifier2, ComposeUiNode.Companion.d)
                // The header box holds only the round close button.
                val headerMod = SizeKt.g(modifier, 1.0f)
                val headerAlignment = Alignment.Companion.c
                val headerPolicy = BoxKt.d(headerAlignment, false)
                val hashCode3 = composer.m().hashCode()
                val currentCompositionLocalMap3 = composer.o()
                val combinedModifier3 = ComposedModifierKt.c(composer, headerMod)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                Updater.c(composer, headerPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, currentCompositionLocalMap3, ComposeUiNode.Companion.e)
                ComposeNodeHelpers.setCompositeKeyHash(hashCode3, composer, setHash, composer, ComposeUiNode.Companion.h)
                Updater.c(composer, combinedModifier3, ComposeUiNode.Companion.d)
                // The 22f corner radius is half of the 44f given to SizeKt.q for the same box.
                val closeBtnMod = BackgroundKt.b(
                    SizeKt.q(modifier, 44f),
                    Color.c(0.6f, ColorKt.d(4279306528L)),
                    RoundedCornerShapeKt.a(22f))
                // A new CallbackInvoker is stored only when onClose is reported changed or the
                // slot holds the marker, so recompositions otherwise keep the same click object.
                val dirty2 = composer.M(onClose)
                var onClick4 = composer.y()
                if (dirty2 || onClick4 === composer2) {
                    onClick4 = CallbackInvoker(20, onClose)
                    composer.r(onClick4)
                }
                val clickableMod = ClickableKt.d(
                    closeBtnMod, false, null, onClick4 as Function0<Unit>, 15)
                val boxAlignment = Alignment.Companion.e
                val boxPolicy = BoxKt.d(boxAlignment, false)
                val hashCode4 = composer.m().hashCode()
                val currentCompositionLocalMap4 = composer.o()
                val combinedModifier4 = ComposedModifierKt.c(composer, clickableMod)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                Updater.c(composer, boxPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, currentCompositionLocalMap4, ComposeUiNode.Companion.e)
                ComposeNodeHelpers.setCompositeKeyHash(hashCode4, composer, setHash, composer, ComposeUiNode.Companion.h)
                Updater.c(composer, combinedModifier4, ComposeUiNode.Companion.d)
                val closeIconPainter = PainterResources_androidKt.a(2131231320, composer, 0)
                val iconSize = 24f
                val iconMod = SizeKt.q(modifier, iconSize)
                // The icon has its own click wrapper, separate from the one on the box around it,
                // and both lead to onClose.
                val dirty3 = composer.M(onClose)
                var iconClick = composer.y()
                if (dirty3 || iconClick === composer2) {
                    iconClick = CallbackInvoker(21, onClose)
                    composer.r(iconClick)
                }
                IconKt.a(
                    closeIconPainter, "Close", ClickableKt.d(
                        iconMod, false, null, iconClick as Function0<Unit>, 15),
                    LevelTheme.colors(composer).textPrimary,
                    composer,
                    56,
                    0)
                // The first call pairs with the close-button box and the second with the header
                // box, in reverse order of opening.
                composer.s()
                composer.s()
                SpacerKt.a(composer, SizeKt.i(modifier, 16f))
                // Starts from TypeKt.headingStyle and overrides it with TextUnitKt.c(26) and
                // TextUnitKt.b(0.7). The title and subtitle both use TextAlign(3).
                val titleStyle = TextStyle.b(
                    TypeKt.headingStyle,
                    0L,
                    TextUnitKt.c(26),
                    null, null,
                    TextUnitKt.b(0.7),
                    null, null,
                    0, 0L, null, null,
                    16777085)
                val titleColor = LevelTheme.colors(composer).textPrimary
                TextKt.c(
                    title,
                    SizeKt.g(modifier, 1.0f),
                    titleColor,
                    0L, null, null, null, 0L, null,
                    TextAlign(3),
                    0L, 0, false, 0, 0, null,
                    titleStyle,
                    composer,
                    48,
                    0,
                    130040)
                SpacerKt.a(composer, SizeKt.i(modifier, 8f))
                // The subtitle gets TextUnitKt.c(14) as a direct argument, while its style also
                // carries TextUnitKt.c(26).
                val subtitleSize = TextUnitKt.c(14)
                val subtitleStyle = TextStyle.b(
                    TypeKt.bodyStyle,
                    0L,
                    TextUnitKt.c(26),
                    null, null, 0L, null, null,
                    0, 0L, null, null,
                    16777213)
                // The theme's textPrimary is passed through Color.c with 0.8f, so the subtitle
                // differs from the title only by that factor.
                val subtitleColor = Color.c(0.8f, LevelTheme.colors(composer).textPrimary)
                TextKt.c(
                    subtitle,
                    SizeKt.g(modifier, 1.0f),
                    subtitleColor,
                    subtitleSize,
                    null, null, null, 0L, null,
                    TextAlign(3),
                    0L, 0, false, 0, 0, null,
                    subtitleStyle,
                    composer,
                    24624,
                    0,
                    130024)
                // The illustration box reuses boxAlignment from the close button box.
                val illustrationMod = SizeKt.g(modifier, 1.0f)
                val illustrationPolicy = BoxKt.d(boxAlignment, false)
                val hashCode5 = composer.m().hashCode()
                val currentCompositionLocalMap5 = composer.o()
                val combinedModifier5 = ComposedModifierKt.c(composer, illustrationMod)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                Updater.c(composer, illustrationPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, currentCompositionLocalMap5, ComposeUiNode.Companion.e)
                ComposeNodeHelpers.setCompositeKeyHash(hashCode5, composer, setHash, composer, ComposeUiNode.Companion.h)
                Updater.c(composer, combinedModifier5, ComposeUiNode.Companion.d)
                val animMod = SizeKt.q(modifier, 148f)
                // The composition is read anew on every pass, so it can be absent until the result
                // has loaded.
                val composition = compositionResult.value
                val dirty4 = composer.M(animationState)
                var progressFn = composer.y()
                // The progress lambda is rebuilt only when animationState is reported changed, so
                // across recompositions the animation keeps reading the same state object.
                if (dirty4 || progressFn === composer2) {
                    progressFn = LottieProgressProvider(animationState, 13)
                    composer.r(progressFn)
                }
                LottieAnimationKt.b(
                    composition,
                    progressFn as Function0<Float>,
                    animMod,
                    false, false, false, false, null, false, null, null,
                    ContentScale.Companion.a,
                    false, false, null, null, false,
                    composer,
                    384,
                    48,
                    129016)
                // Pairs with the illustration box opened above.
                composer.s()
                // Reuses iconSize, so this gap matches the 24f given to the close icon.
                SpacerKt.a(composer, SizeKt.i(modifier, iconSize))
                val primaryTextColor = Color.f
                val primaryBtnMod = SizeKt.g(modifier, 1.0f)
                val primaryBtn = LevelBrand.primary
                // A zero-width stroke with the transparent color is passed because LevelButton
                // takes a stroke argument.
                val borderWidth = 0f
                val transparent = Color.i
                val primaryStroke = BorderStrokeKt.a(borderWidth, transparent)
                val primaryFontSize = TextUnitKt.c(16)
                val primaryFamily = FontFamilyKt.a(FontKt.a(2131296276, null, 14))
                val primaryStyle = TextStyle(0L, primaryFontSize, null, null, primaryFamily, 0L, 0, 0, 0L, 16777181)
                val dirty5 = composer.M(onAction)
                var primaryClick = composer.y()
                if (dirty5 || primaryClick === composer2) {
                    primaryClick = CallbackInvoker(22, onAction)
                    composer.r(primaryClick)
                }
                // The label here is actionText, which came from the secondaryText field, and
                // clicks go to onAction through CallbackInvoker(22).
                LevelComposablesKt.LevelButton(
                    primaryBtnMod,
                    null,
                    primaryClick as Function0<Unit>,
                    primaryBtn,
                    0.0f,
                    actionText,
                    primaryTextColor,
                    false,
                    primaryStyle,
                    primaryStroke,
                    null, null, null, null,
                    composer,
                    12582918,
                    6,
                    31058)
                // The secondary block has its own composer.N key in each branch and shares
                // composer.H after them. When showSecondary is false, the 12f spacer is also left
                // out.
                if (showSecondary) {
                    composer.N(1383842762)
                    SpacerKt.a(composer, SizeKt.i(modifier, 12f))
                    val secondaryTextColor = LevelTheme.colors(composer).textPrimary
                    val secondaryBtnMod = SizeKt.g(modifier, 1.0f)
                    val secondaryStroke = BorderStrokeKt.a(borderWidth, transparent)
                    val secondaryFontSize = TextUnitKt.c(16)
                    val secondaryFamily = FontFamilyKt.a(FontKt.a(2131296276, null, 14))
                    val secondaryStyle = TextStyle(0L, secondaryFontSize, null, null, secondaryFamily, 0L, 0, 0, 0L, 16777181)
                    val dirty6 = composer.M(onClose)
                    var secondaryClick = composer.y()
                    if (dirty6 || secondaryClick === composer2) {
                        secondaryClick = CallbackInvoker(23, onClose)
                        composer.r(secondaryClick)
                    }
                    // Uses a transparent background, the label stored in the onDismiss field and
                    // onClose through CallbackInvoker(23), so this button does the same thing as
                    // the close controls.
                    LevelComposablesKt.LevelButton(
                        secondaryBtnMod,
                        null,
                        secondaryClick as Function0<Unit>,
                        transparent,
                        0.0f,
                        secondaryLabel,
                        secondaryTextColor,
                        false,
                        secondaryStyle,
                        secondaryStroke,
                        null, null, null, null,
                        composer,
                        3078,
                        6,
                        31058)
                } else {
                    composer.N(1349927925)
                }
                composer.H()
                // These two calls pair with the column and the outer box, the last two nodes still
                // open.
                composer.s()
                composer.s()
            } else {
                composer.F()
            }
        }
    }
}
