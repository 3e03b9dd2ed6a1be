/*
 * Routes one of three single-argument callbacks through a single Function1, with the constructor's
 * kind choosing the branch. Each branch casts both the stored target and the incoming argument to
 * the types it needs, so a mismatched pair throws ClassCastException. The navigation and tag
 * branches return Unit; the picture branch returns whatever the draw scope call produces.
 */
package level.game.feature_diary.presentation

import android.graphics.Picture
import androidx.compose.ui.draw.CacheDrawScope
import androidx.navigation.NavHostController
import level.game.feature_affirmation.presentation.RecordedContentDrawer
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.extensions.safeNavigate

/** Shared callback: [kind] 0 navigates by route, 1 changes the diary tag, otherwise records a picture. */
class DiaryCallbackFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 or 1, including negatives, falls through to the picture branch.
        when (kind) {
            0 -> {
                val navController = target as NavHostController
                val screenName = p1 as String
                safeNavigate(navController, screenName)
                return Unit
            }

            1 -> {
                val viewModel = target as DiaryViewModel
                val selectedIndex = p1 as Int
                viewModel.onEvent(DiaryEvents.OnDiaryTagChange(selectedIndex))
                return Unit
            }

            else -> {
                val picture = target as Picture
                val drawScope = p1 as CacheDrawScope
                // Float sizes are truncated toward zero, so a 120.7 by 80.2 scope yields 120 by
                // 80.
                val width = drawScope.size.width.toInt()
                val height = drawScope.size.height.toInt()
                return drawScope.d(RecordedContentDrawer(picture, width, height, 1))
            }
        }
    }
}
