/*
 * Internal class with one stateless suspending run method.
 */
package level.game.feature_mind.presentation.screens

internal class MeditationGridEffect {
    suspend fun run() {
        throw NullPointerException()
    }
}
