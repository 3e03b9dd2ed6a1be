/*
 * A two-argument callback whose kind picks one of three uses: kind 0 moves an item within a
 * reorderable playlist, kind 1 opens the playlist player, and any other kind draws a title as a
 * composable body. first and second hold the captured values for that kind and are cast back on
 * each call, and the two call arguments mean something different in each kind.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.move
import level.game.level_core.extensions.safeNavigate
import level.game.level_resources.theme.titleLarge

@Suppress("UNCHECKED_CAST")
class ContextAudioAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val onEvent = first as (Any?) -> Unit
                val playlistState = second as State<*>
                // Positions in the reorderable list are shifted by 4 against the playlist
                val from = (arg1 as Int) - 4
                val to = (arg2 as Int) - 4
                // Only to is clamped at 0, so a drop above the first playlist row goes to the top;
                // for example, moving from list position 6 to 2 sends OnOrderChanged(2, 0). The
                // same move is applied to the state's value only when it is a MutableList;
                // otherwise only the event is sent.
                onEvent.invoke(UserPlaylistScreenEvent.OnOrderChanged(from, kotlin.math.max(0, to)))
                (playlistState.value as? MutableList<Any?>)?.move(from, kotlin.math.max(0, to))
            }
            1 -> {
                val navController = first as NavHostController
                val activityType = second as String
                val playlistId = arg1 as String
                val index = arg2 as Int
                // Here arg1 is the playlist id and arg2 the start index; they are passed with the
                // captured activity type to the player route.
                navController.safeNavigate(
                    Screens.PlaylistPlayer(
                        playlistId,
                        activityType,
                        index
                    )
                )
            }
            else -> {
                // Any kind other than 0 or 1 draws the title, and both arguments are ignored.
                // Here the two arguments are the Composer and the changed flags of a composable lambda.
                val title = first as String
                val colorState = second as State<Color>
                val content: @Composable () -> Unit = {
                    Text(
                        text = title,
                        color = colorState.value,
                        style = titleLarge
                    )
                }
                (content as (Composer, Int) -> Unit).invoke(arg1 as Composer, 0)
            }
        }
    }
}
