/*
 * Only for requestCode 1, reports 108 for any non-FREE user and 11 for FREE; other codes call
 * nothing.
 */
package level.game.feature_mantra_meditation.presentation

internal suspend fun resolveUserTypeResult(requestCode: Int, context: level.game.level_core.components.LevelContext, onResult: (Int) -> Unit) {
    if (requestCode == 1) {
        if (context.userType.value != level.game.level_core.components.LevelUserType.FREE) {
            onResult(108)
        } else {
            onResult(11)
        }
    }
}
