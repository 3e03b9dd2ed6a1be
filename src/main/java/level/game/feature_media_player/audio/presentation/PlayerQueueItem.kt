/*
 * Renders one lazy-list item for the player: a progress slider, a skip-intro button that fades in
 * and out, a row with elapsed and remaining time, and a trailing spacer. The slider and button
 * share a Box at full width, and the time row and spacer are emitted after the Box into the
 * caller's layout. Dragging the slider reports the fraction through onAction, and a skip-intro
 * click first logs an analytics event and then sends a seek to position followed by a play/pause
 * event.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import level.game.level_core.components.PercentageSlider
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.EventHelper
import level.game.level_resources.theme.labelLarge

@Composable
fun LazyItemScope.PlayerQueueItem(
    state: AudioPlayerStates,
    onAction: (UIEvents) -> Unit,
    visible: Boolean,
    eventHelper: EventHelper,
    title: String,
    subtitle: String,
    options: Map<String, Boolean>,
    position: Long,
) {

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on onAction, so a new lambda is created only when the handler changes, keeping the
        // slider's parameter stable across recompositions.
        val onSliderValueChanged = remember(onAction) {
            {
                    progress: Float -> onAction(UIEvents.ProgressBarChange(progress))
            }
        }

        // Remembered with no keys, so the same no-op lambda is reused for the composable's whole
        // lifetime.
        val onSliderValueChangeFinished = remember {
            {
            }
        }

        // The slider shows state.progress, and dragging it reports through the callbacks above.
        PercentageSlider(
            progress = state.progress,
            durationMs = state.duration,
            onValueChange = onSliderValueChanged,
            onValueChangeFinished = onSliderValueChangeFinished,
            enabled = true
        )
        val density = LocalDensity.current
        // Measures the child with the incoming constraints and places it at the origin at its own
        // size, so layout behaves as a pass-through. It is rebuilt when density changes.
        val skipIntroLayout: MeasureScope.(Measurable, Constraints) -> MeasureResult = remember(density) {
            { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxWidth().layout(skipIntroLayout),
            enter = fadeIn(),
            exit = fadeOut()
        ){


            // Every value the click reads is a key, so the remembered lambda is rebuilt whenever
            // any of them changes and never dispatches stale data.
            val onSkipIntroClick = remember(
                eventHelper,
                title,
                subtitle,
                options,
                position,
                onAction,
                state,
            ) {
                {
                    eventHelper.dispatch(
                        type = AnalyticsEventType.AUDIO_PLAY,
                        screen = "Music Player",
                        extraData = mapOf(
                            "title" to title,
                            "summary_text" to subtitle,
                            "file_urls" to options,
                            "posterUrl" to (state.file?.thumbnailUrl.orEmpty()),
                            "position" to position.formatToMinutesSeconds(),
                        )
                    )
                    // Seek goes out before the play/pause event, so the view model receives the
                    // new position first.
                    onAction(UIEvents.SeekMediaTo(position))
                    onAction(UIEvents.PlayPause)

                }
            }

            SkipIntroButton(
                onClick = onSkipIntroClick
            )
        }
    }
    // SpaceBetween pins the elapsed time to the left edge and the remaining time, prefixed with a
    // minus sign, to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = state.progressString,
            color = Color.Unspecified,
            style = labelLarge
        )
        Text(
            text = "-${state.remainingProgress}",
            color = Color.Unspecified,
            style = labelLarge
        )
    }
    SmallSpacer2()

}
