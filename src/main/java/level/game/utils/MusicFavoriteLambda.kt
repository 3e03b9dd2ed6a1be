/*
 * Handles a favorite tap on a music item. It reads from the shared screen state whether the item
 * is already a favorite, shows a toast and logs a click event naming the resulting action, then
 * sends a toggle event to the view model. The kind value picks between two variants that differ
 * only in whether item details go into the logged event.
 */
package level.game.utils

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class MusicFavoriteLambda(
    val context: Context,
    val eventHelper: EventHelper,
    val viewModel: MusicViewModel,
    val state: MutableState<MusicScreenState>,
    val kind: Int,
) : (ActivityResponse, Boolean) -> Unit {
    /**
     * The toast and event wording are chosen from the favorite map as it stands before the toggle
     * is sent, and both branches end with the same toggle request, so only the view model changes
     * the favorite set.
     */
    override fun invoke(
        favouriteMusic: ActivityResponse,
        favoriteToggle: Boolean,
    ) {
        when (kind) {
            0 -> {
                // An id missing from the map counts as not favorite: an item never favorited reads
                // null, which is not equal to true, so the tap is reported as Add Favorite.
                val isFavorite = state.value.favouriteMap[favouriteMusic.id] == true
                if (isFavorite) {
                    Toast.makeText(context, "Music removed from favorites", Toast.LENGTH_SHORT).show()
                    eventHelper.buttonClickedEvent(
                        buttonName = "Remove Favorite",
                        imFrom = "Activity Options Bottom Sheet",
                        extras =
                            mapOf(
                                "id" to favouriteMusic.id.toString(),
                                "name" to favouriteMusic.name.toString(),
                                "category" to favouriteMusic.category.toString(),
                                "technique" to favouriteMusic.techniqueName.toString(),
                            ),
                    )
                } else {
                    Toast.makeText(context, "Music added to favorites", Toast.LENGTH_SHORT).show()
                    eventHelper.buttonClickedEvent(
                        buttonName = "Add Favorite",
                        imFrom = "Activity Options Bottom Sheet",
                        extras =
                            mapOf(
                                "id" to favouriteMusic.id.toString(),
                                "name" to favouriteMusic.name.toString(),
                                "category" to favouriteMusic.category.toString(),
                                "technique" to favouriteMusic.techniqueName.toString(),
                            ),
                    )
                }
                // This is sent after the message has been chosen, so the toast describes the
                // change this toggle makes; an item mapped to true is reported as removed.
                viewModel.onEvent(MusicScreenEvents.OnFavoriteToggle(favouriteMusic))
            }
            else -> {
                // This is the same lookup as kind 0, with a missing id defaulting to false. This
                // variant logs only the button name and source, without item details.
                val isFavorite: Boolean = state.value.favouriteMap.getOrDefault(favouriteMusic.id, false)
                if (isFavorite) {
                    Toast.makeText(context, "Music removed from favorites", Toast.LENGTH_SHORT).show()
                    eventHelper.buttonClickedEvent("Remove Favorite", "Activity Options Bottom Sheet")
                } else {
                    Toast.makeText(context, "Music added to favorites", Toast.LENGTH_SHORT).show()
                    eventHelper.buttonClickedEvent("Add Favorite", "Activity Options Bottom Sheet")
                }
                viewModel.onEvent(MusicScreenEvents.OnFavoriteToggle(favouriteMusic))
            }
        }
    }
}
