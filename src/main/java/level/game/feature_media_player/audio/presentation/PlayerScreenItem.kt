/*
 * Wraps the shared player screen content as a lazy-list item and adds tall spacing below it.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.EventHelper

/**
 * All fourteen parameters pass unchanged to PlayerScreenContent; this function only adds the
 * LazyItemScope receiver and the trailing spacer.
 */
@Composable
fun LazyItemScope.PlayerScreenItem(
    state: AudioPlayerStates,
    onAction: (UIEvents) -> Unit,
    isExpanded: Boolean,
    isMuted: Boolean,
    isFavorite: Boolean,
    isEnabled: Boolean,
    onSeek: (Float) -> Unit,
    isPlaying: Boolean,
    onBack: () -> Unit,
    onNext: () -> Unit,
    title: String,
    eventHelper: EventHelper,
    options: Map<String, Boolean>,
    context: Context
) {

    PlayerScreenContent(
        state = state,
        onAction = onAction,
        isExpanded = isExpanded,
        isMuted = isMuted,
        isFavorite = isFavorite,
        isEnabled = isEnabled,
        onSeek = onSeek,
        isPlaying = isPlaying,
        onBack = onBack,
        onNext = onNext,
        title = title,
        eventHelper = eventHelper,
        options = options,
        context = context
    )
    // Emitted after the content, so the gap appears below the player inside the same list item.
    TallSpacer()
}
