/*
 * Renders a series page from WorkoutSeriesScreenState: a header image with back and favourite
 * buttons, the series text with a progress bar, and a numbered list of episodes. The series comes
 * from state.currentSeriesItem and may be null; then the text fields fall back to empty and the
 * header heart is hidden. Episode hearts read favouriteStates only. They send
 * OnSeriesItemLikeToggled with a toast callback built from the screen's context, so the handler
 * can show a message without holding a Context.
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import android.widget.Toast
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.WorkoutSeriesScreenState
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * A workout series: its picture, name and coach, how much of it is done, and its episodes (tapping one
 * calls [onItemClick]; the hearts send OnSeriesItemLikeToggled). The header heart
 * toggles the series' favourite through OnFavoriteToggle.
 */
@Composable
fun WorkoutSeriesScreen(
    categoryIconUrl: String,
    eventHelper: EventHelper,
    onBack: () -> Unit,
    state: WorkoutSeriesScreenState,
    onEvent: (BodySectionEvents) -> Unit,
    onItemClick: (ActivityResponse) -> Unit,
    favouriteStates: Map<Int, Boolean>,
    downloadStates: Map<Int, DownloadProgress>,
    onClose: () -> Unit,
    onNavigate: (String) -> Unit,
    seriesId: String,
) {
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    val series = state.currentSeriesItem
    // The context is read during composition because LocalContext can't be read inside the click
    // lambdas that later use it.
    val context = LocalContext.current
    // The loader replaces the page only while loading with no episodes yet. Once episodes exist, a
    // reload keeps the list on screen instead of switching to the loader.
    if (state.isLoading && state.seriesItems.isEmpty()) {
        FullScreenLoader()
        return
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        item {
            Box {
                loadImageForThisUrl(series?.thumbnailLgUrl, Modifier.fillMaxWidth(), height = 220.dp)
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.textPrimary)
                    }
                    Spacer(Modifier.weight(1f))
                    // The header heart appears only when a series is present, since
                    // OnFavoriteToggle needs it. Its look follows state.isFavorite.
                    if (series != null) {
                        IconButton(onClick = { onEvent(BodySectionEvents.OnFavoriteToggle(series)) }) {
                            Icon(
                                if (state.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                                contentDescription = "Favourite",
                                tint = colors.textPrimary
                            )
                        }
                    }
                }
            }
        }
        item {
            // Missing series texts show as empty. The progress is turned from a percent into a
            // fraction and clamped, so 45 becomes 0.45, 130 becomes 1 and -5 becomes 0.
            Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (categoryIconUrl.isNotEmpty()) {
                    loadImageForThisUrl(categoryIconUrl, Modifier.clip(RoundedCornerShape(8.dp)), width = 24.dp, height = 24.dp)
                }
                Text(text = series?.name.orEmpty(), style = typography.headlineSmall, color = colors.textPrimary)
                Text(text = series?.coachName.orEmpty(), style = typography.bodyMedium, color = colors.textSecondary)
                Text(text = series?.description.orEmpty(), style = typography.bodySmall, color = colors.textSecondary)
                // completedSeriesPercent is a 0-100 value.
                LinearProgressIndicator(
                    progress = { (state.completedSeriesPercent / 100f).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth(),
                    color = LevelBrand.primary
                )
            }
        }
        // Episodes are numbered from one by their position in seriesItems, so index 0 named "Warm
        // Up" reads "1. Warm Up". An episode absent from favouriteStates shows an empty heart.
        itemsIndexed(state.seriesItems) { index, activity ->
            val isFavourite = favouriteStates[activity.id] ?: false
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(activity) }
                    .padding(horizontal = 20.dp, vertical = 8.dp)
            ) {
                // The thumbnail also calls onItemClick, so tapping the picture opens the episode
                // just as tapping the row does.
                loadImageForThisUrl(
                    activity.thumbnailMdUrl,
                    Modifier.clip(RoundedCornerShape(12.dp)),
                    width = 96.dp,
                    height = 64.dp,
                    onImageClicked = { onItemClick(activity) }
                )
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(text = "${index + 1}. ${activity.name.orEmpty()}", style = typography.bodyMedium, color = colors.textPrimary)
                    Text(text = activity.coachName.orEmpty(), style = typography.bodySmall, color = colors.textSecondary)
                }
                // The tick shows only when completed is exactly true; null and false both hide it.
                if (activity.completed == true) {
                    Icon(Icons.Filled.CheckCircle, contentDescription = "Completed", tint = LevelBrand.primary)
                }
                // The like event carries the id as a string, plus name, category and technique
                // with empty-string fallbacks. Its showToast lambda shows a short Toast with
                // whatever message the handler passes. The heart itself changes only when
                // favouriteStates is updated.
                IconButton(onClick = {
                    onEvent(
                        BodySectionEvents.OnSeriesItemLikeToggled(
                            activity.id.toString(),
                            activity.name.orEmpty(),
                            activity.category.orEmpty(),
                            activity.techniqueName.orEmpty(),
                            showToast = { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
                        )
                    )
                }) {
                    Icon(
                        if (isFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = "Favourite",
                        tint = colors.textPrimary
                    )
                }
            }
        }
        // The bottom spacer leaves 40 dp below the last episode so it isn't flush with the screen
        // edge.
        item { Spacer(Modifier.height(40.dp)) }
    }
}
