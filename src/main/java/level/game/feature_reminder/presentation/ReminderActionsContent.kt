/*
 * Renders the reminder screen's bottom action area as a callable composable object. While the
 * shared hidden flag is false, it lays out a column holding an optional outlined test button, a
 * spacer and a filled save button. When the flag is true, nothing is emitted. Each button's click
 * handler is an action object built from the constructor's dependencies. That object is cached
 * with remember, keyed on the same values, so it is rebuilt only when one of them changes.
 */
package level.game.feature_reminder.presentation

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.game.feature_astro.presentation.TestButtonAction
import level.game.feature_settings.ui.SettingsNavigationAction
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.SecondaryTextColor
import level.game.level_resources.theme.PrimaryButtonTextStyle
import level.game.level_resources.theme.SecondaryButtonTextStyle
import level.game.feature_astro.presentation.MultiActionLambda

/**
 * The caller owns hiddenState, so setting it from outside shows or removes the whole action area
 * without rebuilding this object.
 */
internal class ReminderActionsContent(
    private val hiddenState: MutableState<Boolean>,
    private val showTestButton: Boolean,
    private val eventHelper: EventHelper,
    private val levelContext: LevelContext,
    private val onUpdate: (SetReminderScreenAction) -> Unit,
    private val screenState: SetReminderScreenState,
    private val context: Context,
    private val onDismiss: (SetReminderScreenAction) -> Unit,
    private val permissionHelper: RuntimePermissionHelper,
    private val settings: SettingsNavigationAction,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Reading hidden.value during composition subscribes this composable to the state, so a
        // change to it triggers recomposition here.
        val hidden = hiddenState
        if (!hidden.value) {
            Column(
                modifier = modifier.b(),
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.m,
            ) {
                // The test button depends on showTestButton alone. The same flag is also passed
                // into the save action below and is one of its remember keys.
                if (showTestButton) {
                    // The keys match the six arguments handed to TestButtonAction one for one. An
                    // argument added to the constructor call but not to the keys would stay frozen
                    // at its first value until some other key changed.
                    val testAction = remember(
                        eventHelper,
                        levelContext,
                        onUpdate,
                        screenState,
                        context,
                        onDismiss,
                    ) {
                        TestButtonAction(
                            eventHelper,
                            levelContext,
                            onUpdate,
                            screenState,
                            context,
                            onDismiss,
                        )
                    }
                    // Arguments are positional, so their order must match LevelButton's parameter
                    // list. The button starts from a fresh Modifier, not the incoming one, so the
                    // caller's modifier does not reach this button.
                    LevelButton(
                        Modifier.g(1f).padding(horizontal = 20.dp),
                        null,
                        testAction,
                        LevelTheme.colors.buttonBackground,
                        0f,
                        stringResource(2132017510),
                        SecondaryTextColor,
                        false,
                        SecondaryButtonTextStyle,
                        BorderStroke(1.dp, LevelBrand.Primary),
                        null,
                        null,
                        null,
                        null,
                    )
                }
                // The spacer is emitted whether or not the test button is shown.
                LevelSpacer()
                val shape = RoundedCornerShape(20.dp)
                // The keys mirror the seven arguments given to MultiActionLambda, which keeps the
                // cached save action in step with the current screen state and callbacks.
                val saveAction = remember(
                    permissionHelper,
                    context,
                    showTestButton,
                    onUpdate,
                    screenState,
                    onDismiss,
                    settings,
                ) {
                    MultiActionLambda(
                        permissionHelper,
                        context,
                        showTestButton,
                        onUpdate,
                        screenState,
                        onDismiss,
                        settings,
                    )
                }
                // The incoming modifier is applied here as well as to the Column, so anything the
                // caller puts in it affects both the container and the save button.
                LevelButton(
                    modifier.j(20.dp, 0.dp, 20.dp, 10.dp).g(1f).b(),
                    shape,
                    saveAction,
                    LevelBrand.Primary,
                    0f,
                    "Save new reminder",
                    Color.f,
                    false,
                    PrimaryButtonTextStyle,
                    BorderStroke(0.dp, Color.i),
                    null,
                    null,
                    null,
                    null,
                )
            }
        }
    }
}
