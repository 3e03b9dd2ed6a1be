/*
 * Shows the rating page for a finished journey, series or activity and passes the user's stars and
 * comment to JourneyViewModel. On entry it logs a page visit and asks the view model for any
 * earlier rating, using the three ids parsed from the route. The screen then draws only from the
 * collected state, and every star tap and text change goes back to the view model as a
 * JourneyEvent. When the state's showRating flag turns true, a toast is shown and the page is
 * popped; Skip and system back pop it without submitting.
 */
package level.game.feature_journey.presentation

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import level.game.feature_journey.events.JourneyEvent
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelTextField
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The JourneyRatingPage route: the series (or journey) picture, name and coach, five stars, an
 * optional comment and Submit. An earlier rating is loaded first; a rating saved by the server
 * (showRating) thanks the user and closes the page. Skip / back close it without rating.
 */
@Composable
fun JourneyRatingScreen(
    eventHelper: EventHelper,
    navController: NavHostController,
    page: Screens.JourneyRatingPage,
) {
    val viewModel = hiltViewModel<JourneyViewModel>()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Route ids arrive as strings, and anything that is not a whole number (such as "" or "abc")
    // becomes 0. A journeyId of 0 is what sends the screen name to the imFrom branch below.
    val journeyId = page.journeyId.toIntOrNull() ?: 0
    val seriesId = page.seriesId.toIntOrNull() ?: 0
    val activityId = page.activityId.toIntOrNull() ?: 0
    // A non-zero journey id reports the submit under "Journey Completion"; with journeyId "" or
    // "0", the caller's imFrom name is used instead.
    val screenName = if (journeyId != 0) "Journey Completion" else page.imFrom

    // Keyed on the route object, so the visit event and the rating load run once per page value,
    // not on every recomposition.
    LaunchedEffect(page) {
        eventHelper.pageVisitEvent("Journey Rating", page.imFrom)
        viewModel.onEvent(JourneyEvent.GetRating(journeyId, seriesId, activityId))
    }
    // Restarts only when showRating changes, so the toast and pop happen on a false-to-true
    // change, or at once if the flag is already true when the screen appears.
    LaunchedEffect(state.showRating) {
        if (state.showRating) {
            Toast.makeText(context, "Thanks for your rating!", Toast.LENGTH_SHORT).show()
            navController.safePopBackStack()
        }
    }
    // Intercepts the system back so it leaves through the same pop as Skip.
    BackHandler { navController.safePopBackStack() }

    val colors = LevelTheme.colors
    // Modifier order matters here. The background comes before the inset padding so it fills
    // behind the system bars, and the 20dp padding comes after verticalScroll so it sits inside
    // the scrolling content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            "Skip",
            modifier = Modifier.align(Alignment.End).clickable {
                eventHelper.buttonClickedEvent("Skip", "Journey Rating")
                navController.safePopBackStack()
            },
            color = colors.textSecondary
        )
        if (page.imageUrl.isNotEmpty()) {
            loadImageForThisUrl(page.imageUrl, Modifier, 200.dp, 200.dp, cornersRoundedBy = 20.dp)
        }
        Text(page.seriesName, color = colors.textPrimary, fontSize = 22.sp, textAlign = TextAlign.Center)
        if (page.coachName.isNotEmpty()) {
            Text("by ${page.coachName}", color = colors.textSecondary, fontSize = 14.sp)
        }
        Text("How was it?", color = colors.textPrimary, fontSize = 18.sp)
        // Each of stars 1..5 is compared with state.rating. With a rating of 3, stars 1–3 are
        // filled in the accent colour and 4–5 stay hollow; a rating of 0 leaves all five hollow.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            (1..5).forEach { star ->
                Text(
                    if (star <= state.rating) "★" else "☆",
                    modifier = Modifier.clickable { viewModel.onEvent(JourneyEvent.Rating(star)) },
                    color = if (star <= state.rating) LevelBrand.accent else colors.textSecondary,
                    fontSize = 40.sp
                )
            }
        }
        // The field displays state.ratingText, so a keystroke appears only after it has gone
        // through the view model and come back in the state.
        LevelTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.ratingText,
            onValueChange = { viewModel.onEvent(JourneyEvent.RatingText(it)) },
            placeholder = { Text("Tell us more (optional)") },
            singleLine = false,
        )
        // The submit action is rebuilt on each recomposition from the current rating, screen name,
        // ids, focus manager and context; the spinner follows the same state's isLoading.
        LevelButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = RatingSubmitAction(
                state.rating, screenName, eventHelper, focusManager,
                viewModel::onEvent, journeyId, seriesId, activityId, context
            ),
            text = "Submit",
            isLoading = state.isLoading,
        )
    }
}
