package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme

/**
 * The list card with a drop-down (mantra list): with showDropDown the card's options menu
 * (download, favourite, share, delete download); without it a menu button opens [dropDownContent]
 * (e.g. "Delete" for the user's own mantras). horizontalPadding/verticalPadding are the card's
 * width and height in dp. When the favourite is shown, its state is checked once per card.
 */
@Composable
fun ActivityCard(
    isFavorite: Boolean,
    onActivityClick: (ActivityResponse) -> Unit,
    horizontalPadding: Float,
    verticalPadding: Float,
    activityResponse: ActivityResponse,
    typography: Typography,
    subHeading: Int,
    showDropDown: Boolean,
    onDropDownClick: () -> Unit,
    eventHelper: EventHelper,
    screenName: String,
    downloadClicked: (ActivityResponse) -> Unit,
    deleteClicked: (ActivityResponse) -> Unit,
    favClicked: (ActivityResponse) -> Unit,
    shareClicked: (ActivityResponse) -> Unit,
    downloadProgress: DownloadProgress,
    isFavoriteVisible: Boolean,
    showDescription: Boolean,
    favoriteClicked: () -> Unit,
    dropDownContent: @Composable ColumnScope.() -> Unit,
) {
    LaunchedEffect(activityResponse.id, isFavoriteVisible) {
        if (isFavoriteVisible) favoriteClicked()
    }
    val expanded = remember { mutableStateOf(false) }
    Box {
        ActivityCard(
            onClick = onActivityClick,
            cardWidth = horizontalPadding.dp,
            cardHeight = verticalPadding.dp,
            activity = activityResponse,
            screenName = screenName,
            categoryName = if (showDescription) activityResponse.category ?: "" else "",
            isFavourite = isFavorite,
            typography = typography,
            categoryId = subHeading,
            showOptions = showDropDown,
            eventHelper = eventHelper,
            onDownloadClicked = downloadClicked,
            onDeleteClicked = deleteClicked,
            onFavouriteClicked = favClicked,
            onShareClicked = shareClicked,
            downloadProgress = downloadProgress,
        )
        if (!showDropDown) {
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                IconButton(onClick = {
                    onDropDownClick()
                    expanded.value = true
                }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null, tint = LevelTheme.colors.onSurface)
                }
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    content = dropDownContent
                )
            }
        }
    }
}
