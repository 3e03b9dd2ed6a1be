/*
 * Stateless suspending action with a single run entry point and no inputs.
 */
package level.game.level_core.components

class OnBottomReachedAction {

    suspend fun run(): Unit = throw NullPointerException()
}
