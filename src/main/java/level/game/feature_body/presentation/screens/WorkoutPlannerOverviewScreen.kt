/*
 * Renders a workout-plan summary screen entirely from the values the caller passes in. It converts
 * the user's stored current and target weights into the chosen unit, then builds a header, an
 * overview card with calorie, exercise and weight-target lines, an optional goal-timeline chart
 * and a pinned bottom area with a sliding start button. The screen holds no state of its own, and
 * its only side effects are analytics calls on the EventHelper: one page-visit event when it is
 * first composed, and one button event just before onStartPlan runs. While isLoading is true, the
 * start button is disabled and a dimming overlay with a spinner is drawn over the whole layout.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import level.game.feature_body.data.UserDetails
import level.game.feature_body.data.WeightType
import level.game.feature_body.presentation.components.SlidingStartButton
import level.game.feature_body.presentation.components.WeightProgressChart
import level.game.level_core.components.BackIconButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.titleLarge

/**
 * weekOffset sets both the target month shown in the card and the chart's targetDateWeeks, and
 * weightChartRange is passed to the chart as currentWeek. typography is only forwarded to
 * WeightProgressChart, because every Text here uses the imported style values instead.
 */
@Composable
fun WorkoutPlannerOverviewScreen(
    calories: Int,
    workoutDays: Int,
    userDetails: UserDetails,
    weightType: WeightType,
    weekOffset: Int,
    userName: String,
    weightChartRange: Int,
    eventHelper: EventHelper,
    onBack: () -> Unit,
    onStartPlan: () -> Unit,
    isLoading: Boolean,
    typography: Typography = MaterialTheme.typography
) {
    // Log the page visit once when this screen is shown
    LaunchedEffect(Unit) {
        // The key Unit never changes, so this runs once each time the screen enters composition.
        // Recompositions, such as isLoading flipping, do not log it again. Leaving the screen and
        // coming back does log it again.
        eventHelper.pageVisitEvent("Overview", "Workout Planner Loader")
    }

    // Theme colours are read once per composition and reused by every section below, including the
    // overlay's parent Box.
    val colors = LevelTheme.colors
    
    // Current and target weight in the selected unit
    val currentWeightKg = userDetails.weight ?: 70.0
    // A missing weight falls back to 70.0. Only LBS multiplies by 2.20462, so 70.0 becomes
    // 154.3234. Any other WeightType passes the number through unchanged. currentWeight is used
    // only by the timeline chart.
    val currentWeight = if (weightType == WeightType.LBS) currentWeightKg * 2.20462 else currentWeightKg
    val targetWeightKg = userDetails.targetWeight ?: 70.0
    // targetWeight goes through the same null fallback and conversion, and feeds both the card's
    // "Reach" line and the chart. If both weights are null, the chart receives two equal values,
    // 70.0 or 154.3234.
    val targetWeight = if (weightType == WeightType.LBS) targetWeightKg * 2.20462 else targetWeightKg
    
    // The root is a Box so that the loading overlay, declared after the Column, stacks on top of
    // everything else rather than below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        // The inner scrolling Column takes weight(1f), so it gets all the height the bottom
        // section leaves free. The bottom section therefore stays pinned while only the upper
        // content scrolls.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Scrollable content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Top section with image, back button and title over it
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp)
                ) {
                    // Fixed image
                    Image(
                        painter = painterResource(id = R.drawable.headkokusai),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    
                    // Gradient fading the image into the background
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .align(Alignment.BottomCenter)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        colors.background
                                    ),
                                    startY = 0f
                                )
                            )
                    )
                    
                    // Back button over the image
                    BackIconButton(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 15.dp, top = 50.dp),
                        onClick = onBack,
                        color = Color.White
                    )

                    // Title section at the bottom of the image
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // userName is inserted verbatim; an empty name yields "'s Workout Plan".
                        Text(
                            text = "$userName's Workout Plan",
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = headlineMedium.copy(fontSize = 24.sp)
                        )
                        SmallSpacer2()
                        
                        // Goal label
                        val goal = userDetails.goal ?: 1
                        // A null goal defaults to 1, "Weight Loss". Codes other than 1, 2 and 3
                        // give an empty label, which the summary below handles.
                        val goalLabel = when(goal) {
                            1 -> "Weight Loss"
                            2 -> "Weight Gain"
                            3 -> "Better Health"
                            else -> ""
                        }
                        
                        // The singular "day" is used only when workoutDays is exactly 1; 0 and any
                        // negative value read "days". With 3 days and goal 2, the subtitle is "3
                        // days/week • Weight Gain".
                        val workoutDayText = if (workoutDays == 1) "day" else "days"
                        // When the label is empty, the bullet and label are dropped entirely
                        // rather than leaving a trailing separator.
                        val summaryText = if (goalLabel.isNotEmpty()) {
                            "$workoutDays $workoutDayText/week \u2022 $goalLabel"
                        } else {
                            "$workoutDays $workoutDayText/week"
                        }
                        
                        Text(
                            text = summaryText,
                            color = colors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = bodySmall.copy(fontSize = 14.sp)
                        )
                    }
                }
                
                // Gap between subtitle and Overview section
                TallSpacer()
                
                // Overview section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                ) {
                    // Title for Overview
                    Text(
                        text = "Overview",
                        color = colors.textPrimary,
                        style = titleLarge.copy(fontSize = 20.sp)
                    )
                    
                    SmallSpacer2()
                    
                    // Overview card
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(15.dp))
                            .border(1.dp, colors.divider, RoundedCornerShape(15.dp))
                            .background(LevelTheme.colors.surface)
                            .padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // Calorie burn line
                        val calorieText = buildAnnotatedString {
                            // Only the middle span gets the brand colour and bold weight; the
                            // Text's textPrimary colour applies to the plain parts. With calories
                            // 1800, it reads "Burn 1800 kcal daily" with "1800 kcal" highlighted.
                            append("Burn ")
                            withStyle(SpanStyle(color = LevelBrand.primary, fontWeight = FontWeight.Bold)) {
                                append("$calories kcal")
                            }
                            append(" daily")
                        }
                        
                        Text(
                            text = calorieText,
                            color = colors.textPrimary,
                            style = bodyLarge.copy(fontSize = 16.sp)
                        )
                        
                        // Exercise line
                        val daysText = if (workoutDays == 1) "day" else "days"
                        // This follows the same highlight pattern with its own day/days choice.
                        // With 4, it reads "Exercise 4 days a week" with "4 days" emphasised.
                        val exerciseText = buildAnnotatedString {
                            append("Exercise ")
                            withStyle(SpanStyle(color = LevelBrand.primary, fontWeight = FontWeight.Bold)) {
                                append("$workoutDays $daysText")
                            }
                            append(" a week")
                        }
                        
                        Text(
                            text = exerciseText,
                            color = colors.textPrimary,
                            style = bodyLarge.copy(fontSize = 16.sp)
                        )
                        
                        // Weight target line (not for "better health")
                        if (userDetails.goal != 3) {
                            // The target date is now plus weekOffset weeks in the default time
                            // zone, and a negative offset moves it backwards. This check compares
                            // the raw goal, so a null goal, which the header treats as Weight
                            // Loss, also shows this line.
                            val calendar = Calendar.getInstance()
                            calendar.add(Calendar.WEEK_OF_YEAR, weekOffset)
                            val targetDate = calendar.time
                            // "MMMM yyyy" prints the full month name and four-digit year in the
                            // device locale, so 12 weeks from early in a month shows the month
                            // about three months later. The formatter is rebuilt on every
                            // recomposition of this block.
                            val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                            val dateStr = dateFormat.format(targetDate)
                            
                            val targetWeightText = buildAnnotatedString {
                                // String.format without an explicit locale uses the default one,
                                // so some devices show a decimal comma. The value is rounded to
                                // one decimal, so 154.3234 becomes "154.3". The unit text is the
                                // enum name lowercased, for example "lbs".
                                append("Reach ${String.format("%.1f", targetWeight)} ${weightType.name.lowercase()} by ")
                                withStyle(SpanStyle(color = LevelBrand.primary, fontWeight = FontWeight.Bold)) {
                                    append(dateStr)
                                }
                            }
                            
                            Text(
                                text = targetWeightText,
                                color = colors.textPrimary,
                                style = bodyLarge.copy(fontSize = 16.sp)
                            )
                        }
                    }

                    // This spacer separates the card from the motivational line, which stays
                    // visible for every goal, including code 3.
                    SmallSpacer2()

                    // Motivational text
                    Text(
                        text = "Stay consistent, hit your goals, and see your transformation",
                        color = colors.textSecondary,
                        style = bodySmall.copy(fontSize = 14.sp)
                    )
                }
                
                // Goal Timeline section (not for "better health")
                if (userDetails.goal != 3) {
                    // The whole timeline block, including both dividers and the chart, is skipped
                    // when goal is exactly 3. It is shown for a null goal, matching the card's
                    // weight line above.
                    TallSpacer()
                    
                    // The chart receives weights already converted to the display unit, plus the
                    // unit itself, so it must not convert them again.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        // Top divider
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(colors.divider)
                        )

                        SmallSpacer2()

                        // Title for Goal Timeline
                        Text(
                            text = "Goal Timeline",
                            color = colors.textPrimary,
                            style = titleLarge.copy(fontSize = 20.sp)
                        )
                        
                        MediumSpacer()
                        
                        // Weight progress chart
                        WeightProgressChart(
                            currentWeight = currentWeight,
                            targetWeight = targetWeight,
                            targetDateWeeks = weekOffset,
                            weightType = weightType,
                            currentWeek = weightChartRange,
                            typography = typography
                        )

                        SmallSpacer2()

                        // Bottom divider
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(colors.divider)
                        )
                    }
                }
                
                // This trailing spacer keeps the last scrolled content from sitting flush against
                // the pinned bottom section.
                TallSpacer()
            }

            // Bottom section with text and start button
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.background)
                    .padding(horizontal = 20.dp, vertical = 20.dp)
                    .navigationBarsPadding()
                    .imePadding()
                    .padding(bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This block sits outside the scrolling column. Its modifier chain stacks 20 dp of
                // padding, then the navigation-bar insets, then the keyboard insets, then another
                // 20 dp at the bottom, so the button clears the system bars and the keyboard.
                Text(
                    text = "Week 1 starts now \u2014 you've got this!",
                    color = colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = bodyMedium.copy(fontSize = 14.sp)
                )
                // On completing the slide, the analytics event is sent before onStartPlan, so it
                // is recorded even if the start call then navigates away. The button receives
                // enabled = false whenever isLoading is true.
                SmallSpacer2()

                // Sliding start button
                SlidingStartButton(
                    onComplete = {
                        eventHelper.buttonClickedEvent("Workout Planner Loader", "")
                        onStartPlan()
                    },
                    enabled = !isLoading
                )
            }
        }

        // Loading overlay
        if (isLoading) {
            // The overlay is declared last inside the root Box, so it draws over both columns,
            // including the back button and the start button. It dims them with 50% black behind a
            // centred white spinner.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = Color.White
                )
            }
        }
    }
}
