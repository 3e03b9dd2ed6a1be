/*
 * Draws a looping arrow animation from the freeze_arrow.json asset, but only while isPlaying is
 * true and stepIndex holds 2. Both values are Compose state read inside the body, so a change to
 * either recomposes it and the arrow appears or leaves. When it leaves, the remembered composition
 * and animation state are dropped.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

class ArrowLottieContent(
    private val isPlaying: MutableState<Boolean>,
    private val stepIndex: MutableIntState,
) : Function2<Composer, Int, Unit> {

    private val body: @Composable () -> Unit = {
        if (isPlaying.value && stepIndex.intValue == 2) {
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("freeze_arrow.json"))
            // IterateForever restarts the animation at its end, so it keeps playing as long as the
            // condition holds.
            val lottieAnimatable = animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever
            )
            // A 50 dp square turned 90 degrees counterclockwise.
            val modifier = Modifier
                .size(50.dp)
                .rotate(-90f)
            val composition2 = composition
            // Progress is passed as a lambda so LottieAnimation reads the latest value itself; the
            // lambda is rebuilt only when the animatable changes.
            val progressProvider = remember(lottieAnimatable) { { lottieAnimatable.progress } }
            LottieAnimation(
                composition = composition2,
                progress = progressProvider,
                modifier = modifier,
                contentScale = ContentScale.FillHeight
            )
        }
    }
    private val content = androidx.compose.runtime.internal.composableLambdaInstance(1590462374, true, body)

    override fun invoke(composer: Composer, unused: Int) { content.invoke(composer, unused) }

}
