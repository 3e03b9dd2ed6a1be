/*
 * Renders a workout profile screen where the user reviews goal, body and nutrition values, opens
 * editors for each, and saves or resets the plan. WorkoutPlannerProfileScreen arranges a top bar,
 * a scrolling body of GoalsSection and an optional NutritionSection, and bottom action buttons.
 * Every editable row is an EditableField that reports a fixed string key through onEditField, so
 * the caller must match keys such as "goal" or "diet" to its editors. Two remembered flags decide
 * when the unsaved-changes and reset dialogs are shown, and each dialog logs a page visit through
 * EventHelper when it opens. The format helpers turn stored metric values and day codes into
 * display text.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlin.math.round

import level.game.feature_body.R
import level.game.feature_body.data.UserDetails
import level.game.feature_body.data.WeightType
import level.game.level_core.components.BackIconButton
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.ResetTextColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium

/**
 * Draws a full-width strip one dp high in the outline colour; the sections place it between
 * EditableField rows as a separator.
 */
@Composable
fun ScreenBackground() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(LevelTheme.colors.outline)
    )
}

/**
 * One label-and-value row, with the value, an edit icon and its tap target on the right.
 */
@Composable
fun EditableField(
    label: String,
    value: String,
    onEditClick: () -> Unit,
    typography: Typography,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both sides use weight with fill = false, so each takes only what its text needs, up to
        // 40% or 60% of the space left after the spacer.
        Text(
            text = label,
            style = bodySmall.copy(fontSize = 14.sp),
            color = LevelTheme.colors.onSurface,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            modifier = Modifier.weight(0.4f, fill = false)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Only this inner row is clickable, so taps on the value or the icon call onEditClick but
        // taps on the label do not.
        Row(
            modifier = Modifier.weight(0.6f, fill = false).clickable { onEditClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fill = false lets a short value stay narrow, while a long one shrinks to make room
            // for the icon and is cut with an ellipsis on its single line.
            Text(
                text = value,
                style = titleMedium.copy(fontSize = 16.sp),
                color = LevelTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f, fill = false)
            )

            Spacer(modifier = Modifier.width(10.dp))

            Icon(
                painterResource(R.drawable.ic_edit),
                "Edit",
                modifier = Modifier.size(14.dp),
                tint = LevelBrand.primary
            )
        }
    }
}


/**
 * Confirmation popup for resetting the plan, with plain clickable texts as its two choices.
 */
@Composable
fun ResetConfirmDialog(
    onResetConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    typography: Typography,
    modifier: Modifier = Modifier
) {
    // Tapping outside or pressing back calls onDismiss, which is separate from onCancel, so a
    // caller may treat the two ways of closing differently.
    Dialog(
        onDismissRequest = {
            onDismiss()
        }
    ) {
        Column(modifier = modifier) {
            Text(
                text = "Reset Workout Plan",
                style = titleMedium,
                color = LevelTheme.colors.onSurface
            )
            Text(
                text = "Reset",
                style = bodySmall,
                color = LevelTheme.colors.onSurface,
                modifier = Modifier.clickable(onClick = onResetConfirm)
            )
            Text(
                text = "Cancel",
                style = bodySmall,
                color = LevelTheme.colors.onSurface,
                modifier = Modifier.clickable(onClick = onCancel)
            )
        }
    }
}

/**
 * Popup offered when leaving with pending edits; Save and Discard are clickable texts and outside
 * taps go to onDismiss.
 */
@Composable
fun UnsavedChangesDialog(
    onSaveChanges: () -> Unit,
    onDiscard: () -> Unit,
    onDismiss: () -> Unit,
    typography: Typography,
    modifier: Modifier = Modifier
) {
    Dialog(
        onDismissRequest = {
            onDismiss()
        }
    ) {
        Column(modifier = modifier) {
            Text(
                text = "You have unsaved changes",
                style = titleMedium,
                color = LevelTheme.colors.onSurface
            )
            Text(
                text = "Save",
                style = bodySmall,
                color = LevelTheme.colors.onSurface,
                modifier = Modifier.clickable(onClick = onSaveChanges)
            )
            Text(
                text = "Discard",
                style = bodySmall,
                color = LevelTheme.colors.onSurface,
                modifier = Modifier.clickable(onClick = onDiscard)
            )
        }
    }
}

/**
 * Save and reset buttons stacked with 20 dp between them.
 */
@Composable
fun ActionButtons(
    typography: Typography,
    modifier: Modifier,
    onSaveClick: () -> Unit,
    onResetClick: () -> Unit,
    enabled: Boolean
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The enabled flag drives the click state and the colours together: a disabled Save shows
        // half-transparent text on a background at 20% alpha of the brand colour.
        BorderedButton(
            text = "Save",
            modifier = Modifier.fillMaxWidth(),
            onClick = onSaveClick,
            contentColor = if (enabled) Color.White else Color.White.copy(alpha = 0.5f),
            backgroundColor = if (enabled) LevelBrand.primary else LevelBrand.primary.copy(alpha = 0.2f),
            enabled = enabled,
            textStyle = labelLarge.copy(
                fontWeight = FontWeight.Bold
            ),
            border = BorderStroke(0.dp, Color.Transparent),
            shape = RoundedCornerShape(24.dp)
        )

        // No enabled flag is passed here, so the reset button stays tappable whether or not there
        // are pending edits.
        BorderedButton(
            text = "Reset Workout Plan",
            modifier = Modifier.fillMaxWidth(),
            onClick = onResetClick,
            contentColor = ResetTextColor,
            backgroundColor = Color.Transparent,
            border = BorderStroke(0.dp, Color.Transparent),
            textStyle = labelLarge.copy(
                fontWeight = FontWeight.Bold
            ),
            shape = RoundedCornerShape(24.dp),
        )
    }
}

/**
 * Back button and a title that takes the rest of the row's width through weight(1f).
 */
@Composable
fun TopBar(typography: Typography, modifier: Modifier, onBackClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackIconButton(
            modifier = Modifier,
            onClick = onBackClick,
            color = LevelTheme.colors.onSurface
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = "Workout Profile",
            style = headlineMedium.copy(fontSize = 24.sp),
            color = LevelTheme.colors.onSurface,
            modifier = Modifier.weight(1f)
        )

    }
}

/**
 * Card with the cuisine and diet rows, sending the keys "cuisine" and "diet" through onEditField.
 */
@Composable
fun NutritionSection(
    cuisineName: String,
    dietTypeName: String,
    onEditField: (String) -> Unit,
    typography: Typography,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .border(1.dp, LevelTheme.colors.outline, RoundedCornerShape(20.dp))
            .background(LevelTheme.colors.surface)
            .padding(20.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(35.dp)) {
            Text(
                text = "Nutrition",
                style = headlineMedium.copy(fontSize = 18.sp),
                color = LevelTheme.colors.onSurface,
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                EditableField(
                    label = "Cuisine",
                    value = cuisineName,
                    onEditClick = { onEditField("cuisine") },
                    typography = typography
                )

                ScreenBackground()

                EditableField(
                    label = "Diet Type",
                    value = dietTypeName,
                    onEditClick = { onEditField("diet") },
                    typography = typography
                )
            }
        }
    }
}

/**
 * isEnabled means there are pending edits: it enables Save and makes the back arrow ask before
 * leaving. The body shows editedUserDetails, so values reflect edits before they are saved.
 */
@Composable
fun WorkoutPlannerProfileScreen(
    userDetails: UserDetails,
    editedUserDetails: UserDetails,
    onUserDetailsChanged: (UserDetails) -> Unit,
    weightType: WeightType,
    onBackClick: () -> Unit,
    onEditField: (String) -> Unit,
    onSaveClick: () -> Unit,
    onDiscardChanges: () -> Unit,
    onResetClick: () -> Unit,
    cuisineName: String,
    dietTypeName: String,
    isEnabled: Boolean,
    heading: Int?,
    events: List<String>,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography = MaterialTheme.typography,
    modifier: Modifier = Modifier
) {
    // Held with remember, not rememberSaveable, so both flags go back to false if the composition
    // is recreated.
    var showUnsavedChangesSheet by remember { mutableStateOf(false) }
    var showResetSheet by remember { mutableStateOf(false) }

    // Keyed on Unit, so the visit is logged once each time the screen enters composition, tagged
    // with the imFrom source.
    LaunchedEffect(Unit) {
        eventHelper.pageVisitEvent("Workout Profile", imFrom)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        TopBar(
            typography = typography,
            modifier = Modifier,
            onBackClick = {
                // Pending edits are confirmed before leaving the screen
                if (isEnabled) {
                    showUnsavedChangesSheet = true
                } else {
                    onBackClick()
                }
            }
        )

        // weight(1f) gives this column all height left between the top bar and the buttons, so
        // only the sections scroll and the buttons stay at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            VerticalSpacer()

            // heading and events become the goal time and workout day overrides; when they are
            // null or empty, GoalsSection falls back to fields of the edited details.
            GoalsSection(
                userDetails = editedUserDetails,
                weightType = weightType,
                onEditField = onEditField,
                typography = typography,
                goalTimeWeeks = heading,
                workoutDays = events,
                modifier = Modifier.padding(horizontal = 20.dp)
            )

            VerticalSpacer()
            // The whole nutrition card and its trailing spacer are left out when the diet name is
            // empty, even if a cuisine name is present.
            if (dietTypeName.isNotEmpty()) {
                NutritionSection(
                    cuisineName = cuisineName,
                    dietTypeName = dietTypeName,
                    onEditField = onEditField,
                    typography = typography,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
                VerticalSpacer()
            }

            MediumSpacer()
        }
        // Reset does not call onResetClick directly; it only raises the flag so the confirmation
        // dialog decides.
        ActionButtons(
            typography = typography,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 20.dp)
                .navigationBarsPadding(),
            onSaveClick = onSaveClick,
            onResetClick = {
                showResetSheet = true
            },
            enabled = isEnabled
        )
    }

    if (showUnsavedChangesSheet) {
        // This is logged from an effect, so it runs once each time the popup opens, not on
        // recomposition.
        LaunchedEffect(Unit) {
            eventHelper.pageVisitEvent(
                "Unsaved Changes Popup",
                "Workout Profile"
            )
        }
        // Choosing Save closes the popup and saves but does not navigate, so the user stays on the
        // screen; choosing Discard calls onDiscardChanges before onBackClick, so edits are dropped
        // before leaving.
        UnsavedChangesDialog(
            onSaveChanges = {
                showUnsavedChangesSheet = false
                onSaveClick()
            },
            onDiscard = {
                showUnsavedChangesSheet = false
                onDiscardChanges()
                onBackClick()
            },
            onDismiss = { showUnsavedChangesSheet = false },
            typography = typography,
        )
    }

    // Same pattern as the unsaved-changes popup: the effect is logged only while the flag is true,
    // and onResetClick runs only after the user confirms.
    if (showResetSheet) {
        LaunchedEffect(Unit) {
            eventHelper.pageVisitEvent(
                "Reset Plan Popup",
                "Workout Profile"
            )
        }
        ResetConfirmDialog(
            onResetConfirm = {
                showResetSheet = false
                onResetClick()
            },
            onCancel = { showResetSheet = false },
            onDismiss = { showResetSheet = false },
            typography = typography
        )
    }
}


/**
 * Card for goal, body, activity, target and schedule rows, with some rows hidden depending on the
 * goal code.
 */
@Composable
fun GoalsSection(
    userDetails: UserDetails,
    weightType: WeightType,
    onEditField: (String) -> Unit,
    typography: Typography,
    goalTimeWeeks: Int?,
    workoutDays: List<String>,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .border(1.dp, LevelTheme.colors.outline, RoundedCornerShape(20.dp))
            .background(LevelTheme.colors.surface)
            .padding(20.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(35.dp)
        ) {
            Text(
                text = "Weight Goal",
                style = titleLarge.copy(fontSize = 18.sp),
                color = LevelTheme.colors.onSurface
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                EditableField(
                    label = "Goal",
                    value = when (userDetails.goal ?: 0) {
                        1 -> "Weight Loss"
                        2 -> "Weight Gain"
                        3 -> "Better Health"
                        else -> "-"
                    },
                    onEditClick = { onEditField("goal") },
                    typography = typography
                )
                // A null goal is not equal to 3, so height and weight rows still show when no goal
                // is set; only the Better Health code hides them.
                if (userDetails.goal != 3) {
                    ScreenBackground()

                    // A missing height is shown as 175, and the unit follows the same weightType
                    // setting as weights, so LBS shows feet and inches.
                    EditableField(
                        label = "Height",
                        value = formatHeight(userDetails.height ?: 175, weightType),
                        onEditClick = { onEditField("height") },
                        typography = typography
                    )

                    ScreenBackground()

                    // A missing weight is shown as 70.0 kg or its pound value, not as a dash.
                    EditableField(
                        label = "Current Weight",
                        value = formatWeight(userDetails.weight ?: 70.0, weightType),
                        onEditClick = { onEditField("weight") },
                        typography = typography
                    )
                }

                ScreenBackground()

                // Unlike goal, a null activity status falls back to 1 and reads "Sedentary"; only
                // codes outside 1 to 4 show "-".
                EditableField(
                    label = "Activity Level",
                    value = when (userDetails.activeStatus ?: 1) {
                        1 -> "Sedentary"
                        2 -> "Lightly Active"
                        3 -> "Moderately Active"
                        4 -> "Very Active"
                        else -> "-"
                    },
                    onEditClick = { onEditField("activity") },
                    typography = typography
                )

                if (userDetails.goal != 3) {
                    ScreenBackground()

                    EditableField(
                        label = "Target weight",
                        value = formatWeight(userDetails.targetWeight ?: 70.0, weightType),
                        onEditClick = { onEditField("target") },
                        typography = typography
                    )

                    ScreenBackground()

                    // A non-null goalTimeWeeks wins; otherwise goalTime is divided by 7 with
                    // integer division, so 45 shows "6 weeks" and null shows "0 weeks".
                    EditableField(
                        label = "Current Goal Time",
                        value = goalTimeWeeks?.let { "$it weeks" } ?: "${(userDetails.goalTime ?: 0) / 7} weeks",
                        onEditClick = { onEditField("goalTime") },
                        typography = typography
                    )
                }

                ScreenBackground()

                // A non-empty workoutDays list is shown joined as given; otherwise the stored
                // canWorkout string is decoded, and a null one becomes empty and then "-".
                EditableField(
                    label = "Workout Days",
                    value = if (workoutDays.isNotEmpty()) {
                        workoutDays.joinToString(", ")
                    } else {
                        formatWorkoutDays(userDetails.canWorkout ?: "")
                    },
                    onEditClick = { onEditField("days") },
                    typography = typography
                )
            }
        }
    }
}


/**
 * Bottom sheet listing each edited field name as a plain line above an Update button;
 * ModalBottomSheet needs the experimental Material 3 opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditedFieldsSheet(
    editedFields: List<String>,
    onUpdateClick: () -> Unit,
    onDismiss: () -> Unit,
    typography: Typography = MaterialTheme.typography,
    modifier: Modifier = Modifier
) {
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        modifier = modifier,
        containerColor = LevelTheme.colors.background
    ) {
        Column {
            editedFields.forEach { field ->
                Text(text = field)
            }

            BorderedButton(
                text = "Update",
                modifier = Modifier.fillMaxWidth(),
                onClick = onUpdateClick,
                contentColor = Color.White,
                backgroundColor = LevelBrand.primary,
                textStyle = labelLarge,
                border = BorderStroke(0.dp, Color.Transparent),
                shape = RoundedCornerShape(24.dp),
            )
        }
    }
}

/**
 * Only the LBS setting switches to feet and inches, split by cmToFeetInches into a pair; any other
 * weight type shows the centimetre value unchanged.
 */
fun formatHeight(heightCm: Int, weightType: WeightType): String {
    return if (weightType == WeightType.LBS) {
        val (feet, inches) = cmToFeetInches(heightCm)
        "$feet ft $inches in"
    } else {
        "$heightCm cm"
    }
}

/**
 * Stored weights are kilograms. For LBS, 70.0 kg times 2.20462 is 154.3234, which rounds to "154.3
 * lbs"; a whole kilogram value prints as "70.0 kg" because the result stays a Double.
 */
fun formatWeight(weightKg: Double, weightType: WeightType): String {
    return if (weightType == WeightType.LBS) {
        // kg to lbs
        "${(weightKg * 2.20462).roundToOneDecimal()} lbs"
    } else {
        "${(weightKg).roundToOneDecimal()} kg"
    }
}

/**
 * Turns a comma-separated list of day numbers, where 1 is Monday and 7 is Sunday, into short day
 * names, or "-" when nothing usable is left.
 */
fun formatWorkoutDays(canWorkout: String): String {
    return if (canWorkout.isNotEmpty()) {
        val dayNames = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        // Parts are not trimmed, so " 3" fails toIntOrNull and is dropped along with any other
        // non-number.
        val selectedDayIndices = canWorkout.split(",")
            .mapNotNull { it.toIntOrNull() }

        // Numbers outside 1..7 are skipped, while order and duplicates are kept: "1,9,3,3" gives
        // "Mon, Wed, Wed", and "8" alone leaves an empty list, which gives "-".
        selectedDayIndices.mapNotNull { index ->
            if (index in 1..7) dayNames[index - 1] else null
        }.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "-"
    } else {
        "-"
    }
}

/**
 * kotlin.math.round sends halves to the even neighbour, so 0.25 becomes 2.5 after scaling, rounds
 * to 2.0 and returns 0.2.
 */
fun Double.roundToOneDecimal() = round(this * 10) / 10
