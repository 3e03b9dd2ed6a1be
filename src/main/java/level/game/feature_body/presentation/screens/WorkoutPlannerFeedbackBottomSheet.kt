/*
 * Shows a two-step workout feedback survey in a modal bottom sheet, where step 1 rates the warm-up
 * and any later step rates leg training. The caller owns all state: it passes the current step,
 * the saved rating for each step and callbacks, and the sheet only keeps its own expansion state
 * and animation. A tap on an option reports the step and the option's index through
 * onOptionSelected, so the caller can store it and recompose with the new rate. The bottom button
 * calls onNextClick on step 1 and onSubmitClick on any other step, and only once that step has a
 * rating.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import level.game.feature_body.data.WorkoutPlannerRatingData
import level.game.level_core.ui.LevelBrand
import androidx.compose.material3.MaterialTheme
import level.game.level_core.components.LevelButton
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.SuccessGreen
import level.game.level_resources.theme.h3

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkoutPlannerFeedbackBottomSheet(
    ratingData: List<WorkoutPlannerRatingData>,
    currentScreen: Int,
    warmUpRate: Int?,
    legTrainingRate: Int?,
    onOptionSelected: (Int, Int) -> Unit,
    onNextClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Skipping the partial state makes the sheet open straight to full height instead of stopping
    // half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val colors = LevelTheme.colors

    // currentScreen is 1-based, so screen 1 reads index 0; screen 0 or a screen past the list end,
    // such as screen 3 with two entries, yields null.
    val currentRatingData = ratingData.getOrNull(currentScreen - 1)

    // LOTTIE
    val lottieAssetName = (if (currentScreen == 1) "workout_planner_feedback_warmup" else "workout_planner_feedback_leg_training") + ".json"

    // The composition is loaded by file name from the app's assets and is null until loading
    // finishes, so the animation can appear a moment after the text.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.Asset(lottieAssetName))
    // The animation loops for as long as the sheet stays composed.
    val lottieProgress by animateLottieCompositionAsState(
        composition = lottieComposition,
        iterations = LottieConstants.IterateForever
    )

    // Every screen other than 1 reads the leg training rate, matching the asset and button
    // choices; null means nothing has been picked yet on this screen.
    val rate = if (currentScreen == 1) warmUpRate else legTrainingRate

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(
            topStart = 30.dp,
            topEnd = 30.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        containerColor = colors.surface,
        sheetState = sheetState
    ) {
        // The screen index may point past the rating list; nothing is shown then
        if (currentRatingData != null) {
            Column {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    ) {
                        LottieAnimation(
                            composition = lottieComposition,
                            progress = { lottieProgress },
                            modifier = Modifier
                                .size(225.dp)
                                .align(Alignment.CenterHorizontally),
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Text(
                            text = currentRatingData.title,
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.Bold,
                            color = colors.textPrimary,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // A null subtitle becomes an empty string, so the Text and the spacing
                        // around it are still laid out.
                        Text(
                            text = currentRatingData.subtitle.orEmpty(),
                            style = MaterialTheme.typography.bodyMedium,
                            color = colors.textSecondary,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    Spacer(modifier = Modifier.height(80.dp))
                    // An option's position is its rating value: taps report the index and
                    // selection compares rate with the index, so reordering the options list
                    // changes what stored ratings mean.
                    currentRatingData.options.forEachIndexed { index, optionText ->
                        Spacer(modifier = Modifier.height(8.dp))
                        // Only the option whose index equals the current rate is highlighted; with
                        // a null rate none is.
                        FeedbackOption(
                            text = optionText,
                            isSelected = rate == index,
                            onClick = {
                                onOptionSelected(currentScreen, index)
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    Spacer(modifier = Modifier.height(80.dp))

                    // The label is Next on screen 1 and Complete on any other screen, which lines
                    // up with the callback chosen on click.
                    LevelButton(
                        text = if (currentScreen == 1) stringResource(id = level.game.level_resources.R.string.next) else stringResource(id = level.game.level_resources.R.string.complete),
                        onClick = {
                            val action = if (currentScreen == 1) onNextClick else onSubmitClick
                            if (rate != null) {
                                // The null check repeats the enabled condition inside the handler,
                                // so neither callback runs for a screen without a rating.
                                action()
                            }
                        },
                        enabled = rate != null,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Draws one selectable answer as a pill with a 17.5 dp corner radius; selection shows as a green
 * border and semibold primary-coloured text, while unselected options get the theme border and
 * secondary normal-weight text. The caller's modifier comes first, then clip, background, border,
 * click handling and padding, so the clickable area includes the inner padding and stays within
 * the rounded shape.
 */
@Composable
fun FeedbackOption(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val colors = LevelTheme.colors
    
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(17.5.dp))
            .background(colors.surface)
            .border(
                width = 1.dp,
                color = if (isSelected) SuccessGreen else colors.border,
                shape = RoundedCornerShape(17.5.dp)
            )
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
        Text(
            text = text,
            style = h3,
            color = if (isSelected) colors.textPrimary else colors.textSecondary,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}
