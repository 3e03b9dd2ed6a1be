/*
 * Bundles many small behaviours into one function object, chosen by a fixed mode and applied to an
 * untyped argument. Depending on the mode, it sets popUpTo inclusiveness, configures pop targets
 * on a NavOptionsBuilder, scales a graphics layer, reads a day name or language id, or builds the
 * festival carousel transition. Modes 13, 14, 16 and 23 return a value; every other mode mutates
 * or merely casts its argument and then returns Unit. A null or wrongly typed argument throws at
 * the cast. Any unlisted mode behaves like mode 1.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.feature_body.data.Days
import level.game.feature_body.data.UserDetails
import level.game.feature_festival.data.FestivalData
import level.game.level_core.constants.Screens
import level.game.level_core.data.LanguageResponse
import level.game.level_core.domain.ActivityResponse

/**
 * The mode is fixed at construction, so each instance keeps one behaviour and can be reused across
 * calls.
 */
class BodyNavLambda(
    private val mode: Int
): (Any?) -> Any?{
    override fun invoke(arg: Any?): Any? {
        when(mode){
            1->{
                (arg as PopUpToBuilder).apply {
                    // With inclusive set to true, the popUpTo target is removed along with
                    // everything above it.
                    inclusive = true
                }
            }
            0->{
                (arg as PopUpToBuilder).apply {
                    // With inclusive set to false, everything above the target is popped and the
                    // target itself stays.
                    inclusive = false
                }
            }
            // Modes 2, 3, 15 and 17 to 22 only check the type. A matching argument has no other
            // effect.
            2->{(arg as UserDetails)
            }
            3->{(arg as Double)}
            4->{
                (arg as NavOptionsBuilder).apply {
                    // Modes 4 and 6 are identical: they clear down to the main screen and keep it,
                    // so back returns there.
                    popUpTo(Screens.BodyMainScreen) {
                        inclusive = false
                    }
                }}
            5->{
                (arg as PopUpToBuilder).apply {
                    inclusive = false
                }}
            6->{(arg as NavOptionsBuilder).apply {
                popUpTo(Screens.BodyMainScreen) {
                    inclusive = false
                }
            }}
            7->{
                (arg as PopUpToBuilder).apply {
                    inclusive = false
                }}
            8->{(arg as NavOptionsBuilder).apply {
                // Mode 8 also removes WorkoutPlannerMain, while mode 10 keeps it. Both match the
                // route built with its default arguments.
                popUpTo(Screens.WorkoutPlannerMain()) {
                    inclusive = true
                }
            }}
            9->{
                (arg as PopUpToBuilder).apply {
                    inclusive = true
                }}
            10->{(arg as NavOptionsBuilder).apply {
                popUpTo(Screens.WorkoutPlannerMain()) {
                    inclusive = false
                }
            }}
            11->{
                (arg as PopUpToBuilder).apply {
                    inclusive = false
                }
            }
            12->{
                (arg as GraphicsLayerScope).apply {
                    // Enlarges the layer by 30 percent on both axes without changing its layout
                    // size.
                    scaleX = 1.3f
                    scaleY = 1.3f
                }
            }
            // Modes 13 and 14 behave the same.
            13->{return ((arg as Days).displayName)}
            14->{return ((arg as Days).displayName)}
            15->{(arg as FocusState)}
            16->{return ((arg as LanguageResponse).id)}
            17->{(arg as String)}
            18->{(arg as Boolean)}
            19->{(arg as ActivityResponse)}
            20->{(arg as ActivityResponse)}
            21->{(arg as ActivityResponse)}
            22->{(arg as ActivityResponse)}
            23->{return (arg as AnimatedContentTransitionScope<FestivalData>).run {
                // 1 when moving back to an earlier festival, -1 when moving forward
                val slideDirection = if ((this.initialState as FestivalData).id > (this.targetState as FestivalData).id) {
                    1
                } else {
                    -1
                }
                // The slide and the fade on both sides use the same 400 ms ease, so they finish
                // together.
                slideInHorizontally(animationSpec = tween(400, easing = FastOutSlowInEasing)) { fullWidth ->
                    slideDirection * fullWidth
                } + fadeIn(
                    animationSpec = tween(
                        400, easing = FastOutSlowInEasing
                    )
                ) togetherWith
                        slideOutHorizontally(animationSpec = tween(400, easing = FastOutSlowInEasing)) { fullWidth ->
                            -slideDirection * fullWidth
                        } + fadeOut(
                    animationSpec = tween(400, easing = FastOutSlowInEasing)
                )
            }}
            24->{
                (arg as NavOptionsBuilder).apply {
                    // Pops back to the home screen
                    popUpTo(Screens.HomeScreen()) {
                        inclusive = true
                    }
                    // This avoids stacking a second copy when the destination is already on top.
                    launchSingleTop = true
                }
            }
            25->{
                (arg as NavOptionsBuilder).apply {
                    popUpTo(Screens.OnboardingGiftScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }
            26->{
                (arg as NavOptionsBuilder).apply {
                    // Unlike modes 24 and 25, this mode does not set launchSingleTop.
                    popUpTo(Screens.PaymentPendingScreen) { inclusive = true }
                }
            }
            27->{
                (arg as PopUpToBuilder).apply {
                    inclusive = true
                }
            }
            28->{
                (arg as PopUpToBuilder).apply {
                    inclusive = true
                }
            }
            else->{
                (arg as PopUpToBuilder).apply {
                    inclusive = true
                }
            }
        }
        // The branches above are statements, so the apply results are discarded and Unit is
        // returned.
        return Unit
    }
}
