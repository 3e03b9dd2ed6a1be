/*
 * Three story events: load stories by title, jump to a bubble by index, and report the press state
 * used for pausing.
 */
package level.game.feature_astro.events

/** Events of the astro stories screen. */
sealed class AstroStoriesEvents {
    data class GetStories(val storyTitle: String) : AstroStoriesEvents()
    data class GetBubbleDetailsWithIndex(val index: Int) : AstroStoriesEvents()
    data class PauseToggle(val isPressed: Boolean) : AstroStoriesEvents()
}
