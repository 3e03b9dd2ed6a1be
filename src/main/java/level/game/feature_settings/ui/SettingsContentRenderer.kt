package level.game.feature_settings.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.extensions.HelperFunctionsKt
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt

/**
 * Composable item bodies used by the settings screens; [variant] selects which body is drawn.
 * Arguments are the lambda receiver, the [Composer] and the changed flags.
 */
class SettingsContentRenderer(@JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * All three arguments are cast without checks. A wrong type for the chosen variant throws
     * ClassCastException, and a null third argument throws where it is cast to Int. Variants 11,
     * 12 and 26 to 28 never read third, and variant 22 reads none of the arguments.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // variant is a val set at construction, so one instance always takes the same branch.
        return when (variant) {
            0 -> {
                // Top spacer
                val composer = second as Composer
                val changed = third as Int
                // 0x11 is 17, so (changed and 0x11) != 16 is false only when bit 4 is set and bit
                // 0 is clear. For example, changed = 16 or 18 gives false, while 0, 1 and 17 give
                // true. Bit 0 is also passed on separately as the first argument. Every gated
                // branch below repeats this same test.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // This is the same 45-high spacer as variant 5, so editing one leaves the
                    // other unchanged.
                    SpacerKt.a(composer, SizeKt.i(Modifier, 45f))
                } else {
                    composer.F()
                }
                Unit
            }
            1 -> {
                // Loading indicator on the themed background
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    val modifier = PaddingKt.h(
                        BackgroundKt.b(
                            SizeKt.g(companion, 1.0f), LevelTheme.colors(composer).background,
                            RectangleShapeKt.a
                        ), 0.0f, 20f, 1
                    )
                    // The policy, the hashCode of composer.m(), the map and the materialized
                    // modifier are all taken here, before D() and E() or p() run below.
                    val policy = BoxKt.d(Alignment.Companion.e, false)
                    val hashCode = composer.m().hashCode()
                    val map = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // When j() returns null, this branch always ends by throwing
                    // NullPointerException, so none of the node calls below run.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // E(factory) and p() are alternatives, and f() picks exactly one of them on
                    // each pass.
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    // Each Updater call pairs one captured value with one ComposeUiNode.Companion
                    // member. All five calls sit between D() above and s() below.
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    val color = LevelTheme.colors(composer).primary
                    // The indicator is 30 square in the theme primary color. Variant 2 differs
                    // only in passing 40 instead of 20 to PaddingKt.h.
                    ProgressIndicatorKt.a(SizeKt.q(companion, 30f), color, 0.0f, 0L, 0, 0.0f, composer, 6, 60)
                    // s() runs only on the path that already ran D().
                    composer.s()
                } else {
                    composer.F()
                }
                Unit
            }
            2 -> {
                // Loading indicator on the themed background, larger vertical padding
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    // The 40f padding value is the only thing that sets this body apart from
                    // variant 1.
                    val modifier = PaddingKt.h(
                        BackgroundKt.b(
                            SizeKt.g(companion, 1.0f), LevelTheme.colors(composer).background,
                            RectangleShapeKt.a
                        ), 0.0f, 40f, 1
                    )
                    val policy = BoxKt.d(Alignment.Companion.e, false)
                    val hashCode = composer.m().hashCode()
                    val map = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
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
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    val color = LevelTheme.colors(composer).primary
                    ProgressIndicatorKt.a(SizeKt.q(companion, 30f), color, 0.0f, 0L, 0, 0.0f, composer, 6, 60)
                    composer.s()
                } else {
                    composer.F()
                }
                Unit
            }
            3 -> {
                // Footer column followed by navigation bar padding
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    val modifier = BackgroundKt.b(
                        SizeKt.g(companion, 1.0f), LevelTheme.colors(composer).background,
                        RectangleShapeKt.a
                    )
                    // This body uses a Column instead of a Box, so the children below are placed
                    // in call order: banner, tall spacer, then the inset spacer.
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val hashCode = composer.m().hashCode()
                    val map = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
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
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    LevelComposablesKt.BottomBanner(composer, 0)
                    LevelComposablesKt.TallSpacer(composer, 0)
                    // The 100 is added to the padding produced by WindowInsetsPadding_androidKt.b,
                    // on top of it.
                    SpacerKt.a(composer, PaddingKt.j(WindowInsetsPadding_androidKt.b(companion), 0.0f, 0.0f, 0.0f, 100f, 7))
                    composer.s()
                } else {
                    composer.F()
                }
                Unit
            }
            4 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // At 170, this is the tallest fixed spacer in this class.
                    SpacerKt.a(composer, SizeKt.i(Modifier, 170f))
                } else {
                    composer.F()
                }
                Unit
            }
            5 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.i(Modifier, 45f))
                } else {
                    composer.F()
                }
                Unit
            }
            6 -> {
                // Section title
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val style = TypeKt.titleLarge
                    val fontSize = TextUnitKt.c(20)
                    val color = LevelTheme.colors(composer).primary
                    // The title is a fixed English literal, sized 20 sp in the theme primary color
                    // on top of titleLarge.
                    TextKt.c(
                        "Your Reported Issues", PaddingKt.h(Modifier, 20f, 0.0f, 2), color, fontSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 24630, 0, 131048
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            7 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    LevelComposablesKt.SmallSpacer(composer, 0)
                } else {
                    composer.F()
                }
                Unit
            }
            8 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Variants 8, 10 and 15 draw the same SpacerBlock.
                    LevelComposablesKt.SpacerBlock(composer, 0)
                } else {
                    composer.F()
                }
                Unit
            }
            9 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    LevelComposablesKt.SmallSpacer2(composer, 0)
                } else {
                    composer.F()
                }
                Unit
            }
            10 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    LevelComposablesKt.SpacerBlock(composer, 0)
                } else {
                    composer.F()
                }
                Unit
            }
            11 -> {
                // Faded full-size background image
                val composer = second as Composer
                // There is no changed-flags gate here, so the image is emitted on every
                // invocation. Variant 12 draws the identical image with the same drawable id.
                // Alpha 0.3 leaves it 30% opaque.
                ImageKt.a(
                    PainterResources_androidKt.a(2131231611, composer, 0), "",
                    AlphaKt.a(SizeKt.c(Modifier, 1.0f), 0.3f), null, ContentScale.Companion.c, 0.0f,
                    null, composer, 25016, 104
                )
                Unit
            }
            12 -> {
                val composer = second as Composer
                ImageKt.a(
                    PainterResources_androidKt.a(2131231611, composer, 0), "",
                    AlphaKt.a(SizeKt.c(Modifier, 1.0f), 0.3f), null, ContentScale.Companion.c, 0.0f,
                    null, composer, 25016, 104
                )
                Unit
            }
            13 -> {
                // Invisible slider thumb
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Zero size keeps the thumb in the layout without it taking space or showing.
                    SpacerKt.a(composer, SizeKt.q(Modifier, 0f))
                } else {
                    composer.F()
                }
                Unit
            }
            14 -> {
                // Loading indicator in brand color
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    val modifier = PaddingKt.h(SizeKt.g(companion, 1.0f), 0.0f, 20f, 1)
                    val policy = BoxKt.d(Alignment.Companion.e, false)
                    val hashCode = composer.m().hashCode()
                    val map = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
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
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // This body takes its color from LevelBrand.primary instead of LevelTheme.
                    // Unlike variants 1 and 2, it sets no background.
                    val color = LevelBrand.primary
                    ProgressIndicatorKt.a(SizeKt.q(companion, 30f), color, 0.0f, 0L, 0, 0.0f, composer, 54, 60)
                    composer.s()
                } else {
                    composer.F()
                }
                Unit
            }
            15 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    LevelComposablesKt.SpacerBlock(composer, 0)
                } else {
                    composer.F()
                }
                Unit
            }
            16 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // These two spacers stack in this order.
                    LevelComposablesKt.LargeSpacer(composer, 0)
                    LevelComposablesKt.shortSpacer(composer, 0)
                } else {
                    composer.F()
                }
                Unit
            }
            17 -> {
                // Shimmering placeholder row
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The placeholder is 60 high and is clipped to corners of 20 before
                    // shimmerEffect is appended. Because of that order, the shimmer draws inside
                    // the rounded shape.
                    val modifier = SizeKt.i(
                        ClipKt.a(PaddingKt.h(Modifier, 10f, 0.0f, 2), RoundedCornerShapeKt.a(20)), 60f
                    )
                    BoxKt.a(
                        ComposeExtensionsKt.shimmerEffect(
                            SizeKt.g(ColumnScopeInstance.a.a(modifier, 1.0f, true), 1.0f)
                        ), composer, 0
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Variants 18 to 21 pass all three arguments straight through and return whatever the
            // callee returns, so first must be a Modifier here.
            18 -> ComposeExtensionsKt.clearFocusComposed(first as Modifier, second as Composer, third as Int)
            19 -> ComposeExtensionsKt.shimmerEffectComposed(first as Modifier, second as Composer, third as Int)
            20 -> ComposeExtensionsKt.shimmerEffectModifier(first as Modifier, second as Composer, third as Int)
            21 -> HelperFunctionsKt.disableScrollingModifier(first as Modifier, second as Composer, third as Int)
            // Callback that ignores its three string arguments
            22 -> Unit
            23 -> {
                // Outlined button label
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val fontSize = TextUnitKt.c(14)
                    val weight = FontWeight.g
                    val style = TypeKt.bodyLarge
                    // This label uses Color.b_2, while variant 24 uses Color.f. Otherwise the two
                    // labels share size 14, the same weight and the bodyLarge style.
                    TextKt.c(
                        "Learn more", null, Color.b_2, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 1597830, 0, 130986
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            24 -> {
                // Button label
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val fontSize = TextUnitKt.c(14)
                    val weight = FontWeight.g
                    val style = TypeKt.bodyLarge
                    TextKt.c(
                        "Continue", null, Color.f, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 1597830, 0, 130986
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            25 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Every argument is left at its default except the bodySmall style.
                    TextKt.c(
                        "Show Checkout Options", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, TypeKt.bodySmall, composer, 6, 0, 131070
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            26 -> {
                val composer = second as Composer
                // Variants 26 to 28 are identical. Unlike most bodies, they skip the changed-flags
                // test, so the loader is emitted on every invocation.
                LevelComposablesKt.LoaderAnimation(composer, 0)
                Unit
            }
            27 -> {
                val composer = second as Composer
                LevelComposablesKt.LoaderAnimation(composer, 0)
                Unit
            }
            28 -> {
                val composer = second as Composer
                LevelComposablesKt.LoaderAnimation(composer, 0)
                Unit
            }
            else -> {
                // Empty scaffold slot
                val composer = second as Composer
                val changed = third as Int
                // Any variant outside 0 to 28, negatives included, lands here and emits no
                // content. The only call that can run is F().
                if (!composer.q(changed and 1, (changed and 0x11) != 16)) {
                    composer.F()
                }
                Unit
            }
        }
    }
}
