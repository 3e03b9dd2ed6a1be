/*
 * Sends the save-user-data event, waits two seconds, then calls onDone.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.delay
import level.game.feature_astro.events.AstroEvents

suspend fun astroPersonaliseSaveAndDone(
    onSave: (AstroEvents.SaveUserData) -> Unit,
    onDone: () -> Unit
) {
    onSave(AstroEvents.SaveUserData)
    delay(2000)
    onDone()
}
