/*
 * Shows the free-trial banner as one lazy-list item. On first composition it hands the event
 * helper, the screen state and the dismiss callback to TodayScreenEffect. The banner then stays
 * visible until the state's freeTrialBannerDismissed flag turns true, and animates out when it
 * does.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.EventHelper

class TodayBannerItem2(
    val eventHelper: EventHelper,
    val screenState: TodayScreenState,
    val onDismiss: () -> Unit,
    val onAction: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Because the effect is keyed on Unit, it starts once when the item enters composition and
        // does not restart on recomposition. It is cancelled if the item leaves composition.
        LaunchedEffect(Unit) {
            TodayScreenEffect(eventHelper, screenState, onDismiss)
        }
        AnimatedVisibility(
            visible = !screenState.freeTrialBannerDismissed,
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 400
                )
            ) + EnterExitTransitionKt.l(
                tween(
                    durationMillis = 500,
                    easing = EasingKt.b
                )
            )
        ) {
            FreeTrialBanner(
                eventHelper,
                onAction,
                screenState
            )
        }
    }
}
