/*
 * Wraps the title in a StoryOpened event and passes it to onEvent.
 */
package level.game.feature_astro.presentation

import level.game.feature_astro.events.AstroEvents

private fun StoryOpenedEvent(title: String, onEvent: (AstroEvents.StoryOpened) -> Unit) {
    onEvent(AstroEvents.StoryOpened(title))
}
