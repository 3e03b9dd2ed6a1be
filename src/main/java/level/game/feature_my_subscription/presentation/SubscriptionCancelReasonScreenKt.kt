/*
 * Shows the cancel-my-plan screen: a scrollable list of cancellation reasons built from the user,
 * a free-text feedback field, and a bottom bar with a keep-plan button and a continue-cancellation
 * button. No selection or text state is held here. The selected reason and the feedback come in as
 * parameters, and every change goes back out through callbacks, so the caller must pass the
 * updated values back in before a tap or keystroke shows. SubscriptionCancelScreenUI lays out the
 * screen, cancelReasonList turns each reason string into a cancelReasonItem, and each item reports
 * its own text upward when tapped.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.TallSpacer
import level.game.level_core.domain.User
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.labelLarge
import unnamed.LocalLevelContext

/**
 * Stateless screen. An empty selectedReason means no reason is chosen, and that keeps the continue
 * button disabled.
 */
@Composable
fun SubscriptionCancelScreenUI(
    user: User?,
    selectedReason: String,
    writtenFeedback: String,
    onFeedbackChanged: (String) -> Unit,
    onReasonSelected: (String) -> Unit,
    onBack: () -> Unit,
    onCancelSubscription: () -> Unit,
    keepMyPlan: () -> Unit
){
    // The same list state object goes to both the LazyColumn and LevelScaffold, so both refer to
    // one scroll position.
    val listState = rememberLazyListState()
    val levelContext = LocalLevelContext.current
    // Typography is read once here and passed down through cancelReasonList to every item, not
    // read again in each one.
    val levelTypography = MaterialTheme.typography
    Box {
        LevelScaffold(
            modifier = Modifier.systemBarsPadding(),
            containerColor = LevelTheme.colors.background,
            title = {
                Text(
                    text = "Cancel my plan",
                    color = LevelTheme.colors.textPrimary
                )
            },
            titleColor = LevelTheme.colors.textPrimary,
            topBarColor = LevelTheme.colors.background,
            onBack = onBack,
            content = { padding ->
              LazyColumn(state = listState, contentPadding = padding) {
                // The whole form sits in one lazy item. The requester and coroutine scope are
                // remembered inside this item, so they belong to its composition, and the scope's
                // coroutines are cancelled when the item leaves composition.
                item {
                    val bringIntoViewRequester =
                        remember { BringIntoViewRequester() }
                    val coroutineScope = rememberCoroutineScope()

                    Column(
                        modifier = Modifier
                            .imePadding()
                            .padding(horizontal = 12.dp)
                            .background(LevelTheme.colors.background),
                        verticalArrangement = Arrangement.spacedBy(30.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        TallSpacer()
                        // The reason list is rebuilt from the user on each recomposition of this
                        // item. Which options appear depends on subscriptionCancelReasonOptions
                        // and the user passed in.
                        cancelReasonList(
                            reasons = subscriptionCancelReasonOptions(
                                levelUser = user
                            ),
                            selectedReason = selectedReason,
                            onReasonSelected = onReasonSelected,
                            typography = levelTypography
                        )

                        // The feedback field gets a modifier that ties it to the bring-into-view
                        // requester and reacts to focus. Gaining focus schedules a scroll that
                        // brings the field into view.
                        feedBackWritting(
                            onFeedbackChanged = onFeedbackChanged,
                            writtenFeedback = writtenFeedback,
                            modifier = Modifier
                                .bringIntoViewRequester(bringIntoViewRequester)
                                .onFocusEvent { focusState ->
                                    if (focusState.isFocused) {
                                        // Each focus event with isFocused true launches its own
                                        // coroutine. Repeated focus events can therefore queue
                                        // more than one delayed scroll.
                                        coroutineScope.launch {
                                            // give the keyboard time to open before scrolling the field into view
                                            delay(200)
                                            bringIntoViewRequester.bringIntoView()
                                        }
                                    }
                                }
                        )
                    }
                }
              }
            },
            lazyListState = listState,
            horizontalPadding = 0.dp,
            bottomBar = {
                val readyToCancel =
                    selectedReason != ""
                Column(
                    modifier = Modifier.padding(
                        horizontal = 20.dp,
                        vertical = 10.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Keeping the plan is always enabled and does not depend on whether a reason
                    // is selected.
                    LevelButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = keepMyPlan,
                        text = "No, keep my plan",
                        textColor = LevelTheme.colors.surface,
                        backgroundColor = LevelBrand.accent,
                    )
                    // Enabled only when readyToCancel is true. For example, with selectedReason ""
                    // the button is disabled, and once a reason such as the first option's text is
                    // chosen, it becomes enabled.
                    SubscriptionCancelScreenButton(
                        enabled = readyToCancel,
                        onClick = onCancelSubscription,
                        text = "Continue cancellation",
                        textColor = LevelTheme.colors.textPrimary,
                        containerColor = LevelTheme.colors.background,
                        containerColor2 = LevelTheme.colors.background,
                    )
                }
            }
        )
    }
}

/**
 * Draws a heading followed by one item per reason, in list order. It only forwards taps and holds
 * no selection of its own.
 */
@Composable
fun cancelReasonList(
    reasons: List<String>,
    selectedReason: String,
    onReasonSelected: (String) -> Unit,
    typography: Typography
) {
    Column(
        Modifier
            .padding(horizontal = 15.dp)
    ) {
        TallSpacer()
        Column {
            Text(
                text = "Select a reason",
                color = LevelTheme.colors.textPrimary,
                style = bodyLarge,
            )
            SmallSpacer2()
            // An item counts as selected by plain string equality with selectedReason. If two
            // reasons had identical text, both would show as checked at the same time.
            reasons.forEach { reason ->
                cancelReasonItem(
                    text = reason,
                    onClick = onReasonSelected,
                    isSelected = selectedReason == reason,
                    typography = typography
                )
            }
        }
    }
}

/**
 * A single rounded, bordered row with a checkbox and a label. Tapping anywhere on it reports its
 * text through onClick.
 */
@Composable
fun cancelReasonItem(
    text: String,
    onClick: (String) -> Unit,
    isSelected: Boolean,
    typography: Typography,
) {
    val colors = LevelTheme.colors
    // One interaction source is shared by the row's clickable and the checkbox, so presses on
    // either go to the same source. The row itself shows no indication because indication is null.
    val interactionSource = remember { MutableInteractionSource() }
    SmallSpacer()
    // Modifier order matters here. Clickable comes first, so the whole 70dp-high row is the touch
    // target. The clip is applied before the RectangleShape background, so the background is drawn
    // with the rounded corners, and the padding only insets the content inside the border.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onClick(text)
                }
            )
            .height(70.dp)
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(20.dp))
            .background(
                color = colors.surface,
                shape = RectangleShape
            )
            .border(
                width = 1.5.dp,
                color = colors.border,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(17.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox ignores the new checked value it is given and reports the item's text, just
        // as the row does. Tapping an already-checked item sends its text again, and whether that
        // clears the selection is up to the caller's onReasonSelected.
        Checkbox(
            checked = isSelected,
            modifier = Modifier.size(15.dp),
            interactionSource = interactionSource,
            onCheckedChange = { onClick(text) },
            colors = CheckboxDefaults.colors(
                checkedColor = colors.textPrimary,
                uncheckedColor = colors.background
            ),
        )
        // Puts a small gap between the checkbox and the label so the two do not touch.
        SmallSpacer4()
        Text(
            text = text,
            color = colors.textPrimary,
            lineHeight = 16.sp,
            style = labelLarge
        )
    }

}
