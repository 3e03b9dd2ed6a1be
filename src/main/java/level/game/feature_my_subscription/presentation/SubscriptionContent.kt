/*
 * Provides two composable bodies behind one Function3, so either can be used where a lambda taking
 * a receiver, a composer and change flags is expected. Each secondary constructor fixes the index
 * and packs its arguments into the untyped model, detail and target fields, and each body casts
 * those fields back, so the valid casts depend on which constructor was used. Index 0 draws the
 * keep-plan and continue-to-cancel buttons, and index 1 draws the appearance picker. invoke
 * chooses the body by index. The file-level suppression lets the code use BoxScopeInstance, which
 * Compose declares internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.jvm.functions.Function3

import level.game.feature_my_subscription.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.ThemeOptionButton
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge

/**
 * Index 0 means the cancel-button layout and any other value means the appearance layout.
 * onPrimaryClick is either keep-plan or save, onSecondaryClick is either cancel or close, and
 * enabled gates either the cancel handler or the save button.
 */
class SubscriptionContent private constructor(
    private val index: Int,
    private val onPrimaryClick: () -> Unit,
    private val enabled: Boolean,
    private val model: Any,
    private val detail: Any,
    private val onSecondaryClick: () -> Unit,
    private val target: Any,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * In the cancel-buttons form, model holds the UserStatsUiState, detail holds the EventHelper
     * and target holds the offer-sheet flag.
     */
    constructor(
        onKeepPlanClick: () -> Unit,
        enabled: Boolean,
        state: UserStatsUiState,
        eventHelper: EventHelper,
        onCancelClick: () -> Unit,
        showCancelSubscriptionOfferBottomSheet: MutableState<Boolean>,
    ) : this(0, onKeepPlanClick, enabled, state, eventHelper, onCancelClick, showCancelSubscriptionOfferBottomSheet)

    /**
     * In the appearance form, model holds LevelColors, detail holds the selected option string and
     * target holds the callback that receives "light" or "dark". The forwarding order differs from
     * the parameter order: onSaveClick becomes onPrimaryClick and onCloseClick becomes
     * onSecondaryClick.
     */
    constructor(
        enableSaveButton: Boolean,
        onSaveClick: () -> Unit,
        colors: LevelColors,
        onCloseClick: () -> Unit,
        selectedOption: String,
        onNavigationAction: (String) -> Unit,
    ) : this(1, onSaveClick, enableSaveButton, colors, selectedOption, onCloseClick, onNavigationAction)

    // "Keep your plan" and "Continue to cancel subscription" buttons, aligned to the bottom of the enclosing box
    private val cancelButtons: @Composable (Modifier) -> Unit = { modifier ->
        val state = model as UserStatsUiState
        val eventHelper = detail as EventHelper
        @Suppress("UNCHECKED_CAST")
        val showCancelSubscriptionOfferBottomSheet = target as MutableState<Boolean>
        Column(
            modifier = with(BoxScopeInstance) {
                // align is a BoxScope member, so BoxScopeInstance is used to reach it, and the
                // alignment only takes effect when this Column's parent is a Box.
                // navigationBarsPadding keeps the buttons clear of the system navigation bar
                // before the extra 20 dp are added.
                modifier
                    .navigationBarsPadding()
                    .padding(bottom = 20.dp)
                    .align(Alignment.BottomCenter)
            },
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The keep-plan button calls onPrimaryClick directly, with no enabled check and no
            // event logging in this code.
            BorderedButton(
                onClick = onPrimaryClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                backgroundColor = LevelBrand.primary,
                text = "Keep your plan",
                textColor = Color.White,
                border = BorderStroke(2.dp, Color.Transparent),
                textStyle = labelLarge
            )
            // These locals act as remember keys, so a new cancel handler is built whenever
            // enabled, state, eventHelper or the cancel callback changes.
            val isEnabled = enabled
            val onCancelClick = onSecondaryClick
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                backgroundColor = LevelTheme.colors.background,
                text = "Continue to cancel subscription",
                textColor = LevelTheme.colors.textPrimary,
                border = BorderStroke(2.dp, LevelBrand.primary),
                onClick = remember(isEnabled, state, eventHelper, onCancelClick) {
                    // The trailing 0 selects a case in CancelOfferClickHandler. That handler also
                    // receives the enabled flag, the state, the event helper, the cancel callback
                    // and the sheet flag.
                    CancelOfferClickHandler(
                        isEnabled,
                        state,
                        eventHelper,
                        onCancelClick,
                        showCancelSubscriptionOfferBottomSheet,
                        0
                    )
                },
                textStyle = labelLarge
            )
        }
    }

    /**
     * Draws a header with a title, a subtitle and a close button, then two theme options, then the
     * save button. Colors come from the passed LevelColors, except the close-button border, which
     * reads LevelTheme.colors.
     */
    private val appearanceContent: @Composable ColumnScope.() -> Unit = {
        val colors = model as LevelColors
        val selectedOption = detail as String
        @Suppress("UNCHECKED_CAST")
        val onNavigationAction = target as (String) -> Unit
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title column all the row width left after the 32 dp close
                // button, which pushes the button to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "Appearance",
                        color = colors.textPrimary,
                        fontSize = 18.sp,
                        style = titleLarge
                    )
                    SmallSpacer3()
                    Text(
                        text = "Select your preference",
                        color = colors.textPrimary.copy(alpha = 0.4f),
                        fontSize = 16.sp,
                        style = bodySmall
                    )
                }
                val onCloseClick = onSecondaryClick
                // Clipping plus a background and border that all use CircleShape make a 32 dp
                // round close target whose tap area is limited to the circle.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(shape = CircleShape)
                        .background(
                            color = colors.surface,
                            shape = CircleShape
                        )
                        .border(
                            width = 1.dp,
                            color = LevelTheme.colors.border,
                            shape = CircleShape
                        )
                        .clickable {
                            onCloseClick()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = "Close",
                        modifier = Modifier.size(18.dp),
                        tint = colors.textPrimary
                    )
                }
            }
            MediumSpacer()
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // An option shows as selected only when selectedOption equals its lowercase key
                // exactly, so a value such as "Light" leaves both options unselected. A tap
                // reports the key through onNavigationAction.
                ThemeOptionButton(
                    modifier = Modifier.weight(1f),
                    label = "Light",
                    imageRes = R.drawable.ic_theme_light,
                    selected = selectedOption == "light",
                    onClick = { onNavigationAction("light") }
                )
                ThemeOptionButton(
                    modifier = Modifier.weight(1f),
                    label = "Dark",
                    imageRes = R.drawable.ic_theme_dark,
                    selected = selectedOption == "dark",
                    onClick = { onNavigationAction("dark") }
                )
            }
            MediumSpacer()
            val enableSaveButton = enabled
            // When saving is disabled, the button dims to brand color at 40% alpha with white text
            // at 70% alpha. Otherwise it uses the full brand color and plain white.
            var backgroundColor: Color = LevelBrand.primary
            if (!enableSaveButton)
                backgroundColor = LevelBrand.primary.copy(alpha = 0.4f)
            var textColor: Color = Color.White
            if (!enableSaveButton)
                textColor = Color.White.copy(alpha = 0.7f)

            val onSaveClick = onPrimaryClick
            // BorderedButton still receives taps while disabled, so this handler drops them unless
            // enableSaveButton is true.
            BorderedButton(
                onClick = {
                    if (enableSaveButton) onSaveClick()
                },
                modifier = Modifier
                    .fillMaxWidth(),
                backgroundColor = backgroundColor,
                text = "Save Preference",
                textColor = textColor,
                border = BorderStroke(0.dp, Color.Transparent),
                textStyle = labelLarge
            )
            SmallSpacer()
        }
    }

    // Composable lambdas are compiled to functions that also take the composer and the change flags
    override fun invoke(
        argument: Any,
        composer: Composer,
        i: Int
    ) {
        // The argument is cast to Modifier for index 0 and to ColumnScope for any other index, so
        // passing the other type throws ClassCastException. The composer and change flags i pass
        // through unchanged.
        when (index) {
            0 -> (cancelButtons as ComposableLambda)
                .invoke(argument as Modifier, composer, i)
            else -> (appearanceContent as ComposableLambda)
                .invoke(argument as ColumnScope, composer, i)
        }
    }
}
