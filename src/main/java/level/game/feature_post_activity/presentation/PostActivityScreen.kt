/*
 * Draws the post-activity screen as a Box: a dimmed background image, a scrolling LazyColumn of
 * cards, and a Continue button laid over the bottom edge. Two sources feed the screen. The server
 * response comes first, and state fills in where it is null (background image, affirmation text)
 * or adds to it (a recommendation counts as saved if either source says so). Missing statistics
 * show as 0, both on screen and in the share text. Every action leaves through a callback; the
 * screen holds no state.
 */
package level.game.feature_post_activity.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import level.game.feature_personal_coach.ui.components.ActivityCard
import level.game.feature_post_activity.data.Affirmations
import level.game.feature_post_activity.data.PostActivityResponse
import level.game.feature_post_activity.data.Statistics
import level.game.level_core.components.LevelButton
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme

/**
 * The post-activity screen shown after an activity (from the fourth completed activity on):
 * background image, the activity's affirmation (share), the user's statistics (share), reviews,
 * recommended activities (open, favourite) and Continue. Close and system back run onClose.
 */
@Composable
fun PostActivityScreen(
    eventHelper: EventHelper,
    state: PostActivityState,
    onClose: () -> Unit,
    response: PostActivityResponse,
    onContinue: () -> Unit,
    onActivityClick: (ActivityResponse) -> Unit,
    onFavoriteClick: (ActivityResponse) -> Unit,
    onShareStats: (String, Statistics, String?) -> Unit,
    onShareAffirmation: (Affirmations) -> Unit,
) {
    // System back calls onClose directly. Only the ✕ below logs a button event before closing.
    BackHandler { onClose() }
    val colors = LevelTheme.colors
    val stats = response.stats
    val shareText = "I just completed ${stats.meditationsDone ?: 0} sessions with a ${stats.userStreak ?: 0} day streak!"

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        // The image is the first child, so it sits beneath the list. Crop fills the whole screen
        // and may cut off its edges, and alpha 0.35 keeps it faint behind the cards.
        AsyncImage(
            model = response.backgroundImage ?: state.backgroundImage,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = 0.35f
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A blank activity name falls back to "Well done". The fallback applies only
                    // to an exactly empty string.
                    Text(
                        text = state.activityName.ifEmpty { "Well done" },
                        color = colors.textPrimary,
                        fontSize = 22.sp
                    )
                    Text(
                        text = "✕",
                        color = colors.textPrimary,
                        fontSize = 22.sp,
                        modifier = Modifier.bounceClick {
                            // The event is logged before onClose runs, so it is recorded even if
                            // closing removes this screen at once.
                            eventHelper.buttonClickedEvent("Close", "Post Activity")
                            onClose()
                        }
                    )
                }
            }
            item {
                val affirmation = response.affirmations
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .background(colors.surface, RoundedCornerShape(15.dp))
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When the response has no affirmation text, the state's text is shown. Share
                    // still passes the response's Affirmations object itself, not the text shown
                    // here.
                    Text(
                        text = affirmation.affirmation ?: state.affirmation,
                        color = colors.textPrimary,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = "Share",
                        color = colors.textSecondary,
                        modifier = Modifier.bounceClick { onShareAffirmation(affirmation) }
                    )
                }
            }
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .background(colors.surface, RoundedCornerShape(15.dp))
                        .padding(20.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        PostActivityStat("Sessions", (stats.meditationsDone ?: 0).toString())
                        PostActivityStat("Day streak", (stats.userStreak ?: 0).toString())
                        // Without a league name the label reads "League", and a missing rank shows
                        // as "#0".
                        PostActivityStat(stats.leagueName ?: "League", "#${stats.leagueRank ?: 0}")
                    }
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = "Share my progress",
                        color = colors.textSecondary,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .bounceClick { onShareStats(shareText, stats, response.backgroundImage) }
                    )
                }
            }
            // The reviews section is added only when there are reviews, so no empty card is drawn.
            if (response.reviews.isNotEmpty()) {
                item { PostActivityReviewSection(response.reviews) }
            }
            // The "Up next" header and the card row are added together, so neither appears without
            // the other.
            if (response.recommendations.isNotEmpty()) {
                item {
                    Text(
                        text = "Up next",
                        color = colors.textPrimary,
                        fontSize = 18.sp,
                        modifier = Modifier.padding(horizontal = 20.dp)
                    )
                }
                item {
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        modifier = Modifier.padding(start = 20.dp)
                    ) {
                        items(response.recommendations) { activity ->
                            Column {
                                ActivityCard(activity, 140.dp, 160.dp, onActivityClick)
                                // A recommendation counts as saved if the server flag or the local
                                // map says so. An id missing from the map reads as null and counts
                                // as not saved. Example: isFavorite = false and map[id] = true
                                // shows "♥ Saved". A false in the map cannot unmark an activity
                                // the server already flags.
                                val isFavorite = activity.isFavorite || state.favoriteStatusMap[activity.id] == true
                                Text(
                                    text = if (isFavorite) "♥ Saved" else "♡ Save",
                                    color = colors.textSecondary,
                                    modifier = Modifier
                                        .padding(top = 6.dp)
                                        .bounceClick { onFavoriteClick(activity) }
                                )
                            }
                        }
                    }
                }
            }
            // Leaves 100 dp below the last item so it can scroll clear of the Continue button laid
            // over the bottom.
            item { Spacer(Modifier.height(100.dp)) }
        }
        // The button is declared after the LazyColumn inside the Box, so it is drawn on top of the
        // list and stays fixed while the list scrolls.
        LevelButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(20.dp),
            onClick = onContinue,
            text = "Continue",
            textColor = Color.White
        )
    }
}

/**
 * A single statistic: the value in large text above a small label, both centred.
 */
@Composable
private fun PostActivityStat(label: String, value: String) {
    val colors = LevelTheme.colors
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, color = colors.textPrimary, fontSize = 22.sp)
        Text(text = label, color = colors.textSecondary, fontSize = 12.sp)
    }
}

/**
 * One recommended activity (the post-activity recommendation card); a tap runs onClick.
 */
@Composable
fun PostRecommendationItem(response: ActivityResponse, onClick: () -> Unit) {
    // The card passes its activity to its click callback, but this lambda ignores it and calls
    // onClick with no argument, so the caller must already know which activity it bound.
    ActivityCard(response, 140.dp, 160.dp) { onClick() }
}
