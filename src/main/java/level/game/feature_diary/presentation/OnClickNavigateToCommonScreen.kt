package level.game.feature_diary.presentation

import androidx.navigation.NavHostController
import level.game.feature_diary.domain.DiaryEditData
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * The diary screens' shared navigation callback. A Screens route is opened as it is (the second
 * value is the button's label); a history entry, already selected by its click, opens the display
 * screen; "diary_tag" (a tag's edit star) opens the add/edit category screen.
 */
fun onClickNavigateToCommonScreen(
    screen: Any,
    arguments: Any?,
    navController: NavHostController,
    eventHelper: EventHelper,
) {
    when (screen) {
        is Screens -> navController.safeNavigate(screen)
        is DiaryEditData -> navController.safeNavigate(Screens.DiaryDisplayScreen)
        "diary_tag" -> navController.safeNavigate(Screens.DiaryAddCategory)
    }
}
