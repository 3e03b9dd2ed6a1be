/*
 * Shows every activity in one playlist category under a collapsing header and passes any tapped
 * entry to the caller. The list opens with a spacer as tall as the header, so the first card
 * starts below it. After that comes one PlaylistListItem per activity, numbered from 1. The title
 * colour is animated between white and the theme's primary text colour, driven by a local flag
 * that CollapsingHeaderScreen sets through onSnackbarShow. The caller owns selection:
 * selectedActivities is handed to every item, and taps go out through onActivityAdded.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.feature_create_playlist.presentation.components.PlaylistListItem
import level.game.level_core.components.CollapsingHeaderScreen
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

@ExperimentalMaterial3Api
@Composable
fun SeeAllPlaylistItems(playlistCategory: String,
                        playlistItems: List<ActivityResponse>,
                        onBack: () -> Unit,
                        selectedActivities: ArrayList<ActivityResponse>,
                        onActivityAdded: (ActivityResponse) -> Unit,
                        snackbarHostState: SnackbarHostState
) {
    val activity = LocalLevelContext.current
    val textStyle = MaterialTheme.typography
    // Derived from the screen height and reused as the top spacer's height, which keeps the list
    // content aligned with the header.
    val headerHeight = getHeaderHeight(activity.screenHeight)
    // Remembered so the scroll position survives recomposition; CollapsingHeaderScreen receives
    // this same state object.
    val listState = rememberLazyListState()
    // Starts false, so the title is white until CollapsingHeaderScreen reports a change through
    // onSnackbarShow.
    val isSnackbarShowing = remember { mutableStateOf(false) }
    // The header color fades in while the flag reported by the screen is set
    val headerTextColor = if(isSnackbarShowing.value)
        LevelTheme.colors.textPrimary
    else Color.White
    // Each time headerTextColor changes, this animates from the current colour to the new one
    // instead of jumping.
    val animatedHeaderColor = animateColorAsState(label = "", targetValue = headerTextColor)
    val pageBackgroundColor = LevelTheme.colors.background
    // The same animated value colours both the title text and the header.
    val headerTextColorInJetpackCompose = animatedHeaderColor.value
    val progressColor = LevelTheme.colors.background
    val marginFromStart = 50.dp
    // Each item's position is its index plus one, so the third activity in playlistItems is shown
    // as 3.
    CollapsingHeaderScreen(
        backgroundColor = pageBackgroundColor,
        title = {
            Text(text = playlistCategory, color = animatedHeaderColor.value)
        },
        headerColor = headerTextColorInJetpackCompose,
        progressColor = progressColor,
        onBack = onBack,
        mainContent = {
            item { Spacer(modifier = Modifier.height(headerHeight)) }
            items(playlistItems.size) { index ->
                PlaylistListItem(
                    activity = playlistItems[index],
                    position = index + 1,
                    largeTextStyle = textStyle,
                    onCardClick = {
                        onActivityAdded(playlistItems[index])
                    },
                    selectedActivities = selectedActivities
                )
            }
        },
        lazyListState = listState,
        marginFromStart = marginFromStart,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        showBackButton = true,
        onSnackbarShow = {
            isSnackbarShowing.value = it
        }
    )
}
