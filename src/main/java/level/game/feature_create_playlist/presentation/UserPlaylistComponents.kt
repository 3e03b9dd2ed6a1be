/*
 * Builds the pieces of the user playlist screen: the title, the top bar's options button, the
 * activity list, the playlist options sheet and the selected activity's sheet. Data comes in as
 * UserPlaylistScreenState, and actions go out through callbacks and UserPlaylistScreenEvent. The
 * only state these composables change directly is the MutableState flags the caller owns. The top
 * bar button sets showModalSheet, and BottomSheetContent clears that same flag. A row's options
 * button first sends UpdateSelectedActivity and then sets showRatingDialog. ComposeScreen draws
 * nothing until state.selectedActivity is set, so that event has to come before the flag for the
 * sheet to show the tapped activity.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import level.game.feature_create_playlist.dto.UserPlaylistData
import level.game.feature_create_playlist.presentation.components.PlaylistListItem
import level.game.level_core.components.ActivityDetailsSheet
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleTextStyle

/** The playlist's name as the screen title. */
@Composable
fun PlaylistTitle(playlistData: UserPlaylistData) {
    // Long playlist names are cut to one line with an ellipsis, so the title never wraps inside
    // the top bar.
    Text(
        text = playlistData.playlistName,
        style = titleTextStyle,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** Top bar action of the playlist screen: the "more" button opening the playlist options sheet. */
@Composable
fun LevelTopAppBar(
    activityType: String,
    eventHelper: EventHelper,
    showPopup: MutableState<Boolean>,
    showModalSheet: MutableState<Boolean>,
) {
    // The popup flag is cleared before the sheet flag is set, so the popup and the options sheet
    // are never open together after this tap.
    IconButton(
        onClick = {
            eventHelper.buttonClickedEvent("Playlist Options", "User Playlist Screen", activityType)
            showPopup.value = false
            showModalSheet.value = true
        }
    ) {
        Icon(Icons.Default.MoreVert, contentDescription = "more", tint = LevelTheme.colors.onSurface)
    }
}

/**
 * The playlist body: its length and XP, "Play all", then the numbered activities. A tap plays the
 * playlist from that activity (onActivityClick(playlistId, [index])); a long press opens the
 * activity's options (UpdateSelectedActivity, then showRatingDialog).
 */
@Composable
fun MainPlaylistContent(
    state: UserPlaylistScreenState,
    typography: Typography,
    onAddToPlaylist: () -> Unit,
    onActivityClick: (String, List<Int>) -> Unit,
    activityType: String,
    eventHelper: EventHelper,
    eventAction: (UserPlaylistScreenEvent) -> Unit,
    networkType: String,
    memberName: String,
    showRatingDialog: MutableState<Boolean>,
    editablePlaylistName: String,
    eventHket: () -> Unit,
) {
    // Nothing at all is drawn while playlistData is null, for example before the playlist has
    // loaded.
    val playlistData = state.playlistData ?: return
    val activities = playlistData.playlist
    // The id is turned into a String once here because both play paths below pass it to
    // onActivityClick as a string.
    val playlistId = playlistData.playlistId.toString()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
                // The summary line is built from three state values. For example, 3 activities, a
                // totalTime of 25 and a totalXp of 40 give "3 activities · 25 min · 40 XP", shown
                // at 70% opacity.
                Text(
                    text = "${activities.size} activities · ${state.totalTime} min · ${state.totalXp} XP",
                    style = bodySmall,
                    color = LevelTheme.colors.onSurface.copy(alpha = 0.7f)
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row {
                    // Play all logs the click with editablePlaylistName as its third value and
                    // always starts the player at index 0.
                    LevelButton(
                        text = "Play all",
                        modifier = Modifier.weight(1f),
                        onClick = {
                            eventHelper.buttonClickedEvent("Play All", "User Playlist Screen", editablePlaylistName)
                            onActivityClick(playlistId, listOf(0))
                        }
                    )
                    // A Spacer with 6dp padding on every side takes 12dp of width, and that is the
                    // gap between the two buttons.
                    Spacer(modifier = Modifier.padding(6.dp))
                    LevelButton(
                        text = "Add activities",
                        modifier = Modifier.weight(1f),
                        onClick = onAddToPlaylist
                    )
                }
            }
        }
        // The index is zero-based and the shown position is index + 1. For example, the third row
        // displays 3 but plays from index 2.
        itemsIndexed(activities) { index, activity ->
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
            ) {
                // A card tap first records this activity as the selected one and then plays the
                // playlist from its index. The selected list holds at most the one selected
                // activity, so at most one row is drawn as selected.
                PlaylistListItem(
                    activity = activity,
                    position = index + 1,
                    largeTextStyle = typography,
                    onCardClick = {
                        eventAction(UserPlaylistScreenEvent.UpdateSelectedActivity(activity))
                        onActivityClick(playlistId, listOf(index))
                    },
                    selectedActivities = listOfNotNull(state.selectedActivity),
                )
                // The options button of each row opens the activity sheet for that activity.
                IconButton(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onClick = {
                        eventAction(UserPlaylistScreenEvent.UpdateSelectedActivity(activity))
                        showRatingDialog.value = true
                    }
                ) {
                    Icon(Icons.Default.MoreVert, contentDescription = "options", tint = LevelTheme.colors.onSurface)
                }
            }
        }
        // The trailing spacer adds the navigation bar inset plus 80dp, so the last row can be
        // scrolled clear of the screen's bottom edge.
        item { Spacer(modifier = Modifier.navigationBarsPadding().height(80.dp)) }
    }
}

/** Playlist options sheet: edit, add activities, delete; a tap outside closes it. */
@Composable
fun BottomSheetContent(
    state: UserPlaylistScreenState,
    eventHelper: EventHelper,
    activityType: String,
    context: LevelContext,
    onShowEditDialog: () -> Unit,
    onAddToPlaylist: () -> Unit,
    showModalSheet: MutableState<Boolean>,
    onDelete: () -> Unit,
) {
    // An empty name is used when no playlist data is loaded; the name serves only as the analytics
    // label of the three options.
    val name = state.playlistData?.playlistName.orEmpty()
    // The full-screen box dims everything behind the sheet, and a tap on the dimmed area clears
    // showModalSheet. It has no ripple because the indication is null.
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { showModalSheet.value = false }
            )
    ) {
        // The clip comes before the background, so only the top two corners are rounded. The
        // navigation bar padding keeps the last option above the system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(LevelTheme.colors.backgroundSecondary, RectangleShape)
                .navigationBarsPadding()
                .padding(vertical = 12.dp)
        ) {
            // Edit and Add both close the sheet before calling their callback, so the next screen
            // or dialog does not open underneath it.
            SheetOption("Edit playlist") {
                eventHelper.buttonClickedEvent("Edit Playlist", "Playlist Options Sheet", name)
                showModalSheet.value = false
                onShowEditDialog()
            }
            SheetOption("Add activities") {
                eventHelper.buttonClickedEvent("Add Activities", "Playlist Options Sheet", name)
                showModalSheet.value = false
                onAddToPlaylist()
            }
            // Unlike the other two options, Delete does not clear showModalSheet itself; it only
            // logs the tap and calls onDelete.
            SheetOption("Delete playlist") {
                eventHelper.buttonClickedEvent("Delete Playlist", "Playlist Options Sheet", name)
                onDelete()
            }
        }
    }
}

/**
 * Each option is a full-width text row. Because clickable is applied before padding, the padded
 * area counts as part of the tap target.
 */
@Composable
private fun SheetOption(label: String, onClick: () -> Unit) {
    Text(
        text = label,
        style = bodySmall,
        color = LevelTheme.colors.onSurface,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 14.dp)
    )
}

/**
 * Options of the selected activity (the activity details sheet): favourite, share, reminder,
 * rating. onSubmitFeedBack (the screen's play callback) is not used by the sheet.
 */
@Composable
fun ComposeScreen(
    state: UserPlaylistScreenState,
    eventHelper: EventHelper,
    onEvent: (UserPlaylistScreenEvent) -> Unit,
    onSubmitFeedBack: (String, List<Int>) -> Unit,
    navigateToReminder: () -> Unit,
    navigateToRatingPage: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Nothing is drawn without a selected activity, so the activity has to be selected through
    // UpdateSelectedActivity before this sheet is shown.
    val activity = state.selectedActivity ?: return
    // The derived state is rebuilt only when a different activity instance is selected. A null
    // isFavorite is read as not favourite.
    val isFavorite = remember(activity) { derivedStateOf { activity.isFavorite == true } }
    // The favourite toggle sends an event with no argument, so it acts on the state's selected
    // card rather than on the captured activity.
    ActivityDetailsSheet(
        activity = activity,
        onDismiss = onDismiss,
        onFavoriteToggle = { onEvent(UserPlaylistScreenEvent.ToggleDisplayingCardFavourite) },
        onShare = { onEvent(UserPlaylistScreenEvent.ShareMeditation(activity)) },
        // The playlist screen has no series page to open.
        onViewSeries = onDismiss,
        navigateToReminder = navigateToReminder,
        navigateToRatingPage = navigateToRatingPage,
        isFavorite = isFavorite.value,
    )
}
