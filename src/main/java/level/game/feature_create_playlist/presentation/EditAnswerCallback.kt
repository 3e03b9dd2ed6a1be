/*
 * Builds the body of a lazy list that also receives content padding. It adds six items in a fixed
 * order, alternating content built from the captured state and callbacks with the fixed
 * createPlaylistLambda entries. Two snackbar actions are made on each call and handed to
 * AffirmationContentLambda, the first one carrying playlistName. eventHelper and onEvents are
 * passed down to the items that receive them.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import kotlinx.coroutines.CoroutineScope
import level.game.feature_affirmation.presentation.AffirmationContentLambda
import level.game.level_core.data.EventHelper

class DeleteSpotifyConnectionDialogBox(
    val spacing: Float,
    val typography: Typography,
    val state: CreatePlaylistState,
    val onEvents: (Any?) -> Unit,
    val searchQuery: String,
    val navigateToSeeAllScreen: () -> Unit,
    val playlistCardRowState: LazyListState,
    val activityType: String,
    val playlistId: String,
    val eventHelper: EventHelper,
    val playlistName: String,
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState
) : (LazyListScope, PaddingValues) -> Unit {

    override fun invoke(listScope: LazyListScope, paddingValues: PaddingValues) {
        // Both snackbar actions are created anew each time the list body runs, and both share the
        // same scope and snackbarHostState.
        val showSnackbar = SnackbarLaunchAction(scope, snackbarHostState, playlistName, 0)

        val showErrorSnackbar = SnackbarMessageHandler(scope, snackbarHostState, 0)

        // The order of these item calls is the order of the rows in the list, so moving one call
        // moves its row.
        listScope.item(
            content = PlaylistScreenLambda2(
                activityType,
                spacing,
                state,
                typography,
                onEvents,
                eventHelper
            )
        )
        listScope.item(content = createPlaylistLambda1)

        listScope.item(
            content = androidx.compose.foundation.contextmenu.b(
                6,
                state,
                searchQuery,
                eventHelper,
                onEvents
            )
        )

        listScope.item(content = createPlaylistLambda2)

        listScope.item(
            content = AffirmationContentLambda(
                state,
                searchQuery,
                playlistCardRowState,
                typography,
                eventHelper,
                activityType,
                onEvents,
                showSnackbar,
                playlistId,
                showErrorSnackbar,
                playlistName,
                navigateToSeeAllScreen
            )
        )

        listScope.item(content = createPlaylistLambda3)
    }
}
