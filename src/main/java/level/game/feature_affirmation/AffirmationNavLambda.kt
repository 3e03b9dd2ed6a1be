package level.game.feature_affirmation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.d
import androidx.compose.animation.core.tween
import androidx.compose.animation.e
import androidx.compose.animation.f
import androidx.compose.animation.o
import androidx.compose.animation.r
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.google.android.gms.internal.auth.a_2
import level.game.feature_body.presentation.screens.BodyNavLambda
import level.game.level_core.constants.Screens
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.domain.ActivityResponse

// Shared navigation, pop-up and transition lambdas; the behaviour is chosen by id.
class AffirmationNavLambda(val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each id is a fixed behaviour, and the argument is cast without a check, so a wrong
        // argument type throws ClassCastException; any id not listed falls to the else branch.
        return when (id) {
            0 -> { (p1 as PopUpToBuilder).a = true; Unit }
            1 -> { (p1 as PopUpToBuilder).a = true; Unit }
            // popUpTo is set with lambda 3 first, and then b is set on the same builder.
            2 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.AffirmationParent::class, AffirmationNavLambda(3) as PopUpToBuilder.() -> Unit); (p1 as NavOptionsBuilder).b = true; Unit }
            3 -> { (p1 as PopUpToBuilder).a = true; Unit }
            // Int division truncates toward zero, so a 1081 offset gives 540 here and -540 for ids
            // 5 and 7.
            4 -> { (p1 as Int) / 2 }
            5 -> { -(p1 as Int) / 2 }
            6 -> { (p1 as Int) / 2 }
            7 -> { -(p1 as Int) / 2 }
            8 -> { p1 as Int }
            // These ids only cast their argument and return Unit.
            9 -> { p1 as ActivityResponse; Unit }
            10 -> {
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                val from = scope.c().b.b_2.e

                // Routes are matched by fully qualified class name, so moving or renaming Screens
                // changes which branch matches.
                if (from != null && from.contains("level.game.level_core.constants.Screens.HomeScreen")) {
                    o(tween(1000, 0, d), AffirmationNavLambda(8) as (Int) -> Int)
                } else if (scope.c().b.b_2.e != null && scope.c().b.b_2.e?.contains("level.game.level_core.constants.Screens.AstroMainScreen") == true) {
                    o(tween(1000, 0, d), AffirmationNavLambda(8) as (Int) -> Int)
                } else {
                    o(tween(1000, 0, d), AffirmationNavLambda(8) as (Int) -> Int)
                }
            }
            11 -> {
                p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                r(tween(1000, 0, d), AffirmationNavLambda(8) as (Int) -> Int)
            }
            // Full negated offset: 1080 gives -1080.
            12 -> { -(p1 as Int) }
            13 -> {
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // Exact match only; TweenSpec(100, 900, d) waits 900 ms, then runs for 100 ms,
                // ending at 1000 ms like the tween(1000) slides.
                if (scope.c().b.b_2.e == "AstroStories") {
                    e(TweenSpec(100, 900, d), 2)
                } else {
                    e(tween(300), 2)
                }
            }
            14 -> {
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // Reads a() here, while id 13 reads c().
                if (scope.a().b.b_2.e == "AstroStories") {
                    r(tween(1000, 0, d), AffirmationNavLambda(12) as (Int) -> Int)
                } else {
                    f(tween(300), 2)
                }
            }
            15 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.AstroOnboarding::class, AffirmationNavLambda(16) as PopUpToBuilder.() -> Unit); Unit }
            16 -> { (p1 as PopUpToBuilder).a = true; Unit }
            17 -> { p1 as Int; Unit }
            18 -> { (p1 as GraphicsLayerScope).alpha = 0.3f; Unit }
            19 -> { p1 as Float; Unit }
            20 -> { p1 as DownloadAvailabilityOptions; Unit }
            21 -> { p1 as Boolean; Unit }
            22 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.BodyMainScreen, BodyNavLambda(0) as PopUpToBuilder.() -> Unit); Unit }
            // Ids 23 and 25 pass p1 to a_2.p to get the popUpTo route.
            23 -> { (p1 as NavOptionsBuilder).popUpTo(a_2.p(p1, "\$this\$safeNavigate", 31), AffirmationNavLambda(28) as PopUpToBuilder.() -> Unit); Unit }
            24 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.BodyParent, AffirmationNavLambda(29) as PopUpToBuilder.() -> Unit); Unit }
            25 -> { (p1 as NavOptionsBuilder).popUpTo(a_2.p(p1, "\$this\$safeNavigate", 31), BodyNavLambda(1) as PopUpToBuilder.() -> Unit); Unit }
            26 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.BodyMainScreen, AffirmationNavLambda(27) as PopUpToBuilder.() -> Unit); Unit }
            27 -> { (p1 as PopUpToBuilder).a = true; Unit }
            28 -> { (p1 as PopUpToBuilder).a = true; Unit }
            else -> { (p1 as PopUpToBuilder).a = false; Unit }
        }
    }
}
