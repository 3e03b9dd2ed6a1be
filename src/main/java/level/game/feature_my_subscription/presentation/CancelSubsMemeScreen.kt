/*
 * Shows a subscription-cancellation screen: a scrollable list with the cancel content, an offer
 * panel at the bottom that slides in when the content asks for it, and a loader on top while
 * cancellation runs. A lifecycle observer calls refreshAllData. One visibility flag is shared
 * between the content, which sets it, and the offer panel. The cancel, keep and buy callbacks go
 * straight to the child composables.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner

import level.game.level_core.components.LevelScrollableScreen
import level.game.level_core.components.LoaderAnimation
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.ui.LevelTheme

import unnamed.LocalLevelContext

@Composable
fun CancelSubsMemeScreen(
    user: User,
    onCancelSubscription: () -> Unit,
    onBack: () -> Unit,
    keepMyPlan: () -> Unit,
    onBuyClicked : () -> Unit,
    enabled : Boolean,
    state: UserStatsUiState,
    eventHelper : EventHelper,
    refreshAllData: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so if the owner changes, the old observer is removed before a
    // new one is added.
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = ResumeObserver(0) {
            refreshAllData()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returned as the effect's result so the observer is removed when the screen leaves
        // composition, not left on the lifecycle.
        ObserverDisposable(
            observer = observer,
            lifecycleOwner = lifecycleOwner
        )
    }
    // The MutableState object itself is kept so the offer panel gets the same flag, while visible
    // gives this function a delegated view of it.
    val showOfferState = remember {
        mutableStateOf(false)
    }
    var visible by showOfferState
    val context = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val listState = rememberLazyListState()
    Box {
        LevelScrollableScreen(
            titleColor = LevelTheme.colors.primary,
            backgroundColor = LevelTheme.colors.background,
            onBackClick = { onBack() },
            title = {
                Text(
                    text = user.name ?: "",
                    style = typography.titleMedium
                )
            },
            lazyListState = listState
        ) {
            item {
                CancelSubsMemeContent(
                    state = state,
                    enabled = enabled,
                    eventHelper = eventHelper,
                    keepMyPlan = keepMyPlan,
                    onCancelSubscription = onCancelSubscription,
                    showOffer = { visible = true }
                )
            }
        }
        // Enter motion is 500 ms with linear easing.
        val motionSpec: FiniteAnimationSpec<IntOffset> =
            tween(durationMillis = (500 + 0).toInt(), easing = LinearEasing)
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                initialOffsetY = { it / 2 },
                animationSpec = motionSpec
            ),
            exit = slideOutVertically(
                targetOffsetY = {  it / 5 }
            ),
            visible = visible,
            content = {
              CancelOfferVisibility(
                state = state,
                eventHelper = eventHelper,
                onConfirm = onCancelSubscription,
                onCancel = onBuyClicked,
                showCancelSubscriptionOfferBottomSheet = showOfferState,
                index = 0
              ).invoke(this, currentComposer, 0)
            }
        )
        // Placed last in the Box, so it draws over the list and the offer panel.
        if (state.isCancellationLoading) {
            LoaderAnimation()
        }
    }
}
