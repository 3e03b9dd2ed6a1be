/*
 * Renders a vertical list of meditation sessions with one ActivityRow per distinct activity id.
 * Each row's favourite and download state is looked up by the id's string form in the supplied
 * maps. The row equal to the current response is marked as selected, and row actions are forwarded
 * to the caller's callbacks.
 */
package level.game.feature_media_player.audio.presentation

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.White

/**
 * Selection is decided by equality with response, so a null response leaves every row unselected.
 */
@Composable
fun MeditationSeriesList(
     eventHelper: EventHelper,
     favorites: Map<String, Boolean>,
     isEnabled: Boolean,
     items: List<ActivityResponse>,
    onActivityClicked: (item: ActivityResponse) -> Unit,
     startPadding: Float,
     endPadding: Float,
     typography: Typography,
     downloadMap: Map<String, DownloadProgress>,
     response: ActivityResponse?,
     onEvent: (index: Int) -> Unit,
     onDownloadClicked: (item: ActivityResponse) -> Unit,
     onDelete: (item: ActivityResponse) -> Unit,
     onFavoriteClicked: (item: ActivityResponse) -> Unit,
     onShareClicked: (item: ActivityResponse, bitmap: Bitmap?) -> Unit,
     checkFavourite: (item: ActivityResponse) -> Boolean,
     selectedAlpha: Float
)
{

    // Only the first occurrence of each id is kept, and onEvent indexes refer to this list rather
    // than items; for example, ids [5, 5, 7] give index 0 for 5 and index 1 for 7.
    val distinctMeditationList = items.distinctBy { it.id }

    // play meditation sessions
    Column (modifier = Modifier
        .fillMaxWidth()
        .drawBehind { }
        .padding(top = 36.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        distinctMeditationList.forEachIndexed { index, item ->
            val isFavorite = favorites.getOrDefault(item.id.toString(), false)
            // An id with no map entry is treated as DownloadProgress.NotDownloaded.
            val downloadProgress = downloadMap.getOrDefault(item.id.toString(), DownloadProgress.NotDownloaded)
            val isSelected = item == response
            // This shadows the parameter, so unselected rows get an alpha of 0.
            val selectedAlpha = if (isSelected) selectedAlpha else 0f

            // Arguments are passed by position, so their order must match ActivityRow's
            // parameters; shares are always sent with a null bitmap.
            ActivityRow(
                eventHelper,
                isFavorite,
                Modifier,
                startPadding,
                endPadding,
                {
                    // Clicking the already-selected row does nothing; otherwise onEvent runs
                    // before onActivityClicked.
                    if (item != response) {
                        onEvent(index)
                        onActivityClicked(item)
                    }
                },
                item,
                White.value.toLong(),
                typography,
                downloadProgress,
                isSelected,
                onDownloadClicked,
                onDelete,
                onFavoriteClicked,
                { onShareClicked(it, null) },
                isEnabled,
                { checkFavourite(item) },
                selectedAlpha
            )
        }
    }
}
