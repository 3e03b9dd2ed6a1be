/*
 * Draws a custom slider track as a composable that takes the live SliderState, the form
 * Material3's Slider accepts for its track slot. An outer 5.dp box stacks two layers anchored to
 * the start edge: a full-width faint bar, then a progress bar sized from the slider state.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.level_core.extensions.progress
import level.game.level_core.extensions.track

/** Slider track: a faint full-width bar with the filled progress part drawn over it. */
internal class SliderTrack(private val trackColor: Color) :
    @Composable (SliderState) -> Unit {
    @Composable
    override fun invoke(sliderState: SliderState) {
        Box(
            modifier = Modifier
                .track(5.dp),
            contentAlignment = Alignment.CenterStart,

            ) {
            // This is the background layer. trackColor.copy(.1f) sets alpha to 10% of full, and
            // its 1.dp corner keeps the ends almost square.
            Box(
                Modifier
                    .height(5.dp)
                    .clip(RoundedCornerShape(1.dp))
                    .background(trackColor.copy(.1f))
                    .fillMaxSize()
            )
            // This box comes after the background, so it is painted on top. The progress modifier
            // receives the state and the same 5.dp height, and its 13.dp rounding differs from the
            // background's 1.dp.
            Box(
                modifier = Modifier
                    .progress(sliderState, 5.dp)
                    .clip(RoundedCornerShape(13.dp))
                    .background(trackColor)
            )
        }
    }
}
