/*
 * Turns one fixed caseId into one callback that writes into a Compose MutableState. Depending on
 * the case, it stores a layout size, sets or clears a Boolean, builds a PlayerView, or attaches
 * the state's ExoPlayer to a view. Each case casts both the state and the argument to the types it
 * expects, so a wrong argument type throws ClassCastException. Every case returns Unit except 0, 6
 * and 7, which return what their call or view produces.
 */
package level.game.level_core.extensions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import level.game.ui.WhatsNewVideoPlayerDisposable

// Shared callback whose behaviour on the given state is selected by caseId.
class ComposeLambdaDispatcher(
    private val state: MutableState<*>,
    private val caseId: Int,
) : (Any) -> Any {

    /**
     * The casts of the star-projected state to a concrete MutableState type are not checked at
     * runtime, so a state of the wrong type fails only later, when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any {

        return when (caseId) {
            //--- Size setters
            1, 2, 3, 4 -> {
                (state as MutableState<Size?>).value =
                    (value as LayoutCoordinates).size.toSize()
                // Unit is returned explicitly because the function type must yield Any.
                Unit
            }

            0 -> updateDiagonalShimmerSize(
                state as MutableState<Size>,
                value as LayoutCoordinates
            )

            //--- Boolean toggles
            5, 10, 12 -> {
               (state as MutableState<Boolean>).value = value as Boolean
               Unit
            }

            // Cases 9 and 11 ignore the argument and always write false.
            9, 11 -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }

            //--- Player setup
            6 -> WhatsNewVideoPlayerDisposable(state as MutableState<ExoPlayer?>)

            // The new view is stored in the state and also returned to the caller.
            7 -> (value as Context).let { ctx ->
                val v = PlayerView(ctx).apply {
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                }
                (state as MutableState<Any?>).value = v
                v
            }

            8 -> {
                (value as PlayerView).apply {
                    // The state is expected to hold the ExoPlayer; if it holds null, the view is
                    // left without a player.
                    player = state.value as ExoPlayer?
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                }
                Unit
            }

            else -> {
                (state as MutableState<Boolean>).value = value as Boolean
                Unit
            }
        }
    }
}
