package level.game

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * The mini player over the main screens, invoked with (AnimatedVisibilityScope, Composer, changed).
 * Its body is MusicBarContent (same activity, scope, context, offset and height) on the activity's
 * now-playing state; bannerState is not read.
 */
class MiniPlayerContent(
    private val activity: MainActivity,
    private val bannerState: State<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val navigationBarHeight: Dp,
    private val heightState: MutableState<Dp>
) : Function3<Any?, Any?, Any?, Unit> {
    private val content: @Composable (AnimatedVisibilityScope) -> Unit = {
        MusicBarContent(activity, activity.currentPlayingMusicFlow.collectAsState(), scope, context, navigationBarHeight, heightState)
            .Content(it)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        (content as ComposableLambda)(p1, p2 as Composer, p3 as Int)
    }
}
