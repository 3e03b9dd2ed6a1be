/*
 * Stateless suspending action with a single run entry point and no inputs.
 */
package level.game.level_core.components

class StreakProgressAction {

    suspend fun run(): Unit = throw NullPointerException()
}
