/*
 * Provides a no-argument callback whose behavior is picked by mode, with primary and secondary
 * cast to the types that mode expects. Mode 0 clears focus without forcing it, then runs a
 * follow-up lambda. Mode 1 checks each permission in a list. Mode 2 passes the first highlighted
 * item's blog URL and title, or empty strings, to a two-string callback. Any other mode logs a
 * share click, then runs a lambda.
 */
package level.game.feature_diary.presentation

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import androidx.core.content.ContextCompat
import level.game.level_core.data.EventHelper
import level.game.level_core.data.HighlightedSection

class DiaryScreenCallback(
    val mode: Int,
    val primary: Any,
    val secondary: Any,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                (primary as FocusManager).clearFocus(false)
                (secondary as () -> Unit).invoke()
            }
            1 -> {
                val permissions = primary as List<String>
                val context = secondary as Context
                // Each permission is checked; the results are not used.
                for (permission in permissions) {
                    ContextCompat.checkSelfPermission(context, permission)
                }
            }
            2 -> {
                (primary as (String, String) -> Unit).invoke(
                    (secondary as HighlightedSection).data.firstOrNull()?.blogUrl ?: "",
                    secondary.data.firstOrNull()?.blogTitle ?: "",
                )
            }
            else -> {
                (primary as EventHelper).buttonClickedEvent("Home", "Diary Share")
                (secondary as () -> Unit).invoke()
            }
        }
    }
}
