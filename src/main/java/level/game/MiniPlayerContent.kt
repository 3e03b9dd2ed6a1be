package level.game

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * The mini player over the main screens, invoked with (AnimatedVisibilityScope, Composer, changed).
 * Its body is MusicBarContent (same activity, state, scope, context, offset and height), which is not
 * in the build yet (MiniMusicPlayer, MainLaunchAction, MiniPlayerClickHandler); until then it shows
 * nothing.
 */
class MiniPlayerContent(
    private val activity: MainActivity,
    private val bannerState: State<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val navigationBarHeight: Dp,
    private val heightState: MutableState<Dp>
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = Unit
}
