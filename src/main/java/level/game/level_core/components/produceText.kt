/*
 * Publishes the text as the produced state's current value, replacing the previous one.
 */
package level.game.level_core.components

import androidx.compose.runtime.ProduceStateScope

suspend fun produceText(text: String, scope: ProduceStateScope<String>) {
    scope.value = text
}
