/*
 * Supplies the content of a horizontal lazy row of sorting options: the returned function adds one
 * item per entry of filterData.sortingOptions to the given LazyListScope, each drawn by
 * NewlyAddedItemContent.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import level.game.feature_media_player.audio.presentation.AudioPlayerCallbacks
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper

/**
 * Each option must yield a distinct key, since lazy lists reject duplicate keys; an empty option
 * list adds no items.
 */
fun CategoryRowRecompose(
    urlVideoBgImage: String,
    onEvent: (MeditationScreenEvents) -> Unit,
    navController: () -> Unit,
    filterData: FilterState,
    eventHelper: EventHelper
) = { scope: LazyListScope ->
    val options = filterData.sortingOptions
    val itemKey = AudioPlayerCallbacks(26)
    scope.items(
        count = options.size,
        key = { index -> itemKey(options[index]) },
        contentType = { null },
        itemContent = NewlyAddedItemContent(options, filterData, urlVideoBgImage, navController, eventHelper, onEvent),
    )
}
