/*
 * Builds the body of a bottom sheet for one ActivityResponse. The top is a header with a
 * thumbnail, the name, a session-count or duration line and a close button. Below a divider sits a
 * column of option rows. The class keeps no state of its own: the caller supplies the favorite and
 * download flags along with the callbacks, and every option hands the same activity back through
 * its callback so the caller decides what changes. The flags are read-only constructor values, so
 * a change in them needs a new instance before the labels and icons update.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.DownloadForOffline
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.LoadImageForUrlOrDefaultImage
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.baseTextStyle

/**
 * onClose takes a Boolean, and the close button below always passes false. isDownloadable decides
 * whether the download row exists at all, while isDownloading and isDownloaded choose its label,
 * icon and tap action.
 */
class ActivitySheetContent(
    val onClose: (Boolean) -> Unit,
    val activity: ActivityResponse,
    val isFavorite:Boolean,
    val onFavoriteToggle: (ActivityResponse) -> Unit,
    val onShare: (ActivityResponse) -> Unit,
    val isDownloadable: Boolean,
    val isDownloading: Boolean,
    val isDownloaded: Boolean,
    val onDownloadClick: (ActivityResponse) -> Unit,
    val onDeleteClick: (ActivityResponse) -> Unit,
) {
    /**
     * Lays out the header, the divider and the options in one column padded by 20dp, with 20dp
     * between those three parts.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight makes this inner row take only the width left over after the 44dp
                // close button. A long name then ellipsizes instead of pushing the button out of
                // the header.
                Row(
                    modifier = Modifier.weight(1f, fill = true),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clipping the 58dp box to 9dp rounded corners also clips the dim overlay
                    // drawn inside it, so the overlay follows the image's corners.
                    Box(
                        modifier = Modifier
                            .size(58.dp)
                            .clip(RoundedCornerShape(9.dp))
                    ) {
                        // The loader gets a 58dp width and height that match the box, a remembered
                        // no-op lambda, and activityType, which falls back to 2 when it is null.
                        LoadImageForUrlOrDefaultImage(
                            activity.thumbnailSmUrl,
                            58.dp,
                            58.dp,
                            Modifier,
                            remember { {} },
                            activity.activityType
                                ?: 2
                        )
                        // Dim overlay over the thumbnail
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black.copy(alpha = 0.2f), RectangleShape)
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f, fill = true),
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = activity.name.orEmpty(),
                            style = baseTextStyle.copy(fontSize = 16.sp),
                            color = LevelTheme.colors.n500,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            lineHeight = 24.sp
                        )

                        // The session count shows only when both seriesId and totalActivities are
                        // positive. A null in either one counts as 0 and falls through to the
                        // duration line.
                        if ((activity.seriesId ?: 0) > 0 && (activity.totalActivities ?: 0) > 0) {
                            Text(
                                text = "${activity.totalActivities} sessions",
                                color = LevelTheme.colors.n600,
                                style = baseTextStyle.copy(fontSize = 12.sp),
                                letterSpacing = 0.12.em
                            )
                        } else {
                            // Integer division truncates, so 150 seconds gives 2 and 59 seconds
                            // gives 0.
                            val mins = (activity.timeInSeconds ?: 0) / 60
                            // A non-null time under a minute, such as 59 seconds, shows "1 min"
                            // instead of "0 mins". A null time also gives mins of 0 but keeps "0
                            // mins".
                            val text = if ((activity.timeInSeconds != null) && mins == 0) {
                                "1 min"
                            } else {
                                "$mins mins"
                            }
                            Text(
                                text = text,
                                color = LevelTheme.colors.n600,
                                style = baseTextStyle.copy(fontSize = 12.sp),
                                letterSpacing = 0.12.em
                            )
                        }
                    }
                }
                // The clip comes before the background and clickable, so both the tint and the
                // press ripple are circular inside the 44dp target.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(LevelTheme.colors.buttonBackground, RectangleShape)
                        .clickable { onClose(false) },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Default.Close,
                        "close",
                        Modifier.size(20.dp),
                        LevelTheme.colors.n500
                    )
                }
            }
            // Divider
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(LevelTheme.colors.n500.copy(alpha = 0.1f), RectangleShape)
            )
            // The option rows are spaced 25dp apart. The favorite and share rows always appear,
            // and the download row appears only when isDownloadable is true.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(25.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The label and the icon both flip on isFavorite. The callback receives only the
                // activity, not the current flag, so the caller must know which way to toggle.
                SheetOption(
                    if (isFavorite) "Remove from favorites" else "Add to favorites",
                    {
                        Icon(
                            imageVector = if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                            contentDescription = null
                        )
                    },
                    { onFavoriteToggle(activity) }
                )

                SheetOption(
                    "Share",
                    {
                        Icon(
                            imageVector = Icons.Default.IosShare,
                            contentDescription = null
                        )
                    },
                    { onShare(activity) }
                )

                if (isDownloadable) {
                    SheetOption(
                        when {
                            // isDownloading is checked first, so "Downloading" wins when both
                            // download flags are true.
                            isDownloading -> "Downloading"
                            isDownloaded -> "Delete from Downloads"
                            else -> "Download"
                        },
                        {
                            Icon(
                                imageVector = when {
                                    isDownloading -> Icons.Default.DownloadForOffline
                                    isDownloaded -> Icons.Default.DownloadForOffline
                                    else -> Icons.Default.Download
                                },
                                contentDescription = null
                            )
                        },
                        {
                            // The tap checks isDownloaded alone: true calls onDeleteClick and
                            // false calls onDownloadClick, whatever isDownloading is.
                            if (isDownloaded) onDeleteClick(activity)
                            else onDownloadClick(activity)
                        }
                    )
                }
            }
        }
    }
}
