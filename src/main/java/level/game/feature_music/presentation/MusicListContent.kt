/*
 * Fills a lazy list with a title row that has a search button, a 16 dp spacer, and one row for
 * each activity in the screen state's category list. Each row shows the category text and three
 * buttons: favourite, download and play. Tapping the row or a button only passes the activity to
 * the callbacks given at construction, so every state change happens outside this class. The
 * favourite and download icons are read from state.favouriteMap and downloadStates while the list
 * is composed, so they change only when the caller recomposes with new values.
 */
package level.game.feature_music.presentation

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class MusicListContent(
    private val title: String,
    private val topPadding: Dp,
    private val typography: Typography,
    private val state: MusicScreenState,
    private val headerContent: (ActivityResponse, String, String) -> Unit,
    private val startPadding: Dp,
    private val endPadding: Dp,
    private val eventHelper: EventHelper,
    private val itemContent: (ActivityResponse, String, String) -> Unit,
    private val downloadStates: Map<Int, DownloadProgress>,
    private val onItemClick: (ActivityResponse) -> Unit,
    private val onFavoriteClick: (ActivityResponse, Boolean) -> Unit,
    private val onPlayClick: (ActivityResponse) -> Unit,
    private val onBackClick: () -> Unit,
    private val sectionName: String,
    private val footerContent: (String, String, String) -> Unit,
    private val topBarContent: (ActivityResponse, Context) -> Unit,
    private val context: Context
) : Function2<LazyListScope, PaddingValues, Unit> {
    override fun invoke(
        listScope: LazyListScope,
        paddingValues: PaddingValues
    ) {
        // Search taps reach footerContent with the caller's name and screen, plus this list's
        // sectionName as the third argument.
        val onHeaderClick: (String, String) -> Unit = { name, screen ->
            footerContent(name, screen, sectionName)
        }
        // Download-button taps reach topBarContent along with the context given at construction.
        val onTopBarClick: (ActivityResponse) -> Unit = { activity ->
            topBarContent(activity, context)
        }
        listScope.apply {
            // Screen title row
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = topPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(3f),
                        text = title,
                        color = Color.White
                    )
                    // The search button passes the screen title and the fixed screen name "Music".
                    IconButton(onClick = { onHeaderClick(title, "Music") }) {
                        Icon(
                            imageVector = Icons.Rounded.Search,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // A null category list is treated as empty, which leaves only the title row and the
            // spacer.
            val activities = state.categoryActivities ?: listOf()
            items(activities) { activity ->
                val isFavourite = state.favouriteMap[activity.id] ?: (activity.isFavorite == true)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = startPadding, end = endPadding)
                        .clickable {
                            // A row tap calls onItemClick first, then itemContent with the screen
                            // name and this section.
                            onItemClick(activity)
                            itemContent(activity, "Music", sectionName)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = activity.category ?: "",
                        style = typography.bodyMedium,
                        color = Color.White
                    )
                    // The requested value is the opposite of the one shown, so tapping a filled
                    // heart sends false.
                    IconButton(onClick = { onFavoriteClick(activity, !isFavourite) }) {
                        Icon(
                            imageVector = if (isFavourite) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    IconButton(onClick = { onTopBarClick(activity) }) {
                        Icon(
                            imageVector = if (downloadStates[activity.id] == DownloadProgress.DownloadFinished) {
                                Icons.Rounded.Done
                            } else {
                                Icons.Rounded.Add
                            },
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    // Play taps pass the activity on unchanged.
                    IconButton(onClick = { onPlayClick(activity) }) {
                        Icon(
                            imageVector = Icons.Rounded.PlayArrow,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}
