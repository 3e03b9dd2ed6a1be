/*
 * Packs many small callbacks for Navigation Compose and Compose animation into one function
 * object. These cover pop-up builders that set inclusive, NavOptions builders that pop to a fixed
 * screen, slide offset functions, enter and exit transition factories, and consumers that only
 * check a value's type. Each call casts p1 to the type its id expects, so an argument of the wrong
 * type throws ClassCastException. Several ids build further instances of this class: 2 uses 3, 10
 * and 11 use 8, 14 uses 12, 15 uses 16, 23 uses 28, 24 uses 29, and 26 uses 27.
 */
package level.game.feature_affirmation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.feature_body.presentation.screens.BodyNavLambda
import level.game.level_core.constants.Screens
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.domain.ActivityResponse

// Shared navigation, pop-up and transition lambdas; the behaviour is chosen by id.
class AffirmationNavLambda(val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any id not listed, such as 29 or a negative value, falls to the else branch, which
        // expects a PopUpToBuilder and sets inclusive to false.
        return when (id) {
            // Ids 0, 1, 3, 16, 27 and 28 behave the same way: the destination named in popUpTo is
            // removed as well.
            0 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
            1 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
            // popUpTo is set with lambda 3 first, and then launchSingleTop is set on the same builder.
            2 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.AffirmationParent::class, AffirmationNavLambda(3) as PopUpToBuilder.() -> Unit); (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
            3 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
            // These offsets halve the size. For 1080, ids 4 and 6 give 540, and ids 5 and 7 give
            // -540. Int division truncates toward zero, so 1081 also gives 540 and -540.
            4 -> { (p1 as Int) / 2 }
            5 -> { -(p1 as Int) / 2 }
            6 -> { (p1 as Int) / 2 }
            7 -> { -(p1 as Int) / 2 }
            // Returns the full size. As a slide offset it puts content one whole width to the
            // right, and id 12 negates it to the left.
            8 -> { p1 as Int }
            // Ids 9, 17, 19, 20 and 21 only check the argument's type and return Unit.
            9 -> { p1 as ActivityResponse; Unit }
            10 -> {
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                val from = scope.initialState.destination.route

                if (from != null && from.contains("level.game.level_core.constants.Screens.HomeScreen")) {
                    // Slides in from one full width to the right over 1000 ms, with linear easing
                    // and no delay.
                    slideInHorizontally(tween(1000, 0, LinearEasing), AffirmationNavLambda(8) as (Int) -> Int)
                } else if (scope.initialState.destination.route != null && scope.initialState.destination.route?.contains("level.game.level_core.constants.Screens.AstroMainScreen") == true) {
                    slideInHorizontally(tween(1000, 0, LinearEasing), AffirmationNavLambda(8) as (Int) -> Int)
                } else {
                    slideInHorizontally(tween(1000, 0, LinearEasing), AffirmationNavLambda(8) as (Int) -> Int)
                }
            }
            11 -> {
                p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // The exit slides out to the right by the full width over 1000 ms, matching id
                // 10's timing.
                slideOutHorizontally(tween(1000, 0, LinearEasing), AffirmationNavLambda(8) as (Int) -> Int)
            }
            12 -> { -(p1 as Int) }
            13 -> {
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // Matches Screens.AstroStories whatever its arguments; TweenSpec(100, 900, LinearEasing) waits 900 ms,
                // then runs for 100 ms, ending at 1000 ms like the tween(1000) slides.
                if (scope.initialState.destination.hasRoute<Screens.AstroStories>()) {
                    fadeIn(TweenSpec(100, 900, LinearEasing))
                } else {
                    // Any other source fades in over 300 ms with tween's default easing.
                    fadeIn(tween(300))
                }
            }
            14 -> {
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // Reads targetState here, while id 13 reads initialState.
                if (scope.targetState.destination.hasRoute<Screens.AstroStories>()) {
                    // Leaving for the stories screen slides out to the left by the full width in
                    // 1000 ms. Any other target fades out in 300 ms.
                    slideOutHorizontally(tween(1000, 0, LinearEasing), AffirmationNavLambda(12) as (Int) -> Int)
                } else {
                    fadeOut(tween(300))
                }
            }
            // Pops up to the onboarding screen and, through id 16, removes it too. launchSingleTop
            // is left unchanged here, unlike in id 2.
            15 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.AstroOnboarding::class, AffirmationNavLambda(16) as PopUpToBuilder.() -> Unit); Unit }
            16 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
            17 -> { p1 as Int; Unit }
            // Draws the layer at 30% opacity.
            18 -> { (p1 as GraphicsLayerScope).alpha = 0.3f; Unit }
            19 -> { p1 as Float; Unit }
            20 -> { p1 as DownloadAvailabilityOptions; Unit }
            21 -> { p1 as Boolean; Unit }
            22 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.BodyMainScreen, BodyNavLambda(0) as PopUpToBuilder.() -> Unit); Unit }
            // Ids 23 and 25 pop up to the home screen with its default arguments.
            23 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.HomeScreen(), AffirmationNavLambda(28) as PopUpToBuilder.() -> Unit); Unit }
            // The pop-up settings come from id 29, which is the else branch, so BodyParent stays
            // on the back stack.
            24 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.BodyParent, AffirmationNavLambda(29) as PopUpToBuilder.() -> Unit); Unit }
            25 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.HomeScreen(), BodyNavLambda(1) as PopUpToBuilder.() -> Unit); Unit }
            // Pops up to BodyMainScreen inclusively via id 27. Id 22 targets the same screen but
            // takes its settings from BodyNavLambda(0).
            26 -> { (p1 as NavOptionsBuilder).popUpTo(Screens.BodyMainScreen, AffirmationNavLambda(27) as PopUpToBuilder.() -> Unit); Unit }
            27 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
            28 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
            else -> { (p1 as PopUpToBuilder).inclusive = false; Unit }
        }
    }
}
