/*
 * Draws up to three player controls in order: a lyrics toggle when extraActivity has entries, a
 * 30dp Android view when loading is done and showTimer is set, and a "more" icon only for sleep
 * playback that is neither loading nor minimized. Each click handler is built inside remember, so
 * the same handler object is reused across recompositions until one of its listed keys changes.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick

@Composable
fun AudioControlsComposable(
    extraActivity: List<TimeStamp>,
    showLyrics: Boolean,
    eventHelper: EventHelper,
    source: String,
    text: String,
    eventParams: MutableMap<String, String>,
    shouldShowLyrics: MutableState<Boolean>,
    isLoading: Boolean,
    showTimer: Boolean,
    viewModel: AudioViewModel,
    isSleep: Boolean,
    isMin: Boolean,
    moreBtnText: String,
    moreSelected: MutableState<Boolean>
) {
    // Shared modifiers: size26 goes to the more icon and size30 to the timer view.
    val size26 = Modifier
        .size(26.dp)
    val size30 = Modifier
        .size(30.dp)

    // The drawable, content description and size all follow showLyrics: 20dp while lyrics show,
    // 24dp while they are off.
    if (extraActivity.isNotEmpty()) {
        Icon(
            painter = painterResource(id = if (showLyrics) R.drawable.ic_lyrics else R.drawable.ic_lyrics_off),
            contentDescription = if (showLyrics) "hide_lyrics" else "show_lyrics",
            modifier = Modifier
                .size(if (showLyrics) 20.dp else 24.dp)
                .bounceClick(
                    onClick = remember(eventHelper, showLyrics, source, text, eventParams, shouldShowLyrics) {
                        // showLyrics and shouldShowLyrics are both keys, so a toggle rebuilds the
                        // handler with the new state.
                        LyricsToggleClick(eventHelper, showLyrics, source, text, eventParams, shouldShowLyrics)
                    }
                ),
            tint = Color.f
        )
    }

    if (!isLoading && showTimer) {
        // The spacer comes only after a lyrics icon, so the timer view never starts with a gap.
        if (extraActivity.isNotEmpty()) {
            HorizontalSpacer()
        }
        // The factory is remembered per viewModel, so a new view model gives a new factory.
        AndroidView(
            factory = remember(viewModel) { AudioViewFactory(viewModel, 0) },
            modifier = size30
        )
    }

    // All three must hold; for example, isSleep true, isLoading false and isMin true hides the
    // icon.
    if (isSleep && !isLoading && !isMin) {
        HorizontalSpacer()
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "more",
            modifier = size26
                .bounceClick (onClick = remember(eventHelper, source, moreBtnText, eventParams) {
                    // The handler is rebuilt only when eventHelper, source, moreBtnText or
                    // eventParams change; moreSelected is captured under those keys and is not a
                    // key itself.
                    MoreOptionsClick(eventHelper, source, moreBtnText, eventParams, moreSelected, 0)
                } ),
            tint = Color.f
        )
    }
}
