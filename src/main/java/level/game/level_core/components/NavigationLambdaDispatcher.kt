/*
 * Packs many single-argument callbacks into one function type and picks the body by index. The
 * bodies are list builders, failure handlers, a JSON configuration, scratch-layer hooks and
 * navigation option setters. Each branch casts the untyped argument to the type its body needs, so
 * a caller must pair each index with an argument of the matching type.
 */
package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlinx.serialization.json.JsonBuilder
import level.game.feature_settings.ui.SettingsContentRenderer
import level.game.level_core.data.InAppNotificationBuilder
import level.game.level_core.data.RazorpayRepositoryImpl
import level.game.level_core.domain.configureScratchLayer
import level.game.level_core.domain.onScratchProgress
import level.game.level_core.domain.popUpInclusiveActivity0_0
import level.game.level_core.domain.popUpInclusiveActivity3
import level.game.level_core.domain.popUpInclusivePage0
import level.game.level_core.domain.popUpInclusivePage14
import level.game.level_core.domain.popUpInclusivePage19
import level.game.level_core.domain.popUpInclusivePage21
import level.game.level_core.domain.popUpInclusivePage30
import level.game.level_core.domain.popUpInclusivePage35
import level.game.level_core.domain.popUpInclusivePage4
import level.game.level_core.domain.popUpInclusivePage7
import level.game.level_core.domain.popUpInclusivePage8
import level.game.level_core.domain.popUpInclusivePage9
import level.game.level_core.domain.splashOptionsActivity0
import level.game.level_core.domain.splashOptionsActivity1
import level.game.level_core.domain.splashOptionsActivity11
import level.game.level_core.domain.splashOptionsActivity2
import level.game.level_core.domain.splashOptionsActivity3
import level.game.level_core.domain.splashOptionsActivity4
import level.game.level_core.domain.splashOptionsActivity5
import level.game.level_core.domain.splashOptionsActivity6
import level.game.level_core.domain.splashOptionsActivity7
import level.game.level_core.domain.splashOptionsActivity8
import level.game.level_core.domain.splashOptionsPage10

/**
 * Several lambda bodies in one class; [index] selects the body applied to the argument.
 */
class NavigationLambdaDispatcher(val index: Int) : (Any?) -> Any? {
    /**
     * An argument of the wrong type makes the cast throw, and so does null, since every cast here
     * is to a non-null type.
     */
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> {
            // Index 0 adds four separate list items, each rendering SettingsContentRenderer.
            val scope = arg as LazyListScope
            repeat(4) {
                scope.item { SettingsContentRenderer() }
            }
            // Yields Unit so this branch has a value for the Any? result; the later branches
            // return whatever their call returns.
            Unit
        }
        1 -> {
            val scope = arg as LazyListScope
            // Index 1 adds five shimmer placeholder items in a single items call.
            scope.items(5) { PremiumTopicItemShimmer() }
            Unit
        }
        2 -> {
            // Indices 2 and 3 hand a Throwable to the two InAppNotificationBuilder failure
            // callbacks.
            InAppNotificationBuilder.onBuildFailure(arg as Throwable)    }
        3 -> {
            InAppNotificationBuilder.onLoadFailure(arg as Throwable)    }
        4 -> {
            // Index 4 passes a JsonBuilder to RazorpayRepositoryImpl.configureJson.
            RazorpayRepositoryImpl.configureJson(arg as JsonBuilder)    }
        5 -> {
            // Index 5 needs a boxed Float; an Int or Double argument fails the cast rather than
            // being converted.
            onScratchProgress(arg as Float)    }
        6 -> {
            configureScratchLayer(arg as GraphicsLayerScope)    }
        7 -> {
            // Indices 7 to 16 and 18 take a PopUpToBuilder. The page and activity numbers in the
            // function names do not follow the index order.
            popUpInclusivePage30(arg as PopUpToBuilder)    }
        8 -> {
            popUpInclusivePage7(arg as PopUpToBuilder)    }
        9 -> {
            popUpInclusivePage14(arg as PopUpToBuilder)    }
        10 -> {
            popUpInclusivePage35(arg as PopUpToBuilder)    }
        11 -> {
            popUpInclusivePage19(arg as PopUpToBuilder)    }
        12 -> {
            popUpInclusivePage9(arg as PopUpToBuilder)    }
        13 -> {
            popUpInclusivePage8(arg as PopUpToBuilder)    }
        14 -> {
            popUpInclusivePage21(arg as PopUpToBuilder)    }
        15 -> {
            popUpInclusiveActivity0_0(arg as PopUpToBuilder)    }
        16 -> {
            popUpInclusivePage4(arg as PopUpToBuilder)    }
        17 -> {
            // Indices 17 and 19 to 28 take a NavOptionsBuilder instead of a PopUpToBuilder.
            splashOptionsActivity0(arg as NavOptionsBuilder)    }
        18 -> {
            popUpInclusiveActivity3(arg as PopUpToBuilder)    }
        19 -> {
            splashOptionsPage10(arg as NavOptionsBuilder)    }
        20 -> {
            splashOptionsActivity11(arg as NavOptionsBuilder)    }
        21 -> {
            splashOptionsActivity1(arg as NavOptionsBuilder)    }
        22 -> {
            splashOptionsActivity2(arg as NavOptionsBuilder)    }
        23 -> {
            splashOptionsActivity3(arg as NavOptionsBuilder)    }
        24 -> {
            splashOptionsActivity4(arg as NavOptionsBuilder)    }
        25 -> {
            splashOptionsActivity5(arg as NavOptionsBuilder)    }
        26 -> {
            splashOptionsActivity6(arg as NavOptionsBuilder)    }
        27 -> {
            splashOptionsActivity7(arg as NavOptionsBuilder)    }
        28 -> {
            splashOptionsActivity8(arg as NavOptionsBuilder)    }
        else -> {
            // Any index outside 0 to 28, negatives included, lands here, so its argument must be a
            // PopUpToBuilder.
            popUpInclusivePage0(arg as PopUpToBuilder)    }
    }
}
