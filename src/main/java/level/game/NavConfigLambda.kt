/*
 * Packs many small navigation-option and semantics callbacks into one function object, selected by
 * an integer kind, so one class can be passed wherever an (Any) -> Unit configurator is expected.
 * invoke casts its argument to the builder type that the kind expects. Handing a PopUpToBuilder to
 * a NavOptionsBuilder kind, or the reverse, therefore throws ClassCastException. Kinds 1, 18, 19,
 * 23 and 24 nest a second NavConfigLambda of a PopUpToBuilder kind and pass it to the builder
 * together with Screens.SplashScreen.
 */
package level.game

import androidx.compose.ui.semantics.SemanticsProperties_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.feature_affirmation.AffirmationNavLambda
import level.game.level_core.constants.Screens

/**
 * kind is not validated, and any value missing from the when falls to else, which casts the
 * argument to NavOptionsBuilder.
 */
class NavConfigLambda(private val kind: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                (arg as NavOptionsBuilder).b = true
            }
            1 -> {
                val builder = arg as NavOptionsBuilder
                // The nested kind here (2), like 14, 15, 25 and 26 used by the other nesting
                // kinds, must be a PopUpToBuilder kind, since that lambda receives the inner
                // builder.
                builder.b(Screens.SplashScreen, NavConfigLambda(2))
                builder.b = true
            }
            2 -> {
                (arg as PopUpToBuilder).a = true
            }
            // Kind 3 is the only kind that takes a SemanticsPropertyReceiver instead of a
            // navigation builder.
            3 -> {
                SemanticsProperties_androidKt.a(arg as SemanticsPropertyReceiver)
            }
            4 -> {
                (arg as PopUpToBuilder).a = true
            }
            5 -> {
                (arg as PopUpToBuilder).a = true
            }
            6 -> {
                (arg as PopUpToBuilder).a = true
            }
            7 -> {
                (arg as PopUpToBuilder).a = true
            }
            8 -> {
                val builder = arg as NavOptionsBuilder
                // Kind 8 passes the same first argument as kind 28 but a different callback, and
                // it does not assign b afterwards.
                builder.b(
                    com.google.android.gms.internal.auth.a_2.p(builder, "\$this\$safeNavigate", 31),
                    com.google.android.libraries.places.ktx.api.net.a_2(28)
                )
            }
            9 -> {
                (arg as PopUpToBuilder).a = true
            }
            10 -> {
                (arg as PopUpToBuilder).a = true
            }
            11 -> {
                (arg as NavOptionsBuilder).b = true
            }
            12 -> {
                (arg as NavOptionsBuilder).b = true
            }
            // Kinds 13 and 20 do nothing and cast nothing, so they accept an argument of any type.
            13 -> {}
            14 -> {
                (arg as PopUpToBuilder).a = true
            }
            15 -> {
                (arg as PopUpToBuilder).a = true
            }
            16 -> {
                (arg as NavOptionsBuilder).b = true
            }
            17 -> {
                (arg as NavOptionsBuilder).b = true
            }
            18 -> {
                val builder = arg as NavOptionsBuilder
                builder.b(Screens.SplashScreen, NavConfigLambda(14))
                builder.b = true
            }
            19 -> {
                val builder = arg as NavOptionsBuilder
                builder.b(Screens.SplashScreen, NavConfigLambda(15))
                builder.b = true
            }
            20 -> {}
            21 -> {
                (arg as NavOptionsBuilder).b = true
            }
            22 -> {
                (arg as NavOptionsBuilder).b = true
            }
            23 -> {
                val builder = arg as NavOptionsBuilder
                builder.b(Screens.SplashScreen, NavConfigLambda(26))
                builder.b = true
            }
            24 -> {
                val builder = arg as NavOptionsBuilder
                builder.b(Screens.SplashScreen, NavConfigLambda(25))
                builder.b = true
            }
            25 -> {
                (arg as PopUpToBuilder).a = true
            }
            26 -> {
                (arg as PopUpToBuilder).a = true
            }
            27 -> {
                (arg as NavOptionsBuilder).b = true
            }
            // Kind 28 nests an AffirmationNavLambda of kind 0 rather than a NavConfigLambda, then
            // sets b on the outer builder.
            28 -> {
                val builder = arg as NavOptionsBuilder
                builder.b(
                    com.google.android.gms.internal.auth.a_2.p(builder, "\$this\$safeNavigate", 31),
                    AffirmationNavLambda(0)
                )
                builder.b = true
            }
            else -> {
                (arg as NavOptionsBuilder).b = true
            }
        }
    }
}
