/*
 * Asks the post-activity view model to check free-trial navigation only when the current user type
 * is trial; other user types do nothing.
 */
package level.game.utils

import level.game.feature_post_activity.presentation.PostActivityViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType

fun checkTrialNavigation(levelContext: LevelContext, postActivityViewModel: PostActivityViewModel) {
    if (levelContext.userType.value == LevelUserType.TRIAL) {
        postActivityViewModel.checkFreeTrialNavigation()
    }
}
