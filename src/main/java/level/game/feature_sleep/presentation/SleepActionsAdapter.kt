/*
 * Binds a fixed LevelContext onto a five-argument content function and exposes it as a
 * four-argument function that forwards the title, activities, year and month unchanged.
 */
package level.game.feature_sleep.presentation

import level.game.level_core.components.LevelContext

class SleepActionsAdapter(
    val content: Function5<String, List<*>, Int, Int, LevelContext, kotlin.Unit>,
    val context: LevelContext,
) : Function4<String, List<*>, Int, Int, kotlin.Unit> {

    override fun invoke(title: String, activities: List<*>, year: Int, month: Int): kotlin.Unit {
        return content(title, activities, year, month, context)
    }
}
