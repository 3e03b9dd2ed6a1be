/*
 * Provides three Compose content bodies behind one two-argument function, chosen by the variant
 * each constructor stores. Variant 0 is called with a Composer and changed flags and draws a
 * clickable box that holds the streak banner. Variant 1 forwards to the gift subscription screen.
 * Variant 2 receives a LazyListScope and padding and appends the items of a streak list. The
 * generic slots primary and secondary hold different types for each variant, so the casts in
 * invoke must match the constructor that built the instance.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import level.game.feature_create_playlist.presentation.PlaylistItemsLambda
import level.game.feature_gift_a_subscription.presenation.screens.GiftSubscriptionMainScreenKt
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_today.presentation.components.TodayBannerComponentsKt
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelTheme
import level.game.ui.`ComposableSingletons$FreePremiumKt`

/**
 * Composable content shared by several screens; [variant] selects which body runs:
 * 0 draws the streak banner, 1 shows the gift subscription screen and any other value
 * fills the streak list of a scaffold.
 */
class ScreenContentLambda6 private constructor(
    @JvmField val variant: Int,
    @JvmField val dimension: Float,
    @JvmField val primary: Any?,
    @JvmField val count: Int,
    @JvmField val secondary: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Variant 2 stores typography in primary and items in secondary, and the else branch reads
     * them back in that form.
     */
    constructor(dimension: Float, typography: Typography, count: Int, items: List<*>) :
        this(2, dimension, typography, count, items)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val count = this.count
        val dimension = this.dimension
        val secondary = this.secondary
        val primary = this.primary
        // Any variant other than 0 or 1 runs the list branch; the constructors only ever set 0, 1
        // or 2.
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val redirectToStreakScreen = primary as (Any?) -> Any?
                val streakDays = secondary as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // whole body is skipped and skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The box height is a third of dimension, so 900 gives 300.dp.
                    val modifier = Modifier.height((dimension / 3).dp)
                    val redirectChanged = composer.changed(redirectToStreakScreen)
                    // rememberedValue reads slots in call order, so this read and the one for the
                    // banner callback must stay in the same order on every pass. A new callback is
                    // built only when redirectToStreakScreen has changed or nothing is stored yet.
                    var onBoxClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (redirectChanged || onBoxClick === empty) {
                        onBoxClick = AstroNavCallback(5, redirectToStreakScreen)
                        composer.updateRememberedValue(onBoxClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = modifier.clickable(onClick = onBoxClick as Function0<Any?>)
                    val policy = BoxKt.d(Alignment.BottomCenter, false)
                    // These values are read before the node starts and are applied to it by the
                    // Updater calls below.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, clickableModifier)
                    val factory = ComposeUiNode.Companion.b
                    // A null from composer.applier ends the call with a NullPointerException before
                    // anything is emitted for the box.
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // While inserting, a new node is created from factory; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These updates target the box started above. Keep them after the node is
                    // started and ahead of the banner call and composer.endNode() below.
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // An empty streakDays gives an empty string when count is 0 and "0" for any
                    // other count. A non-empty value such as "12" is used as it is.
                    val streaks = if (streakDays.length == 0) (if (count == 0) "" else "0") else streakDays
                    val accent = LevelTheme.colors(composer).accent
                    // The banner has its own remembered callback, separate from the box click, and
                    // it is rebuilt under the same rule.
                    val redirectChangedAgain = composer.changed(redirectToStreakScreen)
                    var onBannerClick = composer.rememberedValue()
                    if (redirectChangedAgain || onBannerClick === empty) {
                        onBannerClick = AstroNavCallback(6, redirectToStreakScreen)
                        composer.updateRememberedValue(onBannerClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bannerClick = onBannerClick as Function0<Any?>
                    TodayBannerComponentsKt.TodayBanner(null, streaks, "", `ComposableSingletons$TodayScreenKt`.g,
                        accent, bannerClick, composer, 3456)
                    // Closing the box here makes the banner emitted above one of its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val modifier = primary as Modifier
                val state = secondary as GiftASubscriptionState
                val composer = p1 as Composer
                // The changed flags come from updateChangedFlags(1) rather than from p2, so every
                // call composes with the same flags.
                val flags = updateChangedFlags(1)
                GiftSubscriptionMainScreenKt.GiftSubscriptionMainScreen(modifier, this.count, state, this.dimension,
                    composer, flags)
                return Unit
            }
            else -> {
                val typography = primary as Typography
                val items = secondary as List<*>
                val scope = p1 as LazyListScope
                p2 as PaddingValues
                // The text is built from three spans in order: body color at 16.sp, then the count
                // in the highlight color at 18.sp bold, then body color at 16.sp again. With count
                // 7 it reads "Your 7 days streak resumes from where you left off."
                val builder = AnnotatedString.Builder()
                val textColor = ColorsKt.bodyTextColor
                val family = FontFamilyKt.a(FontKt.a(2131296273, null, 14))
                val regularSize = 16.sp
                val introIndex = builder.j(SpanStyle(textColor, regularSize, null, null, null, family, null, 0L, null,
                    null, null, 0L, null, null, 65500))
                // The result of each builder.j call is passed to builder.g in a finally block, so
                // that call still runs if appending the text throws.
                try {
                    builder.e("Your ")
                } finally {
                    builder.g(introIndex)
                }
                val highlightColor = Color(4294294571L)
                val bold = FontWeight.j
                val highlightSize = 18.sp
                val streakIndex = builder.j(SpanStyle(highlightColor, highlightSize, bold, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 65528))
                try {
                    builder.e(count.toString() + " days streak ")
                } finally {
                    builder.g(streakIndex)
                }
                val trailingFamily = FontFamilyKt.a(FontKt.a(2131296273, null, 14))
                val trailingSize = 16.sp
                val trailingIndex = builder.j(SpanStyle(textColor, trailingSize, null, null, null, trailingFamily, null,
                    0L, null, null, null, 0L, null, null, 65500))
                try {
                    builder.e("resumes from where you left off.")
                } finally {
                    builder.g(trailingIndex)
                }
                // builder.k is called only after all three segments have been closed.
                val string = builder.k()
                val header = PlaylistItemsLambda(dimension, 12)
                // The five items appear in the list in the order they are added here: header,
                // first shared item, streak text, second shared item, then the typography list.
                LazyListScope.d(scope, null, ComposableLambdaImpl(header, -573012628, true), 3)
                LazyListScope.d(scope, null, `ComposableSingletons$FreePremiumKt`.a, 3)
                val streakText = AnnotatedTextLambda(string, 19)
                LazyListScope.d(scope, null, ComposableLambdaImpl(streakText, 1178371380, true), 3)
                LazyListScope.d(scope, null, `ComposableSingletons$FreePremiumKt`.b, 3)
                val typographyItems = TypographyListLambda(12, items, typography)
                LazyListScope.d(scope, null, ComposableLambdaImpl(typographyItems, -952979342, true), 3)
                return Unit
            }
        }
    }

    /**
     * Variant 0 stores the redirect callback in primary and streakDays in secondary.
     */
    constructor(dimension: Float, redirectToStreakScreen: (Any?) -> Any?, streakDays: String, count: Int) :
        this(0, dimension, redirectToStreakScreen, count, streakDays)

    /**
     * Variant 1 stores modifier in primary and state in secondary; count and dimension keep their
     * own fields, and all four are passed back to GiftSubscriptionMainScreen.
     */
    constructor(modifier: Modifier, count: Int, state: GiftASubscriptionState, dimension: Float, flags: Int) :
        this(1, dimension, modifier, count, state)
}
