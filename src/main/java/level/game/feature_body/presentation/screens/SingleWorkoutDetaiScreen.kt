/*
 * Renders one workout's details page from a SingleWorkoutScreenState and sends every user action
 * outward. The favourite heart and the exercise cards become BodySectionEvents passed to onEvent.
 * The start button logs a click through EventHelper and then hands the workout's fields to
 * onStartWorkout. Until the state has stopped loading and holds a workout, only a full-screen
 * loader is shown. Which exercise card is open is read from the state, so expansion lives with
 * whatever handles onEvent, and DetailLabel gives the secondary texts one shared style.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The details of one workout: its picture, name, coach and description, the exercises of its playlist
 * (tapping one expands it), the favourite toggle and the start button. [onStartWorkout] receives the
 * activity id, xp, title, video url, category, language, technique id and name, coach name and
 * whether it is completed.
 */
@Composable
fun SingleWorkoutDetailScreen(
    categoryIconUrl: String,
    eventHelper: EventHelper,
    state: SingleWorkoutScreenState,
    onEvent: (BodySectionEvents) -> Unit,
    onStartWorkout: (String, String, String, String?, String, Int, Int, String, String, Boolean) -> Unit,
    isFromPlanner: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    isFromDfad: Boolean = false,
    onNavigate: (String) -> Unit,
) {
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    val workout = state.singleWorkoutData?.workout
    // A running load and a missing workout both show the loader. The early return skips the rest,
    // so the code below can use workout without null checks.
    if (state.isLoading || workout == null) {
        FullScreenLoader()
        return
    }
    // Each group in insideData adds its data entries in order, and a null list at either level
    // counts as empty. For example, groups holding 2 and 3 exercises give one list of 5 cards.
    val exercises = state.singleWorkoutData?.insideData.orEmpty().flatMap { it.data.orEmpty() }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        item {
            Box {
                loadImageForThisUrl(workout.thumbnailLgUrl, Modifier.fillMaxWidth(), height = 240.dp)
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                    // With isFromDfad set, the back arrow calls onClose instead of onBack, so that
                    // caller decides how the page closes.
                    IconButton(onClick = { if (isFromDfad) onClose() else onBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.textPrimary)
                    }
                    Spacer(Modifier.weight(1f))
                    // The toggle only sends the event. The heart's look follows state.isFavourite,
                    // so it changes only after the handler updates the state.
                    IconButton(onClick = { onEvent(BodySectionEvents.OnFavoriteToggle(workout)) }) {
                        Icon(
                            if (state.isFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = "Favourite",
                            tint = colors.textPrimary
                        )
                    }
                }
            }
        }
        item {
            Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The category icon is drawn only for a non-empty url. The offline destination
                    // passes an empty string, so there only the category text shows.
                    if (categoryIconUrl.isNotEmpty()) {
                        loadImageForThisUrl(categoryIconUrl, Modifier.clip(RoundedCornerShape(8.dp)), width = 24.dp, height = 24.dp)
                    }
                    DetailLabel(workout.category.orEmpty(), 12f)
                }
                Text(text = workout.name.orEmpty(), style = typography.headlineSmall, color = colors.textPrimary)
                DetailLabel(workout.coachName.orEmpty(), 14f)
                Text(text = workout.description.orEmpty(), style = typography.bodyMedium, color = colors.textSecondary)
                // The click is logged before onStartWorkout runs, naming the page "Workout
                // Planner" or "Workout Details" according to isFromPlanner. Nulls become defaults:
                // xp and language 0, completed false. A contentTechnique that is missing or not a
                // number gives technique id 0, so "12" gives 12 and "abc" gives 0.
                Button(
                    onClick = {
                        eventHelper.buttonClickedEvent("Start Workout", if (isFromPlanner) "Workout Planner" else "Workout Details", workout.name.orEmpty())
                        onStartWorkout(
                            workout.id.toString(),
                            (workout.xp ?: 0).toString(),
                            workout.name.orEmpty(),
                            // The HLS stream when there is one, else the plain activity url.
                            if (workout.hlsUrl.isNullOrEmpty()) workout.activityUrl else workout.hlsUrl,
                            workout.category.orEmpty(),
                            workout.language ?: 0,
                            workout.contentTechnique?.toIntOrNull() ?: 0,
                            workout.techniqueName.orEmpty(),
                            workout.coachName.orEmpty(),
                            workout.completed ?: false
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = LevelBrand.primary)
                ) {
                    Text(text = "Start Workout", style = typography.labelLarge)
                }
            }
        }
        // Each exercise is a card whose tap sends ToggleSingleActivityCard. A card counts as open
        // when its id equals the id of state.currentlyExpandedWorkoutItem.
        items(exercises) { exercise ->
            val expanded = state.currentlyExpandedWorkoutItem?.id == exercise.id
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 6.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(colors.cardBackground)
                    .clickable { onEvent(BodySectionEvents.ToggleSingleActivityCard(exercise)) }
                    .padding(12.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    loadImageForThisUrl(exercise.thumbnailUrl, Modifier.clip(RoundedCornerShape(10.dp)), width = 56.dp, height = 56.dp)
                    Column(modifier = Modifier.padding(start = 12.dp)) {
                        Text(text = exercise.name, style = typography.bodyMedium, color = colors.textPrimary)
                        DetailLabel(exercise.atTime, 12f)
                    }
                }
                // Only an open card adds the exercise description below its row.
                if (expanded) {
                    Spacer(Modifier.height(8.dp))
                    Text(text = exercise.description, style = typography.bodySmall, color = colors.textSecondary)
                }
            }
        }
        item { Spacer(Modifier.height(40.dp)) }
    }
}

/** A secondary label of the details page at [size] sp. */
@Composable
fun DetailLabel(text: String, size: Float) {
    // A size of zero or less leaves the font size unspecified, so the bodySmall size applies. For
    // example, 12f gives 12.sp, while 0f keeps the style's own size.
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall,
        fontSize = if (size > 0f) size.sp else TextUnit.Unspecified,
        color = LevelTheme.colors.textSecondary
    )
}
