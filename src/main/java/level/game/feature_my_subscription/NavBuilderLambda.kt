/*
 * Supplies the option-building callbacks handed to navigation calls, with one integer index
 * choosing what each instance does. An outer case casts its argument to NavOptionsBuilder, pops
 * back to a fixed destination, and usually sets launchSingleTop. It passes popUpTo a second
 * NavBuilderLambda whose inner case casts to PopUpToBuilder and sets inclusive. Control therefore
 * runs from the navigation call into one outer case, then into the nested instance for the popUpTo
 * block. Each index must receive the argument type its case casts to, or invoke throws.
 */
package level.game.feature_my_subscription

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens

/**
 * Navigation option builders for safeNavigate calls and their popUpTo blocks, chosen by [caseIndex].
 */
class NavBuilderLambda(val caseIndex: Int) : (Any?) -> Unit {
    /**
     * Nothing outside the when runs, so each call's whole effect is the chosen case's mutation of
     * the builder it is given.
     */
    override fun invoke(data: Any?) {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = data as NavOptionsBuilder
                // Case 0 pairs with inner case 11. It pops up to and including HomeScreen, and
                // launchSingleTop stops a second copy landing on top of the stack. Cases 1–4, 6, 8
                // and 10 do the same with inner indices 16, 12, 13, 18, 15, 14 and 17. Every one
                // of those inner cases only sets inclusive, so these outer cases behave alike.
                builder.popUpTo(Screens.HomeScreen(), NavBuilderLambda(11))
                builder.launchSingleTop = true
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = data as NavOptionsBuilder
                builder.popUpTo(Screens.HomeScreen(), NavBuilderLambda(16))
                builder.launchSingleTop = true
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = data as NavOptionsBuilder
                builder.popUpTo(Screens.HomeScreen(), NavBuilderLambda(12))
                builder.launchSingleTop = true
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = data as NavOptionsBuilder
                builder.popUpTo(Screens.HomeScreen(), NavBuilderLambda(13))
                builder.launchSingleTop = true
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = data as NavOptionsBuilder
                builder.popUpTo(Screens.HomeScreen(), NavBuilderLambda(18))
                builder.launchSingleTop = true
            }
            5 -> {
                // Only casts the argument, so a non-String or null argument throws here. Case 9
                // does the same.
                data as String
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = data as NavOptionsBuilder
                builder.popUpTo(Screens.HomeScreen(), NavBuilderLambda(15))
                builder.launchSingleTop = true
            }
            7 -> {
                @Suppress("UNCHECKED_CAST") val builder = data as NavOptionsBuilder
                // Unlike the other builder cases, this one leaves launchSingleTop unset. The pop is still
                // inclusive through case 19.
                builder.popUpTo(Screens.PaymentPendingScreen, NavBuilderLambda(19))
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = data as NavOptionsBuilder
                builder.popUpTo(Screens.HomeScreen(), NavBuilderLambda(14))
                builder.launchSingleTop = true
            }
            9 -> {
                data as String
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = data as NavOptionsBuilder
                builder.popUpTo(Screens.HomeScreen(), NavBuilderLambda(17))
                builder.launchSingleTop = true
            }
            11 -> {
                // Inner cases 11–19, 22, 23, 27 and the else branch all set inclusive. This makes
                // the popUpTo target itself leave the back stack too, not just the screens above
                // it.
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            12 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            13 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            14 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            15 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            16 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            17 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            18 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            19 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            20 -> {
                @Suppress("UNCHECKED_CAST") val builder = data as NavOptionsBuilder
                // Case 20 clears the back stack through MySubscriptionParent, inclusive through
                // inner case 22, before the new destination is added.
                builder.popUpTo(Screens.MySubscriptionParent, NavBuilderLambda(22))
                builder.launchSingleTop = true
            }
            21 -> {
                @Suppress("UNCHECKED_CAST") val builder = data as NavOptionsBuilder
                // Case 21 pops the same destination as case 7 and is also inclusive, through case
                // 23. Unlike case 7, it also sets launchSingleTop.
                builder.popUpTo(Screens.PaymentPendingScreen, NavBuilderLambda(23))
                builder.launchSingleTop = true
            }
            22 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            23 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            24 -> {
                @Suppress("UNCHECKED_CAST") val builder = data as NavOptionsBuilder
                // Inner index 28 has no branch of its own and falls to else, which still sets
                // inclusive. Case 26 relies on the same fallback with 29.
                builder.popUpTo(Screens.CancelSubscriptionPaymentFailedScreen, NavBuilderLambda(28))
                builder.launchSingleTop = true
            }
            25 -> {
                @Suppress("UNCHECKED_CAST") val builder = data as NavOptionsBuilder
                builder.popUpTo(Screens.CancelSubscriptionPaymentSuccessfulScreen, NavBuilderLambda(27))
                builder.launchSingleTop = true
            }
            26 -> {
                @Suppress("UNCHECKED_CAST") val builder = data as NavOptionsBuilder
                builder.popUpTo(Screens.CancelSubscriptionPaymentPendingScreen, NavBuilderLambda(29))
                builder.launchSingleTop = true
            }
            27 -> {
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            else -> {
                // Catches every index without a branch, including 28, 29 and any negative or
                // larger value. The argument must be a PopUpToBuilder.
                @Suppress("UNCHECKED_CAST") val popUpToBuilder = data as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
        }
    }
}
