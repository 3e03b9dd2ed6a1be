/*
 * Maps a numeric lambdaId to one fixed action on an untyped input, so one class can stand in for
 * many navigation option and pop-up builder lambdas. Callers cast an instance to a typed function
 * such as NavOptionsBuilder.() -> Unit, and they ignore the returned value. Each branch casts
 * input to the type it expects, so passing the wrong type for an id throws ClassCastException.
 */
package level.game.utils

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens
import level.game.level_core.domain.ActivityResponse

class SafeNavigateConfigLambda(val lambdaId: Int) : (Any) -> Any {

    override operator fun invoke(input: Any): Any = when (lambdaId) {
        0 -> {
            input as ActivityResponse
            Unit
        }
        1 -> {
            input as ActivityResponse
            Unit
        }
        2 -> {
            input as ActivityResponse
            Unit
        }
        // Ids 3 to 8 make the pop-up inclusive, so the popUpTo destination itself is removed as
        // well.
        3 -> {
            (input as PopUpToBuilder).inclusive = true
            Unit
        }
        4 -> {
            (input as PopUpToBuilder).inclusive = true
            Unit
        }
        5 -> {
            (input as PopUpToBuilder).inclusive = true
            Unit
        }
        6 -> {
            (input as PopUpToBuilder).inclusive = true
            Unit
        }
        7 -> {
            (input as PopUpToBuilder).inclusive = true
            Unit
        }
        8 -> {
            (input as PopUpToBuilder).inclusive = true
            Unit
        }
        9 -> {
            input as List<*>
            Unit
        }
        // This is the only branch whose result is not Unit: the Int is negated, so 5 gives -5.
        10 -> -(input as Int)
        11 -> {
            input as Int
            Unit
        }
        12 -> {
            input as Int
            Unit
        }
        // Ids 13 and 14 pop up to the onboarding and XP shop routes. The handler is cast to
        // PopUpToBuilder.() -> Unit and passed as the pop-up options.
        13 -> {
            (input as NavOptionsBuilder).popUpTo(Screens.OnboardingParent, ClearSemanticsHandler(5) as PopUpToBuilder.() -> Unit)
            Unit
        }
        14 -> {
            (input as NavOptionsBuilder).popUpTo(Screens.XpShop("XP Reward", "", ""), ClearSemanticsHandler(16) as PopUpToBuilder.() -> Unit)
            Unit
        }
        // launchSingleTop keeps a second copy of the destination from being pushed when it is
        // already on top of the stack.
        15 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        16 -> {
            val builder = input as NavOptionsBuilder
            // Branches 16 to 28 and else differ only in the ClearSemanticsHandler kind passed.
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(4) as PopUpToBuilder.() -> Unit)
            Unit
        }
        // Unlike the branches around them, ids 17 and 22 set launchSingleTop instead of popping to
        // HomeScreen.
        17 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        18 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(18) as PopUpToBuilder.() -> Unit)
            Unit
        }
        19 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(12) as PopUpToBuilder.() -> Unit)
            Unit
        }
        20 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(9) as PopUpToBuilder.() -> Unit)
            Unit
        }
        21 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(7) as PopUpToBuilder.() -> Unit)
            Unit
        }
        22 -> {
            (input as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        23 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(17) as PopUpToBuilder.() -> Unit)
            Unit
        }
        24 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(2) as PopUpToBuilder.() -> Unit)
            Unit
        }
        25 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(8) as PopUpToBuilder.() -> Unit)
            Unit
        }
        // SleepDndToggleAction uses id 26 for subscribers and guests: it pops up to HomeScreen
        // with handler kind 6.
        26 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(6) as PopUpToBuilder.() -> Unit)
            Unit
        }
        // SleepDndToggleAction uses id 27 on its DFAD path: it pops up to HomeScreen with handler
        // kind 13.
        27 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(13) as PopUpToBuilder.() -> Unit)
            Unit
        }
        28 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(21) as PopUpToBuilder.() -> Unit)
            Unit
        }
        else -> {
            // Ids 29 and above, and negative ids, land here and pop up to HomeScreen with handler
            // kind 3.
            val builder = input as NavOptionsBuilder
            builder.popUpTo(Screens.HomeScreen(), ClearSemanticsHandler(3) as PopUpToBuilder.() -> Unit)
            Unit
        }
    }
}
