/*
 * Bundles many small Compose content lambdas into one Function2, and the variant fixed at
 * construction picks the body that invoke runs. Most variants read the first argument as a
 * Composer and the second as an Int flag word, and test two of its bits through the composer. They
 * then pass a fixed label, icon or image with theme colors and text styles into Compose calls, or
 * take the composer's other path. Variant 3 builds a string key, and values outside 0 to 28 expect
 * a LazyListScope. Only variant is held between calls.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import level.game.feature_diary.presentation.DiaryMainScreenKt
import level.game.feature_mantra_meditation.presentation.`ComposableSingletons$DigiMalaIntroKt`
import level.game.feature_mantra_meditation.presentation.DigiMalaIntroKt
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.cardTitleStyle
import level.game.level_resources.theme.hintTextStyle
import level.game.level_resources.theme.placeholderTextStyle
import level.game.level_resources.theme.sectionTitleStyle
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function2

/**
 * Several small composable lambdas merged into one class; [variant] selects which body runs.
 */
public class ScreenContentLambda(
    @JvmField val variant: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor discards its first argument and keeps only variant, so two instances
     * built with the same variant run the same body whatever that first value was.
     */
    constructor(ignored: Int, variant: Int) : this(variant)

    /**
     * Returns Unit from every Composer branch and from the LazyListScope branch; only variant 3
     * returns a String. The expected argument types depend on variant, and a mismatch fails at the
     * first cast with a ClassCastException before any Compose call is made.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches match the exact int with no range check, so any value not listed, including
        // negatives and anything above 28, falls through to the else branch and is treated as a
        // LazyListScope call.
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The second argument is read as a bit field: bit 0 is passed as the first value,
                // and whether the low two bits equal 2 decides the second. For example 3 gives (1,
                // true), 2 gives (0, false) and 0 gives (0, true). When composer.q returns true
                // the IconKt.a call runs; otherwise only composer.F() runs. The same test recurs
                // in every branch that takes an Int.
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    val painter: Painter = PainterResources_androidKt.a(2131230845, composer, 0)
                    // Passes the painter loaded just above, the text "Add", a modifier built from
                    // SizeKt.q with 15 on the empty Modifier, and Color.f, followed by the
                    // composer and two fixed flag ints.
                    IconKt.a(
                        painter,
                        "Add",
                        SizeKt.q(Modifier.Companion.a, 15),
                        Color.f,
                        composer,
                        3512,
                        0
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // The second argument is never cast here, so any type is accepted for it; the
                // screen gets the composer and updateChangedFlags(1) as its changed flags rather
                // than any value from the caller.
                WorkoutPlannerLoadingScreenKt.WorkoutPlannerLoadingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                // Same shape as variant 1: only the composer is read, and the profile screen
                // receives updateChangedFlags(1) instead of anything taken from the second
                // argument.
                WorkoutPlannerProfileScreenKt.WorkoutPlannerProfileScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val index = p1 as Int
                val response = p2 as ActivityResponse
                // Builds a key from the response id and the item index, e.g. id 42 at index 3
                // gives "42_3". Two entries with the same id still differ by index, while the same
                // id at the same index yields the same string. Here the first argument is the Int
                // index, not a Composer.
                return "${response.id}_$index"
            }
            4 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // The color is the constant Color.f and the first flag int is 390, whereas
                    // branches that read a color from LevelTheme.colors(composer) pass 6. This is
                    // the only branch that uses cardTitleStyle.
                    TextKt.c(
                        "Breathwork",
                        null,
                        Color.f,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        cardTitleStyle,
                        composer,
                        390,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Reads textPrimary from LevelTheme.colors(composer) on each run, so the label
                    // takes whatever color the theme provides at that point; every parameter
                    // between the color and the style stays at a zero, false or null value.
                    TextKt.c(
                        "Coaches",
                        null,
                        LevelTheme.colors(composer).textPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sectionTitleStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Same call as the Coaches heading with only the string changed; the trailing
                    // 131066 is identical across every TextKt.c call in this class.
                    TextKt.c(
                        "My Playlists",
                        null,
                        LevelTheme.colors(composer).textPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sectionTitleStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Builds a modifier chain of SizeKt.g with 1.0f, then SizeKt.i with 1, then
                    // BackgroundKt.b with the theme divider color and RectangleShapeKt.a, and
                    // passes it to BoxKt.a with no content lambda. The divider color is read from
                    // the theme on each run.
                    BoxKt.a(
                        BackgroundKt.b(
                            SizeKt.i(
                                SizeKt.g(Modifier.Companion.a, 1.0f),
                                1
                            ),
                            LevelTheme.colors(composer).divider,
                            RectangleShapeKt.a
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // The modifier is PaddingKt.f with 20 wrapped around BackgroundKt.a, which
                    // takes a Brush built from a two-item list, LevelBrand.primary first and
                    // ColorsKt.gradientEndColor second, plus RoundedCornerShapeKt.a. The list
                    // order decides which color comes first in the brush.
                    val modifier: Modifier = PaddingKt.f(
                        BackgroundKt.a(
                            Modifier.Companion.a,
                            Brush.Companion.g(
                                CollectionsKt.T(
                                    Color(LevelBrand.primary),
                                    Color(
                                        ColorsKt.gradientEndColor
                                    )
                                ),
                                0.0f,
                                14
                            ),
                            RoundedCornerShapeKt.a,
                            4
                        ),
                        20
                    )
                    // Box layout node emitted inline around the unlock image
                    val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.a, false)
                    // The hash from composer.m(), the local map from composer.o() and the modifier
                    // resolved against the composer are all captured before composer.D(), and are
                    // later written by the Updater calls that follow it.
                    val hashCode = composer.m().hashCode()
                    val map: PersistentCompositionLocalMap = composer.o()
                    val materialized: Modifier = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown, so none of the setup below runs.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // composer.f() picks one of two paths: when true, the factory from
                    // ComposeUiNode.Companion.b goes to composer.E; otherwise composer.p() is
                    // called. Both paths reach the same Updater sequence.
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    // Writes the measure policy, the local map, the hash, a value-free update and
                    // the resolved modifier in that fixed order, each paired with a different
                    // ComposeUiNode.Companion member. Updater.a is the only one given the int
                    // hash, and Updater.b the only one given no value.
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // Runs after the Updater writes and before composer.s(). It passes a painter
                    // from PainterResources_androidKt.a, the text "Unlock Playlist", a SizeKt.q
                    // modifier with 70, and ContentScale.Companion.g, with nulls and 0.0f in the
                    // remaining slots.
                    ImageKt.a(
                        PainterResources_androidKt.a(
                            2131231967,
                            composer,
                            0
                        ),
                        "Unlock Playlist",
                        SizeKt.q(
                            Modifier.Companion.a,
                            70
                        ),
                        null,
                        ContentScale.Companion.g,
                        0.0f,
                        null,
                        composer,
                        25016,
                        104
                    )
                    // composer.s() is the last call in this branch and follows the image, matching
                    // composer.D(), which came before the Updater writes.
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            9, 10, 11 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // These three variants share one body that passes nothing else to Compose: the
                // same bit test runs, and when it returns false composer.F() is called. On true
                // the branch returns with no further calls.
                if (!composer.q(intValue and 1, (intValue and 3) != 2)) {
                    composer.F()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                // Like variants 1 and 2, only the composer is read; the diary preview gets
                // updateChangedFlags(1), so the second argument may be of any type.
                DiaryMainScreenKt.DiaryMainScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Same heading pattern as variants 5 and 6, with the "Downloads" string, theme
                    // textPrimary and sectionTitleStyle.
                    TextKt.c(
                        "Downloads",
                        null,
                        LevelTheme.colors(composer).textPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sectionTitleStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Variant 14 repeats the empty body of 9 to 11 as its own branch; when the check
                // is true, nothing else is called.
                if (!composer.q(intValue and 1, (intValue and 3) != 2)) {
                    composer.F()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.c(
                        "Favorites",
                        null,
                        LevelTheme.colors(composer).textPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sectionTitleStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Variant 16 has the same empty body: only the bit test and, on false,
                // composer.F().
                if (!composer.q(intValue and 1, (intValue and 3) != 2)) {
                    composer.F()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Pairs Color.f with sectionTitleStyle and the 390 flag, unlike the other
                    // section headings, which take textPrimary from the theme and pass 6.
                    TextKt.c(
                        "Redeem a gift card",
                        null,
                        Color.f,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sectionTitleStyle,
                        composer,
                        390,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Uses textSecondary with hintTextStyle, the only branch with that style; the
                    // color is again read from the theme on each run.
                    TextKt.c(
                        "Enter Coupon Code",
                        null,
                        LevelTheme.colors(composer).textSecondary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        hintTextStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.c(
                        "History",
                        null,
                        LevelTheme.colors(composer).textPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sectionTitleStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            20, 21, 22, 23 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Four more variants with the empty body. Because they are matched as a group,
                // giving one of them content means moving it out of this list into its own branch.
                if (!composer.q(intValue and 1, (intValue and 3) != 2)) {
                    composer.F()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Heading for the mantra entry, following the same textPrimary and
                    // sectionTitleStyle pattern as the other headings.
                    TextKt.c(
                        "Add Mantra",
                        null,
                        LevelTheme.colors(composer).textPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sectionTitleStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Variants 25 and 26 both use textSecondary with placeholderTextStyle and
                    // differ only in the string passed.
                    TextKt.c(
                        "E.g.- Vishnu Mantra",
                        null,
                        LevelTheme.colors(composer).textSecondary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        placeholderTextStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Same call as variant 25 with a different string; both rely on the theme's
                    // textSecondary read at each run.
                    TextKt.c(
                        "Om Namo Bhagavate Vasudevaya",
                        null,
                        LevelTheme.colors(composer).textSecondary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        placeholderTextStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Section heading with textPrimary. Variant 28 keeps the same style but swaps
                    // in Color.f and flag 390.
                    TextKt.c(
                        "About Digi Mala",
                        null,
                        LevelTheme.colors(composer).textPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sectionTitleStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Uses the constant Color.f with sectionTitleStyle, so its first flag int is
                    // 390 like the other Color.f branches.
                    TextKt.c(
                        "About the Mantra",
                        null,
                        Color.f,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sectionTitleStyle,
                        composer,
                        390,
                        0,
                        131066
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                // Default branch: the first argument must be a LazyListScope, and the second is
                // never read. Every variant not matched above lands here.
                val scope = p1 as LazyListScope
                val introItems: List<*> = DigiMalaIntroKt.introItems
                // Three LazyListScope.d calls, each with null and 3, pass the singletons c, d and
                // e from ComposableSingletons$DigiMalaIntroKt, and they run in that fixed order.
                LazyListScope.d(
                    scope,
                    null,
                    `ComposableSingletons$DigiMalaIntroKt`.c,
                    3
                )
                LazyListScope.d(
                    scope,
                    null,
                    `ComposableSingletons$DigiMalaIntroKt`.d,
                    3
                )
                LazyListScope.d(
                    scope,
                    null,
                    `ComposableSingletons$DigiMalaIntroKt`.e,
                    3
                )
                return Unit
            }
        }
    }
}
