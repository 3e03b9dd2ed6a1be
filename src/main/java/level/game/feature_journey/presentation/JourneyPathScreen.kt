/*
 * Draws a journey as a vertical path of day stops in Compose and sends taps back as JourneyEvent
 * values or plain callbacks. JourneyPathScreen starts the fetch check and the visit log. It lays
 * out the background image, the title block and one JourneyDayStop per day in a LazyColumn. It
 * overlays JourneyDayCard while state.descVis is set and state.descDay holds a day. Opening and
 * closing the card both go through JourneyEvent.DescriptionCard, so the card and back handling
 * follow state rather than local flags. JourneyImageBadge and JourneyButton are not used by
 * JourneyPathScreen itself.
 */
package level.game.feature_journey.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import level.game.feature_journey.events.JourneyEvent
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.Day
import level.game.level_core.domain.Goal
import level.game.level_core.domain.JourneyResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The journey path: the journey's background and title, then its days from first to last as a
 * path of stops (done, current, open, locked). The journey is fetched when none (or another one)
 * is loaded. Tapping an open day shows its description card with the day's activities; a locked
 * day runs onLockJourneyClicked; "Update Journey" runs onUpdateJourneyPressed. Back closes an open description card.
 */
@Composable
fun JourneyPathScreen(
    subGoalItems: List<Goal>,
    eventHelper: EventHelper,
    journeyType: String,
    screen: String,
    onEvent: (JourneyEvent) -> Unit,
    onLockJourneyClicked: () -> Unit,
    journeyItem: JourneyResponse,
    onPlayAudioClicked: (String, Map<String, String>, String) -> Unit,
    state: JourneyState,
    increaseJourneyRreFill: (String, Float) -> Unit,
    onNewJourneyScheduled: (String) -> Unit,
    onSeamlessUpdateReminderTime: () -> Unit,
    endJourney: () -> Unit,
    isJourneyExpanded: Boolean,
    onResetJourney: () -> Unit,
    onChurnedUser: Boolean,
    onNavigateToJourneyChat: () -> Unit,
    onUpdateJourneyPressed: () -> Unit,
    onNavigateToCompleteProfilePage: (Int, String) -> Unit,
) {
    // Keyed on journeyType alone, the fetch check reruns when the type changes, but not when only
    // journeyItem changes. The sub-goal is passed in its string form, and both trailing callbacks
    // are no-ops here.
    LaunchedEffect(journeyType) {
        fetchJourneyIfStale(journeyItem, journeyType, journeyItem.subGoal.toString(), onEvent, {}, {})
    }
    LaunchedEffect(journeyItem.journeyId) {
        // The visit is logged once per journeyId: it is skipped while the id is 0 and logged again
        // whenever the id changes.
        if (journeyItem.journeyId != 0) logExploreJourneyPageVisit(eventHelper, journeyItem)
    }
    // The handler is active only while the card is shown, so at other times back goes to whatever
    // handles it next. Closing sends the same event as the card's close button.
    BackHandler(enabled = state.descVis) {
        onEvent(JourneyEvent.DescriptionCard(false, null, false))
    }
    val colors = LevelTheme.colors
    // The sub-goal this journey belongs to, when the goals are loaded.
    val subGoalTitle = journeyItem.subGoalTitle.ifEmpty {
        subGoalItems.flatMap { it.subGoals }
            .firstOrNull { it.subGoalId == journeyItem.subGoal.toString() }?.subTitle ?: ""
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        // The background image is cropped to fill the screen at 30 percent opacity, beneath the
        // list drawn next in the same Box.
        AsyncImage(
            model = journeyItem.bgImage,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = 0.3f
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                Column(modifier = Modifier.padding(20.dp)) {
                    Text(text = journeyItem.journeyName, color = colors.textPrimary, fontSize = 24.sp)
                    if (subGoalTitle.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        Text(text = subGoalTitle, color = colors.textSecondary, fontSize = 14.sp)
                    }
                    TextButton(onClick = onUpdateJourneyPressed) { Text(text = "Update Journey", color = colors.textPrimary) }
                }
            }
            // The placeholder appears only while loading with no days yet, so reloading a journey
            // that already has days keeps its path on screen.
            if (state.isLoading && journeyItem.days.isEmpty()) {
                item {
                    Text(
                        text = "Loading your journey…",
                        color = colors.textSecondary,
                        modifier = Modifier.padding(20.dp)
                    )
                }
            }
            // Odd indices align to the end and even ones to the start, so the first stop sits at
            // the start, the second at the end, and so on, which gives the path its zigzag.
            itemsIndexed(journeyItem.days) { index, day ->
                JourneyDayStop(day, alignEnd = index % 2 == 1) {
                    // Only accessible decides what a tap does: an accessible day opens its card,
                    // while any other day, even one marked completed, runs the lock callback.
                    if (day.accessible) {
                        onEvent(JourneyEvent.DescriptionCard(true, day, true))
                    } else {
                        onLockJourneyClicked()
                    }
                }
            }
            bottomSpacerItem(true)
        }
        // Copying descDay into a local lets the null check smart-cast it, which a property of
        // another object does not allow.
        val openDay = state.descDay
        if (state.descVis && openDay != null) {
            // Placed after the LazyColumn in the same Box, the card draws over the path, pinned to
            // the bottom centre.
            JourneyDayCard(
                day = openDay,
                modifier = Modifier.align(Alignment.BottomCenter),
                onClose = { onEvent(JourneyEvent.DescriptionCard(false, null, false)) }
            )
        }
    }
}

/** One stop on the path: a numbered circle (filled when done, ringed when current) and the day's title. */
@Composable
private fun JourneyDayStop(day: Day, alignEnd: Boolean, onClick: () -> Unit) {
    val colors = LevelTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        horizontalArrangement = if (alignEnd) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The border always applies: 3 dp in the accent colour for the current day, and zero width
        // and transparent for every other day.
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(
                    when {
                        // Completion is checked first, so a completed day is filled with the
                        // primary colour whatever its access; a locked day gets the surface colour
                        // at 40 percent opacity.
                        day.completed -> LevelBrand.primary
                        day.accessible -> colors.surface
                        else -> colors.surface.copy(alpha = 0.4f)
                    },
                    CircleShape
                )
                .border(if (day.isCurrent) 3.dp else 0.dp, if (day.isCurrent) LevelBrand.accent else Color.Transparent, CircleShape)
                .bounceClick { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The day number shows for any day that is accessible or completed; only days that are
            // neither show the lock glyph.
            Text(
                text = if (day.accessible || day.completed) day.day.toString() else "🔒",
                color = colors.textPrimary,
                fontSize = 18.sp
            )
        }
        Spacer(Modifier.size(12.dp))
        Column {
            Text(text = day.title, color = colors.textPrimary, fontSize = 14.sp)
            if (day.subtitle.isNotEmpty()) {
                Text(text = day.subtitle, color = colors.textSecondary, fontSize = 12.sp)
            }
        }
    }
}

/** The open day's description card: title, subtitle and its activities. */
@Composable
private fun JourneyDayCard(day: Day, modifier: Modifier, onClose: () -> Unit) {
    val colors = LevelTheme.colors
    // The caller's modifier comes first, so its alignment in the parent Box applies to the whole
    // card. Background comes before padding, so the 20 dp sits inside the rounded surface.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.surface, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(20.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Day ${day.day}: ${day.title}",
                color = colors.textPrimary,
                fontSize = 18.sp,
                modifier = Modifier.weight(1f)
            )
            Text(text = "✕", color = colors.textPrimary, modifier = Modifier.bounceClick { onClose() })
        }
        if (day.subtitle.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text(text = day.subtitle, color = colors.textSecondary, fontSize = 13.sp)
        }
        Spacer(Modifier.height(12.dp))
        // Activities are listed in their given order, and one without a name still takes a row as
        // empty text.
        day.activities.forEach { activity ->
            Text(
                text = activity.name ?: "",
                color = colors.textPrimary,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(vertical = 6.dp)
            )
        }
    }
}

/** The journey's picture in a round badge; JourneyScreenLambda lays it over the top centre of the journey sheet. */
@Composable
fun JourneyImageBadge(size: Dp = 72.dp, imageUrl: String) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(size)
            .border(3.dp, LevelBrand.primary, CircleShape)
            .clip(CircleShape)
    )
}

/** One journey of the "my journeys" list (JourneyItemContent): its title; the current journey is highlighted; a tap switches to it. */
@Composable
fun JourneyButton(title: String, onClick: () -> Unit, isCurrent: Boolean) {
    val colors = LevelTheme.colors
    // Outer padding before the background leaves gaps between buttons, and the inner 16 dp keeps
    // the title off the rounded edges. The current journey gets white text on the primary colour.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .background(if (isCurrent) LevelBrand.primary else colors.surface, RoundedCornerShape(16.dp))
            .bounceClick { onClick() }
            .padding(16.dp)
    ) {
        Text(text = title, color = if (isCurrent) Color.White else colors.textPrimary, fontSize = 15.sp)
    }
}
