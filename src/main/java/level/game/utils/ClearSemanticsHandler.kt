/*
 * Supplies the bodies of small builder lambdas used in navigation and Compose setup, with kind
 * picking which one. Kinds 0 to 21 set a PopUpToBuilder to inclusive, so the popUpTo target is
 * removed along with everything above it. Kind 22 exposes test tags on a semantics receiver. Kinds
 * 23 to 26 set deep-link URI patterns, and 27 and 28 build enter and exit transitions that treat
 * the AstroStories destination specially. Any other kind makes a NavOptionsBuilder pop up to the
 * splash screen inclusively, reusing kind 5 for that, and launch single-top.
 */
package level.game.utils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens

// One class backs several navigation and semantics lambdas; [kind] selects which one.
class ClearSemanticsHandler(val kind: Int) : Function1<Any, Any> {

    /**
     * p1 is cast without a check in every branch, so a receiver of the wrong type throws. Kinds 27
     * and 28 return the transition they build, and the rest return Unit.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        // The cast alone smart-casts p1, which is why the next line can set inclusive without
        // casting again. Kinds 0 to 21 behave the same, so changing one body's effect means
        // changing every call site that uses it.
        0 -> {
            (p1 as PopUpToBuilder)
            // With inclusive set, the destination named in popUpTo is popped as well, not kept as
            // the new top.
            p1.inclusive = true
        }
        1 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        2 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        3 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        4 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        5 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        6 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        7 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        8 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        9 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        10 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        11 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        12 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        13 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        14 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        15 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        16 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        17 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        18 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        19 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        20 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        21 -> {
            (p1 as PopUpToBuilder)
            p1.inclusive = true
        }
        // testTagsAsResourceId lets UI automation tools see Compose testTag values as resource ids
        // for this node and its children.
        22 -> {
            (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
        }
        // Names in braces are matched against the destination's arguments. The query key
        // activityId therefore fills the argument named id, and imFrom fills from.
        23 -> {
            (p1 as NavDeepLinkDslBuilder).uriPattern = "level://musicplayer?activityId={id}&musicCategory={musicCategory}&imFrom={from}&subSection={subSection}&isFromDeeplink={fromDeepLink}"
        }
        24 -> {
            (p1 as NavDeepLinkDslBuilder).uriPattern = "level://singlesleepplayernav?imFrom={imFrom}"
        }
        // A path pattern with seven positional segments: a link fills them in this exact order.
        25 -> {
            (p1 as NavDeepLinkDslBuilder).uriPattern = "level://seriessleepplayernav/{seriesId}/{id}/{fromDeepLink}/{isFromNotification}/{fromWhere}/{subSection}/{shouldScroll}"
        }
        26 -> {
            (p1 as NavDeepLinkDslBuilder).uriPattern = "level://playlistplayer?imFrom={imFrom}&playlistId={playlistId}&activityType={activityType}&index={index}"
        }
        27 -> {
            // Matches the Screens.AstroStories destination whatever its arguments. A match gets a 100 ms tween after a
            // 900 ms delay; otherwise the tween is 300 ms.
            val isAstroStory = ((p1 as AnimatedContentTransitionScope<*>).initialState as NavBackStackEntry).destination.hasRoute<Screens.AstroStories>()
            if (isAstroStory) fadeIn(TweenSpec(100, 900, LinearEasing))
            else fadeIn(tween(300))
        }
        28 -> {
            // Matches the Screens.AstroStories destination whatever its arguments. A match gets a
            // 1000 ms tween; otherwise the tween is 300 ms.
            val isAstroStoryDestination = ((p1 as AnimatedContentTransitionScope<*>).targetState as NavBackStackEntry).destination.hasRoute<Screens.AstroStories>()
            // This checks targetState, where kind 27 checks initialState. Returning -fullWidth
            // slides the outgoing screen fully off to the left.
            if (isAstroStoryDestination) slideOutHorizontally(tween(1000, easing = LinearEasing)) { fullWidth -> -fullWidth }
            else fadeOut(tween(300))
        }
        else -> {
            (p1 as NavOptionsBuilder).popUpTo(Screens.SplashScreen, ClearSemanticsHandler(5) as PopUpToBuilder.() -> Unit)
            (p1 as NavOptionsBuilder).launchSingleTop = true
        }
    }
}
