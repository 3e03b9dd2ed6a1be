/*
 * Hosts four composable bodies behind one Function3, so a caller can pass a single lambda object
 * into composition. The branch number picks the body and fixes how primary, secondary and tertiary
 * are cast inside it. invoke forwards the Composer and change flags it receives into the stored
 * ComposableLambda, so it only works when called during composition with a Composer as its second
 * argument. The header, footer, start button and update sheet each read the fields their branch
 * expects, so a mismatched branch and argument set fails with ClassCastException when composed.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.level_core.components.ActionButtonRow
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.SpacerBlock
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

@Suppress("UNCHECKED_CAST")
class BodyScreenComposables(
    private val primary: Any?,
    private val branch: Int,
    private val secondary: Any?,
    private val tertiary: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Puts onConfirm in secondary and onDismiss in tertiary, the order UpdatePlanSheet reads them
     * in; branch 3 falls to the else case.
     */
    constructor(changes: List<*>, onDismiss: Function0<*>, onConfirm: Function0<*>) :
        this(changes, 3, onConfirm, onDismiss)

    /**
     * Stores onSkip as primary, onNext as secondary and onBack as tertiary, matching the casts in
     * WorkoutPlannerSetupFooter under branch 1.
     */
    constructor(onBack: Function0<*>, onSkip: Function0<*>, onNext: Function1<*, *>) :
        this(onSkip, 1, onNext, onBack)

    // Composable body; invoke runs it with the composer and change flags it receives.
    private val content: @Composable (Any?) -> Unit = { receiver ->
        when (this.branch) {
            0 -> WorkoutPlannerHeader()
            1 -> WorkoutPlannerSetupFooter()
            // Only this branch uses the receiver, which must be a Modifier.
            2 -> StartWorkoutButton(receiver as Modifier)
            else -> UpdatePlanSheet()
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }

    @Composable
    private fun WorkoutPlannerHeader() {
        val logHelper = primary as EventHelper
        val typography = secondary as Typography
        val onGoBack = tertiary as Function0<Unit>
        val context = LocalLevelContext.current
        // Keyed on Unit, so the effect runs once when the header enters composition and is not
        // restarted on recomposition.
        androidx.compose.runtime.LaunchedEffect(Unit) { bodyMainScreenUI3Lambda(context, logHelper) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LevelTheme.colors.background),
        ) {
            Text(
                text = "Workout Planner",
                modifier = Modifier
                    .padding(start = 20.dp),
                color = LevelTheme.colors.primary,
                style = level.game.level_resources.theme.displayLarge,
            )
            SmallSpacer()
            BodyBanner(
                typography,
                onGoBack,
                logHelper,
            )
        }
    }

    @Composable
    private fun WorkoutPlannerSetupFooter() {
        val onBack = tertiary as Function0<Unit>
        val onSkip = primary as Function0<Unit>
        val onNext = secondary as Function1<Any?, Unit>
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SpacerBlock()
            // Keying remember on each callback keeps the wrapper objects stable across
            // recompositions, so ActionButtonRow gets new wrappers only when a callback itself
            // changes.
            val backAction = remember(onBack) { WrappedAction(2, onBack) }
            val skipAction = remember(onSkip) { WrappedAction(0, onSkip) }
            // onNext takes one argument, so it goes through WrappedValueAction, while the two
            // zero-argument callbacks use WrappedAction.
            val nextAction = remember(onNext) { WrappedValueAction(0, onNext) }
            ActionButtonRow(
                backPage = backAction,
                activePage = skipAction,
                showFinalButton = true,
                finalAction = nextAction,
                pageName = "Body",
            )
            MediumSpacer()
        }
    }

    @Composable
    private fun StartWorkoutButton(
        modifier: Modifier,
    ) {
        // The start callback is cast to a ten-argument function and handed to StartWorkoutAction
        // with branch 3, together with the screen state and the permission-denied state.
        val onStartWorkout = primary as Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
        val singleWorkoutScreenState = secondary as SingleWorkoutScreenState
        val onAlarmPermissionDenied = tertiary as MutableState<Any?>
        // Bottom padding comes before fillMaxWidth and horizontal padding after it, so the button
        // spans the full width minus 20 dp on each side.
        val buttonModifier = modifier
            .b()
            .padding(bottom = 20.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
        val roundedCornerShape = RoundedCornerShape(20.dp)
        // Rebuilt only when one of its three keys changes.
        val onClick = remember(onStartWorkout, singleWorkoutScreenState, onAlarmPermissionDenied) {
            StartWorkoutAction(onStartWorkout, 3, singleWorkoutScreenState, onAlarmPermissionDenied)
        }
        BorderedButton(
            modifier = buttonModifier,
            shape = roundedCornerShape,
            onClick = onClick,
            colors = LevelBrand.brandColor,
            textLabel = "Start Workout",
            textStyle = level.game.level_resources.theme.labelLarge,
            border = BorderStroke(2.dp, Color.i),
        )
    }

    @Composable
    private fun UpdatePlanSheet() {
        // Each EditedFieldDisplay becomes one row, so an empty list shows only the title, the note
        // and the button.
        val changes = primary as List<EditedFieldDisplay>
        val onDismiss = tertiary as Function0<Unit>
        val onConfirm = secondary as Function0<Unit>
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp)
                .c(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Your Plan Will Update",
                modifier = Modifier.fillMaxWidth(),
                color = LevelTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = level.game.level_resources.theme.titleLarge.copy(fontSize = 22.sp),
            )
            SmallSpacer()
            for (display in changes) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = display.fieldName,
                        modifier = Modifier.weight(0.4f, true),
                        color = LevelTheme.colors.secondary,
                        style = level.game.level_resources.theme.bodySmall,
                    )
                    Text(
                        text = buildString {
                            append(display.newValue)
                            // The difference is appended after a space only when it is non-null;
                            // e.g. a new value 75 with difference +5 reads "75 +5", and with a
                            // null difference it reads "75".
                            display.difference?.let { currentDelta ->
                                append(" ")
                                append(currentDelta)
                            }
                        },
                        modifier = Modifier.weight(0.6f, true),
                        color = LevelTheme.colors.primary,
                        textAlign = TextAlign.End,
                        style = level.game.level_resources.theme.labelMedium,
                    )
                }
            }
            SectionSpacer()
            Text(
                text = "Don't worry - we'll update your plan to match your new goals.",
                modifier = Modifier.fillMaxWidth(),
                color = LevelTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = level.game.level_resources.theme.bodySmall.copy(fontSize = 15.sp),
            )
            SmallSpacer3()
            // The Update button is the sheet's only control, so any dismiss or confirm handling
            // runs through this action, which receives both callbacks.
            val onClick = remember(onDismiss, onConfirm) { PairedAction(7, onDismiss, onConfirm) }
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                onClick = onClick,
                colors = LevelBrand.brandColor,
                textLabel = "Update",
                textColor = Color.f,
                textStyle = level.game.level_resources.theme.displayLarge.copy(fontWeight = FontWeight.i),
                border = BorderStroke(0.dp, Color.i),
            )
        }
    }
}
